/*
 * Stand-in for com.alibaba.sdk.android.oss.ServiceException of the Alibaba OSS SDK (not served by
 * any registry): the file store answered with an HTTP error status.
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
