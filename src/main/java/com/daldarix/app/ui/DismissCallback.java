/*
 * Button callback that closes the dialog when its positive button is pressed.
 */
package com.daldarix.app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissCallback extends MaterialDialog.ButtonCallback {
    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
