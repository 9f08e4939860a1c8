/*
 * Handles the result of the RECORD_AUDIO permission request made by Navigator.gotoLiveVoice. On a
 * grant it continues into the live voice room through the navigator. On a denial it sends the user
 * to AndroidUtil.gotoApplicationDetail for this app's package instead of entering the room.
 */
package com.daldarix.app.presentation.navigation;

import android.app.Activity;

import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.util.AndroidUtil;

import io.reactivex.functions.Consumer;

/**
 * Receives one Boolean per permission request from the RxPermissions stream it is subscribed to.
 */
class LiveVoicePermissionCallback implements Consumer<Boolean> {

    final Activity activity;
    final LiveVoiceRoomInfoVO roomInfo;
    final Navigator navigator;

    LiveVoicePermissionCallback(Navigator navigator,
                                       Activity activity,
                                       LiveVoiceRoomInfoVO roomInfo) {
        this.navigator = navigator;
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    @Override
    public void accept(Boolean granted) {
        // The Boolean is unboxed here, so a null value would throw instead of taking either
        // branch.
        if (granted) {// 在权限框中点击了同意
            navigator.gotoLiveVoiceInternal(activity, roomInfo);
        } else {// 在权限框中点击了拒绝
            AndroidUtil.gotoApplicationDetail(activity, activity.getPackageName());
        }
    }

}
