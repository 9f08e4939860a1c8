/*
 * Runs a WeChat authorization request through one shared IWXAPI and reports the result to the
 * callback given to auth. auth stores the callback, marks a WeChat login as in progress in
 * UserCacheManager and sends the request. invokeCallback clears that mark, takes the stored
 * callback once and maps the response code to success, cancel or error.
 */
package com.daldarix.app.util.thirdauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldarix.app.cache.UserCacheManager;
import com.daldarix.app.config.AppConstant;
import com.daldarix.app.log.LogUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Login by WeChat authorization. WeChat returns the result to wxapi.WXEntryActivity, which passes
 * the intent on to invokeCallback of this same instance.
 */
public class WXAuth implements IThirdAuth {
    private static final String LOG_TAG = "[WXAuth] ";

    // BaseResp 的 errCode
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private static final String SCOPE = "snsapi_userinfo";
    private static final String STATE = "wechat_login";

    /**
     * Created lazily by getInstance, and the same instance must receive invokeCallback because it
     * holds the waiting callback.
     */
    private static WXAuth instance;

    private final IWXAPI mApi;
    /**
     * Only one auth waits at a time, so a second auth before a result replaces the first callback.
     */
    private AuthCallback mCallback;

    private WXAuth(Context context) {
        // Using the application context keeps the singleton from holding on to an Activity.
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConstant.WECHAT_APP_ID);
        mApi.registerApp(AppConstant.WECHAT_APP_ID);
    }

    public static synchronized WXAuth getInstance(Context context) {
        if (instance == null) {
            instance = new WXAuth(context);
        }
        return instance;
    }

    @Override
    public boolean isThirdAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    @Override
    public void auth(Activity activity, AuthCallback callback) {
        mCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = STATE;
        UserCacheManager.getInstance().isWeixinLoginProcessing = true;
        // If the request cannot be sent, the in-progress mark and callback are rolled back and the
        // callback gets an error at once.
        if (!mApi.sendReq(req)) {
            UserCacheManager.getInstance().isWeixinLoginProcessing = false;
            mCallback = null;
            callback.onError("无法打开微信");
        }
    }

    /**
     * data is the intent WeChat started WXEntryActivity with; its extras hold the SendAuth response.
     */
    @Override
    public void invokeCallback(int requestCode, int resultCode, Intent data) {
        UserCacheManager.getInstance().isWeixinLoginProcessing = false;
        AuthCallback callback = mCallback;
        // Cleared before dispatch, so a repeated result finds no callback and is only logged.
        mCallback = null;
        if (callback == null) {
            LogUtil.d2(LOG_TAG, "[invokeCallback] no auth is waiting");
            return;
        }
        SendAuth.Resp resp = new SendAuth.Resp(data.getExtras());
        LogUtil.d2(LOG_TAG, "[invokeCallback] errCode=" + resp.errCode);
        switch (resp.errCode) {
            case ERR_OK:
                callback.onSuccess(resp.code);
                break;
            case ERR_USER_CANCEL:
                callback.onCancel();
                break;
            default:
                callback.onError("微信授权失败(" + resp.errCode + ")");
                break;
        }
    }
}
