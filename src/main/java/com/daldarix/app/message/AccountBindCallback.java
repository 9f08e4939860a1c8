/*
 * Logs the outcome of PushManager's account bind and unbind calls, which share one instance of
 * this callback; success logs the raw response, and failure logs the code and message.
 */
package com.daldarix.app.message;

import com.alibaba.sdk.android.push.CommonCallback;

import logging.core.ErrorLogger;

class AccountBindCallback implements CommonCallback {

    final PushManager pushManager;

    AccountBindCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onSuccess(String response) {
        ErrorLogger.log(" AliCloud callback success response is " + response);
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        ErrorLogger.log(" AliCloud callback Failed , error code is " + errorCode + ", error message is " + errorMessage);
    }
    
}
