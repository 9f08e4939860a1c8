/*
 * Handles the reply to an open-room request from the room settings screen. On success it updates
 * local state and the button; on failure it toasts the server message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveRoomOpenCallback implements LogicCallback<EmptyDataEntity> {
    final LiveRoomSettingActivity activity;

    LiveRoomOpenCallback(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(EmptyDataEntity entity) {
        // Status 2 goes with the close label set next, while the close callback pairs status 1
        // with the open label.
        this.activity.mRoomInfo.status = 2;
        this.activity.btnOpen.setText(R.string.live_room_setting_close);
        ToastUtils.showToast(R.string.live_room_setting_tips_open);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
