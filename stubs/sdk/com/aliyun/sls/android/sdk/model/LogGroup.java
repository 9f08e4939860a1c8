/*
 * Stand-in for com.aliyun.sls.android.sdk.model.LogGroup of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry):
 * the log entries sent together under one topic and source. The stand-in sends logs nowhere,
 * so it keeps none.
 */
package com.aliyun.sls.android.sdk.model;

public class LogGroup {
    public LogGroup(String topic, String source) {
    }

    public void PutLog(Log log) {
    }
}
