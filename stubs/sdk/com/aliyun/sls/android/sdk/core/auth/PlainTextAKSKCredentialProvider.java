/*
 * Stand-in for com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider of the
 * Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry): an access key pair the stand-in never uses.
 */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {
    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
