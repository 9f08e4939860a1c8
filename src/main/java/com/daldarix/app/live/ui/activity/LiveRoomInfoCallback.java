/*
 * Stores the room info loaded for LiveRoomSettingActivity and asks the activity to redraw its
 * views from it; an error only shows the message as a toast.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveRoomInfoCallback implements LogicCallback<RoomResultEntity> {

    final LiveRoomSettingActivity activity;

    LiveRoomInfoCallback(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(RoomResultEntity result) {
        // A missing result or room becomes an empty RoomEntity, so updateViewsByRoomInfo() always
        // runs with a non-null mRoomInfo.
        activity.mRoomInfo = result == null || result.room == null ? new RoomEntity() : result.room;
        activity.updateViewsByRoomInfo();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
    }
}
