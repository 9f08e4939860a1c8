/*
 * Thin wrapper: passes the context to VersionUtils.getAppVersionName and returns its result
 * unchanged.
 */
package com.daldarix.app.util;

import android.content.Context;

import com.daldarix.app.data.utils.VersionUtils;

public class AppUtil {

    /**
     * Local version name (versionName), "" when unknown
     */
    public static String getLocalVersionName(Context context) {
        return VersionUtils.getAppVersionName(context);
    }
}
