/*
 * Forwards clicks to LoginActivity.onClickPasswordClear; through the debouncing base class, rapid
 * repeated taps reach doClick only once.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPasswordClearListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginPasswordClearListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickPasswordClear();
  }
}
