/*
 * Stand-in for com.alibaba.sdk.android.oss.callback.OSSCompletedCallback of the Alibaba OSS SDK
 * (not served by any registry): the answer to OSSClient.asyncPutObject, on the upload's thread.
 * On failure exactly one of the two exceptions is non-null.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
