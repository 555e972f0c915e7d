/*
 * Two unrelated static helpers: hiding the soft keyboard of an Activity's focused view, and
 * turning a kilometre distance into two-decimal text.
 */
package com.velvotix.app.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;

/**
 * Keyboard and distance-text helpers.
 */
public class CommonUtils {

    /**
     * Hides the soft keyboard of the focused view when context is an Activity with a focused
     * view; otherwise nothing happens.
     */
    public static void closeSoftKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        // hideSoftInputFromWindow needs the window token of the focused view; when no view has
        // focus there is nothing to hide.
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Distance in kilometres as text with two decimals, rounded half up (as the other distance
     * labels): 2.5 gives "2.50".
     */
    public static String convertDoule(double value) {
        // Same BigDecimal route as CommonUtil.format2Digits, so 2.345 gives "2.35" and no exponent
        // appears.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }
}
