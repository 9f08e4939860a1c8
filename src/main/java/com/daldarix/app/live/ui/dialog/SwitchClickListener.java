/*
 * Debounced handler for the upload popup's switch control. It calls UploadMusicDialog's doSwitch
 * to flip between the popup's two connection modes.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchClickListener extends DebouncingOnClickListener {
  final UploadMusicDialog_ViewBinding binding;
  final UploadMusicDialog dialog;

  SwitchClickListener(UploadMusicDialog_ViewBinding binding, UploadMusicDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.doSwitch();
  }
}
