package com.daldarix.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast once it runs on the main thread.
 */
class ToastTask implements Runnable {
    final Context context;
    final String message;

    ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
