/*
 * Static helpers that open a named preferences file in private mode and read or write one typed
 * key. Each setter opens the file, edits and applies in a single call, so callers never hold an
 * editor, and any two callers using the same file name share the same values.
 */
package com.zallaNix.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to a named private SharedPreferences file.
 */
public class SharedPrefUtils {

    public static SharedPreferences getSharedPreferences(Context context, String prefsName) {
        // Private mode keeps the file to this app, and a given name always reaches the same file.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean getBool(Context context, String prefsName, String key, boolean defaultValue) {
        // The default comes back when the key is absent from the file.
        return getSharedPreferences(context, prefsName).getBoolean(key, defaultValue);
    }

    public static void setBool(Context context, String prefsName, String key, boolean value) {
        // apply returns at once and writes to disk in the background, yet a read in this process
        // right after already sees the new value.
        getSharedPreferences(context, prefsName).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        return getSharedPreferences(context, prefsName).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String prefsName, String key, int value) {
        getSharedPreferences(context, prefsName).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String prefsName, String key, long defaultValue) {
        return getSharedPreferences(context, prefsName).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String prefsName, String key, long value) {
        getSharedPreferences(context, prefsName).edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String prefsName, String key, String value) {
        getSharedPreferences(context, prefsName).edit().putString(key, value).apply();
    }
}
