/*
 * Stand-in for com.alibaba.sdk.android.httpdns.HttpDns of Alibaba HttpDNS (not served by any
 * registry). Its service knows no address (getIpByHostAsync answers null), so the app's
 * OkHttpDns falls back to the system's DNS.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static final HttpDnsService NO_ADDRESS = new HttpDnsService() {
        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }
    };

    public static HttpDnsService getService(Context context, String accountId) {
        return NO_ADDRESS;
    }
}
