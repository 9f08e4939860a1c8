/*
 * Runs a voice live room screen by moving a RoomState through idle, prepare, room-only and live.
 * It joins and leaves Agora channels through the shared worker, calls the server through
 * LiveLogic, and records the current room, room info and hosted live id in the LiveService
 * singleton. On a start while idle, onStart subscribes to MQTT and initialises the room.
 * livePrepareStart then picks room-only or live from the data holder's live info, broadcasting as
 * host or joining as audience. Room messages arrive through EventBus, are filtered by room id and
 * join time, and are handed to the comment, gift and deputy controllers.
 */
package com.daldarix.app.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.MyApplication;
import com.daldarix.app.R;
import com.daldarix.app.agora.AgoraConstant;
import com.daldarix.app.agora.AgoraManager;
import com.daldarix.app.agora.IEngineEventCallback;
import com.daldarix.app.annotation.NeedLogin;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.data.entity.user.UserExpDescEntity;
import com.daldarix.app.event.PayCallbackEvent;
import com.daldarix.app.event.RefreshChatUnreadCountEvent;
import com.daldarix.app.event.RefreshConversationEvent;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.event.MusicSelectedEvent;
import com.daldarix.app.live.event.QuitLiveRoomEvent;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.message.MqttDisconnectEvent;
import com.daldarix.app.live.message.entity.LiveActResultMsg;
import com.daldarix.app.live.message.entity.LiveActStatusMsg;
import com.daldarix.app.live.message.entity.LiveApplyDeputyHostMsg;
import com.daldarix.app.live.message.entity.LiveBaseMsg;
import com.daldarix.app.live.message.entity.LiveCloseMsg;
import com.daldarix.app.live.message.entity.LiveCommentMsg;
import com.daldarix.app.live.message.entity.LiveFollowHostMsg;
import com.daldarix.app.live.message.entity.LiveGiftDonateMsg;
import com.daldarix.app.live.message.entity.LiveInviteDeputyMsg;
import com.daldarix.app.live.message.entity.LiveMicStatusMsg;
import com.daldarix.app.live.message.entity.LiveNewAudienceMsg;
import com.daldarix.app.live.message.entity.LiveRoomDisbandMsg;
import com.daldarix.app.live.message.entity.LiveSetHostMsg;
import com.daldarix.app.live.message.entity.LiveSetImageMsg;
import com.daldarix.app.live.message.entity.LiveStartMsg;
import com.daldarix.app.live.message.entity.LiveSystemMsg;
import com.daldarix.app.live.message.entity.LiveUnkowMsg;
import com.daldarix.app.live.message.entity.LiveUpdateMsg;
import com.daldarix.app.live.service.HttpServer;
import com.daldarix.app.live.service.LiveService;
import com.daldarix.app.live.ui.controller.LiveCommentController;
import com.daldarix.app.live.ui.controller.LiveDeputyController;
import com.daldarix.app.live.ui.controller.LiveDispatchController;
import com.daldarix.app.live.ui.controller.LiveGiftController;
import com.daldarix.app.live.ui.controller.LiveProcessController;
import com.daldarix.app.live.ui.controller.LiveTimeController;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.logic.WalletLogic;
import com.daldarix.app.message.CloudMessageHandler;
import com.daldarix.app.message.CloudMessageListener;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.SimpleDialogUtils;
import com.daldarix.app.ui.base.BaseActivity;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@NeedLogin
public class LiveVoiceActivity extends BaseActivity {
    /**
     * Agora worker taken from the application object. It configures the client role and joins or
     * leaves channels, and its event handler holds mEngineEventCallback from liveInitRoom until
     * onDestroy.
     */
    private AgoraManager mAgoraInterface;
    /**
     * Singleton that outlives this activity. livePrepareStart reads its stored room info to tell
     * whether a different live is still joined, and the enter, quit, broadcast and stop paths
     * write to it.
     */
    private LiveService liveService;

    /**
     * Filled by liveCheck, and onCreate finishes when it is null, so later code such as
     * liveEnterLive and the comment handler reads it without null checks.
     */
    public Account localAccount;
    /**
     * Null until the first own, non-system comment arrives over MQTT carrying an expDesc. After it
     * is set, later comments no longer replace it.
     */
    public UserExpDescEntity localAccountExp;
    private LiveLogic mLiveLogic;
    private UserLogic mUserLogic;
    private WalletLogic mWalletLogic;

	/**
	 * Built in onCreate from the launch intent. The view holder and every controller receive this
	 * same instance, so changes such as clearLive or changeRoleToAudience are seen by all of them.
	 */
	LiveVoiceDataHolder mDataHolder;
	LiveVoiceViewHolder mViewHolder;

    /**
     * Created in initViews after the view holder, so each one sees initialised views and the
     * shared data holder.
     */
    LiveCommentController mCommentController;
    LiveGiftController mGiftController;
    LiveProcessController mProcessController;
	LiveDeputyController mDeputyController;
    private LiveDispatchController mDispatchController;
	private LiveTimeController mTimeController;

    /**
     * Zero until liveCheck runs, and zero there sends the user to login. When joining a channel it
     * is cast to int and used as the Agora uid.
     */
    long localUid = 0;
	/**
	 * True when LiveService still held info for a different live when this one was prepared. The
	 * old room is then quit, and liveEnterLive and liveStartBroadcast skip joining this channel.
	 */
	boolean hasPreOtherRoom = false;
    /**
     * Makes the local entry notice appear at most once per activity, even if liveEnterLive runs
     * again after the live ends and a new one starts.
     */
    private boolean hasShowTipsForEnterRoom = false;
    /**
     * Set only by liveDisbandRoom during a live. liveReturnRoomOnly checks it and quits the whole
     * room instead of dropping back to room-only.
     */
    private boolean needQuitRoomAfterLiveEnd = false;
    /**
     * Current phase of the screen. liveInitRoom, livePrepareStart and liveReturnRoomOnly change it
     * inside synchronized blocks on this object.
     */
    public RoomState roomStatus = new RoomState();
    /**
     * Minute interval that keeps a hosted live alive. It is disposed before a new one is created,
     * when broadcasting stops and in onDestroy.
     */
    private Disposable mKeepaliveTimer;

    @Override
    public boolean needChangeStatusBar() {
        return false;
    }

    /**
     * Built on first use and then reused, so later presses show the same dialog instead of
     * building a new one.
     */
    private MaterialDialog mStopConfirmDialog = null;

    /**
     * Confirmation shown to the host, from back or close, while in a live. The positive and
     * negative results are handled by StopBroadcastDialogCallback.
     */
    public void liveConfirmStopBroadcast() {
        if (mStopConfirmDialog == null) {
            mStopConfirmDialog = new MaterialDialog.Builder(mActivity).theme(Theme.LIGHT).content(mActivity.getString(R.string.live_tips_stop_confirm))
                    .positiveText(R.string.action_ok)
                    .negativeText(R.string.action_cancel)
                    .callback(new StopBroadcastDialogCallback(this)).build();
        }
        mStopConfirmDialog.show();
    }

    private MaterialDialog mDisconnectConfirmDialog = null;

    /**
     * Confirmation shown to a listener in a live who currently holds a deputy host mic. The result
     * is handled by DisconnectAndQuitDialogCallback.
     */
    void liveConfirmDisconnect() {
        if (mDisconnectConfirmDialog == null) {
            mDisconnectConfirmDialog = new MaterialDialog.Builder(mActivity).theme(Theme.LIGHT).content(mActivity.getString(R.string.live_tips_disconnect_confirm))
                    .positiveText(R.string.action_disconnect)
                    .negativeText(R.string.action_cancel)
                    .callback(new DisconnectAndQuitDialogCallback(this)).build();
        }
        mDisconnectConfirmDialog.show();
    }

    private MaterialDialog mQuitLiveConfirmDialog = null;

    /**
     * Confirmation shown to a plain audience member in a live. The result is handled by
     * QuitLiveDialogCallback.
     */
    void liveConfirmQuitLive() {
        if (mQuitLiveConfirmDialog == null) {
            mQuitLiveConfirmDialog = new MaterialDialog.Builder(mActivity).theme(Theme.LIGHT).content(mActivity.getString(R.string.live_tips_quit_live))
                    .positiveText(R.string.action_ok)
                    .negativeText(R.string.action_cancel)
                    .callback(new QuitLiveDialogCallback(this)).build();
        }
        mQuitLiveConfirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data ) ;
        // Results go to the share SDK and then to the comment controller before the title and
        // cover request is checked, so those flows receive every result whatever its code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        mCommentController.onActivityResult(requestCode, resultCode, data);
        // 8012: result of editing the live title and cover
        if (requestCode == 8012 && resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("extra_live_title");
            String coverUrl = data.getStringExtra("extra_live_cover");
            // Both extras must be non-empty and a live must be loaded. Otherwise the result is
            // ignored and the shown title and cover stay as they were.
            if (mDataHolder.roomInfo.live != null
                    && StringUtils.isNotEmpty(title)
                    && StringUtils.isNotEmpty(coverUrl)) {
                // The cached LiveEntity is changed in place, so later reads of roomInfo.live see
                // the new title and cover without another fetch.
                LiveEntity live = mDataHolder.roomInfo.live;
                live.title = title;
                live.coverUrl = coverUrl;
                mViewHolder.tvTitle.setText(title);
                ImageViewUtils.displayImg(coverUrl, mViewHolder.ivBgAvatar);
            }
        }
    }

    /**
     * Added in onResume and removed in onPause, so cloud messages reach this screen only while it
     * is in the foreground.
     */
    CloudMessageListener mCloudMessageListener = new LiveVoiceCloudMessageListener(this);
    IEngineEventCallback mEngineEventCallback = new LiveVoiceEngineCallback(this);

    @Override
    public void onBackPressed() {
        // In a live, the host confirms stopping, a listener on a deputy mic confirms
        // disconnecting, and everyone else confirms quitting. In room-only the room is quit at
        // once. In idle, prepare or end the default back handling runs.
        if (roomStatus.isLive()) {
            if (mDataHolder.isHost()) {
                liveConfirmStopBroadcast();
            } else {
                if (mDataHolder.containDeputyHostUid(localUid)) {
                    liveConfirmDisconnect();
                } else {
                    liveConfirmQuitLive();
                }
            }
        } else if (roomStatus.isRoomOnly()) {
            liveQuitRoomOnly();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * String-valued phase compared with equals against the constants. It starts idle and reset
     * returns it to idle. setStatus stores any string given, so callers pass one of these
     * constants.
     */
    public class RoomState {
        static final String IDLE = "idle";
        static final String PREPARE = "prepare";
        static final String LIVE = "live";
        static final String END = "end";
        static final String ROOM_ONLY = "roomOnly";
        String status = IDLE;

        public String getStatus() {
            return status;
        }

        public boolean isIdle() {
            return IDLE.equals(status);
        }

        public boolean isPrepare() {
            return PREPARE.equals(status);
        }

        public boolean isLive() {
            return LIVE.equals(status);
        }

        public boolean isEnd() {
            return END.equals(status);
        }

        public boolean isRoomOnly() {
            return ROOM_ONLY.equals(status);
        }

        public void reset() {
            status = IDLE;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "RoomState{" +
                    "status='" + status + '\'' +
                    '}';
        }
    }

    private void initViews() {
		// The view holder must bind its views first, because each controller is built on the same
		// view and data holders and uses them in its init.
		mViewHolder.initViews();

        mCommentController = new LiveCommentController(mViewHolder, mDataHolder);
        mCommentController.init(this, new LiveVoiceCommentUserClickListener(this));
		mDeputyController = new LiveDeputyController(mViewHolder, mDataHolder);
		mDeputyController.init(this);
        mGiftController = new LiveGiftController(mViewHolder, mDataHolder);
        mGiftController.init((LiveVoiceActivity) mActivity);
		mTimeController = new LiveTimeController(mViewHolder, mDataHolder);
		mTimeController.init(mActivity);
        mProcessController = new LiveProcessController(mViewHolder, mDataHolder);
        mProcessController.init((LiveVoiceActivity) mActivity);
        mDispatchController = new LiveDispatchController(mViewHolder, mDataHolder);
        mDispatchController.init(mActivity);
    }

    public void fetchAccountWealth() {
        // Refreshes the shown balance. It is called on init, after a successful pay event, and
        // each time a gift dialog opens.
        mWalletLogic.getWalletDetail(new WalletUpdateCallback(this));
    }

    public void fetchRecentLiveComments() {
        mLiveLogic.getRecentComments(mDataHolder.getRoomId(), new LiveRecentCommentCallback(this));
    }

    public void fetchUserSimpleInfo(long otherUid) {
        mUserLogic.getLullabyUserInfo(otherUid, new LiveVoiceUserInfoCallback(this, otherUid));
    }
	
	public void handleDonateGift(long receiverUid, long giftId, int count, long roomId,
								 int bizType) {
        mLiveLogic.donateGift(receiverUid, giftId, count, roomId, bizType, new LiveVoiceGiftCallback(this));
    }

	void handleLiveKeepAlive(long liveId) {
        // Passes no callback, so the server's answer to the keepalive is not handled here.
        mLiveLogic.liveKeepalive(liveId, null);
    }

	void handleLiveOver(long liveId) {
		// A liveId of zero or below means no live is loaded, so the stop request is not sent.
		if (liveId <= 0) {
			return;
		}
        mLiveLogic.stopLive(liveId, new LiveVoiceOverCallback(this));
	}

    void handleLiveQuit(long liveId, long inRoomTime) {
        // With a positive liveId the screen falls back through liveReturnRoomOnly. That path
        // either re-prepares as room-only or, after a disband, quits the whole room.
        if (liveId <= 0) {
            return;
        }
        liveReturnRoomOnly();
    }

    void handleRoomQuit(long roomId, long inRoomTime) {
        // inRoomTime is in milliseconds. Callers derive it from the timer's seconds times 1000, so
        // 90 seconds becomes 90000.
        mLiveLogic.quitRoom(roomId, inRoomTime, new LiveVoiceEmptyCallback(this));
    }

    boolean liveCheck() {
        // Stores the uid in the field as well. Both a zero uid and a missing stored account send
        // the user to login and return false, and onCreate then finishes.
        localUid = CommonLogic.getLocalUid();
        if (localUid == 0) {
            Navigator.getInstance().gotoLogin(mActivity);
            return false;
        }

        localAccount = LogicFactory.getUserLogic(mActivity).loadLocalAccount();
        if (localAccount == null) {
            Navigator.getInstance().gotoLogin(mActivity);
            return false;
        }
        return true;
    }

    public void liveDisbandRoom() {
        // During a live the flag makes the end of the live quit the room. Only the host stops the
        // broadcast here; other users keep the live until it ends. In room-only the room is quit
        // at once, and other phases do nothing.
        if (roomStatus.isLive()) {
            needQuitRoomAfterLiveEnd = true;
            if (mDataHolder.isHost()) {
                liveStopBroadcast();
            }
        } else if (roomStatus.isRoomOnly()) {
            liveQuitRoomOnly();
        }
    }

    void liveEnterLive() {
		LogUtil.d2(LOG_TAG, "-------------- liveStartBroadcast ------------------");
        // Audience path, reached from livePrepareStart after the phase is already LIVE.
        String channelId = mDataHolder.getChannel();
        if (hasPreOtherRoom) {
            LogUtil.d2(LOG_TAG, "[liveEnterRoom] not to join channel because has pre other room!");
        } else {
            LogUtil.d2(LOG_TAG, "[liveEnterRoom] to join channel=" + channelId);
            mAgoraInterface.configEngine(AgoraConstant.CLIENT_ROLE_AUDIENCE);
            // Skips the join when the wrapper reports it is already in this channel. In that case
            // setLog and joinChannel are not called again.
            if (!mAgoraInterface.checkIfNoNeedRejoinChannel(channelId)) {
                mAgoraInterface.setLog(mDataHolder.getLiveId(), localUid);
                mAgoraInterface.joinChannel(channelId, (int) localUid);
            } else {
                LogUtil.d2(LOG_TAG, "[liveEnterRoom] no need to rejoin channel=" + channelId);
            }
            // The notice is built locally from the local account and room info rather than
            // received over MQTT. It is skipped when the data holder marks the entry as a return
            // and after it has been shown once.
            if (!mDataHolder.isReturn() && !hasShowTipsForEnterRoom) {
                LiveNewAudienceMsg entity = new LiveNewAudienceMsg();
                entity.nickName = localAccount.getNickName();
                entity.liveId = mDataHolder.getLiveId();
                entity.level = localAccount.getLevel();
                entity.uid = localUid;
                entity.avatarUrl = localAccount.getAvatarUrl();
                entity.identity = localAccount.getIdentity();
                entity.relativeIdentity = mDataHolder.roomInfo.relativeIdentity;
                // show the entry notice after a short delay
                RxUtil.createTimer(200L, TimeUnit.MILLISECONDS, new ShowSystemTipsConsumer(this, entity));
                hasShowTipsForEnterRoom = true;
            }
        }
        // Runs even when hasPreOtherRoom skipped the channel join, so LiveService now points at
        // this room and the in-room timer starts.
        liveService.setCurrentLiveRoomInfo(mDataHolder.roomInfo);
        mTimeController.startTimer();
    }

    void liveEnterRoomOnly() {
        LogUtil.d2(LOG_TAG, "-------------- liveEnterRoomOnly ------------------");
        // Switches the views only; no server or channel calls happen here.
        mViewHolder.prepareRoomOnlyView();
    }

    void liveInitRequest() {
        fetchAccountWealth();
    }

    void liveInitRoom() {
        // Called from onStart only while idle. Setting PREPARE first means a later onStart will
        // not run this again.
        synchronized (roomStatus) {
            roomStatus.setStatus(RoomState.PREPARE);
            LogUtil.d2(LOG_TAG, "[liveInitRoom] init room view ...");
            mViewHolder.initRoomView();
            LogUtil.d2(LOG_TAG, "[liveInitRoom] do init request and config agora ...");
            liveInitRequest();
            // Registered here and removed in onDestroy, so engine events reach this screen only
            // after the room is initialised.
            mAgoraInterface.eventHandler().addEventHandler(mEngineEventCallback);
            LogUtil.d2(LOG_TAG, "[liveInitRoom] get recent comment list ...");
            fetchRecentLiveComments();
        }
    }

    void liveJoinInRoom(long liveId, boolean encrypt) {
        LogUtil.d2(LOG_TAG, "-------------- liveJoinInRoom ------------------");
        // Only a room-only screen can move into a live. PrepareLiveCallback handles the fetched
        // live info and continues the flow.
        if (!roomStatus.isRoomOnly()) {
            LogUtil.d2(LOG_TAG, "[liveJoinInRoom] has not enter room! roomStatus=" + roomStatus.getStatus());
            return;
        }
        mLiveLogic.getLiveInfo(liveId, new PrepareLiveCallback(this));
    }

    void livePrepareStart() {
        LogUtil.d2(LOG_TAG, "-------------- livePrepareStart ------------------");
        // Acts only in PREPARE, so calls from onStart while in room-only or live return at once.
        if (!roomStatus.isPrepare()) {
            return;
        }
        long liveId = mDataHolder.getLiveId();
        LiveEntity liveEntity = mDataHolder.getLiveInfo();
        LogUtil.d2(LOG_TAG, "[livePrepareStart] check if doing live, liveId=" + liveId);
        synchronized (roomStatus) {
            // Without a live entity or a positive live id the room has no ongoing live, so the
            // screen enters room-only.
            if (liveEntity == null
                    || liveId <= 0) {
                if (!roomStatus.isRoomOnly()) {
                    LogUtil.d2(LOG_TAG, "[livePrepareStart] no live, only enter room");
                    roomStatus.setStatus(RoomState.ROOM_ONLY);
                    LiveVoiceRoomInfoVO preRoomInfo = liveService.getCurrentLiveRoomInfo();
                    // A stored room for a different live is left first. For example, LiveService
                    // holding live 5 while this room has live 0 leaves the old channel, drops its
                    // MQTT subscription and reports the quit.
                    if (preRoomInfo != null && preRoomInfo.getLiveId() != mDataHolder.getLiveId()) {
                        hasPreOtherRoom = true;
                        liveQuitPreLive(liveService.getCurrentLiveRoomInfo());
                    } else {
                        hasPreOtherRoom = false;
                    }
                    liveEnterRoomOnly();
                }
            } else {
                // LIVE is set before the previous room is quit and before joining, so messages
                // handled after this point see the live phase.
                if (!roomStatus.isLive()) {
                    LogUtil.d2(LOG_TAG, "[livePrepareStart] entering live, liveId=" + liveId);
                    mViewHolder.prepareLiveView();
                    mCommentController.initForLive();
                    mDeputyController.initForLive();
                    roomStatus.setStatus(RoomState.LIVE);
                    LiveVoiceRoomInfoVO preRoomInfo = liveService.getCurrentLiveRoomInfo();
                    if (preRoomInfo != null && preRoomInfo.getLiveId() != mDataHolder.getLiveId()) {
                        LogUtil.d2(LOG_TAG, "[livePrepareStart] has pre other room!");
                        hasPreOtherRoom = true;
                        liveQuitPreLive(preRoomInfo);
                    } else {
                        hasPreOtherRoom = false;
                    }
                    // The host publishes as broadcaster; every other user joins as audience.
                    if (mDataHolder.isHost()) {
                        liveStartBroadcast();
                    } else {
                        liveEnterLive();
                    }
                }
            }
        }
    }

    void liveQuitLive() {
        LogUtil.d2(LOG_TAG, "[liveQuitLive]");
		String channelId = mDataHolder.getChannel();
		// Leaves the channel and stops the timer. A user on a deputy mic is disconnected, then any
		// pending apply is cancelled and the connect status reset, before the screen returns to
		// room-only.
		mAgoraInterface.leaveChannel(channelId);
        mTimeController.stopTimer();
		if (mDataHolder.containDeputyHostUid(localUid)) {
			mDeputyController.doDisconnect(localUid);
		}
        mDeputyController.doCancelApply(localUid);
		mDeputyController.resetConnectStatus();
		final long liveId = mDataHolder.getLiveId();
		// The timer counts seconds; the quit call takes milliseconds, so 125 seconds becomes
		// 125000.
		final long inRoomTime = mTimeController.getInRoomTimeInSeconds() * 1000L;
		handleLiveQuit(liveId, inRoomTime);
        // Runs after the return to room-only, so LiveService holds no live room info afterwards.
        liveService.setCurrentLiveRoomInfo(null);

        EventBus.getDefault().post(new QuitLiveRoomEvent(false));
    }

    void liveQuitPreLive(LiveVoiceRoomInfoVO preRoomInfo) {
        // A null room only logs. Otherwise the old channel is left, its MQTT config unsubscribed
        // and the room quit on the server with in-room time 0 and no callback.
        if (preRoomInfo == null) {
            LogUtil.d2(LOG_TAG, "[liveQuitPreRoom], preRoomInfo is null!");
            return;
        }
        LogUtil.d2(LOG_TAG, "[liveQuitPreRoom], preRoomInfo=" + preRoomInfo);
        String channelId = preRoomInfo.getChannel();
        mAgoraInterface.leaveChannel(channelId);
        LogUtil.d2(LOG_TAG, "[liveQuitPreRoom] unsubscribe mqtt. config=" + preRoomInfo.subConfig);
        mqttUnSubscribe(preRoomInfo.subConfig);
        long roomId = preRoomInfo.getRoomId();
        mLiveLogic.quitRoom(roomId, 0, null);
        liveService.setCurrentLiveRoomInfo(null);
    }

    public void liveQuitRoomOnly() {
        LogUtil.d2(LOG_TAG, "-------------- liveQuitRoomOnly ------------------");
        LogUtil.d2(LOG_TAG, "[liveQuitRoomOnly] unsubscribe mqtt async...");
        // The unsubscribe runs in the background, and the activity finishes without waiting for it
        // or for the server's reply to the quit.
        mqttUnSubscribe();
        final long roomId = mDataHolder.getRoomId();
        final long inRoomTime = mTimeController.getInRoomTimeInSeconds() * 1000L;
        handleRoomQuit(roomId, inRoomTime);
        mActivity.finish();
    }

    /**
     * Clears the live and re-runs livePrepareStart from PREPARE, which then leads to ROOM_ONLY.
     * Java monitors are reentrant, so the nested synchronized block in livePrepareStart does not
     * deadlock. When the room was disbanded during the live, the room is left instead.
     */
    void liveReturnRoomOnly() {
        LogUtil.d2(LOG_TAG, "-------------- liveReturnRoomOnly ------------------");
        if (needQuitRoomAfterLiveEnd) {
            liveQuitRoomOnly();
            return;
        }
        synchronized (roomStatus) {
            // Clearing the live first makes the nested livePrepareStart see no live id and take
            // the room-only branch.
            mDataHolder.clearLive();
            mViewHolder.initRoomView();
            roomStatus.setStatus(RoomState.PREPARE);
            livePrepareStart();
        }
    }

    void liveStartBroadcast() {
		LogUtil.d2(LOG_TAG, "-------------- liveStartBroadcast ------------------");
		if (hasPreOtherRoom) {
			LogUtil.d2(LOG_TAG, "[liveStartBroadcast] not to join channel because has pre other room!");
		} else {
            String channelId = mDataHolder.getChannel();
			LogUtil.d2(LOG_TAG, "[liveStartBroadcast] config engine and join channel=" + channelId);
			// Configures the broadcaster role before the join, mirroring the audience path in
			// liveEnterLive.
			mAgoraInterface.configEngine(AgoraConstant.CLIENT_ROLE_BROADCASTER);
			if (!mAgoraInterface.checkIfNoNeedRejoinChannel(channelId)) {
				mAgoraInterface.setLog(mDataHolder.getLiveId(), localUid);
				mAgoraInterface.joinChannel(channelId, (int) localUid);
			} else {
				LogUtil.d2(LOG_TAG, "[liveStartBroadcast] no need to rejoin channel=" + channelId);
			}
			mProcessController.setMicStatusOnly(true);
		}
        // The earlier interval is disposed first, so a repeated start never leaves two keepalive
        // timers running.
        RxUtil.destroyDisposable(mKeepaliveTimer);
        // keep the hosted live alive once a minute
		mKeepaliveTimer = RxUtil.createInterval(1L, TimeUnit.MINUTES, new LiveKeepAliveConsumer(this));
        mTimeController.startTimer();
        // Recorded so LiveService knows which live this user hosts; liveStopBroadcast clears it.
        liveService.setCurrentHostLiveId(mDataHolder.getLiveId());
    }

    public void liveStartBroadcastInRoom() {
        LogUtil.d2(LOG_TAG, "-------------- liveStartBroadcastInRoom ------------------");
        // Starting a broadcast is allowed only from room-only. StartBroadcastCallback handles the
        // server's answer.
        if (!roomStatus.isRoomOnly()) {
            LogUtil.d2(LOG_TAG, "[liveStartBroadcastInRoom] has not enter room! roomStatus=" + roomStatus.getStatus());
            return;
        }
        long roomId = mDataHolder.getRoomId();
        mLiveLogic.startLive(roomId, null, new StartBroadcastCallback(this));
    }

    /**
     * Does not change roomStatus itself. It leaves the channel, stops the timer and the keepalive,
     * asks the server to end the live (skipped for liveId of zero or below), and turns the local
     * user back into an audience member.
     */
    public void liveStopBroadcast() {
        LogUtil.d2(LOG_TAG, "[liveStopBroadcast] ----");
        String channelId = mDataHolder.getChannel();
        mAgoraInterface.leaveChannel(channelId);
        mTimeController.stopTimer();
        RxUtil.destroyDisposable(mKeepaliveTimer);
        long liveId = mDataHolder.getLiveId();
        handleLiveOver(liveId);
        mDataHolder.changeRoleToAudience();
        liveService.clearCurrentHostLiveId();
    }

    public void liveStopBroadcastForTransferHost() {
    }

    @Deprecated
	void liveSetNewHost(LiveSetHostMsg msg) {
	}

    void liveSetCenterImage(String imageUrl) {
	}

    public void mqttSubscribe() {
        // AsyncTask.execute runs the Runnable off the main thread on AsyncTask's shared serial
        // executor, so subscribe and unsubscribe tasks run one at a time in the order queued.
        AsyncTask.execute(new LiveVoiceSubscribeTask(this));
    }

    public void mqttUnSubscribe() {
        AsyncTask.execute(new LiveVoiceUnsubscribeTask(this));
    }

    public void onEvent(HttpServer.MusicDownloadEvent event) {
        // greenrobot EventBus calls onEvent on the posting thread. The main-thread handler for the
        // same event type below refreshes the list separately.
        mProcessController.onMusicListChanged();
    }

    public void onEventMainThread(LiveBaseMsg event) {
        // Messages for other rooms are dropped. Messages pushed before this user joined are also
        // dropped; with a join time of 1000 and a push time of 900, the message is ignored.
        if (event.roomId != mDataHolder.getRoomId()) {
            return;
        }
        if (event.pushTime < mDataHolder.getJoinRoomTime()) {
            LogUtil.d2(LOG_TAG, "[onLiveBaseMsg] ignore msg due to over time");
            return;
        }

        if (event instanceof LiveApplyDeputyHostMsg) {
            if (roomStatus.isLive()) {
                mDeputyController.onMessage((LiveApplyDeputyHostMsg) event);
            } else {
                LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveApplyDeputyHostMsg due to not live status. roomStatus=" + roomStatus);
            }
        } else if (event instanceof LiveCommentMsg) {
            LiveCommentEntity comment = ((LiveCommentMsg) event).genComment(mDataHolder.getHostUid());
            // Own non-system comments are not passed to receiveComment. They only capture the
            // local expDesc once and trigger the level check. All other comments, including system
            // ones, are shown.
            if (!comment.fromSys && comment.uid == localAccount.getUid()) {
                if (localAccountExp == null) {
                    localAccountExp = comment.expDesc;
                    if (localAccountExp != null) {
                        mCommentController.checkLocalAccountLevel(localAccount.getUid(), localAccountExp);
                    }
                }
            } else {
                mCommentController.receiveComment(comment);
            }
        } else if (event instanceof LiveNewAudienceMsg) {
            mViewHolder.showSystemTips((LiveNewAudienceMsg) event);
            LiveCommentEntity comment = ((LiveNewAudienceMsg) event).genComment(mDataHolder.getHostUid());
            mCommentController.receiveComment(comment);
        } else if (event instanceof LiveGiftDonateMsg) {
            mGiftController.onMessage((LiveGiftDonateMsg) event);
            LiveCommentEntity comment = ((LiveGiftDonateMsg) event).genComment(mDataHolder.getHostUid());
            mCommentController.receiveComment(comment);
        } else if (event instanceof LiveCloseMsg) {
            // Acts only in a live and only for the current live id. The host ignores it and ends
            // through the stop broadcast path.
            if (roomStatus.isLive()) {
                LiveCloseMsg msg = (LiveCloseMsg) event;
                LogUtil.d2(LOG_TAG, "[onMessage] msg=" + msg.toString());
                long liveId = mDataHolder.getLiveId();
                LiveEntity live = msg.live;
                if (live != null
                        && live.id == liveId) {
                    if (mDataHolder.isHost()) {
                        LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveCloseMsg due to being host!");
                        return;
                    }
                    mTimeController.stopTimer();
                    liveQuitLive();
                } else {
                    LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveCloseMsg due to invalid live id!");
                }
            } else {
                LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveCloseMsg due to not live status. roomStatus=" + roomStatus);
            }
        } else if (event instanceof LiveSystemMsg) {
        } else if (event instanceof LiveFollowHostMsg) {
            LiveCommentEntity comment = ((LiveFollowHostMsg) event).genComment(mDataHolder.getHostUid());
            mCommentController.receiveComment(comment);
        } else if (event instanceof LiveSetImageMsg) {
        } else if (event instanceof LiveInviteDeputyMsg) {
        } else if (event instanceof LiveMicStatusMsg) {
			mDeputyController.onMessage((LiveMicStatusMsg)event);
        } else if (event instanceof LiveSetHostMsg) {
        } else if (event instanceof LiveUpdateMsg) {
        } else if (event instanceof LiveStartMsg) {
            // Acts only in room-only. A start by the local user is ignored, while a positive live
            // id for this room leads into liveJoinInRoom.
            if (roomStatus.isRoomOnly()) {
                LiveStartMsg startMsg = (LiveStartMsg) event;
                if (startMsg.uid == localUid) {
                    LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveStartMsg due to being host!");
                    return;
                } else if (startMsg.roomId == mDataHolder.getRoomId()
                        && startMsg.liveId > 0) {
                    liveJoinInRoom(startMsg.liveId, startMsg.encrypt);
                }
            } else {
                LogUtil.d2(LOG_TAG, "[onMessage] ignore LiveStartMsg due to not roomOnly status. roomStatus=" + roomStatus);
            }
        } else if (event instanceof LiveActStatusMsg) {
        } else if (event instanceof LiveActResultMsg) {
        } else if (event instanceof LiveRoomDisbandMsg) {
            LiveRoomDisbandMsg msg = (LiveRoomDisbandMsg) event;
            // Shows a confirm dialog whose callback decides what happens after the room is
            // disbanded.
            if (msg.roomId == mDataHolder.getRoomId()) {
                SimpleDialogUtils.showSimpleConfirmDialog(mActivity, mActivity.getString(R.string.live_cp_tips_disband_room_done), new LiveVoiceDisbandDialogCallback(this));
            }
        } else if (event instanceof LiveUnkowMsg) {
        }
    }

    public void onEventMainThread(MusicSelectedEvent event) {
        mProcessController.onMusicSelected(event.allMusics, event.index);
    }

    public void onEvent(MqttDisconnectEvent event) {
        ToastUtils.showToast("mqtt已经断线");
    }

    public void onEventMainThread(HttpServer.MusicDownloadEvent event) {
        mProcessController.refreshMusicList();
    }

    public void onEventMainThread(PayCallbackEvent event) {
        if (event.isPayed) {
            fetchAccountWealth();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d2(LOG_TAG, "--------------- onNewIntent -----------------");
        // A request to open another room. A missing extra or the same room id is ignored. A host
        // or a user on a deputy mic in a live gets a message and stays. Otherwise the close flow
        // runs as if the close button were pressed.
        final LiveVoiceRoomInfoVO roomInfo = (LiveVoiceRoomInfoVO) intent.getSerializableExtra("extra_live_voice_room_info");
        if (roomInfo == null) {
            LogUtil.d2(LOG_TAG, "[onNewIntent] no roomInfo");
            return;
        } else if (roomInfo.getRoomId() == mDataHolder.getRoomId()) {
            LogUtil.d2(LOG_TAG, "[onNewIntent] same room!");
            return;
        } else {
            if (roomStatus.isLive()) {
                if (mDataHolder.isHost()) {
                    SimpleDialogUtils.showSimpleMessageDialog(mActivity, "当前正在开播，不能跳转房间！");
                    return;
                }
                if (mDataHolder.containDeputyHostUid(localUid)) {
                    SimpleDialogUtils.showSimpleMessageDialog(mActivity, "当前在麦上，不能跳转房间！");
                    return;
                }
            }
        }
        onClickCloseRoom();
    }

    public void onEventMainThread(RefreshConversationEvent event) {
        // The chat badge shows whenever the total unread count across conversations is above zero,
        // and hides otherwise.
        if (LogicFactory.getChatLogic(mActivity).getConversationTotalUnreadCount()
                > 0) {
            mViewHolder.showChatRemind();
        } else {
            mViewHolder.hideChatRemind();
        }
    }

    public void onEventMainThread(RefreshChatUnreadCountEvent event) {
        // Same badge check as for RefreshConversationEvent, run when the unread count changes.
        if (LogicFactory.getChatLogic(mActivity).getConversationTotalUnreadCount()
                > 0) {
            mViewHolder.showChatRemind();
        } else {
            mViewHolder.hideChatRemind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d2(LOG_TAG, "--------------- onCreate -----------------");
        mAgoraInterface = MyApplication.getApplication().getAgoraWorkerThread();
        liveService = LiveService.getInstance();

        mLiveLogic = new LiveLogic(mActivity);
        // Each logic is registered through addLogic, which BaseActivity provides.
        addLogic(mLiveLogic);
        mUserLogic = LogicFactory.getUserLogic(mActivity);
        addLogic(mUserLogic);
        mWalletLogic = LogicFactory.getWalletLogic(mActivity);
        addLogic(mWalletLogic);

        mDataHolder = new LiveVoiceDataHolder((LiveVoiceActivity) mActivity);
        // Without valid intent data the screen finishes before any controller exists, which is why
        // onDestroy checks controllers for null.
        if (!mDataHolder.initIntentData()) {
            LogUtil.d2(LOG_TAG, "[onCreate] no init data and quit!");
            finish();
            return;
        }
        // Set before the login check and reset to zero in onDestroy, so it is cleared even when
        // liveCheck fails.
        liveService.setCurrentRoomId(mDataHolder.getRoomId());
        if (!liveCheck()) {
			finish();
			return;
        }

        mViewHolder = new LiveVoiceViewHolder((LiveVoiceActivity) mActivity, mDataHolder);
        initViews();
        // Binds the click handlers below after initViews has built the view holder and controllers
        // they use.
        ButterKnife.bind(this);
        // Starting from idle makes the first onStart subscribe and initialise the room.
        roomStatus.reset();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d2(LOG_TAG, "--------------- onDestroy -----------------");
        LiveService.getInstance().setCurrentRoomId(0);
        // Runs even when onCreate finished early; the controller calls below are null-checked for
        // that case.
        mAgoraInterface.eventHandler().removeEventHandler(mEngineEventCallback);

        RxUtil.destroyDisposable(mKeepaliveTimer);

        if (mProcessController != null) {
            mProcessController.onDestroy();
        }
		if (mDeputyController != null) {
			mDeputyController.onDestroy();
		}
    }

    @OnClick(2131296313)
    public void onClickCloseRoom() {
        // Same choice as onBackPressed, except the fallback for idle, prepare and end finishes the
        // activity directly.
        if (roomStatus.isLive()) {
            if (mDataHolder.isHost()) {
                liveConfirmStopBroadcast();
            } else {
                if (mDataHolder.containDeputyHostUid(localUid)) {
                    liveConfirmDisconnect();
                } else {
                    liveConfirmQuitLive();
                }
            }
        } else if (roomStatus.isRoomOnly()) {
            liveQuitRoomOnly();
        } else {
            finish();
        }
    }

    @OnClick(2131296744)
    public void onClickComment() {
        mCommentController.showInputComment(mActivity);
    }

    @OnClick(2131296659)
    public void onClickDispatchMgr() {
        mDispatchController.showOrderMgrDialog();
    }

    @OnClick(2131296747)
    public void onClickGift() {
        mGiftController.showDialog(null);
        // The balance is refreshed each time the gift dialog opens so the shown amount stays
        // current.
        fetchAccountWealth();
    }

    @OnClick(2131296743)
    public void onClickMenuChat() {
        mViewHolder.hideChatRemind();
        Navigator.getInstance().gotoChatListActivity(mActivity);
    }

    @OnClick(2131296746)
    public void onClickMenuDispatch() {
        mDispatchController.showOrderDialog();
    }

    @OnClick(R.id.iv_room_line)
    void onClickMenuLine() {
        // Only the host opens the common request list and clears its new-apply tip; other users
        // get no action.
        if (mDataHolder.isHost()) {
            mDeputyController.showReqListDialog(LiveConstant.DEPUTY_TYPE_COMMON);
            mViewHolder.hideNewApplyConnectTips(LiveConstant.DEPUTY_TYPE_COMMON);
        }
    }

    @OnClick(2131296749)
    public void onClickMenuMic() {
        mProcessController.changeMicStatus();
    }

    @OnClick(2131296750)
    public void onClickMenuOrder() {
        // The host reviews boss requests and clears the tip. Other users apply with type BOSS and
        // a second argument of 0, while the try button passes 1.
        if (mDataHolder.isHost()) {
            mDeputyController.showReqListDialog(LiveConstant.DEPUTY_TYPE_BOSS);
            mViewHolder.hideNewApplyConnectTips(LiveConstant.DEPUTY_TYPE_BOSS);
        } else {
            mDeputyController.doApply(LiveConstant.DEPUTY_TYPE_BOSS, 0);
        }
    }

    @OnClick(2131296751)
    public void onClickMenuTry() {
        if (mDataHolder.isHost()) {
            mDeputyController.showReqListDialog(LiveConstant.DEPUTY_TYPE_TRY);
            mViewHolder.hideNewApplyConnectTips(LiveConstant.DEPUTY_TYPE_TRY);
        } else {
            mDeputyController.doApply(LiveConstant.DEPUTY_TYPE_TRY, 1);
        }
    }

    @OnClick(2131296706)
    public void onClickRoomMusic() {
        mProcessController.showMusicDialog();
    }

    @OnClick(2131296707)
    public void onClickRoomNotice() {
        mProcessController.showRoomNoticeDialog();
    }

    @OnClick(2131296708)
    public void onClickRoomRank() {
        Navigator.getInstance().gotoLiveRank(mActivity, mDataHolder.getRoomId());
    }

    @OnClick({2131296762, 2131296709})
    public void onClickRoomTopWrap() {
        mProcessController.showAudienceListDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d2(LOG_TAG, "--------------- onPause -----------------");
        // The cloud listener is removed and any pending deputy application is cancelled whenever
        // the screen leaves the foreground.
        CloudMessageHandler.getInstance().removeListener(mCloudMessageListener);
        mProcessController.onPause();
        mDeputyController.doCancelApply(getLocalUid());
        mViewHolder.checkAndStopPlayPostAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d2(LOG_TAG, "--------------- onResume -----------------");
        CloudMessageHandler.getInstance().addListener(mCloudMessageListener);
        mProcessController.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d2(LOG_TAG, "--------------- onStart -----------------");
        // The first start while idle subscribes and initialises, which moves to PREPARE. Later
        // starts only call livePrepareStart, which returns unless the phase is PREPARE.
        if (roomStatus.isIdle()) {
            LogUtil.d2(LOG_TAG, "[onStart] to subscribe mqtt async...");
            mqttSubscribe();
            LogUtil.d2(LOG_TAG, "[onStart] init room. isHost=" + mDataHolder.isHost());
            liveInitRoom();
        }
        livePrepareStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d2(LOG_TAG, "--------------- onStop -----------------");
        if (mDeputyController != null) {
            mDeputyController.onStop();
        }
    }

    public void showGiftDialog(long donatorUid) {
        // Opens the gift dialog for the given user and refreshes the balance, like onClickGift,
        // which passes null.
        mGiftController.showDialog(donatorUid);
        fetchAccountWealth();
    }

    public void mqttUnSubscribe(MqConfigEntity subConfig) {
        // Unsubscribes using a given config. liveQuitPreLive uses it to drop the subscription of a
        // previous room.
        AsyncTask.execute(new LiveVoiceUnsubscribeConfigTask(this, subConfig));
    }

 }
