/*
 * Stores the login token and user id in a private preferences file and hands them out as an
 * AuthInfo only when both are usable. One lazily created instance holds the application context
 * and serves the instance methods. The static getters read the same file from any Context they are
 * given, so values written by saveAuthInfo are seen by both paths. clearAuthInfo wipes the stored
 * keys, either when called directly or through clearAuthIfBadToken when a response code matches
 * one of the two listed values.
 */
package com.daldarix.app.data.net.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldarix.app.common.util.StringUtils;

public final class AuthManager {
    public static class AuthInfo {
        public final long uid;
        public final String token;

        public AuthInfo(String token, long uid) {
            this.token = token;
            this.uid = uid;
        }
    }

    private static AuthManager instance;
    private Context mContext;
    private SharedPreferences mPreferences;
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN_EXPIRE = "token_expire";
    private static final String PREF_KEY = "auth_info";

    private AuthManager(Context context) {
        mContext = context.getApplicationContext();
        mPreferences = getPreferences(mContext);
    }

    /**
     * Returns null unless the token is non-empty and the uid is above zero. A missing uid key
     * reads as 0, so it counts as logged out.
     */
    public AuthInfo getAuthInfo() {
        String token = AuthManager.getToken(mContext);
        long uid = AuthManager.getLoginedUserUid(mContext);
        if (StringUtils.isNotEmpty(token) && uid > 0) {
            return new AuthInfo(token, uid);
        }
        return null;
    }


    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized. The first Context passed decides the instance, and contexts passed later
     * are ignored.
     */
    public static AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context);
        }

        return instance;
    }

    public static String getToken(Context context) {
        return getPreferences(context).getString(KEY_TOKEN, null);
    }

    public static long getLoginedUserUid(Context context) {
        return getPreferences(context).getLong(KEY_UID, 0);
    }

    public static boolean isLogined(Context context) {
        return (getInstance(context).getAuthInfo() != null);
    }

    /**
     * uid is unboxed by putLong, so it must not be null. commit writes synchronously before it
     * returns.
     */
    public void saveAuthInfo(final String token, Long uid) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(KEY_UID, uid);
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public void clearAuthInfo() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_UID);
        editor.remove(KEY_TOKEN);
        editor.remove(KEY_TOKEN_EXPIRE);
        editor.commit();
    }

    public void clearAuthIfBadToken(int code) {
        if (code == -1003 || code == -1004) {
            AuthManager.getInstance(mContext).clearAuthInfo();
        }
    }

}
