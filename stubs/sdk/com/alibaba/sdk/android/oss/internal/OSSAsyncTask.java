/*
 * Stand-in for com.alibaba.sdk.android.oss.internal.OSSAsyncTask of the Alibaba OSS SDK (not
 * served by any registry): an upload started by OSSClient.asyncPutObject.
 */
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<?> future;

    public OSSAsyncTask(Future<?> future) {
        this.future = future;
    }

    /** Stops the upload if it has not ended; its callback may then not be called. */
    public void cancel() {
        future.cancel(true);
    }
}
