/*
 * Button callback for a confirm dialog. The negative button only dismisses it. The positive button
 * asks the deputy controller to disconnect the local uid and then quits the live room.
 */
package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class DisconnectAndQuitDialogCallback extends MaterialDialog.ButtonCallback {

    final LiveVoiceActivity activity;

    DisconnectAndQuitDialogCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.mDeputyController.doDisconnect(activity.localUid);
        activity.liveQuitLive();
    }
}
