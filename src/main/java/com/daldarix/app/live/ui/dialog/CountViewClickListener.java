/*
 * Another debounced handler that sends its clicks to LiveGiftDonateDialog's onClickCount, so a
 * second view triggers the same count handling.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountViewClickListener extends DebouncingOnClickListener {
  final LiveGiftDonateDialog_ViewBinding binding;
  final LiveGiftDonateDialog dialog;

  CountViewClickListener(LiveGiftDonateDialog_ViewBinding binding, LiveGiftDonateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClickCount();
  }
}
