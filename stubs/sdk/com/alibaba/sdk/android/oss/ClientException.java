/*
 * Stand-in for com.alibaba.sdk.android.oss.ClientException of the Alibaba OSS SDK (not served by
 * any registry): the upload did not reach the file store (no file, no connection, bad reply).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
