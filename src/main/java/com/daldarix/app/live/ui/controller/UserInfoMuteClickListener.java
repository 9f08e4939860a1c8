/*
 * Debounced click handler for the mute button of the user info dialog. Butter Knife's
 * DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click calls the
 * dialog's onClickMute.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoMuteClickListener extends DebouncingOnClickListener {
  final LiveProcessController$UserInfoDialog_ViewBinding binding;
  final LiveProcessController.UserInfoDialog dialog;

  UserInfoMuteClickListener(LiveProcessController$UserInfoDialog_ViewBinding binding, LiveProcessController.UserInfoDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClickMute();
  }
}
