/*
 * Static helpers that read and write one private SharedPreferences file, looked up by name on
 * every call; each getter returns its default when the key is missing.
 */
package com.zalmetor.app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (token, uid, phone ...), in one SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "app_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        // apply changes the in-memory copy at once and writes to disk in the background, so a get
        // right after already returns the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Reading a key stored under a different type, such as one saved by saveStringData, throws
     * ClassCastException rather than returning the default.
     */
    public static int getIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
