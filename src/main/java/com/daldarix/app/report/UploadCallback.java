package com.daldarix.app.report;

import com.aliyun.sls.android.sdk.LogException;

/**
 * Both success and failure are ignored, so a lost upload leaves no trace.
 */
class UploadCallback implements com.aliyun.sls.android.sdk.a.b.a_2<com.aliyun.sls.android.sdk.c.a_2, com.aliyun.sls.android.sdk.d.a_2> {
    final ReportPostLogHelper helper;

    UploadCallback(ReportPostLogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(com.aliyun.sls.android.sdk.c.a_2 putLogsRequest, com.aliyun.sls.android.sdk.d.a_2 putLogsResult) {

    }

    @Override
    public void a(com.aliyun.sls.android.sdk.c.a_2 putLogsRequest, LogException e) {

    }
}
