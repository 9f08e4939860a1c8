/*
 * A second close-click handler for LiveGiftDonateDialog with the same behaviour: the ButterKnife
 * base class debounces it, and each accepted click goes to the dialog's onClickClose.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final LiveGiftDonateDialog_ViewBinding binding;
  final LiveGiftDonateDialog dialog;

  CloseClickListener(LiveGiftDonateDialog_ViewBinding binding, LiveGiftDonateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClickClose();
  }
}
