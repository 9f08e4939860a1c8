/*
 * Stand-in for com.alibaba.sdk.android.oss.model.PutObjectResult of the Alibaba OSS SDK (not
 * served by any registry): the file store's answer to an upload. The URL the file is served at
 * comes from OSSClient.presignPublicObjectURL.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
