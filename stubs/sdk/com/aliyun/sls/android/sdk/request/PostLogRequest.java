/*
 * Stand-in for com.aliyun.sls.android.sdk.request.PostLogRequest of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry):
 * a log group addressed to a project's log store.
 */
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
    }
}
