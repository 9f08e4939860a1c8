/*
 * Handles the reply to a close-room request from the room settings screen. On success it updates
 * local state and the button; on failure it toasts the server message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveRoomCloseCallback implements LogicCallback<EmptyDataEntity> {
    final LiveRoomSettingActivity activity;

    LiveRoomCloseCallback(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(EmptyDataEntity entity) {
        // Status 1 goes with the open label set next, while the open callback pairs status 2 with
        // the close label.
        this.activity.mRoomInfo.status = 1;
        this.activity.btnOpen.setText(R.string.live_room_setting_open);
        ToastUtils.showToast(R.string.live_room_setting_tips_close);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
