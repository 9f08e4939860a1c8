package com.daldarix.app.preference;

import android.preference.PreferenceManager;

import com.daldarix.app.MyApplication;

/**
 * Shared Preference 工具类
 *
 */
public class PrefUtil {
    /**
     * 得到boolean型参数值
     *
     * @param paramString 参数键
     * @param paramBoolean 参数缺失返回的默认值
     */
    public static boolean getBoolean(String paramString, boolean paramBoolean) {
        // Without an application context nothing is read and the caller's default comes back, so
        // an early call gets the default rather than failing.
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getBoolean(paramString, paramBoolean);
        }

        return paramBoolean;
    }

    /**
     * Uses the same default preferences as the static methods of PreferenceUtils, so both classes
     * see this flag. It reads false until it is set.
     */
    public static boolean getHasSetPermissions() {
        return getBoolean(PreferenceKeys.FLAG_HAS_SET_PERMISSIONS, false);
    }

    /**
     * 得到long型参数值
     *
     * @param paramString 参数键
     * @param paramLong 参数缺失返回的默认值
     */
    public static long getLong(String paramString, long paramLong) {
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getLong(paramString, paramLong);
        }
        return paramLong;
    }

    /**
     * 得到String型参数值
     *
     * @param paramString1 参数键
     * @param paramString2 参数缺失返回的默认值
     */
    public static String getString(String paramString1, String paramString2) {
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString(paramString1, paramString2);
        }
        return paramString2;
    }

    /**
     * 设置boolean型参数值
     *
     * @param paramString 参数键
     * @param paramBoolean 要保存的值
     */
    public static void setBoolean(String paramString, Boolean paramBoolean) {
        // paramBoolean is unboxed, so null throws NullPointerException. commit writes
        // synchronously on the calling thread. With no context the value is not stored.
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putBoolean(paramString, paramBoolean.booleanValue()).commit();
        }
    }

    public static void setHasSetPermissions(boolean flag) {
        setBoolean(PreferenceKeys.FLAG_HAS_SET_PERMISSIONS, Boolean.valueOf(flag));
    }

    /**
     * 设置long型参数值
     *
     * @param paramString 参数键
     * @param paramLong 要保存的值
     */
    public static void setLong(String paramString, Long paramLong) {
        // As in setBoolean, a null paramLong throws when it is unboxed.
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putLong(paramString, paramLong.longValue()).commit();
        }
    }

    /**
     * 设置String型参数值
     *
     * @param paramString1 参数键
     * @param paramString2 要保存的值
     */
    public static void setString(String paramString1, String paramString2) {
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString(paramString1, paramString2).commit();
        }
    }
}
