/*
 * Static helpers with no shared state except the earth radius used by the distance formula:
 * decimal formatting and parsing checks, a main-thread test, great-circle distance and popup
 * placement on screen.
 */
package com.velvotix.app.customer.utils;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.math.BigDecimal;

/**
 * Number formatting, distances and popup placement.
 */
public class CommonUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Two decimals, rounded half up, with '.' and no grouping, so the text parses back with
     * Double.valueOf: 2.345 gives "2.35", 3 gives "3.00".
     */
    public static String format2Digits(double value) {
        // Going through Double.toString avoids the binary expansion of the double, so 2.345 rounds
        // as written; NaN and infinities throw NumberFormatException here.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }

    /**
     * True when the text parses as a double ("12", "12.5" and also "12.").
     */
    public static boolean isDouble(String str) {
        try {
            // Null input throws too and so gives false, as does empty text.
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isOnMainThread() {
        // Looper.myLooper() is null on a thread without a looper, which compares unequal and gives
        // false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Great-circle distance in metres between two points given as latitude and longitude.
     */
    public static double distanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine form of the central angle. For example, two points one degree of latitude
        // apart on one meridian give about 0.017453 radians, which the radius turns into about 111
        // km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * Screen position {x, y} for a popup holding contentView next to anchorView: right-aligned
     * to the screen, below the anchor, or above it when there is not enough room below.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        DisplayMetrics dm = anchorView.getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        // Measured with no limits because the popup content is not laid out yet, so the sizes are
        // its natural ones.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        windowPos[0] = screenWidth - windowWidth;
        // Example: a screen 1920 high with an anchor at top 1700 and height 100 leaves 120px
        // below, so a 300px popup goes above, at y 1400.
        if (screenHeight - anchorLoc[1] - anchorHeight < windowHeight) {
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
