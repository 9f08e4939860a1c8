/*
 * Stand-in for com.alibaba.sdk.android.httpdns.HttpDnsService of Alibaba HttpDNS (not served by
 * any registry). There is no HttpDNS server here, so no address is ever known.
 */
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Answers null: the caller then resolves the host through the system's DNS. */
    String getIpByHostAsync(String host);
}
