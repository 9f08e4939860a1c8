/*
 * Adds the stored token and uid to every request's parameters through ParameterInterceptor, so
 * both GET queries and form bodies carry them.
 */
package com.daldarix.app.data.net.interceptor;

import android.content.Context;

import com.daldarix.app.data.net.auth.AuthManager;

import java.util.Map;

public class AuthInterceptor extends ParameterInterceptor {
    private Context mContext;

    public AuthInterceptor(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onPrepareParameters(Map<String, String> parameters) {
        AuthManager.AuthInfo authInfo = AuthManager.getInstance(mContext).getAuthInfo();
        if (authInfo != null) {
            parameters.put("token", authInfo.token);
            parameters.put("uid", String.valueOf(authInfo.uid));
        } else {
            parameters.put("uid", String.valueOf(0));
        }
    }

}
