/*
 * Handles a room ID lookup made for MyProfileFragment. A usable ID opens the live room settings
 * screen, and anything else shows a toast.
 */
package com.daldarix.app.ui.fragment;

import com.daldarix.app.data.entity.live.RoomIdEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.util.ToastUtils;

class LiveRoomSettingCallback implements LogicCallback<RoomIdEntity> {
    final MyProfileFragment fragment;

    LiveRoomSettingCallback(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(RoomIdEntity result) {
        // Null or a roomId of 0 or below counts as no room. For example, a roomId of 0 falls
        // through to the fixed error toast.
        if (null != result && result.roomId > 0) {
            Navigator.getInstance().gotoLiveRoomSetting(fragment.mActivity, result.roomId);
        } else {
            ToastUtils.showToast("无法获取房间ID");
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }
}
