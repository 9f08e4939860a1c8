package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm dialog for leaving; onNegative only dismisses, and onPositive calls liveQuitLive without
 * any deputy disconnect.
 */
class QuitLiveDialogCallback extends MaterialDialog.ButtonCallback {

    final LiveVoiceActivity activity;

    QuitLiveDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.liveQuitLive();
    }
}
