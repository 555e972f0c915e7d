/*
 * Lays out tabs side by side in equal widths and keeps one selected index. Every tap or
 * setCurrentItem call updates the tab states and notifies the listener.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Tabs take their position from the order of addItem; the first one starts
 * selected. Selecting another tab reports onTabSelected(new, previous) and onTabUnselected(previous);
 * selecting the current tab again reports onTabReselected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Index of the selected tab. It is 0 before any tab exists, which is what makes the first
     * added tab start selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is fixed when the tab is added and captured by its click listener. No method
        // here removes tabs, so the index stays valid.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        mTabs.add(tab);
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * Selects the tab at position, as a tap on it would.
     */
    public void setCurrentItem(int position) {
        // position must lie between 0 and the tab count minus one. A repeat selection changes no
        // state and only notifies the listener.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        // The new tab is selected before the old one is cleared, and onTabSelected fires before
        // onTabUnselected. With no listener set, only the tab states change.
        mTabs.get(position).setSelected(true);
        mTabs.get(prePosition).setSelected(false);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
