/*
 * Debounced click handler for the choose button of the music dialog. Butter Knife's
 * DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click calls the
 * dialog's onClickChoose.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicDialogChooseClickListener extends DebouncingOnClickListener {
  final LiveProcessController$MusicDialog_ViewBinding binding;
  final LiveProcessController.MusicDialog dialog;

  MusicDialogChooseClickListener(LiveProcessController$MusicDialog_ViewBinding binding, LiveProcessController.MusicDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClickChoose();
  }
}
