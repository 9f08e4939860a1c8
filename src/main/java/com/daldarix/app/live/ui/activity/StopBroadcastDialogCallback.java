package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm dialog for ending a broadcast; a only dismisses, and c calls liveStopBroadcast.
 */
class StopBroadcastDialogCallback extends MaterialDialog.a_2 {

    final LiveVoiceActivity activity;

    StopBroadcastDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void c(MaterialDialog dialog) {
        activity.liveStopBroadcast();
    }
}
