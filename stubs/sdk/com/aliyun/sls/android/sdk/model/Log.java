/*
 * Stand-in for com.aliyun.sls.android.sdk.model.Log of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry):
 * one log entry of key/value contents. The stand-in sends logs nowhere, so it keeps none.
 */
package com.aliyun.sls.android.sdk.model;

public class Log {
    public void PutContent(String key, String value) {
    }
}
