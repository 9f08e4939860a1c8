/*
 * Stand-in for com.alibaba.sdk.android.oss.callback.OSSProgressCallback of the Alibaba OSS SDK
 * (not served by any registry): upload progress, bytes sent so far of the file's total.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
