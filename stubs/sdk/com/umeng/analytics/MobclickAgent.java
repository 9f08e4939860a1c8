/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (not served by any
 * registry). There is no Umeng service here: events and errors are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
    }

    public static void reportError(Context context, Throwable e) {
    }
}
