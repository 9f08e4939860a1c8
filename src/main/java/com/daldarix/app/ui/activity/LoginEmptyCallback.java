/*
 * Handles a login-related request that returns no data. Both outcomes first hide the loading
 * dialog; success opens home and finishes the login screen, and failure shows the error
 * description as a toast.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.util.ToastUtils;

class LoginEmptyCallback implements LogicCallback<EmptyDataEntity> {
    final LoginActivity loginActivity;

    LoginEmptyCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyDataEntity) {
        loginActivity.hideLoadingDialog();
        Navigator.getInstance().gotoHome(loginActivity.mActivity, false);
        // Finishing removes the login screen so back from home does not return to it.
        loginActivity.mActivity.finish();
    }

    @Override
    public void onError(int errorCode, String desc) {
        loginActivity.hideLoadingDialog();
        ToastUtils.showToast(desc);
    }
}
