/*
 * Handles the prepare-live result. Success stores the live data, sets the user's role from the
 * local uid, then switches to PREPARE and starts preparation. Failure hides the dialog and shows a
 * toast with the message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class PrepareLiveCallback implements LogicCallback<LiveResultEntity> {

    final LiveVoiceActivity activity;

    PrepareLiveCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LiveResultEntity data) {
        activity.hideLoadingDialog();
        activity.mDataHolder.updateFromLive(data, 0);
        //根据用户 id 确定用户角色
        activity.mDataHolder.roomInfo.decideRole(activity.localUid);
        // The state change and livePrepareStart happen under the roomStatus lock, so code that
        // synchronizes on it sees both together.
        synchronized (activity.roomStatus) {
            activity.roomStatus.setStatus(LiveVoiceActivity.RoomState.PREPARE);
            activity.livePrepareStart();
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        activity.hideLoadingDialog();
        ToastUtils.showToast(errMsg);
    }
}
