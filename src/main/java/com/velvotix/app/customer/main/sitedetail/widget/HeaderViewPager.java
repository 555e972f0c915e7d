/*
 * Collapsing-header layout. Vertical touches past the touch slop are taken from the children while
 * the header can still move, and become scrolls of this layout. onMeasure grows the layout by the
 * header height so that scroll range exists. scrollTo keeps every offset, whether from a drag, a
 * fling or a remeasure, within 0 to the header height. onScrollChanged reports each new offset. A
 * fling runs in this layout through the Scroller and computeScroll; when an upward fling reaches
 * the header height, its remaining speed goes to the current page through HeaderScrollHelper.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the page below scrolls.
 * A drag up first hides the header, then the current page (set with
 * setCurrentScrollableContainer) scrolls; a drag down shows the header again once that page is
 * back at its top. The layout is made taller than its parent by the header height, so the pages
 * fill the screen when the header is hidden. The listener gets the scroll offset (0 to header
 * height) on every change.
 */
public class HeaderViewPager extends LinearLayout {

    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;

    /**
     * Header height as of the last measure, and the largest scroll offset. It is 0 before the
     * first measure, so scrollTo keeps every offset at 0 until then.
     */
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * Direction of the running fling, chosen at finger-up: true when the content moves up and the
     * header hides.
     */
    private boolean mFlingUp;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        // Skipped under an UNSPECIFIED height, where there is no parent size to extend; mMaxY then
        // keeps its earlier value.
        if (header != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The header is measured with unlimited height to get its natural height. Example: the
            // parent gives exactly 1000 px and the header is 200 px tall, so the layout measures
            // itself at exactly 1200 px and the content below the header gets 1000 px, the full
            // screen once the header is gone.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = header.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the header got shorter, an offset beyond the new height is pulled back to it.
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // Stops a running fling, so a touch catches the header where it is.
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = ev.getY() - mDownY;
                // Only a mostly vertical move past the slop counts; a horizontal move is left to
                // the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > dx) {
                    boolean up = dy < 0;
                    // Taken over only when the header can still move that way: up while not fully
                    // hidden, or down while partly hidden and the page is at its top. Otherwise
                    // the child keeps the gesture, so the page scrolls by itself once the header
                    // is hidden.
                    if ((up && getScrollY() < mMaxY) || (!up && getScrollY() > 0 && mScrollHelper.isTop())) {
                        mDragging = true;
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker per gesture: obtained on its first event here, recycled in endDrag.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mScroller.abortAnimation();
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that no child took, where the later events skip
                // onInterceptTouchEvent; here the slop applies in both directions.
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    // Positive when the finger moves up. Example: last y 500, now 480, so deltaY
                    // is 20 and the header scrolls 20 px further away; scrollTo stops it at mMaxY.
                    float deltaY = mLastY - ev.getY();
                    mLastY = ev.getY();
                    // While the page is not at its top, a downward drag leaves the header where it
                    // is.
                    if (deltaY < 0 && !mScrollHelper.isTop()) {
                        break;
                    }
                    scrollBy(0, Math.round(deltaY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    // Negated so that a positive value means content moving up, the same sign as
                    // the scroll offset.
                    int velocityY = -(int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        mFlingUp = velocityY > 0;
                        // No bounds are given to the Scroller; computeScroll ends the fling at 0
                        // or mMaxY, and scrollTo clamps each step.
                        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        postInvalidateOnAnimation();
                    }
                }
                // Runs after a fling starts too: only the drag flag and the tracker are reset, and
                // the Scroller keeps running.
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            scrollTo(0, currY);
            // Example: an upward fling that reaches mMaxY with 3000 px/s left hands those 3000
            // px/s to the page's own fling.
            if (mFlingUp && currY >= mMaxY) {
                // Header hidden: the rest of the fling goes to the page.
                mScrollHelper.smoothScrollBy((int) mScroller.getCurrVelocity());
                mScroller.forceFinished(true);
                return;
            }
            if (!mFlingUp && currY <= 0) {
                mScroller.forceFinished(true);
                return;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Keeps the 0 to mMaxY range for every caller. super.scrollTo is skipped when the clamped
        // offset is unchanged, so no change is reported then.
        int clamped = Math.max(0, Math.min(y, mMaxY));
        if (clamped != getScrollY()) {
            super.scrollTo(x, clamped);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new vertical offset, already within 0 to mMaxY.
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    public interface OnScrollListener {
        /**
         * currentY: how far the header is scrolled away (0 to maxY); maxY: the header height.
         */
        void onScroll(int currentY, int maxY);
    }
}
