/*
 * Wraps one private preferences file named "config" behind static getters and setters for strings
 * and booleans; missing keys read as false or "".
 */
package com.fensano.pocketmoneystrategy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * Null until initSharedPreferences runs, so every getter and setter needs that call first.
     */
    private static SharedPreferences sp;

    public static void initSharedPreferences(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanDate(String key) {
        return sp.getBoolean(key, false);
    }

    public static String getStringDate(String key) {
        return sp.getString(key, "");
    }

    public static void setStringDate(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public static void setBooleanDate(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
