/*
 * RxJava Function that unwraps an HttpResult into its data, throwing HttpApiException with the
 * status and message when status is not 0.
 */
package com.daldarix.app.data.net.response;

import android.content.Context;

import com.daldarix.app.data.exception.HttpApiException;
import com.daldarix.app.data.net.auth.AuthManager;

import io.reactivex.functions.Function;

/**
 * @Description 一般请求必须使用此Func来解析
 */
public class ResponseFunc<T> implements Function<HttpResult<T>, T> {
    protected Context mApplicationContext;

    public ResponseFunc(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    @Override
    public T apply(HttpResult<T> httpResult) {
        if (httpResult.status != 0) { //status = 0为成功
            // Lets AuthManager drop saved auth for statuses it treats as a bad token before the
            // error propagates.
            AuthManager.getInstance(mApplicationContext).clearAuthIfBadToken(httpResult.status);
            throw new HttpApiException(httpResult.status, httpResult.message);
        }
        return httpResult.data;
    }

}
