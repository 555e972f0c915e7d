/*
 * Draws a TextView whose text is centred and ringed by an anti-aliased green outline oval that
 * fills the view. All three constructors lead into the three-argument one, which sets up the
 * shared Paint once. onDraw lets TextView paint the text first and then strokes the oval over it,
 * reusing one RectF on every frame.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircleBackgroundTextView extends TextView
{
    /**
     * Stroke width in pixels; onDraw also uses it to inset the oval.
     */
    private static final int DEFAULT_STROKE_WIDTH = 2;
    private RectF rectF = new RectF();
    private Paint paint;

    public CircleBackgroundTextView(Context context) {
        this(context, null);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        // Centring both ways keeps short text in the middle of the ring.
        setGravity(Gravity.CENTER);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The box is inset by half the 2-pixel stroke so the whole stroke stays inside the canvas:
        // on a 100 by 60 canvas the oval box runs from 1,1 to 99,59.
        rectF.set(DEFAULT_STROKE_WIDTH / 2.0f, DEFAULT_STROKE_WIDTH / 2.0f, canvas.getWidth() - (DEFAULT_STROKE_WIDTH / 2.0f), canvas.getHeight() - (DEFAULT_STROKE_WIDTH / 2.0f));
        canvas.drawOval(rectF, paint);
    }
}
