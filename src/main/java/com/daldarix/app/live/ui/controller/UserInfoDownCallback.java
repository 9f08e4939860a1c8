/*
 * The down request uses the current live id from the data holder and the uid of the dialog's
 * userInfo. The callback passes itself to DeputyDownResultCallback, which reaches the activity
 * back through this dialog to toast errors.
 */
package com.daldarix.app.live.ui.controller;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.live.LiveConstant;

/**
 * Confirm callback on the user info dialog. onNegative only dismisses, and onPositive sends "down"
 * for the shown user.
 */
class UserInfoDownCallback
    extends MaterialDialog.ButtonCallback
{
    final LiveProcessController.UserInfoDialog dialog;
    
    UserInfoDownCallback(final LiveProcessController.UserInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onNegative(final MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
    
    @Override
    public void onPositive(final MaterialDialog materialDialog) {
        final long liveId = this.dialog.controller.mDataHolder.getLiveId();
        final long uid = this.dialog.userInfo.uid;
        // The dialog is not dismissed here, so after the request is sent it stays until closed
        // some other way.
        this.dialog.controller.mLiveLogic.changeDeputyHost(liveId, LiveConstant.DEPUTY_OP_TYPE_DOWN, uid, new DeputyDownResultCallback(this));
    }
}
