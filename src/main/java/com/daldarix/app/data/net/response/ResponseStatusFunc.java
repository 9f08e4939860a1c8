/*
 * Maps any HttpResult to a StatusEntity holding only its status and message. It does not throw on
 * a nonzero status, so callers inspect the outcome themselves.
 */
package com.daldarix.app.data.net.response;

import android.content.Context;

import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.data.net.auth.AuthManager;

import io.reactivex.functions.Function;

/**
 * @Description 返回至少包含status和message字段
 */

public class ResponseStatusFunc implements Function<HttpResult, StatusEntity> {
    private Context mApplicationContext;

    public ResponseStatusFunc(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    @Override
    public StatusEntity apply(HttpResult httpResult) {
        if (httpResult != null) {
            // Called for every status, including 0, so AuthManager alone decides whether the token
            // is bad.
            AuthManager.getInstance(mApplicationContext).clearAuthIfBadToken(httpResult.status);
            StatusEntity statusEntity = new StatusEntity();
            statusEntity.status = httpResult.status;
            statusEntity.message = httpResult.message;
            return statusEntity;
        }
        return null;
    }
}
