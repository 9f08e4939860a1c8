/*
 * Debounced click handler for the close button of the connect list dialog. Butter Knife's
 * DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click calls the
 * dialog's doClose.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectListCloseClickListener extends DebouncingOnClickListener {
  final LiveDeputyController$ConnectListDialog_ViewBinding binding;
  final LiveDeputyController.ConnectListDialog dialog;

  ConnectListCloseClickListener(LiveDeputyController$ConnectListDialog_ViewBinding binding, LiveDeputyController.ConnectListDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.doClose();
  }
}
