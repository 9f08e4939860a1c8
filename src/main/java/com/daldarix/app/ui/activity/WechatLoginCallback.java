/*
 * Last step of the WeChat login: the server's answer to the authorization code goes either to
 * showThirdLoginSuccessView with the account data or to a toast.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Login with the WeChat authorization; showThirdLoginSuccessView goes on from the account data.
 */
class WechatLoginCallback implements LogicCallback<AccountDataEntity> {
    final LoginActivity activity;

    WechatLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(AccountDataEntity data) {
        activity.showThirdLoginSuccessView(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The loading dialog is closed on this path; onFinish does not close it itself.
        activity.hideLoadingDialog();
        ToastUtils.showToast(errorMessage);
    }
}
