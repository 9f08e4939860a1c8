/*
 * Sends clicks to LoginActivity.onClickNormalLogin; the debouncing base class lets one click
 * through and drops quick repeats.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNormalLoginListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginNormalLoginListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickNormalLogin();
  }
}
