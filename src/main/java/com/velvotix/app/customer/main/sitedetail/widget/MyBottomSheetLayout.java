/*
 * Extends the library's bottom sheet layout so that a touch arriving while the inherited
 * bottomSheetOwnsTouch flag is false hides the whole layout with GONE. The event is then still
 * passed to the library's own touch handling.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class MyBottomSheetLayout extends BottomSheetLayout
{
    public MyBottomSheetLayout(Context context) {
        super(context);
    }

    public MyBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBottomSheetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttrs, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // When the flag is false, false is passed on, so the layout is hidden before the
        // superclass sees the event.
        if (!bottomSheetOwnsTouch)
        {
            setBottomSheetVisiable(bottomSheetOwnsTouch);
        }
        return super.onTouchEvent(event);
    }


    /**
     * 设置bottomsheet隐藏
     */
    public void setBottomSheetVisiable(boolean visiable)
    {
        // Only false does anything: passing true leaves visibility as it is, so nothing here makes
        // the layout visible again.
        if (!visiable)
        {
            setVisibility(View.GONE);
        }
    }

}
