/*
 * Result handler for saving room settings. It holds the title, cover URL, agreement and
 * announcement that were sent. Only after the server confirms does it copy them into the
 * activity's room info, so a failed save leaves the local copy unchanged and just toasts the
 * message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveRoomSettingSaveCallback implements LogicCallback<EmptyDataEntity> {
    final LiveRoomSettingActivity activity;
    final String coverUrl;
    final String title;
    final String agreement;
    final String announcement;

    /**
     * The constructor takes the title before the cover URL, unlike the field order, so callers
     * must pass the arguments in this order.
     */
    LiveRoomSettingSaveCallback(LiveRoomSettingActivity activity, String title, String coverUrl, String agreement, String announcement) {
        this.activity = activity;
        this.title = title;
        this.coverUrl = coverUrl;
        this.agreement = agreement;
        this.announcement = announcement;
    }

    @Override
    public void onFinish(EmptyDataEntity entity) {
        ToastUtils.showToast(R.string.live_room_setting_tips_save);
        this.activity.mRoomInfo.title = this.title;
        this.activity.mRoomInfo.coverUrl = this.coverUrl;
        this.activity.mRoomInfo.agreement = this.agreement;
        this.activity.mRoomInfo.announcement = this.announcement;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
