/*
 * Stand-in for com.aliyun.sls.android.sdk.LOGClient of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry).
 * There is no Log Service here: asyncPostLog accepts the log group, sends it nowhere and answers
 * success through the callback at once.
 */
package com.aliyun.sls.android.sdk;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

public class LOGClient {
    public LOGClient(String endpoint, PlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
    }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> completedCallback)
            throws LogException {
        completedCallback.onSuccess(request, new PostLogResult());
    }
}
