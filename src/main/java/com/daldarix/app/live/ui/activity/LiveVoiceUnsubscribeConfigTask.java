/*
 * Runnable that unsubscribes the shared MQTT manager from a topic config captured at construction.
 * A later change to the activity's room info does not change which topic this task drops.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.live.message.MqttManager;

class LiveVoiceUnsubscribeConfigTask implements Runnable {
    final LiveVoiceActivity activity;
    final MqConfigEntity config;

    LiveVoiceUnsubscribeConfigTask(LiveVoiceActivity activity, MqConfigEntity config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        MqttManager.getInstance().unsubscribeTopic(this.config);
    }
}
