/*
 * Reads the display density and size of the given Activity, for pixel conversion and screen width.
 */
package com.velvotix.app.customer.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures of the device.
 */
public class DeviceUtil {

    /**
     * dp to px, rounded: 10dp at density 2.0 gives 20.
     */
    public static int dp2px(Activity activity, float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the Activity's default display on each call; nothing
        // is cached.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
