/*
 * Holds the scrollable view of the page now shown under a header, and answers two questions about
 * it for the header layout: can that view still scroll up, and can it take over the rest of a
 * fling. setCurrentScrollableContainer must be called again whenever the shown page changes.
 * Nothing is cached, so each call reads the view anew from the container.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tracks the scrollable view of the current page for HeaderViewPager: whether it is scrolled to
 * its top, and passing a fling on to it.
 */
public class HeaderScrollHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    /**
     * A page that shows its content in one scrollable view (list, scroll view...).
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        // Null when no container is set or the container has no view yet; isTop treats that as a
        // page at its top.
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * True when the current page cannot scroll further up (or has no view yet).
     */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * Continues an upward fling (velocityY > 0 scrolls the content up) in the current page.
     */
    public void smoothScrollBy(int velocityY) {
        View view = getScrollableView();
        // A null view, or one that is neither a list nor a ScrollView, gets no fling.
        if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
