/*
 * Reports the result of binding the device to date tags. PushManager.bindTagsReal creates it with
 * the tags it sends. Success logs those tags joined by commas; failure logs only a fixed line,
 * without the error code or message.
 */
package com.daldarix.app.message;

import com.alibaba.sdk.android.push.CommonCallback;
import com.daldarix.app.common.util.StringUtils;

import logging.core.ErrorLogger;

class BindTagsCallback implements CommonCallback {

    final PushManager pushManager;
    final String[] tags;

    BindTagsCallback(PushManager pushManager, String[] tags) {
        this.pushManager = pushManager;
        this.tags = tags;
    }

    @Override
    public void onSuccess(String response) {
        ErrorLogger.log("[initPush] bind tags success! tags=" + StringUtils.join(tags, ","));
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        ErrorLogger.log("[initPush] bind tags failed!");
    }
    
}
