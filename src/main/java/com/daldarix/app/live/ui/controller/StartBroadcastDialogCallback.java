package com.daldarix.app.live.ui.controller;

import com.afollestad.materialdialogs.MaterialDialog;

class StartBroadcastDialogCallback extends MaterialDialog.a_2 {
    final LiveProcessController controller;

    StartBroadcastDialogCallback(LiveProcessController controller) {
        this.controller = controller;
    }

    @Override
    public void a(MaterialDialog dialog) {
        // a only closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void c(MaterialDialog dialog) {
        // c starts broadcasting and does not dismiss the dialog itself.
        controller.mActivity.liveStartBroadcastInRoom();
    }
}
