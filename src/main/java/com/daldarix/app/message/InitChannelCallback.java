/*
 * Receives the result of registering the device with the push service during PushManager.initPush.
 * On success it registers the MiPush and Huawei channels and then starts tag syncing through
 * PushManager.bindTag. On failure it only logs, so neither extra channel nor any tag is set up.
 */
package com.daldarix.app.message;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;

import logging.core.ErrorLogger;

class InitChannelCallback implements CommonCallback {

    final PushManager pushManager;

    InitChannelCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onSuccess(String response) {
        ErrorLogger.log("[initPush] init AliCloud Channel success! response is " + response);
        ErrorLogger.log("[initPush] to register MiPushRegister!");
        MiPushRegister.register(pushManager.mContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        ErrorLogger.log("[initPush] to register HuaWeiRegister!");

        // 注册成功后绑定tag
        HuaWeiRegister.register(pushManager.mContext);
        // Tag syncing starts only from here, so tags are refreshed once for each successful
        // registration.
        pushManager.bindTag();
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        ErrorLogger.log("[initPush] init AliCloud Channel Failed , error code is " + errorCode + ", error message is " + errorMessage);
    }
    
}
