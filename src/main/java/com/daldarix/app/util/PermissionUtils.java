/*
 * Checks only WRITE_EXTERNAL_STORAGE, against MyApplication.getContext(), so callers need no
 * Activity or Context of their own.
 */
package com.daldarix.app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.daldarix.app.MyApplication;

public class PermissionUtils {

    /**
     * 是否有读写外部存储的权限
     */
    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
