/*
 * Stand-in for com.umeng.commonsdk.UMConfigure of the Umeng common SDK (not served by any
 * registry). There is no Umeng service here: init does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
