/*
 * Debounced click handler that forwards each accepted click to LiveGiftDonateDialog's doRecharge.
 * It holds the binding and dialog given to its constructor.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListener extends DebouncingOnClickListener {
  final LiveGiftDonateDialog_ViewBinding binding;
  final LiveGiftDonateDialog dialog;

  RechargeClickListener(LiveGiftDonateDialog_ViewBinding binding, LiveGiftDonateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.doRecharge();
  }
}
