package com.daldarix.app.live.ui.controller;

import com.afollestad.materialdialogs.MaterialDialog;

class StartBroadcastDialogCallback extends MaterialDialog.ButtonCallback {
    final LiveProcessController controller;

    StartBroadcastDialogCallback(LiveProcessController controller) {
        this.controller = controller;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // onNegative only closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // onPositive starts broadcasting and does not dismiss the dialog itself.
        controller.mActivity.liveStartBroadcastInRoom();
    }
}
