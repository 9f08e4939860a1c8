/*
 * Stand-in for com.aliyun.sls.android.sdk.LogException of the Aliyun Log Service Android SDK (aliyun-log-android-sdk, not served by any registry).
 * The stand-in never throws it.
 */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
}
