/*
 * Receives push callbacks from the Alibaba push SDK's MessageReceiver. Custom messages are logged
 * and handed to the CloudMessageHandler singleton, which decodes them and dispatches them to
 * registered listeners. Of the notification callbacks, the opened and removed ones also call the
 * SDK base implementation after logging.
 */
package com.daldarix.app.message;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * 推送服务
 *
 */
public class AliMessageReceiver extends MessageReceiver {

    /**
     * Prefixed to each log line so entries from this receiver can be told apart.
     */
    private static final String LOG_TAG = "[AliMessageReceiver] ";

    /**
     * Only this callback forwards the payload into the app. The notification callbacks below just
     * pass their text to Timber.d.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        timber.log.Timber.d(LOG_TAG + "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() +
                ", content:" + cPushMessage.getContent(), new Object[0]);
        // Dispatch to listeners happens synchronously inside this call; handleMessage drops the
        // message when no listener is registered yet, so listeners must be added before pushes
        // arrive.
        CloudMessageHandler.getInstance().handleMessage(cPushMessage);
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        timber.log.Timber.d(LOG_TAG + "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap, new Object[0]);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        timber.log.Timber.d(LOG_TAG + "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap, new Object[0]);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        timber.log.Timber.d(LOG_TAG + "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap, new Object[0]);
        // Logging comes first, and the SDK's default handling of an opened notification still runs
        // afterwards.
        super.onNotificationOpened(context, title, summary, extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        timber.log.Timber.d(LOG_TAG + "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl, new Object[0]);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        timber.log.Timber.d(LOG_TAG + "onNotificationRemoved", new Object[0]);
        // Logs, then keeps the SDK's default handling for a removed notification.
        super.onNotificationRemoved(context, s);
    }
}
