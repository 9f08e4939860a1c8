/*
 * Tests the music playlist screen: listing, picking and deleting tracks, uploading over a local
 * Wi-Fi web server, and downloading a file announced by a push message. It also holds the static
 * helpers that the other music and room tests import. Those helpers seed tracks and fake files,
 * capture every MediaPlayer created, lay out a RecyclerView so its rows exist, and read text from
 * views. Tracks are always seeded through the music repository before the activity is built, since
 * the screen reads that list when it starts.
 */
package com.daldarix.app.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.event.MusicSelectedEvent;
import com.daldarix.app.message.AliMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MusicActivityTest extends TestSupport {

    /**
     * Used for the requests to the screen's local web server and to the backend upload address.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * The last selection event received. It is set only while this test object is registered on
     * the EventBus.
     */
    private MusicSelectedEvent selected;

    /**
     * EventBus of this package delivers to public methods named onEvent by their parameter type,
     * so neither the name nor the visibility may change.
     */
    public void onEvent(MusicSelectedEvent event) {
        selected = event;
    }

    @Test
    public void listPicksPreviewsAndDeletesTracks() throws Exception {
        // Status 1 tracks are listed and status 0 tracks are not. The null path marks a file in
        // the app's own music folder, and the other two carry a path outside it.
        addTrack(file(Storage.DIRECTORY_DATA_MUSIC, "own.mp3"), null, 1);
        File outside = file(Environment.getExternalStorageDirectory() + "/Download", "outside.mp3");
        Music external = addTrack(outside, outside.getPath(), 1);
        Music unlisted = addTrack(file(Environment.getExternalStorageDirectory() + "/Download", "unlisted.mp3"), "x", 0);
        List<ShadowMediaPlayer> players = watchPlayers();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_music_list);
        // unlisted.mp3 is missing here because its status is 0.
        assertEquals(Arrays.asList("own.mp3", "outside.mp3"), names(list));

        // a tap picks the track (for the room), marks it playing and previews it once prepared
        EventBus.getDefault().register(this);
        // Registration covers only the tap, and the finally block unregisters even when the tap
        // throws, so later events cannot overwrite the captured selection or leak this test into
        // other tests.
        try {
            rows(list).get(0).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The event carries the tapped index and the whole listed playlist: 2 tracks, leaving out
        // the status 0 one.
        assertEquals(0, selected.index);
        assertEquals(2, selected.allMusics.size());
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.iv_music_play).getVisibility());
        assertEquals(View.GONE, rows(list).get(1).findViewById(R.id.iv_music_play).getVisibility());
        // The preview player exists and has started. With the ASSERT behaviour from watchPlayers,
        // starting it before it was prepared would have failed the test.
        await("the preview", () -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(Storage.DIRECTORY_DATA_MUSIC + "/own.mp3"), players.get(0).getDataSource());

        // delete: the app's own file goes with its row; a file elsewhere stays, only left out of the list
        confirmDelete(list, 0);
        assertEquals(Arrays.asList("outside.mp3"), names(list));
        assertFalse(new File(Storage.DIRECTORY_DATA_MUSIC, "own.mp3").exists());
        assertEquals(Arrays.asList(external.getMusicId(), unlisted.getMusicId()), ids());
        // Deleting a track outside the app's folder keeps the file and the database row.
        confirmDelete(list, 0);
        assertEquals(new ArrayList<String>(), names(list));
        assertTrue(outside.exists());
        assertEquals(Arrays.asList(external.getMusicId(), unlisted.getMusicId()), ids());
        // In id order the outside track is the first row, and its status drops to 0, so the list
        // hides it.
        assertEquals(0, RepositoryFactory.createMusicRepository().loadAll().get(0).getStatus());
    }

    @Test
    public void uploadFromAComputerOnTheSameWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fakes a connected Wi-Fi network on the loopback address, so the web server the screen
        // starts is reachable from this JVM's HTTP client.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        android.net.wifi.WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_music_list);
        click(activity.findViewById(R.id.tv_load_music_computer));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        assertEquals("WiFi已连接", text(view, R.id.tv_wifi_status));
        String base = text(view, R.id.tv_ip);
        // The address may carry one of four ports or none at all.
        assertTrue(base, base.matches("http://127\\.0\\.0\\.1(:(2000|3000|8088|1233))?"));

        // the page from the assets, then an upload as it sends one
        assertTrue(get(base + "/").contains("<form id=\"uploadForm\">"));
        // Registered before the upload, so the saved file already has its media info. 185000 ms
        // shows up as a duration of 185 in the answer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Storage.DIRECTORY_DATA_MUSIC + "/song.mp3"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        // A form upload in the shape the served page sends, under the field music_files with 4096
        // zero bytes.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("music_files",
                "song.mp3", RequestBody.create(MediaType.parse("audio/mpeg"), new byte[4096])).build();
        String answer = post(base + "/upload", upload);
        assertTrue(answer, answer.contains("\"code\":200") && answer.contains("\"duration\":185"));
        await("the uploaded track in the list", () -> names(list).equals(Arrays.asList("song.mp3")));
        assertEquals("完成下载：song.mp3", text(view, R.id.tv_download_success));
        // The stored file is the same size as the upload, so the bytes are saved as sent.
        assertEquals(4096, new File(Storage.DIRECTORY_DATA_MUSIC, "song.mp3").length());
        assertTrue(get(base + "/list").contains("\"name\":\"song.mp3\""));

        // the page's delete, as a POSTed form too
        long id = RepositoryFactory.createMusicRepository().loadAllAvailable().get(0).getMusicId();
        // Ids are sent as one form field, each followed by a pipe, here just one id.
        assertTrue(post(base + "/deleteBatch", new FormBody.Builder().add("music_ids", id + "|").build())
                .contains("\"code\":200"));
        await("the deleted track gone", () -> names(list).isEmpty());
        assertEquals("删除成功：song.mp3", text(view, R.id.tv_download_success));
        assertFalse(new File(Storage.DIRECTORY_DATA_MUSIC, "song.mp3").exists());

        // closing asks first, then stops the server
        click(view.findViewById(R.id.rl_close));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(popup.isShowing());
        // Once stopped, a request to the server's address has to fail with an IOException.
        try {
            get(base + "/list");
            fail("the server still answers");
        } catch (IOException expected) {
        }
    }

    @Test
    public void aPushedUploadIsDownloadedIntoTheList() throws Exception {
        // This path talks to the backend, so it needs a logged-in account.
        login("13800000001", "123456");
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_music_list);
        click(activity.findViewById(R.id.tv_load_music_computer));
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The switch moves the popup from the local server to the backend. The address shown then
        // begins with the backend's music/up/ path.
        click(view.findViewById(R.id.rl_switch));
        await("the upload address", () -> text(view, R.id.tv_ip).startsWith(backend().getBaseUrl() + "music/up/"));

        // the file goes up through that address; the backend then pushes where to get it
        String stored = post(text(view, R.id.tv_ip) + "?name=pushed.mp3",
                RequestBody.create(MediaType.parse("audio/mpeg"), new byte[3000]));
        // Takes the url value out of the JSON answer. If there is no match, replaceAll leaves the
        // whole answer unchanged.
        String url = stored.replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Storage.DIRECTORY_DATA_MUSIC + "/pushed.mp3"),
                new ShadowMediaPlayer.MediaInfo(200000, 0));
        // A push of this type tells the app where the file can be downloaded and under which name
        // and size.
        String push = "[{\"baseType\":1,\"subType\":9,\"msg\":{\"uid\":10001,\"resourceUrl\":\"" + url
                + "\",\"name\":\"pushed.mp3\",\"size\":3000,\"pushTime\":1}}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliMessageReceiver.class);
        // The receiver reads the push list as Base64 of the UTF-8 JSON from the content extra.
        intent.putExtra("content", Base64.getEncoder().encodeToString(push.getBytes(StandardCharsets.UTF_8)));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        await("the downloaded track in the list", () -> names(list).equals(Arrays.asList("pushed.mp3")));
        assertEquals("完成下载：pushed.mp3", text(view, R.id.tv_download_success));
        assertEquals(3000, new File(Storage.DIRECTORY_DATA_MUSIC, "pushed.mp3").length());
        Music music = RepositoryFactory.createMusicRepository().loadAllAvailable().get(0);
        // 200000 ms of media info is stored as 200, the same divide-by-1000 seen in the upload
        // answer.
        assertEquals(200, music.getDuration());
    }

    /**
     * Opens the delete dialog of one row, checks it shows the delete prompt string and confirms
     * it. The row index is counted among the rows laid out now.
     */
    static void confirmDelete(RecyclerView list, int row) {
        rows(list).get(row).findViewById(R.id.iv_delete).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getContext().getString(R.string.live_tips_music_delete), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Clicks a view and lets the main looper run, which turns ButterKnife's clicks on again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ids of every stored track, hidden ones included, in the order loadAll returns them.
     */
    private static List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (Music music : RepositoryFactory.createMusicRepository().loadAll()) {
            ids.add(music.getMusicId());
        }
        return ids;
    }

    /**
     * Sets the single global create listener, replacing any earlier one, so only the latest
     * returned list grows. Players are added in the order they are created.
     */
    static List<ShadowMediaPlayer> watchPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // starting a player that isn't prepared yet fails the test
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });
        return players;
    }

    /** A file of 2 MB that MediaPlayer plays for 3 minutes. */
    static File file(String dir, String name) throws IOException {
        // An existing file of the same name is overwritten, and any missing parent folders are
        // created first.
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        // Keyed by path. A later addMediaInfo for the same path replaces this three-minute entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        return file;
    }

    /**
     * The status decides whether the playlist lists the track, and the path is the location the
     * tests give for a file outside the app's folder.
     */
    static Music addTrack(File file, String path, int status) {
        Music music = new Music(null, file.getName(), file.length(), 180, 1, path, null, status);
        // The id that insertOrReplace returns is set back on the track, so tests can compare it
        // with stored ids.
        music.setMusicId(RepositoryFactory.createMusicRepository().insertOrReplace(music));
        return music;
    }

    /**
     * Only rows attached after layout are returned, so a list longer than the screen would return
     * only its first rows.
     */
    static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, R.id.tv_music_name));
        }
        return names;
    }

    /**
     * A fixed 1080 by 1920 layout makes the RecyclerView attach its rows without a window.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The body is read whatever the HTTP status. The try block closes the response.
     */
    private String get(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private String post(String url, RequestBody body) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }
}
