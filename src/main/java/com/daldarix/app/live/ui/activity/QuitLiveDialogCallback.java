package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm dialog for leaving; a only dismisses, and c calls liveQuitLive without any deputy
 * disconnect.
 */
class QuitLiveDialogCallback extends MaterialDialog.a_2 {

    final LiveVoiceActivity activity;

    QuitLiveDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void c(MaterialDialog dialog) {
        activity.liveQuitLive();
    }
}
