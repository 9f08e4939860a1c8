/*
 * Static wrappers over android.util.Log. d2 logs at debug level under a fixed tag, e logs errors
 * under a default or given tag, and printStackTrace forwards to logException, whose empty body
 * writes nothing.
 */
package com.daldarix.app.log;

import android.util.Log;

public class LogUtil {
    public static final boolean IsDebug = false;
    private static final String TAG = "lullaby";
    private static final String TAG2 = "lullaby/d2";

    public static void d2(String msg) {
        Log.d(TAG2, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public static void e(Throwable tr) {
        // Logs only when both the throwable and its message are non-null; otherwise even the stack
        // trace is skipped.
        if (tr != null && tr.getMessage() != null) {
            Log.e(TAG, tr.getMessage());
            tr.printStackTrace();
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void d2(String tag, String msg) {
        Log.d(TAG2, tag + msg);
    }

    public static void printStackTrace(String message, Throwable e) {
        logException(message, e);
    }

    public static void printStackTrace(String message, Exception e) {
        logException(message, e);
    }

    private static void logException(String message, Throwable e) {
    }

}
