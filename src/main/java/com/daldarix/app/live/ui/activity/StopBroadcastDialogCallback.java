package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm dialog for ending a broadcast; onNegative only dismisses, and onPositive calls
 * liveStopBroadcast.
 */
class StopBroadcastDialogCallback extends MaterialDialog.ButtonCallback {

    final LiveVoiceActivity activity;

    StopBroadcastDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.liveStopBroadcast();
    }
}
