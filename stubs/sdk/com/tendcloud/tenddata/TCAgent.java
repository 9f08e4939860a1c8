/*
 * Stand-in for com.tendcloud.tenddata.TCAgent of the TalkingData analytics SDK (not served by any
 * registry). There is no TalkingData service here: nothing is sent; with LOG_ON set, each call is
 * written to the debug log.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static boolean LOG_ON = false;

    private static void log(String message) {
        if (LOG_ON) {
            Log.d(TAG, message);
        }
    }

    public static void init(Context context, String appId, String channelId) {
        log("init channel=" + channelId);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onPageStart(Context context, String pageName) {
        log("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> map) {
        log("onEvent " + eventId + " " + eventLabel + " " + map);
    }
}
