/*
 * Runnable that subscribes the shared MQTT manager to the topic config in the activity's room
 * info. The config is read when the task runs, not when it is created.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.message.MqttManager;

class LiveVoiceSubscribeTask implements Runnable {
    final LiveVoiceActivity activity;

    LiveVoiceSubscribeTask(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MqttManager.getInstance().subscribeTopic(this.activity.mDataHolder.roomInfo.subConfig);
    }
}
