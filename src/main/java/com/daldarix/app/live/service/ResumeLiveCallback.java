/*
 * Completes the host resume started by HostLiveCheckCallback. The join reply is merged into the
 * host room info, which is then announced as a LiveResumeEvent.
 */
package com.daldarix.app.live.service;

import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.live.event.LiveResumeEvent;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.logic.LogicCallback;

import de.greenrobot.event.EventBus;

class ResumeLiveCallback implements LogicCallback<RoomResultEntity> {
  final HostLiveCheckCallback checkCallback;
  final LiveVoiceRoomInfoVO roomInfo;

  ResumeLiveCallback(HostLiveCheckCallback checkCallback, LiveVoiceRoomInfoVO roomInfo) {
    this.checkCallback = checkCallback;
    this.roomInfo = roomInfo;
  }

  @Override public void onError(int code, String error) {
  }

  @Override public void onFinish(RoomResultEntity result) {
    // roomInfo already holds the live data and host role. This call adds the room data before
    // subscribers receive the event.
    roomInfo.updateFromRoom(result);
    EventBus.getDefault().post(new LiveResumeEvent(roomInfo));
  }
}
