/*
 * Stand-in for com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider of the Alibaba OSS
 * SDK (not served by any registry). The file store on this machine checks no credentials, so a
 * provider carries nothing the upload uses.
 */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
