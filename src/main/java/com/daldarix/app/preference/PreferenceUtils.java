/*
 * Reads and writes app settings through two separate stores. The static methods use the default
 * shared preferences of MyApplication's context. An instance built from a Context instead reads a
 * private file named by PreferenceKeys.PERFERENCE. The stores do not share data, so a value
 * written with a static put is not seen by an instance get, and reset clears only the named file.
 * Most static accessors return the default, or skip the write, when MyApplication has no context
 * yet.
 */
package com.daldarix.app.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.daldarix.app.MyApplication;

public final class PreferenceUtils {

    /**
     * Bound once in the constructor to the named private file. Every instance get reads from it.
     */
    private SharedPreferences mPreference;

    public PreferenceUtils(Context context) {
        mPreference = getPreferences(context);
    }

    /**
     * Performs the same lookup as hasKey, but with no check on the application context first.
     */
    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static boolean getBoolean(String name, boolean defVal) {
        if(MyApplication.getContext() != null){
            return getPreferences().getBoolean(name, defVal);
        }
        return defVal;
    }

    /**
     * Reads the default store directly instead of going through getPreferences(). Both reach the
     * same SharedPreferences.
     */
    public static float getFloat(String name, float defVal) {
        if(MyApplication.getContext() != null){
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getFloat(name, defVal);
        }
        return defVal;
    }

    public static int getInt(String name, int defVal) {
        if(MyApplication.getContext() != null){
            return getPreferences().getInt(name, defVal);
        }
        return defVal;
    }

    public static long getLong(String name, long defVal) {
        if(MyApplication.getContext() != null){
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getLong(name, defVal);
        }
        return defVal;
    }

    /**
     * Takes the application context of whatever Context is passed, so an Activity and the
     * Application both resolve to the same private file.
     */
    private static SharedPreferences getPreferences(Context cxt){
        return cxt.getApplicationContext().getSharedPreferences(PreferenceKeys.PERFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * The instance get overloads are picked by the type of defVal. For example, get("k", 0) reads
     * an int and get("k", false) reads a boolean, all from the named file.
     */
    public String get(String name, String defVal) {
        return mPreference.getString(name, defVal);
    }

    public static String getString(String name, String defVal) {
        if(MyApplication.getContext() != null){
            return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString(name, defVal);
        }
        return defVal;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public boolean get(String name, boolean defVal) {
        return mPreference.getBoolean(name, defVal);
    }


    /**
     * Returns false rather than touching preferences when no application context exists yet.
     */
    public static boolean hasKey(String key) {
        if(MyApplication.getContext() != null)
            return getPreferences().contains(key);

        return false;
    }

    public int get(String name, int defVal) {
        return mPreference.getInt(name, defVal);
    }

    public float get(String name, float defVal) {
        return mPreference.getFloat(name, defVal);
    }

    /**
     * Each put overload picks its typed putter from the value's static type. There is no long
     * overload here, so a long argument must use putLong directly.
     */
    public static void put(String key, String val) {
        putString(key, val);
    }

    public static void put(String key, int val) {
        putInt(key, val);
    }

    public static void put(String key, float val) {
        putFloat(key, val);
    }

    public static void put(String key, boolean val) {
        putBoolean(key, val);
    }

    /**
     * The typed putters share one pattern. Each opens an editor on the default store, writes one
     * entry and commits synchronously on the calling thread. With no application context, nothing
     * is stored.
     */
    public static void putBoolean(String name, boolean value) {
        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putBoolean(name, value);
            editor.commit();
        }
    }

    public static void putFloat(String name, float value) {
        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putFloat(name, value);
            editor.commit();
        }
    }

    public static void putInt(String name, int value) {
        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putInt(name, value);
            editor.commit();
        }
    }

    public static void putLong(String name, long value) {
        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putLong(name, value);
            editor.commit();
        }
    }

    public static void putString(String name, String value) {
        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(name, value);
            editor.commit();
        }
    }

    /**
     * A null array returns at once. Otherwise every key is removed in one editor and saved with a
     * single commit. An empty call commits with no changes.
     */
    public static void remove(String... keys) {
        if(keys == null) {
            return;
        }

        if(MyApplication.getContext() != null){
            SharedPreferences.Editor editor = getPreferences().edit();
            for(String key : keys) {
                editor.remove(key);
            }

            editor.commit();
        }
    }

    /**
     * Builds a throwaway instance only to reach the named file, and clears every entry in it. The
     * default store that the static methods use is left untouched.
     */
    public static void reset(Context cxt) {
        PreferenceUtils def = new PreferenceUtils(cxt);
        SharedPreferences.Editor editor = def.mPreference.edit();
        editor.clear();
        editor.commit();
    }
}
