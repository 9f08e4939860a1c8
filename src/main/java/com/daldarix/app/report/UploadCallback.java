/*
 * Completion callback for posted log requests; both callbacks are empty, so results and failures
 * are discarded.
 */
package com.daldarix.app.report;

import com.aliyun.sls.android.sdk.LogException;

class UploadCallback implements com.aliyun.sls.android.sdk.core.callback.CompletedCallback<com.aliyun.sls.android.sdk.request.PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> {
    /**
     * Holds the helper given at construction; neither callback reads it.
     */
    final ReportPostLogHelper helper;

    UploadCallback(ReportPostLogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(com.aliyun.sls.android.sdk.request.PostLogRequest putLogsRequest, com.aliyun.sls.android.sdk.result.PostLogResult putLogsResult) {

    }

    @Override
    public void onFailure(com.aliyun.sls.android.sdk.request.PostLogRequest putLogsRequest, LogException e) {

    }
}
