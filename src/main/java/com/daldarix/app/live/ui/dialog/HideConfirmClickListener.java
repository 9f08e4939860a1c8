/*
 * Debounced handler for the upload popup's close control. It calls UploadMusicDialog's
 * hideConfirm, which asks before closing while the HTTP server runs.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideConfirmClickListener extends DebouncingOnClickListener {
  final UploadMusicDialog_ViewBinding binding;
  final UploadMusicDialog dialog;

  HideConfirmClickListener(UploadMusicDialog_ViewBinding binding, UploadMusicDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.hideConfirm();
  }
}
