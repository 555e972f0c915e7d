/*
 * Grid view that only adds constructors to MyGridView, so it measures and lays out its cells
 * exactly as MyGridView does.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velvotix.app.customer.view.MyGridView;

/**
 * Full-height grid of the expression pages (same measuring as MyGridView).
 */
public class ExpandGridView extends MyGridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
