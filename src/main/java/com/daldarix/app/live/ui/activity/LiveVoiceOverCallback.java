/*
 * Handles the reply to ending a live session. On success the activity first returns to the room
 * only, and then a QuitLiveRoomEvent with true is posted on the default EventBus for other
 * subscribers. A failure toasts the server message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.LiveOverResultEntity;
import com.daldarix.app.live.event.QuitLiveRoomEvent;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

import de.greenrobot.event.EventBus;

class LiveVoiceOverCallback implements LogicCallback<LiveOverResultEntity> {
    final LiveVoiceActivity activity;

    LiveVoiceOverCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LiveOverResultEntity entity) {
        this.activity.liveReturnRoomOnly();
        EventBus.getDefault().post(new QuitLiveRoomEvent(true));
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
