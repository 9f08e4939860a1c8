/*
 * Button callback for the permission prompts: the negative button cancels the dialog, and the
 * positive button opens this app's system details page through AndroidUtil.
 */
package com.daldarix.app.ui;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.util.AndroidUtil;

final class PermissionSettingsCallback extends MaterialDialog.ButtonCallback {
    final Activity activity;

    PermissionSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The app's own package name picks which details page opens.
        AndroidUtil.gotoApplicationDetail(activity, activity.getPackageName());
    }
}
