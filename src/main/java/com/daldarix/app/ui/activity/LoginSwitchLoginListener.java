/*
 * Forwards clicks to LoginActivity.onClickSwitchLogin; ButterKnife's debouncing base class drops
 * repeated clicks that follow too quickly.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSwitchLoginListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginSwitchLoginListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSwitchLogin();
  }
}
