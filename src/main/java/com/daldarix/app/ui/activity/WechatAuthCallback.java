package com.daldarix.app.ui.activity;

import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.thirdauth.IThirdAuth;

/**
 * Result of the WeChat authorization started in onClickedWechatLogin. The authorization code is
 * sent to the server, which answers through WechatLoginCallback.
 */
class WechatAuthCallback implements IThirdAuth.AuthCallback {
    final LoginActivity activity;

    WechatAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code) {
        activity.mUserLogic.loginByWechat(code, null, new WechatLoginCallback(activity));
    }

    @Override
    public void onCancel() {
        activity.hideLoadingDialog();
        ToastUtils.showToast("已取消微信登录");
    }

    @Override
    public void onError(String message) {
        activity.hideLoadingDialog();
        ToastUtils.showToast(message);
    }
}
