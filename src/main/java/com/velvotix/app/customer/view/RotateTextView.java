/*
 * Draws ordinary TextView content rotated about the view's centre. Only drawing changes, so
 * measuring, layout and touch handling still use the unrotated bounds.
 */
package com.velvotix.app.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned by 45 degrees around its centre, for corner badges such as a coupon count.
 */
public class RotateTextView extends TextView {

    private static final int DEGREES = 45;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Pivots at half the width and height; save and restore keep the turn from reaching
        // anything drawn on this canvas afterwards.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
