/*
 * Keeps every behaviour of the default cloud message listener and only adds a reference to the
 * live voice activity.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.message.impl.CloudMessageListenerDefaultImpl;

class LiveVoiceCloudMessageListener extends CloudMessageListenerDefaultImpl {
    final LiveVoiceActivity activity;

    LiveVoiceCloudMessageListener(LiveVoiceActivity activity) {
        this.activity = activity;
    }
}
