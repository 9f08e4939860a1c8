/*
 * Debounced click handler that passes each accepted click to LiveGiftDonateDialog's
 * onClickDonateUser. It keeps the binding and dialog it was built with.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DonateUserClickListener extends DebouncingOnClickListener {
  final LiveGiftDonateDialog_ViewBinding binding;
  final LiveGiftDonateDialog dialog;

  DonateUserClickListener(LiveGiftDonateDialog_ViewBinding binding, LiveGiftDonateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClickDonateUser();
  }
}
