/*
 * Acts as the process-wide holder of live-room state and the entry point for entering, resuming
 * and leaving voice rooms. Network calls go through LiveLogic. Each reply is handled by a small
 * callback class in this package, and those classes reach back into the service through its
 * package-visible fields. The current room info lives in memory and is cleared on quit, login and
 * logout events, while the hosted live id and last password are kept in preferences.
 */
package com.daldarix.app.live.service;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.daldarix.app.MyApplication;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.data.entity.live.RelatedRoomResultEntity;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.event.EnterLoginEvent;
import com.daldarix.app.event.LogoutEvent;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.preference.PrefUtil;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveService {
  private static LiveService instance = null;
  static final String LOG_TAG = "[" + LiveService.class.getSimpleName() + "] ";
  /**
   * This id is set separately from mCurrentLiveRoomInfo and is not cleared by quitLiveRoom.
   */
  private long mCurrentRoomId = 0;
  private LiveVoiceRoomInfoVO mCurrentLiveRoomInfo;
  /**
   * Package-visible so that HostLiveCheckCallback can issue the rejoin call.
   */
  LiveLogic mLiveLogic;
  /**
   * Refilled by RelatedRoomCallback whenever updateRelatedRoomList gets a reply.
   */
  public List<RoomEntity>myRoomList;

  private LiveService() {
    // Registration lets the onEvent methods receive login and logout events for the lifetime of
    // the singleton.
    EventBus.getDefault().register(this);
    mLiveLogic = new LiveLogic(MyApplication.getContext());
    myRoomList = new ArrayList<>();
  }

  public static LiveService getInstance() {
    if (instance == null) {
      synchronized (LiveService.class) {
        if (instance == null) {
          instance = new LiveService();
        }
      }
    }
    return instance;
  }

  public boolean allowEnterRoom(long roomId) {
    if (null != mCurrentLiveRoomInfo) {
      long uid = CommonLogic.getLocalUid();
      // Entry is refused only when a different room is requested while the local user is an online
      // user of the current room. Re-entering the same room, or having no current room, returns
      // true.
      if (roomId != mCurrentLiveRoomInfo.getRoomId() && mCurrentLiveRoomInfo.isOnlineUser(uid)) {
        ToastUtils.showToast("\u4e0b\u9ea6\u540e\u624d\u80fd\u8fdb\u5165\u623f\u95f4");
        return false;
      }
    }
    return true;
  }

  public void checkLiveHostAtAppStart() {
    long hostLiveId = getCurrentHostLiveId();
    // A value of 0 is the default read from preferences and means no hosted live was saved.
    if (hostLiveId == 0) {
      LogUtil.d2(LOG_TAG, "[checkLiveHostAtAppStart] host live id not exists!");
      return;
    } else {
      LogUtil.d2(LOG_TAG, "[checkLiveHostAtAppStart] hostLiveId=" + hostLiveId);
    }
    mLiveLogic.getRecentLive(new HostLiveCheckCallback(LiveService.this, hostLiveId));
  }

  public void clearCurrentHostLiveId() {
    // Stores 0, the value getCurrentHostLiveId treats as absent, so a later app start does not try
    // to resume.
    PrefUtil.setLong("live_current_host_live_id", 0L);
  }

  public void enterLastLiveAsHost(Activity activity, LiveVoiceRoomInfoVO roomInfo) {
    Navigator.getInstance().gotoLiveVoice(activity, roomInfo);
  }

  public void enterLastRoomAsAudience(Context context) {
    if (hasLiveRoom()) {
      LiveEntity entity = getCurrentLiveRoomInfo().live;
    }
  }

  public void enterLiveForResult(Activity activity, long roomId, boolean needSavePwd) {
  }

  public void enterLiveNormally(Context context, @NonNull RoomEntity room, long code, boolean needSavePwd) {
    Navigator.getInstance().gotoLiveVoiceInputPwd(context, room, code, needSavePwd);
  }

  public void enterRoomNormally(Activity activity, long roomId, int type) {
    mLiveLogic.joinRoom(roomId, type, new EnterRoomCallback(LiveService.this, activity));
  }

  public long getCurrentHostLiveId() {
    return PrefUtil.getLong("live_current_host_live_id", 0);
  }

  public long getCurrentLiveId() {
    if (mCurrentLiveRoomInfo != null) {
      return mCurrentLiveRoomInfo.getLiveId();
    }
    return 0;
  }

  public LiveVoiceRoomInfoVO getCurrentLiveRoomInfo() {
    return mCurrentLiveRoomInfo;
  }

  public long getCurrentRoomId() {
    return mCurrentRoomId;
  }

  public String getLastLivePwd() {
    return PrefUtil.getString("live_last_pwd", "");
  }

  public boolean hasLiveRoom() {
    return mCurrentLiveRoomInfo != null && mCurrentLiveRoomInfo.live != null;
  }

  public void onEvent(LogoutEvent event) {
    LogUtil.d2(LOG_TAG, "[onEvent] EnterLoginEvent");
    // quitLiveRoom clears the info only when it actually leaves, so setting it to null here also
    // drops room info whose live id is 0 or whose channel is empty.
    if (hasLiveRoom()) {
      quitLiveRoom();
      mCurrentLiveRoomInfo = null;
    }
  }

  public void quitLiveRoom() {
    if (mCurrentLiveRoomInfo == null) {
      return;
    }
    long liveId = mCurrentLiveRoomInfo.getLiveId();
    String channel = mCurrentLiveRoomInfo.getChannel();
    // Leaving happens only for a live with a non-zero id and a non-empty channel. Otherwise the
    // room info is kept.
    if (liveId != 0 && !StringUtils.isEmpty(channel)) {
      // The media channel is left before the server is told, and the subscription config is
      // captured so QuitRoomCallback can unsubscribe after the reply.
      MyApplication.getApplication().getAgoraWorkerThread().leaveChannel(channel);
      long roomId = mCurrentLiveRoomInfo.getRoomId();
      MqConfigEntity config = mCurrentLiveRoomInfo.subConfig;
      mLiveLogic.quitRoom(roomId, 0, new QuitRoomCallback(this, config));
      // Cleared at once, without waiting for the quit reply, so hasLiveRoom and allowEnterRoom see
      // no room straight away.
      mCurrentLiveRoomInfo = null;
    }
  }

  public void setCurrentHostLiveId(long liveId) {
    PrefUtil.setLong("live_current_host_live_id", liveId);
  }

  public void setCurrentLiveRoomInfo(LiveVoiceRoomInfoVO info) {
    mCurrentLiveRoomInfo = info;
  }

  public void setCurrentRoomId(long roomId) {
    mCurrentRoomId = roomId;
  }

  public void setLastLivePwd(String pwd) {
    PrefUtil.setString("live_last_pwd", pwd);
  }

  public void updateRelatedRoomList(LogicCallback<RelatedRoomResultEntity>callback){
    // The caller's callback is wrapped so that myRoomList is refreshed before the caller is
    // notified.
    mLiveLogic.relatedRoomList(new RelatedRoomCallback(LiveService.this, callback));
  }

  public void onEvent(EnterLoginEvent event) {
    LogUtil.d2(LOG_TAG, "[onEvent] EnterLoginEvent");
    if (hasLiveRoom()) {
      quitLiveRoom();
      mCurrentLiveRoomInfo = null;
    }
  }
}
