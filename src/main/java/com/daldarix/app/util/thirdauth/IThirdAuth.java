package com.daldarix.app.util.thirdauth;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方授权登录
 */
public interface IThirdAuth {

    /**
     * 授权结果, 在主线程中送达
     */
    interface AuthCallback {
        /**
         * @param code 授权码, 由服务端兑换 (thirdLogin)
         */
        void onSuccess(String code);

        void onCancel();

        void onError(String message);
    }

    /**
     * 第三方客户端是否已安装
     */
    boolean isThirdAppInstalled();

    /**
     * 发起授权; 第三方应用返回后, 结果交给 callback.
     */
    void auth(Activity activity, AuthCallback callback);

    /**
     * 处理第三方客户端返回的结果, 并交给传给 auth 的 callback.
     */
    void invokeCallback(int requestCode, int resultCode, Intent data);
}
