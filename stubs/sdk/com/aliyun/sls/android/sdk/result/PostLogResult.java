/*
 * Stand-in for com.aliyun.sls.android.sdk.result.PostLogResult of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry):
 * the (empty) answer to a post.
 */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
