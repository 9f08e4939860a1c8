/*
 * Drives the room's music panel as the broadcasting host under Robolectric and checks each action
 * against the newest ShadowMediaPlayer the app has created. Three tracks go into the music
 * repository with three-second media info. The host enters a room, starts a broadcast, then works
 * the panel and the playlist screen it opens. The teardown ends that broadcast through the
 * backend. The player list from watchPlayers is shared by every assertion, so it is set up before
 * the room is entered.
 */
package com.daldarix.app.live.ui.activity;

import static com.daldarix.app.live.ui.activity.MusicActivityTest.addTrack;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.click;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.confirmDelete;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.file;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.rows;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.text;
import static com.daldarix.app.live.ui.activity.MusicActivityTest.watchPlayers;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.live.LiveRoomSupport;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/**
 * A fixed phone-sized screen, so the room's seats, menus and popups lay out the same on every run.
 */
@Config(qualifiers = "w360dp-h760dp")
public class LiveVoiceMusicTest extends TestSupport {

    /**
     * Set only once the broadcast is live. It stays 0 when the test fails earlier, and the
     * teardown then has no live to end.
     */
    private long liveId;

    @After
    public void endLive() throws Exception {
        // Room messages are closed before the live is ended, every time and whether or not a live
        // ever started.
        LiveRoomSupport.closeRoomMessages();
        if (liveId > 0) {
            // The live is ended as the host account through the backend, so the next test finds
            // the room idle.
            LiveRoomSupport.Other.login("13800000002").post("live/" + liveId + "/over");
        }
    }

    @Test
    public void theHostPlaysPausesSkipsLoopsAndSetsTheVolumeOfTheRoomsMusic() throws Exception {
        String[] names = {"one.mp3", "two.mp3", "three.mp3"};
        for (String name : names) {
            // file() registers a three-minute duration for the path before addMediaInfo on the
            // next line replaces it. The later three-second entry wins, which is what lets a
            // four-second idle finish a track.
            addTrack(file(Storage.DIRECTORY_DATA_MUSIC, name), null, 1);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Storage.DIRECTORY_DATA_MUSIC + "/" + name),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // Registered before entering the room, so every player the room creates is captured in
        // creation order.
        List<ShadowMediaPlayer> players = watchPlayers();
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000002", 1002).get();
        room.findViewById(R.id.iv_host_avatar).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await("the broadcast", () -> room.roomStatus.isLive());
        // Kept for the teardown's over call.
        liveId = room.mDataHolder.getLiveId();
        click(room.findViewById(R.id.tv_room_music));
        // The music panel is the latest popup shown after the music button is clicked.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Before anything plays, the panel already names the first track in the list.
        assertEquals("one.mp3", text(panel, R.id.tv_name));

        click(panel.findViewById(R.id.iv_play));
        assertPlaying(players, "one.mp3");
        click(panel.findViewById(R.id.iv_play));
        assertEquals(ShadowMediaPlayer.State.PAUSED, last(players).getState());
        // The same button toggles, so the third click resumes the paused player rather than
        // creating a new one.
        click(panel.findViewById(R.id.iv_play));
        assertEquals(ShadowMediaPlayer.State.STARTED, last(players).getState());
        click(panel.findViewById(R.id.iv_next));
        assertPlaying(players, "two.mp3");
        // Going back twice from two.mp3 gives one.mp3 and then wraps around to three.mp3, the last
        // of the three tracks.
        click(panel.findViewById(R.id.iv_last));
        click(panel.findViewById(R.id.iv_last));
        assertPlaying(players, "three.mp3");
        ((SeekBar) panel.findViewById(R.id.sb_volume)).setProgress(40);
        // A progress of 40 becomes a player volume of 0.4, so the bar's value is read as a
        // percentage.
        assertEquals(0.4f, last(players).getLeftVolume(), 0.001f);

        // the mode's label names the mode that plays next: one loop replays the track, a sequence moves on
        click(panel.findViewById(R.id.tv_mode));
        // Each click moves the label on one step; these assertions fix the order in which the
        // labels cycle.
        assertEquals("随机播放 >", text(panel, R.id.tv_mode));
        click(panel.findViewById(R.id.tv_mode));
        assertEquals("单曲循环 >", text(panel, R.id.tv_mode));
        // Each replay or next track creates one new player, so growth past this count marks each
        // track change.
        int count = players.size();
        // Four seconds outlasts the three-second track, so the player completes and the loop mode
        // starts a fresh player on the same file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("the track again", () -> players.size() == count + 1);
        assertPlaying(players, "three.mp3");
        click(panel.findViewById(R.id.tv_mode));
        assertEquals("顺序播放 >", text(panel, R.id.tv_mode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("the next track", () -> players.size() == count + 2);
        // In sequence mode the track after three.mp3 wraps around to one.mp3.
        assertPlaying(players, "one.mp3");

        // the playlist chooses a track for the room
        click(panel.findViewById(R.id.tv_choose));
        // The playlist screen opened by the panel's choose button. Tapping a row there changes
        // what the room plays.
        MusicActivity playlist = followStarted(room, MusicActivity.class);
        RecyclerView list = (RecyclerView) playlist.findViewById(R.id.rv_music_list);
        rows(list).get(1).performClick();
        assertPlaying(players, "two.mp3");
        assertEquals("two.mp3", text(panel, R.id.tv_name));
        // The playing marker sits on the chosen row.
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.iv_music_play).getVisibility());

        // deleting the playing track there leaves the room on the first one, paused
        confirmDelete(list, 1);
        // With row 1 gone, the panel falls back to the first remaining track and does not start
        // it.
        assertEquals("one.mp3", text(panel, R.id.tv_name));
        assertEquals(ShadowMediaPlayer.State.PAUSED, last(players).getState());
    }

    private static ShadowMediaPlayer last(List<ShadowMediaPlayer> players) {
        // The newest player created, which is the one now in use. It throws if no player was ever
        // created.
        return players.get(players.size() - 1);
    }

    /**
     * Checks both which file the newest player was given and that it was started.
     */
    private static void assertPlaying(List<ShadowMediaPlayer> players, String name) {
        assertEquals(DataSource.toDataSource(Storage.DIRECTORY_DATA_MUSIC + "/" + name), last(players).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, last(players).getState());
    }
}
