/*
 * Draws 27 index letters in equal vertical slots and maps touches back to the same slots, so the
 * letter reported is the one drawn under the finger. mChoose carries the highlighted slot from
 * onTouchEvent to onDraw. The listener fires only when the finger enters a new slot, and lifting
 * or cancelling clears both the highlight and the tint.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * Vertical letter index (A-Z, #) beside the city list. Touching or sliding over it reports each
 * newly touched letter to the listener; the touched letter is highlighted while the finger is down.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = 0xFF555555;
    private static final int SELECTED_COLOR = 0xFF60CAD4;
    private static final int TOUCH_BACKGROUND = 0x22000000;

    private OnTouchingLetterChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is selected; any value from 0 to 26 is drawn in SELECTED_COLOR.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        mListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getHeight() / (float) LETTERS.length;
        // Text fills three quarters of a slot but never exceeds 12dp. For example, a 540px bar
        // gives 20px slots and 15px text whenever 12dp is larger.
        mPaint.setTextSize(Math.min(slot * 0.75f, DensityUtil.dip2px(getContext(), 12)));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? SELECTED_COLOR : TEXT_COLOR);
            // Centres the glyph in slot i: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline below the slot's middle by half the text height.
            float y = slot * i + slot / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(0);
            mChoose = -1;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(TOUCH_BACKGROUND);
        }
        // Uses the same slot arithmetic as onDraw. For example, y=105 on a 540px bar gives
        // 105/540*27 = 5.25, cast to 5, which is letter F. Indexes outside 0 to 26 are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
