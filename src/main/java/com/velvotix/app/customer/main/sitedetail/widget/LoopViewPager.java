/*
 * Auto-turning pager driven by one Runnable on a main-thread Handler, which reposts itself every
 * mInterval ms. setAutoLoop, touch events and attach/detach only queue or remove that Runnable.
 * startLoop removes it before posting, so at most one turn is ever queued.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can turn its pages by itself: with auto loop on, it moves to the next page every
 * interval and from the last page back to the first. Turning pauses while a finger is down and
 * while the pager is off the window.
 */
public class LoopViewPager extends ViewPager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoLoop;
    private int mInterval;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With fewer than two pages nothing turns, but the Runnable keeps reposting, so
            // turning begins once more pages are there.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    // The jump back to the first page is not animated, so the pager does not slide
                    // back across every page.
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns auto loop on or off; interval is the time per page in milliseconds.
     */
    public void setAutoLoop(boolean autoLoop, int interval) {
        mAutoLoop = autoLoop;
        mInterval = interval;
        // Clears the queued turn first, so a new interval counts from now and turning stops when
        // autoLoop is false.
        stopLoop();
        // While detached, nothing is queued here; onAttachedToWindow starts the loop later.
        if (autoLoop && isAttachedToWindow()) {
            startLoop();
        }
    }

    private void startLoop() {
        mHandler.removeCallbacks(mTurnPage);
        mHandler.postDelayed(mTurnPage, mInterval);
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoLoop) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopLoop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Example: with a 3000 ms interval, lifting the finger starts a full 3000 ms wait
                // again, not the time that was left.
                startLoop();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoLoop) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching, so no turns run for a pager that is off the window.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
