/*
 * Converts dp to pixels using the screen density of the given context.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public class DensityUtil {

    /**
     * dp to px, rounded: 10dp at density 2.0 gives 20.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes.
        return (int) (dpValue * scale + 0.5f);
    }
}
