/*
 * Stand-in for com.aliyun.sls.android.sdk.ClientConfiguration of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry).
 * The stand-in sends nothing over the network, so the settings are accepted and unused.
 */
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
