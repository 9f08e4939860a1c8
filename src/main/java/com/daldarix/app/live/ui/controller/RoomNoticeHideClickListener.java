/*
 * Debounced click handler for the hide button of the room notice dialog. Butter Knife's
 * DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click calls the
 * dialog's hide.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomNoticeHideClickListener extends DebouncingOnClickListener {
  final LiveProcessController$RoomNoticeDialog_ViewBinding binding;
  final LiveProcessController.RoomNoticeDialog dialog;

  RoomNoticeHideClickListener(LiveProcessController$RoomNoticeDialog_ViewBinding binding, LiveProcessController.RoomNoticeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.hide();
  }
}
