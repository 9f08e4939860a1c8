/*
 * Unwraps a logout response and, once status is 0, clears the stored auth info before returning
 * the Boolean payload.
 */
package com.daldarix.app.data.net.response;

import android.content.Context;

import com.daldarix.app.data.exception.HttpApiException;
import com.daldarix.app.data.net.auth.AuthManager;

/**
 * @Description 登出的请求接口使用
 */
public class LogoutResponseFunc extends ResponseFunc<Boolean> {

    public LogoutResponseFunc(Context context) {
        super(context);
    }

    @Override
    public Boolean apply(HttpResult<Boolean> httpResult) {

        if (httpResult.status != 0) {//status = 0为成功
            throw new HttpApiException(httpResult.status, httpResult.message);
        }

        // Runs only after the status check, so a failed logout leaves the saved token in place.
        AuthManager.getInstance(mApplicationContext).clearAuthInfo();

        return httpResult.data;
    }
}
