package com.daldarix.app.live.ui.controller;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Built with the local uid. onPositive asks the deputy controller to disconnect that uid, and
 * onNegative only dismisses.
 */
class DisconnectDialogCallback
    extends MaterialDialog.ButtonCallback
{
    final long uid;
    final DeputyItemClickListener itemListener;
    
    DisconnectDialogCallback(final DeputyItemClickListener itemListener, final long uid) {
        this.itemListener = itemListener;
        this.uid = uid;
    }
    
    @Override
    public void onNegative(final MaterialDialog dialog) {
        dialog.dismiss();
    }
    
    @Override
    public void onPositive(final MaterialDialog dialog) {
        this.itemListener.controller.doDisconnect(this.uid);
    }
}
