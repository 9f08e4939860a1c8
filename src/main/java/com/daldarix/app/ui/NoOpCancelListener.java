/*
 * Cancel listener that does nothing, so cancelling runs no extra action.
 */
package com.daldarix.app.ui;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
