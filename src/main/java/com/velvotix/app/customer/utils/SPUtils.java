/*
 * Saves and reads simple settings in one private SharedPreferences file, which every call opens
 * afresh. put chooses the editor method from the value's runtime type, and get chooses the getter
 * from the default's runtime type.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in the app's SharedPreferences file. put stores by the value's type; get
 * reads by the default's type and returns Object, so callers cast to the type they stored.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key: booleans and ints as such, anything else (doubles included) as its
     * toString(); null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after a put already sees the new value.
        editor.apply();
    }

    /**
     * Reads key as the type of defaultValue, which is returned when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPrefs(context);
        // Checking contains first means an absent key returns defaultValue unchanged, even when it
        // is null or of another type.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The default must match the type that was stored: a Boolean default on a stored string
        // makes SharedPreferences throw ClassCastException. A stored 12.5 comes back as "12.5"
        // with a String default.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
