package com.daldarix.app.live.ui.controller;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Built with the local uid. c asks the deputy controller to disconnect that uid, and a only
 * dismisses.
 */
class DisconnectDialogCallback
    extends MaterialDialog.a_2
{
    final long uid;
    final DeputyItemClickListener itemListener;
    
    DisconnectDialogCallback(final DeputyItemClickListener itemListener, final long uid) {
        this.itemListener = itemListener;
        this.uid = uid;
    }
    
    @Override
    public void a(final MaterialDialog dialog) {
        dialog.dismiss();
    }
    
    @Override
    public void c(final MaterialDialog dialog) {
        this.itemListener.controller.doDisconnect(this.uid);
    }
}
