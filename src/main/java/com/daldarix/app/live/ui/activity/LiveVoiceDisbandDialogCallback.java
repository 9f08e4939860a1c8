/*
 * Dialog button callback for the live voice screen. Only the positive button does anything: it
 * asks the activity to disband the room.
 */
package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class LiveVoiceDisbandDialogCallback extends MaterialDialog.ButtonCallback {
    final LiveVoiceActivity activity;

    LiveVoiceDisbandDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.activity.liveDisbandRoom();
    }
}
