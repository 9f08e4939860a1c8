package com.daldarix.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the background of the phone form. ButterKnife's debouncing base drops repeat taps that
 * arrive too quickly.
 */
class LoginNormalLoginWrapListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity loginActivity;

    LoginNormalLoginWrapListener(LoginActivity_ViewBinding binding, LoginActivity loginActivity) {
        this.binding = binding;
        this.loginActivity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        loginActivity.onClickNormalLoginWrap();
    }
}
