/*
 * Stand-in for com.alibaba.sdk.android.push.MessageReceiver of Alibaba Cloud push (not served by
 * any registry).
 *
 * On this machine a push is delivered by a broadcast to the manifest's receiver (the app's
 * subclass), e.g. Intent(context, AliMessageReceiver.class) or an action its intent-filter names;
 * the action is not looked at. onReceive turns the intent into a CPushMessage and calls onMessage.
 * Plain string extras:
 *   "messageId" - CPushMessage.getMessageId()
 *   "title"     - CPushMessage.getTitle()
 *   "content"   - CPushMessage.getContent() (the message body, as the push service sends it)
 * Missing extras read as null. The notification callbacks are never called by the stand-in.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onMessage(context, new CPushMessage(intent.getStringExtra("messageId"),
                intent.getStringExtra("title"), intent.getStringExtra("content")));
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
