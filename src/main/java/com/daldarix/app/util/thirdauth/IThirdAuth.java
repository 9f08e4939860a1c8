package com.daldarix.app.util.thirdauth;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方授权登录
 */
public interface IThirdAuth {

    /**
     * 授权结果, delivered on the main thread
     */
    interface AuthCallback {
        /**
         * @param code 授权码, to be exchanged by the server (thirdLogin)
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
     * 发起授权; the result goes to callback once the third-party app returns.
     */
    void auth(Activity activity, AuthCallback callback);

    /**
     * 处理第三方客户端返回的结果 and hand it to the callback given to auth.
     */
    void invokeCallback(int requestCode, int resultCode, Intent data);
}
