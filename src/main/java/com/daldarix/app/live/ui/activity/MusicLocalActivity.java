/*
 * Lists music stored on the device for preview or adding. On create it fills the list from the
 * repository's local entries, then starts a background scan whose results arrive on the main
 * thread through LocalMusicListObserver; the scan menu item reruns that scan. musicList, the
 * adapter and playingMusicId are shared with the helper listeners in this package, and the adapter
 * reads playingMusicId to mark the playing row. Previews use one lazily created MediaPlayer that
 * is stopped in onStop and released in onDestroy.
 */
package com.daldarix.app.live.ui.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldarix.app.R;
import com.daldarix.app.common.util.Helper;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicLocalActivity extends BaseToolbarSwipeBackActivity {

    private static final String LOG_TAG = "[MusicLocalActivity]";

    @BindView(R.id.rv_music_list)
    RecyclerView recyclerView;

    /**
     * True when opened with extra_is_from_room; in that mode play() returns at once, so no preview
     * ever plays.
     */
    boolean isFromRoom;

    /**
     * The adapter holds this same list object, so refreshData() and the helpers change its
     * contents in place and then notify the adapter.
     */
    List<Music> musicList;
    MusicAdapter musicAdapter;

    /**
     * Id of the row that shows the playing animation; -1 unless extra_music_id supplies one, and
     * convert() compares each item's id against it.
     */
    public long playingMusicId = -1L;

    /**
     * Created on the first play() and reused after that; null again after onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_local);
        ButterKnife.bind(this);
        setTitle("本地扫描");

        playingMusicId = getIntent().getLongExtra("extra_music_id", -1L);
        isFromRoom = getIntent().getBooleanExtra("extra_is_from_room", false);
        musicList = new ArrayList<>();
        musicAdapter = new MusicAdapter(this, musicList);
        recyclerView.setAdapter(musicAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        musicAdapter.setOnItemClickListener(new LocalMusicItemClick(this));
        musicAdapter.setOnItemChildClickListener(new LocalMusicAddClick(this));

        // refreshData() loads stored music synchronously before scanLocal() starts the
        // asynchronous scan, so stored entries show while the scan runs.
        refreshData();
        scanLocal();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_local_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            scanLocal();
        }
        // Returns false for every item, including after starting a scan, so the framework goes on
        // with its normal menu handling.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only stops the player; it is kept so the next play() can reset and reuse it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Released before super.onDestroy() and nulled, so a later play() would create a fresh
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void play(String musicUrl) {
        // Example: with isFromRoom true, nothing is stopped or started, not even a preview that is
        // already playing.
        if (isFromRoom) return;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MusicPreparedStartListener(this));
        } else {
            // Stop and reset return the player to the idle state, the only state in which
            // MediaPlayer accepts setDataSource again.
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // An empty url still silences the current preview, because the reset above has already
        // run.
        if (StringUtils.isEmpty(musicUrl)) {
            return;
        }
        try {
            mediaPlayer.setDataSource(musicUrl);
            // prepareAsync returns at once; the prepared listener set when the player was created
            // starts playback later. Any failure here is only logged.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot play music: " + musicUrl, ex);
        }
    }

    private void refreshData() {
        musicList.clear();
        List<Music> all = RepositoryFactory.createMusicRepository().loadAllLocal();
        musicList.addAll(all);
        musicAdapter.notifyDataSetChanged();
    }

    private void scanLocal() {
        showLoadingDialog("扫描音乐中");
        // The source and the mapper run on a computation thread, and results reach
        // LocalMusicListObserver on the main thread, where views can be changed.
        io.reactivex.Observable.create(new MediaStoreCursorSource(this))
                .map(new MediaCursorToMusicMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LocalMusicListObserver(this));
    }

    /**
     * Row adapter over the shared musicList; each Music row shows its name, formatted duration,
     * add-icon state and playing animation.
     */
    public class MusicAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Music, com.chad.library.adapter.base.BaseViewHolder> {
        public MusicAdapter(Context context, List<Music> objects) {
            super(R.layout.music_local_list_item, objects);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Music item) {
            helper.setText(R.id.tv_music_name, item.getName())
                    .setText(R.id.tv_music_duration, Helper.formatMusicDuration(item.getDuration()))
                    .addOnClickListener(R.id.iv_add);
            // Status 1 shows the downloaded icon; any other status shows the add icon.
            helper.setImageResource(R.id.iv_add, item.getStatus() == 1 ? R.drawable.live_music_online_downloaded : R.drawable.live_music_local_add);
            ImageView ivMusicPlay = (ImageView) helper.getView(R.id.iv_music_play);
            // Relies on the play icon's drawable being an AnimationDrawable; any other drawable
            // makes this cast throw.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivMusicPlay.getDrawable();
            // Rows are recycled, so the animation is stopped on non-playing rows as well as
            // started on the playing one.
            if (item.getMusicId().longValue() == playingMusicId) {
                ivMusicPlay.setVisibility(View.VISIBLE);
                animationDrawable.start();
            } else {
                ivMusicPlay.setVisibility(View.GONE);
                animationDrawable.stop();
            }
        }
    }

    /**
     * A second scan path: LocalMusicFileScanner walks the folders from MusicPathList,
     * FileToMusicMapper flattens each emitted file into Music off the main thread, and
     * LocalMusicLoadObserver receives the results on the main thread.
     */
    final void scanLocalPath() {
        MusicPathList musicPathList = new MusicPathList(this);
        io.reactivex.Observable.create(new LocalMusicFileScanner(this, musicPathList))
                .flatMap(new FileToMusicMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LocalMusicLoadObserver(this));
    }

    /**
     * Only a .mp3 ending counts, compared case-insensitively: Song.MP3 passes, song.wav does not.
     */
    final boolean isMusic(String fileName) {
        return fileName.toLowerCase().endsWith(".mp3");
    }

    /**
     * Linear search over musicList. Entries without a path count as stored in the app music folder
     * under their name, so an entry named a.mp3 is compared as DIRECTORY_DATA_MUSIC plus separator
     * plus a.mp3. The comparison is an exact string match, so any difference in case or separator
     * makes a non-match.
     */
    final boolean isAdded(String path) {
        for (Music music : musicList) {
            String existPath = music.getPath();
            if (StringUtils.isEmpty(existPath)) {
                existPath = Storage.DIRECTORY_DATA_MUSIC + File.separator + music.getName();
            }
            if (path.equals(existPath)) {
                return true;
            }
        }
        return false;
    }
}
