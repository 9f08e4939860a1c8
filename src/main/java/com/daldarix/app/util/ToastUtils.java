package com.daldarix.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.daldarix.app.MyApplication;

/**
 * Shows a Toast. Always uses the application context, so callers without an Activity (logic
 * callbacks, services) can call it; calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    private static Handler sMainHandler;

    public static void showToast(String message) {
        showToast(MyApplication.getContext(), message);
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            getMainHandler().post(new ToastTask(appContext, message));
        }
    }

    private static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
