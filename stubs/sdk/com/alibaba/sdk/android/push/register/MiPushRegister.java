/*
 * Stand-in for com.alibaba.sdk.android.push.register.MiPushRegister of Alibaba Cloud push (not
 * served by any registry). There is no Xiaomi push channel on this machine: both calls do nothing.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String xiaomiAppId, String xiaomiAppKey) {
    }

    public static void unregister(Context context) {
    }
}
