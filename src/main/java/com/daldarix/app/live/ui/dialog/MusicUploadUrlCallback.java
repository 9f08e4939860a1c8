/*
 * Callback for UploadMusicDialog's upload-address request: on success it stores the address in
 * musicUpUrl and shows it in textViewIp.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;

import com.daldarix.app.data.entity.live.BuildUpMusicUrlResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class MusicUploadUrlCallback implements LogicCallback<BuildUpMusicUrlResultEntity> {
  final UploadMusicDialog dialog;

  MusicUploadUrlCallback(UploadMusicDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onFinish(BuildUpMusicUrlResultEntity resultEntity) {
    dialog.musicUpUrl = resultEntity.upUrl;
    dialog.textViewIp.setText(dialog.musicUpUrl);
    dialog.textViewIp.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    // musicUpUrl stays null here, so the next switch into this mode requests the address again.
    ToastUtils.showToast(errorMsg);
  }
}
