/*
 * Unwraps a login or registration response and stores the returned token and uid through
 * AuthManager before handing the account data on.
 */
package com.daldarix.app.data.net.response;

import android.content.Context;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.TokenInfoEntity;
import com.daldarix.app.data.exception.HttpApiException;
import com.daldarix.app.data.net.auth.AuthManager;

/**
 * @Description 登录及注册的请求接口使用
 */
public class AuthResponseFunc extends ResponseFunc<AccountDataEntity> {

    public AuthResponseFunc(Context context) {
        super(context);
    }

    @Override
    public AccountDataEntity apply(HttpResult<AccountDataEntity> httpResult) {

        // A failure throws before anything is saved.
        if (httpResult.status != 0) {//status = 0为成功
            throw new HttpApiException(httpResult.status, httpResult.message);
        }
        TokenInfoEntity tokenInfo = httpResult.data.tokenInfo;
        // Success requires data, tokenInfo and accountInfo to be non-null.
        AuthManager.getInstance(mApplicationContext).saveAuthInfo(tokenInfo.token, httpResult.data.accountInfo.uid);

        return httpResult.data;
    }
}
