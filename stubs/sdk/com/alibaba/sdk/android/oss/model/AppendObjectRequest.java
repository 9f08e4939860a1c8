/*
 * Stand-in for com.alibaba.sdk.android.oss.model.AppendObjectRequest of the Alibaba OSS SDK (not
 * served by any registry). The app only names it as the type its progress logger reports on;
 * the stand-in uploads with PutObjectRequest.
 */
package com.alibaba.sdk.android.oss.model;

public class AppendObjectRequest {
}
