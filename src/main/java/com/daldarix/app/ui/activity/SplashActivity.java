/*
 * Launch screen with no layout of its own: it checks the saved login state and opens either home
 * or login.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;

import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.base.BaseActivity;

/**
 * 启动页: 未登录进入登录页, 已登录进入首页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AuthManager.isLogined(this)) {
            Navigator.getInstance().gotoHome(this, false);
        } else {
            Navigator.getInstance().gotoLogin(this);
        }
        // Finishing right away keeps this screen out of the back stack.
        finish();
    }
}
