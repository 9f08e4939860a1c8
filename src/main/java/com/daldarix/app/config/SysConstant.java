/*
 * Integer file-save type codes and an intent action string.
 */
package com.daldarix.app.config;

public interface SysConstant {
    int FILE_SAVE_TYPE_IMAGE = 19;
    int FILE_SAVE_TYPE_AUDIO = 20;
    String ACTION_RETRY = "android.intent.action.UPLOAD_WAKEUP";
}
