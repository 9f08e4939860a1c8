/*
 * Static helpers shared across the logic classes. They detect API errors that call for a fresh
 * login, read the signed-in uid from AuthManager and load that user's stored Account.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.MyApplication;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.exception.HttpApiException;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.event.TokenInvalidEvent;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

/**
 * 全局的通用功能逻辑
 *
 */

public class CommonLogic {

    /**
     * 检测当前的exception是否需要做token invalid的处理
     */
    public static boolean checkAndHandleApiException(Context context, HttpApiException e) {
        // Statuses -1003 and -1004 post TokenInvalidEvent, restart the app and return true. Any
        // other status, or a null exception, returns false with no side effect.
        if (e != null && (e.getApiStatus() == -1003 || e.getApiStatus() == -1004)) {
            Timber.d(" need to relogin app because token is invalid!");
            EventBus.getDefault().post(new TokenInvalidEvent());
            MyApplication.restartApp(context);
            return true;
        }
        return false;
    }

    public static long getLocalUid() {
        return AuthManager.getLoginedUserUid(MyApplication.getContext());
    }

    public static Account loadLocalAccount() {
        long uid = getLocalUid();
        // A non-positive uid returns null without touching the database; repository exceptions
        // also yield null after their stack trace is printed.
        if (uid <= 0) return null;
        try {
            return RepositoryFactory.createAccountRepository().getByUid(uid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
