/*
 * Handles the start-broadcast result. On success it stores the live data, marks the user as host,
 * refreshes the room info and switches to PREPARE before starting preparation. An error only shows
 * a toast.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class StartBroadcastCallback implements LogicCallback<LiveResultEntity> {

    final LiveVoiceActivity activity;

    StartBroadcastCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LiveResultEntity data) {
        // A null result changes no state and shows no toast.
        if (data != null) {
            LogUtil.d2(activity.LOG_TAG, "[liveStartBroadcastInRoom] start live success!");
            activity.mDataHolder.updateFromLive(data, 0);
            activity.mDataHolder.setLiveRole(LiveVoiceRoomInfoVO.ROLE_HOST);
            //转预备
            synchronized (activity.roomStatus) {
                // Room info is refreshed inside the roomStatus lock, before the state switches to
                // PREPARE.
                activity.mViewHolder.updateRoomInfo();
                activity.roomStatus.setStatus(LiveVoiceActivity.RoomState.PREPARE);
                activity.livePrepareStart();
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        ToastUtils.showToast(errMsg);
    }
}
