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
     * @param key 参数键
     * @param defaultValue 参数缺失返回的默认值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // Without an application context nothing is read and the caller's default comes back, so
        // an early call gets the default rather than failing.
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getBoolean(key, defaultValue);
        }

        return defaultValue;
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
     * @param key 参数键
     * @param defaultValue 参数缺失返回的默认值
     */
    public static long getLong(String key, long defaultValue) {
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 得到String型参数值
     *
     * @param key 参数键
     * @param defaultValue 参数缺失返回的默认值
     */
    public static String getString(String key, String defaultValue) {
        if (MyApplication.getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 设置boolean型参数值
     *
     * @param key 参数键
     * @param value 要保存的值
     */
    public static void setBoolean(String key, Boolean value) {
        // value is unboxed, so null throws NullPointerException. commit writes
        // synchronously on the calling thread. With no context the value is not stored.
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putBoolean(key, value.booleanValue()).commit();
        }
    }

    public static void setHasSetPermissions(boolean flag) {
        setBoolean(PreferenceKeys.FLAG_HAS_SET_PERMISSIONS, Boolean.valueOf(flag));
    }

    /**
     * 设置long型参数值
     *
     * @param key 参数键
     * @param value 要保存的值
     */
    public static void setLong(String key, Long value) {
        // As in setBoolean, a null value throws when it is unboxed.
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putLong(key, value.longValue()).commit();
        }
    }

    /**
     * 设置String型参数值
     *
     * @param key 参数键
     * @param value 要保存的值
     */
    public static void setString(String key, String value) {
        if (MyApplication.getContext() != null) {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString(key, value).commit();
        }
    }
}
