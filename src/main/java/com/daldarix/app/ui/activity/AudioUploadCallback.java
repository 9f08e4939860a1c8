/*
 * Turns the URL of an uploaded voice recording into a message sent through
 * ChatActivity.doSendMessage. An upload failure only shows its message as a toast.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.ResourceInfoEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Sends the uploaded recording as a voice message (resourceType 2, duration in seconds).
 */
class AudioUploadCallback implements LogicCallback<String> {
    final ChatActivity activity;
    final float seconds;

    AudioUploadCallback(ChatActivity activity, float seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void onFinish(String url) {
        ResourceInfoEntity resourceInfo = new ResourceInfoEntity();
        resourceInfo.resourceType = 2;
        resourceInfo.resourceUrl = url;
        // Rounds to whole seconds, so a 2.5 s recording is sent as 3 and a 0.4 s one as 0.
        resourceInfo.resourceDuration = Math.round(seconds);
        activity.doSendMessage(resourceInfo);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
