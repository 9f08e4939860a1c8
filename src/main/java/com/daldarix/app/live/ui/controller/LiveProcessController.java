/*
 * Drives the in-room controls of a voice live screen: the local mic toggle, taps on the host
 * avatar, deputy-host invites, and five popups (volume, audience list, music player, room notice
 * and user info), each built on a CommonPopupWindow. The constructor keeps the view and data
 * holders and fetches the Agora worker. init(activity) must run next, because most public methods
 * use mActivity, mLiveLogic or mMusicDialog without null checks. The inner dialogs share the outer
 * state: mAgoraInterface for audio, mDataHolder for room data, mLiveLogic for server calls and
 * recordingVolume for the volume slider. Activity callbacks such as onMusicSelected or
 * playNextMusicByMode forward into MusicDialog, which owns playback state.
 */
package com.daldarix.app.live.ui.controller;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldarix.app.MyApplication;
import com.daldarix.app.R;
import com.daldarix.app.agora.AgoraManager;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.entity.lullaby.LullabyUserInfoEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.message.entity.MusicPlayEvent;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.live.ui.vo.LiveDeputyInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.preference.PreferenceUtils;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.SimpleDialogUtils;
import com.daldarix.app.ui.base.CommonPopupWindow;
import com.daldarix.app.ui.view.custom.CircularWebImageView;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.UserUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveProcessController {

    private static final String LOG_TAG = "[LiveProcessController] ";

    // 显示音乐列表（歌单）时，是否第一次显示
    private boolean isFirstShowMusicDialog = true;

    private boolean hasShowPwdTips = false;

    private boolean hasReportMusicPlay = false;

    // 音量（默认100%）
    int recordingVolume = 100;

    // 是否邀请过会员
    private boolean hasInviteMember = false;

    /**
     * Created on first use in showAudienceListDialog and reused afterwards.
     */
    private AudienceListDialog mAudienceListDialog;

    /**
     * The application's shared Agora worker. It is used here to mute the local stream and, through
     * MusicDialog, to mix music into the broadcast.
     */
    AgoraManager         mAgoraInterface;
    LiveVoiceActivity    mActivity;
    LiveVoiceDataHolder  mDataHolder;
    /**
     * Created in init. It carries the mic-status, invite and audience-list requests made to the
     * server.
     */
    LiveLogic mLiveLogic;
    /**
     * Created in init. Its constructor already loads the music list from the repository.
     */
    MusicDialog          mMusicDialog;
    private Handler            mHandler;
    private LiveVoiceViewHolder mViewHolder;
    private UserInfoDialog     mUserInfoDialog;
    /**
     * Like the audience and notice dialogs, built lazily on first show and then reused.
     */
    private AudioVolumeDialog mAudioVolumeDialog;
    private RoomNoticeDialog mRoomNoticeDialog;
    private UserLogic mUserLogic;

    /**
     * Only stores references. Members tied to the activity stay null until init(activity) is
     * called.
     */
    public LiveProcessController(LiveVoiceViewHolder vHolder, LiveVoiceDataHolder dataHolder) {
        mViewHolder = vHolder;
        mDataHolder = dataHolder;

        mAgoraInterface = MyApplication.getApplication().getAgoraWorkerThread();
    }

    /**
     * Flips the local audio mute through Agora and treats the returned flag as "closed". The mic
     * is on when the flag is false. That state drives the menu icon, the server report and
     * recordingVolume, which becomes 0 when closed and 100 when open, followed by a matching
     * toast.
     */
    public void changeMicStatus() {
        boolean isClosed = mAgoraInterface.switchMuteLocalAudioStream();
        boolean isOn = !isClosed;
        mViewHolder.updateMenuMicControl(isOn);

        // The callback is null, so the outcome of the server update is not observed. The local UI
        // has already changed either way.
        mLiveLogic.setMicStatus(mDataHolder.getLiveId(), mActivity.getLocalUid(), isOn, null);

        // 同步设置录音音量
        if (isClosed) {
            recordingVolume = 0;
            ToastUtils.showToast(mActivity, R.string.live_tips_mic_close);
        } else {
            recordingVolume = 100;
            ToastUtils.showToast(mActivity, R.string.live_tips_mic_open);
        }
    }

    /**
     * A uid already among the deputy hosts is rejected with a toast and a debug log, and no
     * request is sent. Otherwise the current live id and the uid go to liveInviteDeputy, and
     * InviteDeputyHostCallback receives the nickname.
     */
    void doInvite(long inviteUid, @NonNull String nickName) {
        boolean isDeputy = mDataHolder.containDeputyHostUid(inviteUid);
        if (isDeputy) { // 如果邀请会员与副房主中的uid重复
            String tips = mActivity.getString(R.string.live_tips_invite_deputy_host_has_been);
            ToastUtils.showToast(mActivity, tips);
            LogUtil.d2(LOG_TAG, "[doInvite] has been deputy host for uid=" + inviteUid);
            return;
        }
        long liveId = mDataHolder.getLiveId();
        mLiveLogic.liveInviteDeputy(liveId, inviteUid, new InviteDeputyHostCallback(this, nickName));
    }

    public boolean hasInviteMember() {
        return hasInviteMember;
    }

    /**
     * Binds the controller to its activity and builds the activity-bound helpers. new Handler()
     * attaches to the calling thread's Looper, so this needs a thread that has one, normally the
     * main thread.
     */
    public void init(LiveVoiceActivity activity) {
        mActivity = activity;
        mHandler = new Handler();

        mUserLogic = LogicFactory.getUserLogic(mActivity);
        mLiveLogic = new LiveLogic(mActivity);
        mMusicDialog = new MusicDialog(mActivity);
        mUserInfoDialog = new UserInfoDialog(mActivity);

        // Host-avatar taps are routed through RxUtil to HostAvatarClickConsumer. The 2L argument
        // is passed through unchanged.
        RxUtil.setupClicks(mViewHolder.ivHostAvatar, 2L, new HostAvatarClickConsumer(this));
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * A hostUid of zero or less means the host seat is empty. With a host seated, the host or the
     * room owner is asked to confirm stopping the broadcast, and anyone else gets the host's
     * profile fetched. With the seat empty, only users with host permission or the owner see the
     * start-broadcast confirmation, and others get a no-permission toast.
     */
    public void onClickHostAvatar() {
        long localUid = mActivity.getLocalUid();
        long hostUid = mDataHolder.getHostUid();
        if (hostUid > 0) {
            if (localUid == hostUid || mDataHolder.isRoomOwner(localUid)) { // 主播点击
                mActivity.liveConfirmStopBroadcast();
            } else {
                mActivity.fetchUserSimpleInfo(hostUid);
            }
        } else { // 房间空缺主播位置
            boolean hasPermission = mDataHolder.hasRoomHostPermission() || mDataHolder.isRoomOwner(localUid);
            if (hasPermission) {
                SimpleDialogUtils.showCustomConfirmDialog(mActivity,
                        "确定要开播？",
                        new StartBroadcastDialogCallback(this));
            } else {
                ToastUtils.showToast(R.string.live_tips_no_host_permission);
            }
        }
    }

    /**
     * The refresh is handed to runOnUiThread, so this may be called from any thread while the
     * dialog's views are touched on the UI thread.
     */
    public void onMusicListChanged() {
        LogUtil.d2(LOG_TAG, "[onMusicListChanged]");
        mActivity.runOnUiThread(new MusicDialogRunnable(this));
    }

    /**
     * Null or empty lists are ignored. An out-of-range pos is clamped inside selectMusic rather
     * than here.
     */
    public void onMusicSelected(List<Music> allMusics, int pos) {
        LogUtil.d2(LOG_TAG, "[onMusicSelected] allMusics.size=" + (allMusics == null ? 0 : allMusics.size()) + ", index=" + pos);
        if (allMusics != null && allMusics.size() != 0) {
            mMusicDialog.selectMusic(allMusics, pos);
        }
    }

    /**
     * Clears the play flags and icon only. Agora mixing is not stopped by this call.
     */
    public void onStartPlayNote() {
        mMusicDialog.resetPlayState();
    }

    /**
     * Auto-advance happens only after a track was started. Once stopPlay or resetPlayState clears
     * hasStarted, this does nothing.
     */
    public void playNextMusicByMode() {
        if (mMusicDialog.hasStarted) {
            mMusicDialog.playNext();
        }
    }

    /**
     * Null-checked, unlike the other music methods, so it is harmless before init has created the
     * dialog.
     */
    public void refreshMusicList() {
        if (mMusicDialog != null) {
            mMusicDialog.loadMusicList();
        }
    }

    /**
     * Re-sends resumeAudioMixing only when the dialog state says a selected track is playing. A
     * paused or never-started player is left alone.
     */
    public void resumeMusicPlay() {
        if (mMusicDialog.isPlaying && mMusicDialog.currentMusic != null) {
            mMusicDialog.resumePlay();
        }
    }

    /**
     * Reports the mic state to the server without touching Agora, the menu icon or
     * recordingVolume. Compare changeMicStatus.
     */
    public void setMicStatusOnly(boolean opened) {
        mLiveLogic.setMicStatus(mDataHolder.getLiveId(), mActivity.getLocalUid(), opened, null);
    }

    public void showAudienceListDialog() {
        if (mAudienceListDialog ==  null) {
            mAudienceListDialog = new AudienceListDialog(mActivity);
        }
        // show recomputes the list on every call, so a reused dialog never shows stale audiences.
        mAudienceListDialog.show(mActivity);
    }

    public void showAudioVolumeDialog() {
        if (mAudioVolumeDialog ==  null) {
            mAudioVolumeDialog = new AudioVolumeDialog(mActivity);
        }
        mAudioVolumeDialog.show(mActivity);
    }

    /**
     * The first call in the lifetime of this controller shows a tip dialog before the player. The
     * flag is not persisted, so a new controller shows the tip again.
     */
    public void showMusicDialog() {
        if (isFirstShowMusicDialog) {
            String tips = mActivity.getResources().getString(R.string.live_tips_first_show_music_dialog);
            SimpleDialogUtils.showFriendlySimpleMessageDialog(mActivity, tips);

            isFirstShowMusicDialog = false;
        }

        mMusicDialog.show();
    }

    public void showRoomNoticeDialog() {
        if (mRoomNoticeDialog ==  null) {
            mRoomNoticeDialog = new RoomNoticeDialog(mActivity);
        }
        mRoomNoticeDialog.show(mActivity);
    }

    /**
     * init already creates this dialog, so the null check only matters if init was skipped. show
     * ignores a null user or a non-positive uid.
     */
    public void showUserInfoDialog(LullabyUserInfoEntity userInfo) {
        if (mUserInfoDialog ==  null) {
            mUserInfoDialog = new UserInfoDialog(mActivity);
        }
        mUserInfoDialog.show(userInfo);
    }

    public void showOrHidePwdTipsDialog() {
    }

    public void showFollowDialog(long uid, String userNick, String userLogoUrl) {
    }

    /**
     * Only acts while playing. hasStarted is cleared, so a later play click restarts the track
     * instead of resuming.
     */
    public void stopMusicPlay() {
        if (mMusicDialog.isPlaying) {
            mMusicDialog.stopPlay();
        }
    }

    private void doFollow(long uid) {
    }

    /**
     * Full-screen popup with a recording-volume seek bar. Its progress is recordingVolume scaled
     * by maxVolume with integer division. Changes are handled by RecordingVolumeSeekListener,
     * which gets this dialog and the controller.
     */
    class AudioVolumeDialog {
        final LiveProcessController controller = LiveProcessController.this;

        @BindView(R.id.sb_volume)
        SeekBar sbVolume;

        /**
         * Divisor for the slider scale. With 300, the default recordingVolume of 100 maps to
         * progress 100 * 100 / 300 = 33, and a closed mic maps to 0.
         */
        int maxVolume = 300;
        private View contentView;
        private CommonPopupWindow popupWindow;

        public AudioVolumeDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_audio_volume, null);
            // Must run before sbVolume is used, because ButterKnife assigns that field here.
            ButterKnife.bind(this, contentView);

            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            sbVolume.setProgress(recordingVolume * 100 / maxVolume);
            sbVolume.setOnSeekBarChangeListener(new RecordingVolumeSeekListener(this, LiveProcessController.this));
        }

        @OnClick({R.id.ll_empty, R.id.ll_empty_bottom})
        public void hide() {
            popupWindow.dismiss();
        }

        public boolean isShowing() {
            return popupWindow.isShowing();
        }

        public void show(Activity activity) {
            // Recomputed on every show because changeMicStatus may have reset recordingVolume to 0
            // or 100 since the last time.
            sbVolume.setProgress(recordingVolume * 100 / maxVolume);
            popupWindow.showAtLocation(AndroidUtil.getContentView(activity), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Centered popup listing room audiences page by page. audiences is the adapter's backing list,
     * and cursor marks where the next page starts.
     */
    class AudienceListDialog {


        @BindView(R.id.rv_item_list)
        RecyclerView      rvItemList;
        String cursor;
        List<UserSimpleInfoEntity> audiences = new ArrayList<>();
        AudienceListAdapter adapter;
        private int pageSize = 10;
        private View contentView;
        private CommonPopupWindow popupWindow;

        public AudienceListDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_audience_list, null);
            ButterKnife.bind(this, contentView);

            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            // The layout manager uses the outer mActivity, not the activity passed to the
            // constructor, so init must have run first.
            rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));

            adapter = new AudienceListAdapter(audiences);
            adapter.setEnableLoadMore(true);

            rvItemList.setAdapter(adapter);

            // Load-more is tied to rvItemList. AudienceLoadMoreListener gets this dialog and the
            // controller to request further pages.
            adapter.setOnLoadMoreListener(new AudienceLoadMoreListener(this, LiveProcessController.this), rvItemList);
        }

        @OnClick(R.id.iv_close)
        public void hide() {
            popupWindow.dismiss();
        }

        /**
         * With refreshing true, the list and cursor are cleared so the request starts from the
         * first page. Otherwise the current cursor is sent to continue paging. pageSize is 10, and
         * AudienceListCallback receives the result.
         */
        void loadAudiences(boolean refreshing) {
            if (refreshing) {
                audiences.clear();
                cursor = null;
            }
            mLiveLogic.getRoomAudiences(mDataHolder.getRoomId(), pageSize, cursor, new AudienceListCallback(this));
        }

        public void show(Activity activity) {
            // Load-more is re-enabled before each refresh, so paging works again on every open of
            // a reused dialog.
            adapter.setEnableLoadMore(true);
            loadAudiences(true);

            popupWindow.showAtLocation(AndroidUtil.getContentView(activity), Gravity.CENTER, 0, 0);
        }

        class AudienceListAdapter extends BaseQuickAdapter<UserSimpleInfoEntity, BaseViewHolder> {

            public AudienceListAdapter(List<UserSimpleInfoEntity> data) {
                super(R.layout.live_popup_audience_list_item, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, UserSimpleInfoEntity item) {
                helper.setText(R.id.tv_nickname, StringUtils.ensureNotEmpty(item.nickName))
                        .setImageResource(R.id.iv_sex, item.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);

                ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));
            }
        }
    }

    /**
     * Music player popup that mixes audio files into the live stream through mAgoraInterface. The
     * selection is currentMusic plus currentIndex into musicList, with null and -1 meaning nothing
     * is selected. isPlaying and hasStarted track playback, and playMode decides what playNext
     * does. The list comes from the music repository and is reconciled with the current selection
     * on every reload.
     */
    class MusicDialog {
        final LiveProcessController controller = LiveProcessController.this;
        private static final int DEFAULT_VOLUME     = 100;
        /**
         * Play modes, cycled by onClickMode in the order sequence, shuffle, single loop, and read
         * by playNext.
         */
        public static final  int MODE_SEQUENCE      = 1;
        public static final  int MODE_SHUFFLE       = 2;
        public static final  int MODE_SINGLE_LOOP   = 3;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sb_volume)
        SeekBar sbVolume;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.iv_music_list_tips)
        ImageView ivMusicListTips;

        private int               playMode = MODE_SEQUENCE;
        /**
         * Applied to Agora each time a track starts, and persisted under live_last_music_volume by
         * saveVolume.
         */
        int volume = DEFAULT_VOLUME;
        /**
         * Together with hasStarted, this picks onClickPlay's branch. Playing pauses, started but
         * not playing resumes, and not started starts the current track from scratch.
         */
        private boolean isPlaying      = false;
        private boolean hasStarted     = false;
        private Music   currentMusic   = null;
        /**
         * Must stay a valid index into musicList whenever currentMusic is non-null. loadMusicList
         * re-derives it after each reload.
         */
        private int                   currentIndex    = -1;
        // 音乐列表
        private List<Music>           musicList       = new CopyOnWriteArrayList<Music>();
        // 洗牌临时音乐列表（随机播放时用）
        private List<Music>           shuffleCandidates = new ArrayList<>();
        private View contentView;
        private CommonPopupWindow popupWindow;

        public MusicDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_voice_music, null);
            // Binding happens first, because the volume and list setup below write to the bound
            // views.
            ButterKnife.bind(this, contentView);

            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            // Read from preferences with a default of 100. It is written back only in saveVolumeAndHide.
            volume = loadVolume();
            // The seek bar takes the stored volume as its progress directly, without the scaling
            // used in AudioVolumeDialog.
            sbVolume.setProgress(volume);
            sbVolume.setOnSeekBarChangeListener(new MusicVolumeSeekListener(this, LiveProcessController.this));

            // 加载音乐列表
            loadMusicList();
        }

        /**
         * Prefers the stored path. When it is empty, the file name is appended to the app's music
         * data directory, so a track named a.mp3 resolves to DIRECTORY_DATA_MUSIC + separator +
         * a.mp3.
         */
        private String getMusicPath(Music music) {
            if (StringUtils.isNotEmpty(music.getPath())) {
                return music.getPath();
            } else {
                return Storage.DIRECTORY_DATA_MUSIC + File.separator + music.getName();
            }
        }

        /**
         * Clears the selection and the name label. If a track is actively playing, resetPlayState
         * first clears hasStarted so a later play click restarts rather than resumes, and
         * pausePlay then pauses Agora mixing and sets the play icon.
         */
        private void resetSelection() {
            currentMusic = null;
            currentIndex = -1;
            tvName.setText("");

            // 正在播放，切换状态
            if (hasStarted && isPlaying) {
                resetPlayState();

                pausePlay();
            }
        }

        /**
         * Reads the same key that saveVolume writes, and falls back to DEFAULT_VOLUME when none is
         * stored.
         */
        private int loadVolume() {
            return PreferenceUtils.getInt("live_last_music_volume", DEFAULT_VOLUME);
        }

        /**
         * Pauses mixing but keeps hasStarted, so the next play click takes the resumePlay branch.
         */
        private void pausePlay() {
            isPlaying = false;
            mAgoraInterface.pauseAudioMixing();
            ivPlay.setImageResource(R.drawable.live_music_play);
        }

        /**
         * Does nothing without a selection. Otherwise it shows the track name, starts mixing the
         * resolved file, applies the dialog volume, marks the track started, switches the icon to
         * pause and posts a MusicPlayEvent on EventBus for subscribers.
         */
        private void playCurrentMusic() {
            LogUtil.d2(LOG_TAG, "[playCurrentMusic] index=" + currentIndex + ", music=" + currentMusic);
            if (currentMusic == null) {
                return;
            }

            tvName.setText(StringUtils.ensureNotEmpty(currentMusic.getName()));

            mAgoraInterface.startAudioMixing(getMusicPath(currentMusic), false, false, 1);
            // 设置音量
            mAgoraInterface.adjustAudioMixingVolume(volume);

            if (!hasReportMusicPlay) {
                hasReportMusicPlay = true;
            }

            hasStarted = true;

            // 如果处于暂停状态，先恢复混音
            if (!isPlaying) {
                mAgoraInterface.resumeAudioMixing();
            }
            // Set only after the resume check above, which relies on the flag's previous value.
            isPlaying = true;

            ivPlay.setImageResource(R.drawable.live_music_pause);

            EventBus.getDefault().post(new MusicPlayEvent(currentMusic));
        }

        /**
         * Counterpart of pausePlay. It assumes mixing was started earlier for the current track.
         */
        private void resumePlay() {
            isPlaying = true;
            mAgoraInterface.resumeAudioMixing();
            ivPlay.setImageResource(R.drawable.live_music_pause);
        }

        /**
         * Called only from saveVolumeAndHide, so dismissing via onClickEmpty leaves the stored
         * volume unchanged.
         */
        private void saveVolume() {
            PreferenceUtils.putInt("live_last_music_volume", volume);
        }

        /**
         * Selects without playing. An empty list leaves the selection as it was.
         */
        private void selectFirstMusic() {
            if (musicList.size() > 0) {
                currentMusic = musicList.get(0);
                currentIndex = 0;

                tvName.setText(StringUtils.ensureNotEmpty(currentMusic.getName()));
            }
        }

        // 随机洗牌获取下一首音乐
        private void pickRandomMusic() {
            // Lists of zero or one track keep the current selection. Otherwise the list is copied
            // and the current track removed, which removes nothing when currentMusic is null, and
            // one candidate is chosen uniformly. For example, four tracks with one current leave
            // three candidates, and nextInt(3) picks among them.
            if (musicList == null || musicList.size() <= 1) {
                return;
            }

            shuffleCandidates.clear();
            shuffleCandidates.addAll(musicList);
            // 排除当前这首音乐
            shuffleCandidates.remove(currentMusic);

            int size = shuffleCandidates.size();
            // A single candidate needs no random draw, and its index is looked up in musicList
            // because candidate positions differ.
            if (size == 1) {
                currentMusic = shuffleCandidates.get(0);
                currentIndex = musicList.indexOf(currentMusic);
            } else if (size > 1) {
                Random random = new Random();
                int index = random.nextInt(size) % size;
                try {
                    currentMusic = shuffleCandidates.get(index);
                    currentIndex = musicList.indexOf(currentMusic);
                } catch (Exception e) {
                    // If the lookup throws, playback falls back to the first track, or clears the
                    // selection when the list has emptied meanwhile.
                    if (musicList.size() > 0) {
                        currentIndex = 0;
                        currentMusic = musicList.get(0);
                    } else {
                        currentIndex = -1;
                        currentMusic = null;
                    }
                }
            }
        }

        /**
         * Unlike pausePlay, this calls stopAudioMixing and clears hasStarted along with isPlaying.
         */
        private void stopPlay() {
            isPlaying = false;
            hasStarted = false;
            mAgoraInterface.stopAudioMixing();
            ivPlay.setImageResource(R.drawable.live_music_play);
        }

        /**
         * Opens the music list screen with the current track's id, or null when nothing is
         * selected.
         */
        @OnClick(R.id.tv_choose)
        void onClickChoose() {
            Navigator.getInstance().gotoMusicList(mActivity,
                    currentMusic == null ? null : currentMusic.getMusicId(),
                    true);
        }

        /**
         * Only dismisses the popup. The volume is not saved on this path.
         */
        @OnClick(R.id.ll_empty)
        void onClickEmpty() {
            popupWindow.dismiss();
        }

        /**
         * Steps backwards with wrap-around: from index 0 in a five-track list it moves to index 4.
         * The new track starts playing even if the player was paused.
         */
        @OnClick(R.id.iv_last)
        void onClickLast() {
            if (currentMusic == null || musicList.size() == 0) { // 未选择音乐，或者音乐列表为空
                return;
            }

            --currentIndex;
            if (currentIndex < 0) {
                currentIndex = musicList.size() - 1;
            }

            currentMusic = musicList.get(currentIndex);
            playCurrentMusic();
        }

        /**
         * Advances the mode cyclically and updates the label. A playMode outside the three
         * constants matches no branch and stays unchanged.
         */
        @OnClick(R.id.tv_mode)
        void onClickMode() {
            if (playMode == MODE_SEQUENCE) {
                playMode = MODE_SHUFFLE;
                tvMode.setText("随机播放 >");
            } else if (playMode == MODE_SHUFFLE) {
                playMode = MODE_SINGLE_LOOP;
                tvMode.setText("单曲循环 >");
            } else if (playMode == MODE_SINGLE_LOOP) {
                playMode = MODE_SEQUENCE;
                tvMode.setText("顺序播放 >");
            }
        }

        /**
         * Steps forward with wrap-around: from index 4 in a five-track list it returns to 0.
         * playNext relies on this in sequence mode, so it also requires an existing selection.
         */
        @OnClick(R.id.iv_next)
        void onClickNext() {
            if (currentMusic == null || musicList.size() == 0 ) { // 未选择音乐，或者音乐列表为空
                return;
            }

            ++currentIndex;
            if (currentIndex >= musicList.size()) {
                currentIndex = 0;
            }

            currentMusic = musicList.get(currentIndex);
            playCurrentMusic();
        }

        /**
         * Without a selection, shows a toast. While playing, it pauses. When paused after a start,
         * it resumes. Otherwise it starts the current track from the beginning.
         */
        @OnClick(R.id.iv_play)
        void onClickPlay() {
            if (currentMusic == null) {
                ToastUtils.showToast(mActivity, R.string.live_tips_no_music_selected);
            } else if (isPlaying) {
                pausePlay();
            } else {
                if (!hasStarted) {
                    playCurrentMusic();
                } else {
                    resumePlay();
                }
            }
        }

        public boolean isShowing() {
            return popupWindow.isShowing();
        }

        /**
         * Replaces the list with all available tracks from the repository, then reconciles the
         * selection. An empty list clears it, pausing if needed. With no selection, the first
         * track is picked. An existing selection is matched by music id to refresh currentIndex,
         * or cleared and replaced by the first track when its id is gone.
         */
        public void loadMusicList() {
            musicList.clear();
            List<Music> restored = RepositoryFactory.createMusicRepository().loadAllAvailable();
            musicList.addAll(restored);

            if (musicList.size() == 0) {
                resetSelection();
            } else { // 存在音乐
                if (currentMusic == null) {
                    selectFirstMusic();
                } else {
                    boolean existed = false;
                    for (int i = 0; i < musicList.size(); i ++) {
                        Music music = musicList.get(i);
                        // Only currentIndex is updated on a match. The currentMusic object from
                        // before the reload is kept.
                        if (currentMusic.getMusicId().equals(music.getMusicId())) {
                            currentIndex = i;
                            existed = true;
                            break;
                        }
                    }
                    // 当前选择的音乐，在最新列表中不存在（比如被删除）
                    if (!existed) {
                        resetSelection();
                        selectFirstMusic();
                    }
                }
            }

            // The tips image is shown exactly when the reloaded list is empty.
            ivMusicListTips.setVisibility(musicList.size() > 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * Resets flags and the icon only. Any Agora mixing in progress is not stopped here.
         */
        void resetPlayState() {
            isPlaying = false;
            hasStarted = false;
            ivPlay.setImageResource(R.drawable.live_music_play);
        }

        public void show() {
            popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.NO_GRAVITY, 0, 0);
        }

        /**
         * Single loop replays the current track. Shuffle draws another track first. Any other mode
         * goes through onClickNext, which wraps at the end of the list.
         */
        public void playNext() {
            if (playMode == MODE_SINGLE_LOOP) { // 单曲循环
                playCurrentMusic();
            } else if (playMode == MODE_SHUFFLE) { // 随机
                pickRandomMusic();
                playCurrentMusic();
            } else {
                onClickNext();
            }
        }

        /**
         * If the caller's list size differs from the local list, the local list is reloaded first.
         * pos is then clamped into [0, size - 1] of musicList, so pos 7 with five tracks plays
         * index 4 and pos -1 plays index 0.
         */
        public void selectMusic(List<Music> allMusics, int pos) {
            // 列表数量不一致时，重新加载本地音乐
            if (allMusics.size() != musicList.size()) {
                loadMusicList();
            }
            if (musicList.size() == 0) {
                return;
            }

            currentIndex = Math.max(0, pos);
            currentIndex = Math.min(musicList.size() - 1, currentIndex);
            currentMusic = musicList.get(currentIndex);
            playCurrentMusic();
        }

        /**
         * The volume is saved before dismissing, so it is persisted even though the popup closes.
         */
        public void saveVolumeAndHide() {
            saveVolume();
            popupWindow.dismiss();
        }
    }

    /**
     * Centered, wrap-content popup that shows the room notice. The text is read from mDataHolder
     * on every show, so later changes to the notice appear on the next open.
     */
    class RoomNoticeDialog {

        @BindView(R.id.tv_content)
        TextView tvContent;
        private View contentView;
        private CommonPopupWindow popupWindow;

        public RoomNoticeDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_room_notice, null);
            ButterKnife.bind(this, contentView);

            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);
        }

        @OnClick(R.id.iv_close)
        public void hide() {
            popupWindow.dismiss();
        }

        public void show(Activity activity) {
            tvContent.setText(StringUtils.ensureNotEmpty(mDataHolder.getRoomNotice()));
            popupWindow.showAtLocation(AndroidUtil.getContentView(activity), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Profile popup for one user, with chat, gift and host-only mic-down and mute actions. show
     * stores userInfo, and the click handlers read it, so they depend on a prior show with a valid
     * user.
     */
    class UserInfoDialog {
        final LiveProcessController controller = LiveProcessController.this;
        @BindView(R.id.iv_avatar)
        CircularWebImageView ivAvatar;

        @BindView(R.id.tv_nickname)
        TextView        tvNickName;
        @BindView(R.id.iv_sex)
        ImageView       ivSex;
        @BindView(R.id.tv_age)
        TextView        tvAge;
        @BindView(R.id.iv_level)
        ImageView       ivLevel;
        @BindView(R.id.tv_sign)
        TextView        tvSign;
        @BindView(R.id.vg_dispatch)
        ViewGroup       vgDispatch;
        @BindView(R.id.tv_skill)
        TextView        tvSkill;
        @BindView(R.id.btn_order)
        Button          btnOrder;
        @BindView(R.id.tv_chat)
        TextView        tvChat;
        @BindView(R.id.tv_gift)
        TextView        tvGift;
        @BindView(R.id.view_mic_down_sep)
        View            viewMicDownSep;
        @BindView(R.id.tv_mic_down)
        TextView        tvMicDown;
        @BindView(R.id.view_mute_sep)
        View            viewMuteSep;
        @BindView(R.id.tv_mute)
        TextView        tvMute;

        /**
         * Replaced only when show accepts a new user. A rejected call keeps the previous value.
         */
        LullabyUserInfoEntity userInfo;
        private View contentView;
        private CommonPopupWindow popupWindow;

        public UserInfoDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_user_info, null);
            ButterKnife.bind(this, contentView);

            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);
        }

        @OnClick(R.id.iv_close)
        void hide() {
            popupWindow.dismiss();
        }

        @OnClick(R.id.btn_order)
        public void onClickOrder() {
        }

        /**
         * Opens a chat with the shown user, passing the uid, nickname and avatar from userInfo.
         */
        @OnClick(R.id.tv_chat)
        void onClickChat() {
            // 打开聊天界面
            Navigator.getInstance().gotoChatActivity(mActivity,
                    null,
                    userInfo.uid,
                    userInfo.nickName,
                    userInfo.avatarUrl);
        }

        /**
         * Hides this popup first, then opens the gift dialog with this user as the recipient.
         */
        @OnClick(R.id.tv_gift)
        public void onClickGift() {
            hide();
            mActivity.showGiftDialog(userInfo.uid);
        }

        // T下麦
        @OnClick(R.id.tv_mic_down)
        public void onClickMicDown() {
            // Only users found among the deputy hosts can be kicked. The confirmation names them
            // with the nickname from the deputy record, and UserInfoDownCallback receives this
            // dialog to act on confirmation.
            LiveDeputyInfoVO deputyInfo = mDataHolder.getDeputyInfoByUid(userInfo.uid);
            if (deputyInfo == null) { // 不是副房主，无需下麦
                return;
            }

            String content = "确定要踢" + StringUtils.ensureNotEmpty(deputyInfo.nickName) + "下麦？";
            SimpleDialogUtils.showCustomConfirmDialog(mActivity,
                    content,
                    new UserInfoDownCallback(this));
        }

        // T静音
        @OnClick(R.id.tv_mute)
        public void onClickMute() {
            // Applies only to deputies. It always asks the server to turn that user's mic off and
            // never on, and MuteResultCallback handles the reply.
            LiveDeputyInfoVO deputyInfo = mDataHolder.getDeputyInfoByUid(userInfo.uid);
            if (deputyInfo == null) { // 如果不是副房主，直接返回
                return;
            }

            boolean isOn = false;
            mLiveLogic.setMicStatus(mDataHolder.getLiveId(), userInfo.uid, isOn, new MuteResultCallback(this));
        }

        public void onShown() {
        }

        public void show(LullabyUserInfoEntity userInfo) {
            // A null user or a uid of zero or less is ignored. The popup is not shown and the
            // previous userInfo is kept.
            if (userInfo == null || userInfo.uid <= 0) {
                return;
            }

            this.userInfo = userInfo;
            ivAvatar.setAvatarUrl300(userInfo.avatarUrl, R.drawable.default_avatar);
            tvNickName.setText(StringUtils.ensureNotEmpty(userInfo.nickName));
            ivSex.setImageResource(userInfo.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);
            tvAge.setText(String.valueOf(userInfo.age));
            tvSign.setText(StringUtils.ensureNotEmpty(userInfo.sign));

            // 只有派单房间才需要显示技能标签
            if (mDataHolder.isDispatchRoom()) {
                vgDispatch.setVisibility(View.VISIBLE);
                tvSkill.setText(userInfo.getSkillText());
            } else {
                vgDispatch.setVisibility(View.GONE);
            }

            onShown();

            boolean isHost = mDataHolder.isHost();
            boolean isDeputy = mDataHolder.isDeputy(userInfo.uid);

            // The kick and mute entries and their separators appear only when the local user is
            // host and the shown user is a deputy. A host viewing a plain audience member sees
            // them hidden.
            int visibleValue = (isHost && isDeputy) ? View.VISIBLE : View.GONE;
            viewMicDownSep.setVisibility(visibleValue);
            tvMicDown.setVisibility(visibleValue);
            viewMuteSep.setVisibility(visibleValue);
            tvMute.setVisibility(visibleValue);

            // 显示用户等级
            if (userInfo.expDesc != null && userInfo.expDesc.level > 0) {
                ivLevel.setVisibility(View.VISIBLE);
                ImageViewUtils.displayImg(UserUtils.getLevelImgUrl(userInfo.expDesc.level), ivLevel);
            } else {
                ivLevel.setVisibility(View.GONE);
            }

            popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.CENTER, 0, 0);
        }
    }
}
