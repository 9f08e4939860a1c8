package com.daldarix.app.live.ui.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the stop-server confirm: a only dismisses it, and c closes the whole popup.
 */
class StopConfirmCallback extends MaterialDialog.ButtonCallback {
  final UploadMusicDialog dialog;

  StopConfirmCallback(UploadMusicDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void a(MaterialDialog dialog) {
    dialog.dismiss();
  }

  @Override
  public void c(MaterialDialog dialog) {
    this.dialog.hide();
  }
}
