/*
 * Adds nothing to MyGridView beyond its two constructors, so the recent and hot city header grids
 * measure exactly as MyGridView does.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.util.AttributeSet;

import com.velvotix.app.customer.view.MyGridView;

/**
 * Full-height grid of the recent and hot city headers (same measuring as MyGridView).
 */
public class MeasureGridView extends MyGridView {

    public MeasureGridView(Context context) {
        super(context);
    }

    public MeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
