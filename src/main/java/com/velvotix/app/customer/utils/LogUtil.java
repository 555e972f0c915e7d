/*
 * Forwards debug, info and error messages to android.util.Log, with either the caller's tag or the
 * fixed TAG, after passing each message through String.valueOf.
 */
package com.velvotix.app.customer.utils;

import android.util.Log;

/**
 * Static logger over android.util.Log. Calls without a tag use TAG; messages are passed through
 * String.valueOf, so null or non-string values are logged as text.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Unlike the other one-argument methods, this takes any Object, so a number or an object can
     * be logged directly; a null msg is logged as "null".
     */
    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
