/*
 * Binds to one pager at a time. setViewPager detaches from the previous pager and adapter,
 * attaches a page listener and a data-set observer, then builds the dots. Page changes recolour
 * the existing dots, and adapter changes rebuild them all. Only the adapter present at bind time
 * is observed.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * Row of dots, one per page of a LoopViewPager, with the current page's dot highlighted. It
 * follows page changes and changes of the adapter's page count.
 */
public class CircleIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    /**
     * White with alpha 0x88 (136 of 255), so unselected dots are about half transparent.
     */
    private static final int COLOR_NORMAL = 0x88FFFFFF;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Binds to viewPager, whose adapter must already be set.
     */
    public void setViewPager(LoopViewPager viewPager) {
        // Removing the old listener and observer first stops a previous pager or adapter from
        // redrawing these dots after a rebind.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mViewPager = viewPager;
        mAdapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // A pager without an adapter gives no dots and no registered observer.
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        createDots();
    }

    private void createDots() {
        removeAllViews();
        // Each dot is 6 dp with 3 dp on each side, so adjacent dots are 6 dp apart.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int size = DensityUtil.dip2px(getContext(), 6);
        int margin = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable, so selectDot can colour one without affecting the
            // others.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        // Needs mViewPager to be set already, which setViewPager ensures before its first call.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        // A position with no matching dot, such as 5 with three dots, leaves every dot in the
        // normal colour.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) getChildAt(i).getBackground();
            circle.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
