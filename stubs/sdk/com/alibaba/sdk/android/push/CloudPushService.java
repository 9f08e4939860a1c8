/*
 * Stand-in for com.alibaba.sdk.android.push.CloudPushService of Alibaba Cloud push (not served by
 * any registry). The service from PushServiceFactory answers every call at once through its
 * callback (a null callback gets no answer). Bound tags are kept for the life of the process;
 * listTags answers them comma-separated ("" when there are none).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    int DEVICE_TARGET = 1;

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);

    void listTags(int target, CommonCallback callback);
}
