/*
 * Handles the reply to the join-room request made by LiveService.enterRoomNormally. An error is
 * shown as a toast, and a successful reply is turned into a voice-room view object and opened in
 * the live voice screen.
 */
package com.daldarix.app.live.service;

import android.app.Activity;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.util.ToastUtils;

class EnterRoomCallback implements LogicCallback<RoomResultEntity> {
  final LiveService service;
  final Activity activity;

  EnterRoomCallback(LiveService service, Activity activity) {
    this.service = service;
    this.activity = activity;
  }

  @Override public void onError(int code, String error) {
    // The server's error text is shown as it is, and the numeric code is not used.
    ToastUtils.showToast(this.activity, error);
  }

  @Override public void onFinish(RoomResultEntity result) {
    // If the result or its room is missing, the fixed enter-room failure message is shown and no
    // navigation happens.
    if (result == null || result.room == null) {
      ToastUtils.showToast(activity, R.string.live_tips_fail_enter_room);
      return;
    }
    LiveVoiceRoomInfoVO vo = new LiveVoiceRoomInfoVO();
    vo.updateFromRoom(result);
    vo.decideRole(CommonLogic.getLocalUid());
    Navigator.getInstance().gotoLiveVoice(activity, vo);
  }
}
