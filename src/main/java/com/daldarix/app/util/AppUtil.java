package com.daldarix.app.util;

import android.content.Context;

import com.daldarix.app.data.utils.VersionUtils;

public class AppUtil {

    /**
     * 本地版本名 (versionName), "" when unknown
     */
    public static String getLocalVersionName(Context context) {
        return VersionUtils.getAppVersionName(context);
    }
}
