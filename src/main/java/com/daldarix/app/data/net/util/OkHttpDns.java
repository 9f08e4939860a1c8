/*
 * OkHttp DNS resolver that asks the Alibaba HttpDns service for an IP first and falls back to the
 * system resolver; a single shared instance is created lazily.
 */
package com.daldarix.app.data.net.util;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * httpdns定制
 */

public class OkHttpDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;

    HttpDnsService httpdns;

    private static OkHttpDns instance = null;
    private OkHttpDns(Context context) {
        httpdns = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
    }

    /**
     * The context matters only on the first call; later calls return the existing instance.
     */
    public static OkHttpDns getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpDns(context);
        }

        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = httpdns.getIpByHostAsync(hostname);
        if (ip != null) {
            //通过HTTPDNS获取IP成功
            return Arrays.asList(InetAddress.getAllByName(ip));
        }
        return SYSTEM.lookup(hostname);
    }
}
