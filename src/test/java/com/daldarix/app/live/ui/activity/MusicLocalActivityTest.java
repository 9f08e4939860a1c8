/*
 * Tests the local music scan against a fake MediaStore provider and a music app's folder on
 * external storage. Files of different sizes, lengths and kinds are written, and the assertions
 * show which of them the scan lists. A listed track can be added to the playlist screen that
 * opened the scan, and a tap previews it. A second scan must not list anything twice. The static
 * MEDIA rows are shared with the provider, so they are filled before the provider is registered.
 */
package com.daldarix.app.live.ui.activity;

import static com.daldarix.app.live.ui.activity.MusicActivityTest.file;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.names;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.rows;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.watchPlayers;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

public class MusicLocalActivityTest extends TestSupport {

    /**
     * Static because Robolectric builds the provider itself. The test clears it first, so rows
     * never carry over between runs.
     */
    private static final List<Object[]> MEDIA = new java.util.ArrayList<>();

    /** The device's MediaStore audio table. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "album", "artist", "_data", "duration"});
            for (Object[] row : MEDIA) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void scanFindsTheDevicesMusicAddsItAndPreviewsIt() throws Exception {
        String root = Environment.getExternalStorageDirectory().getPath();
        // Cleared before filling so that earlier runs leave no rows behind.
        MEDIA.clear();
        // Only Song is listed. Each of the other three MediaStore rows differs from it in one way:
        // a 60-second duration, a .wav file, or a 1 MB file.
        MEDIA.add(new Object[]{1, "Song", "", "", file(root + "/Music", "song.mp3").getPath(), 180000});
        MEDIA.add(new Object[]{2, "Short", "", "", file(root + "/Music", "short.mp3").getPath(), 60000});
        MEDIA.add(new Object[]{3, "Tune", "", "", file(root + "/Music", "tune.wav").getPath(), 180000});
        // Written by hand rather than with file(), to get a 1 MB file. Its folder already exists
        // from the calls above.
        File tiny = new File(root + "/Music", "tiny.mp3");
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            out.write(new byte[1024 * 1024]);
        }
        MEDIA.add(new Object[]{4, "Tiny", "", "", tiny.getPath(), 180000});
        // Registered under the MediaStore authority, so the scan's queries reach the MEDIA rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // and in a music app's folder, one long and one short track
        File qq = file(root + "/qqmusic/song", "qq.mp3");
        // file() registers three minutes first, and this call overrides ring.mp3 to 60 seconds,
        // which keeps it off the list.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file(root + "/qqmusic/song", "ring.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));

        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        MusicActivityTest.click(music.findViewById(R.id.tv_load_music_local));
        MusicLocalActivity local = followStarted(music, MusicLocalActivity.class);
        RecyclerView list = (RecyclerView) local.findViewById(R.id.rv_music_list);
        // The scan shows a dialog until it is done.
        await("the scan", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A MediaStore track is shown by its title; a track found in the folder is shown by its
        // file name.
        assertEquals(Arrays.asList("Song", "qq.mp3"), names(list));

        // adding puts it into the playlist
        rows(list).get(0).findViewById(R.id.iv_add).performClick();
        // The list of the playlist screen that started the scan; the added track appears there.
        RecyclerView playlist = (RecyclerView) music.findViewById(R.id.rv_music_list);
        await("the added track in the playlist", () -> names(playlist).equals(Arrays.asList("Song")));

        // a tap previews the track once the player is prepared
        List<ShadowMediaPlayer> players = watchPlayers();
        rows(list).get(1).performClick();
        await("the preview", () -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(qq.getPath()), players.get(0).getDataSource());

        // scanning again lists nothing twice
        shadowOf(local).clickMenuItem(R.id.action_scan);
        await("the second scan", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Song", "qq.mp3"), names(list));
    }
}
