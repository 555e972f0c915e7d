/*
 * EditText that shows a clear icon only while it holds text. The constructor captures the icon
 * once, a text watcher toggles it, and onTouchEvent clears the field when a tap ends inside the
 * icon's horizontal strip.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * EditText with a clear icon at its right end while it holds text; tapping the icon empties it.
 * The icon is the right drawable given in the layout, or a default one.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, because compound drawables come as left, top, right,
        // bottom. It is read before any toggling hides it.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = DensityUtil.dip2px(context, 20);
            // setCompoundDrawables draws with the bounds set on the drawable, so the fallback icon
            // is given a 20 dp square.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This sets the starting state from text given in the layout.
        setClearIconVisible(getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes. The left, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This acts only when the icon is showing and the touch ends.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            // Only x is checked. With width 600, right padding 20 and icon width 60, a tap at any
            // x from 520 to 580 clears the field.
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // The event is still passed on, so focus and cursor handling happen as usual.
        return super.onTouchEvent(event);
    }
}
