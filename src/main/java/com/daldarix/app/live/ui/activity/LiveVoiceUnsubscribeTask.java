/*
 * Runnable that unsubscribes from the topic config in the activity's room info. The config is
 * looked up at run time, unlike the task that is given a fixed config.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.message.MqttManager;

class LiveVoiceUnsubscribeTask implements Runnable {
    final LiveVoiceActivity activity;

    LiveVoiceUnsubscribeTask(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MqttManager.getInstance().unsubscribeTopic(this.activity.mDataHolder.roomInfo.subConfig);
    }
}
