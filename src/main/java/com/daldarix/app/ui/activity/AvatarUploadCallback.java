package com.daldarix.app.ui.activity;

import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.util.ToastUtils;

/**
 * The uploaded avatar replaces the third-party one in the local account before the registration
 * is completed with it.
 */
class AvatarUploadCallback implements LogicCallback<String> {
    final LoginActivity activity;
    final Account account;

    AvatarUploadCallback(LoginActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFinish(String url) {
        account.setAvatarUrl(url);
        UserLogic.saveLocalAccount(account);
        activity.completeRegister(account);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideLoadingDialog();
        ToastUtils.showToast("登录失败！" + errorMessage);
    }
}
