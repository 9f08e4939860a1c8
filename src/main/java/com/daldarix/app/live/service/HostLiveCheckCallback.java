/*
 * Runs at app start to decide whether the live saved as the user's hosted live can be resumed. The
 * recent live from the server must match the saved id and belong to the local user. If it does,
 * the room info is rebuilt with the host role and the room is joined again, and ResumeLiveCallback
 * completes the restore.
 */
package com.daldarix.app.live.service;

import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.logic.LogicCallback;

class HostLiveCheckCallback implements LogicCallback<LiveResultEntity> {
  final long liveId;
  final LiveService service;

  HostLiveCheckCallback(LiveService service, long liveId) {
    this.service = service;
    this.liveId = liveId;
  }

  @Override public void onError(int code, String error) {
  }

  @Override public void onFinish(LiveResultEntity result) {
    if (result == null || result.live == null){
      LogUtil.d2(LiveService.LOG_TAG,"[checkLiveHostAtAppStart] no live data return!");
      return;
    }
    LiveEntity live = result.live;
    // The saved id comes from LiveService.getCurrentHostLiveId. A recent live with any other id is
    // ignored, so nothing is resumed.
    if (live.id!=liveId){
      LogUtil.d2(LiveService.LOG_TAG,"[checkLiveHostAtAppStart] ignore this live due to not the same live id!");
      return;
    }
    if (CommonLogic.getLocalUid() != result.live.uid) {
      LogUtil.d2(LiveService.LOG_TAG,"[checkLiveHostAtAppStart] ignore this live because local uid is not the host uid!");
      return;
    }
    // 恢复直播房间
    LiveVoiceRoomInfoVO roomInfo = new LiveVoiceRoomInfoVO();
    roomInfo.updateFromLive(result);
    roomInfo.role = LiveVoiceRoomInfoVO.ROLE_HOST;
    // The room info is flagged as a returning entry, and joinRoom is called with type 1 as given.
    // ResumeLiveCallback receives this same roomInfo object to finish filling it in.
    roomInfo.isReturn = 1;
    long roomId = roomInfo.getRoomId();
    service.mLiveLogic.joinRoom(roomId, 1, new ResumeLiveCallback(HostLiveCheckCallback.this, roomInfo));
  }
}
