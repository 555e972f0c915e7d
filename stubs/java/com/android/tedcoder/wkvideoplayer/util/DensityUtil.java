// Stand-in for the wkvideoplayer library (com.android.tedcoder.wkvideoplayer), which no registry serves.
package com.android.tedcoder.wkvideoplayer.util;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DensityUtil {

    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
