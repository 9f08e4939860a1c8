/*
 * Receives the account result of a login. Either way the login button is reset with
 * setLoginButtonView(false); success opens home and closes the login screen, and failure toasts
 * the error description.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.util.ToastUtils;

class LoginSuccessCallback implements LogicCallback<AccountDataEntity> {
    final LoginActivity loginActivity;

    LoginSuccessCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onFinish(AccountDataEntity data) {
        loginActivity.setLoginButtonView(false);
        Navigator.getInstance().gotoHome(loginActivity.mActivity, false);
        loginActivity.mActivity.finish();
    }

    @Override
    public void onError(int errorCode, String desc) {
        loginActivity.setLoginButtonView(false);
        ToastUtils.showToast(desc);
    }
}
