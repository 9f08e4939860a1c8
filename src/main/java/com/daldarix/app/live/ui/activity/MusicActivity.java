/*
 * Shows the available music in a list and lets the user pick, delete or add tracks, and preview a
 * url. onCreate reads the launch extras and wires the RecyclerView to MusicAdapter over the shared
 * musicList. refreshData reloads that list from the music repository on every resume and after
 * each upload-server event. playingMusicId marks which row shows the playing animation and follows
 * play events. Tracks announced by a download message are fetched with Storage.downLoad while the
 * upload dialog, if opened, is kept informed. A MediaPlayer is created on first play, stopped in
 * onStop and released in onDestroy.
 */
package com.daldarix.app.live.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.common.util.Helper;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.message.entity.MusicPlayEvent;
import com.daldarix.app.live.service.HttpServer;
import com.daldarix.app.live.ui.dialog.UploadMusicDialog;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.message.entity.MusicDownloadMsg;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends BaseToolbarSwipeBackActivity {

    private static final String LOG_TAG = "[MusicActivity]";

    @BindView(R.id.rv_music_list)
    RecyclerView recyclerView;

    MusicAdapter musicAdapter;

    /**
     * The adapter displays this same instance, so refreshData must change its contents in place
     * rather than assign a new list.
     */
    List<Music> musicList;

    /**
     * Music id whose row shows the playing animation. It is -1 when the launch intent has no
     * extra_music_id.
     */
    public long playingMusicId = -1;

    private Activity mActivity;

    boolean isForResult = false;
    /**
     * When true, play does nothing and the flag is passed on to the local music list screen.
     */
    private boolean isFromRoom;
    /**
     * Each deleteMusic call builds and shows a new dialog and stores it here.
     */
    private MaterialDialog mDeleteConfirmDialog = null;

    /**
     * Created on the first loadMusic click and reused afterwards. The event handlers check it for
     * null because events can arrive before it exists.
     */
    private UploadMusicDialog uploadMusicDialog;

    /**
     * Created lazily by play, stopped in onStop and released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;


    /**
     * Asks for confirmation in a light-themed dialog. The deletion itself is left to
     * MusicDeleteDialogCallback, which receives this activity and the row position.
     */
    final void deleteMusic(int position) {
        mDeleteConfirmDialog = new MaterialDialog.Builder(mActivity)
                .theme(Theme.LIGHT)
                .content(mActivity.getString(R.string.live_tips_music_delete))
                .positiveText(R.string.action_ok)
                .negativeText(R.string.action_cancel)
                .callback(new MusicDeleteDialogCallback(this, position))
                .build();
        mDeleteConfirmDialog.show();
    }

    /**
     * Runs from onResume and after each upload-server event, so the list matches the repository
     * whenever the screen returns or a file changes.
     */
    final void refreshData(){

        musicList.clear();
        List<Music> addList = RepositoryFactory.createMusicRepository().loadAllAvailable();
        musicList.addAll(addList);
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the chosen track back as a serializable extra under extra_music with RESULT_OK, then
     * closes this screen.
     */
    final void returnSelectedMusic(Music music) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_music", music);
        intent.putExtras(bundle);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music_layout);
        mActivity = this;
        ButterKnife.bind(this);
        setTitle("播放列表");

        // Launch extras: the id of the playing track (default -1), whether the screen was opened
        // from a room, and whether a caller expects a result.
        playingMusicId = getIntent().getLongExtra("extra_music_id",-1);
        isFromRoom = getIntent().getBooleanExtra("extra_is_from_room",false);
        isForResult = getIntent().getBooleanExtra("extra_for_result",false);


        musicList = new ArrayList<>();
        musicAdapter = new MusicAdapter(this,musicList);
        recyclerView.setAdapter(musicAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Row clicks go to MusicSelectItemClickListener. Clicks on a row's delete icon, registered
        // in convert, go to MusicDeleteClickListener.
        musicAdapter.setOnItemClickListener(new MusicSelectItemClickListener(this));
        musicAdapter.setOnItemChildClickListener(new MusicDeleteClickListener(this));

    }

    @OnClick({R.id.tv_load_music_computer})
    void loadMusic() {
        if (uploadMusicDialog == null) {
            uploadMusicDialog = new UploadMusicDialog(this, new MusicActivityUploadListener(this));
        }
        uploadMusicDialog.show();
    }

    @OnClick({R.id.tv_load_music_online})
    void loadMusicOnline() {
    }

    @OnClick({R.id.tv_load_music_local})
    void loadMusicLocal() {
        Navigator.getInstance().gotoMusicLocalList(this,isFromRoom);
    }

    /**
     * Forwards a download or delete success to the upload dialog if it exists. It then reloads the
     * list for any status, including ones not matched here.
     */
    public void onEventMainThread(HttpServer.MusicDownloadEvent event) {

        if(event.status == HttpServer.MusicDownloadEvent.STATUS_DOWNLOND_SUCCESS){
            if(uploadMusicDialog != null){
                uploadMusicDialog.downloadSuccess(event.music);
            }
        }
        else if(event.status == HttpServer.MusicDownloadEvent.STATUS_DELETE_SUCCESS){
            if(uploadMusicDialog != null){
                uploadMusicDialog.deleteSuccess(event.music);
            }
        }

        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here picks up tracks added or removed while another screen, such as the local
        // music list, was in front.
        refreshData();
    }

    /**
     * Only stops the player; the player is kept and reused. play calls stop and reset on it before
     * setting a new source.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen where play never ran. Nulling afterwards stops a later
        // call from touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when opened from a room. Any current playback is stopped and reset first, so an
     * empty or null url just stops playback. Errors while setting the source or preparing are
     * swallowed, so a bad url only leaves the player silent.
     */
    public void play(String url) {
        if (isFromRoom) {
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The prepared listener is attached only when the player is created. Later calls reuse
            // this same player.
            mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
        } else {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and preparation completes later through the prepared
            // listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // playback failures are ignored
        }
    }

    /**
     * Moves the playing marker to the track in the event and redraws every row, so the old row
     * stops its animation and the new one starts it.
     */
    public void onEventMainThread(MusicPlayEvent event) {
        playingMusicId = event.currentMusic.getMusicId();
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a Music from the message's name, size and push time, and shows it as downloading in
     * the upload dialog if present. It then saves the resource into the music data directory under
     * that name.
     */
    public void onEventMainThread(MusicDownloadMsg downloadMsg) {
        LogUtil.d2(LOG_TAG, "MusicDownloadMsg name=" + downloadMsg.name);

        final Music music = new Music();
        music.setName(downloadMsg.name);
        music.setSize(downloadMsg.size);
        music.setCreateTime(downloadMsg.pushTime);

        if(uploadMusicDialog != null){
            uploadMusicDialog.downloading(music);
        }

        // Success goes to MusicDownloadSuccessConsumer, which gets the same Music object, and
        // failure goes to MusicDownloadErrorConsumer.
        Storage.downLoad(downloadMsg.resourceUrl, Storage.DIRECTORY_DATA_MUSIC,
                downloadMsg.name,
                new MusicDownloadSuccessConsumer(this, music),
                new MusicDownloadErrorConsumer(this));


    }

    /**
     * Binds each Music to one music_list_item row over the list it was given.
     */
    public class MusicAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Music, com.chad.library.adapter.base.BaseViewHolder> {

        public MusicAdapter(Context context, List<Music> list) {
            super(R.layout.music_list_item, list);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Music item) {
            // The delete icon is registered so its clicks reach the adapter's child click
            // listener.
            helper
                    .setText(R.id.tv_music_name, item.getName())
                    .setText(R.id.tv_music_duration, Helper.formatMusicDuration(item.getDuration()))
                    .addOnClickListener(R.id.iv_delete);

            ImageView ivPlaying = (ImageView) helper.getView(R.id.iv_music_play);
            // The play icon's drawable must be an AnimationDrawable or this cast throws. Because
            // rows are recycled, both branches are needed: a row reused for another track must
            // hide and stop an animation started for the previous one.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlaying.getDrawable();
            boolean isPlaying = item.getMusicId() == playingMusicId;
            if(isPlaying){
                ivPlaying.setVisibility(View.VISIBLE);
                animationDrawable.start();
            }else{
                ivPlaying.setVisibility(View.GONE);
                animationDrawable.stop();
            }
        }

    }

}
