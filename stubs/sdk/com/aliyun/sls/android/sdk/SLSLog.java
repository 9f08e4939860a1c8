/*
 * Stand-in for com.aliyun.sls.android.sdk.SLSLog of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry).
 * The stand-in has no log of its own to switch on.
 */
package com.aliyun.sls.android.sdk;

public class SLSLog {
    public static void enableLog() {
    }
}
