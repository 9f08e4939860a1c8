/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the old WeChat SDK (com.tencent.mm.sdk,
 * not served by any registry): WeChat's answer. errCode 0 is success; getType() tells which
 * request it answers (1 sign-in, 5 payment).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
