/*
 * Stand-in for com.alibaba.sdk.android.push.register.HuaWeiRegister of Alibaba Cloud push (not
 * served by any registry). There is no Huawei push channel on this machine: register does nothing.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
