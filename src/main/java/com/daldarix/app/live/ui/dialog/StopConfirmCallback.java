package com.daldarix.app.live.ui.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the stop-server confirm: onNegative only dismisses it, and onPositive closes the whole
 * popup.
 */
class StopConfirmCallback extends MaterialDialog.ButtonCallback {
  final UploadMusicDialog dialog;

  StopConfirmCallback(UploadMusicDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
    dialog.dismiss();
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    this.dialog.hide();
  }
}
