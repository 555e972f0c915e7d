/*
 * List that triggers load-more from its own scroll listener. onScroll decides whether the last
 * data row is visible. When the list moves from not at its end to at its end, and no load is
 * running, it shows the footer and calls the listener. The caller must call onLoadMoreComplete
 * once its rows arrive or fail; until then no further load starts.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * ListView that asks its OnLoadMoreListener for more rows when its last row comes into view. It
 * asks once per arrival at the end: not again while that load runs (until onLoadMoreComplete),
 * nor while the list stays at its end. A "loading" footer shows while a load runs.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mOnLoadMoreListener;
    private View mFooterContent;
    private boolean mLoading;
    /**
     * Whether the previous onScroll saw the end. A load starts only on arriving at the end, not on
     * every scroll event while the list stays there.
     */
    private boolean mAtEnd;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout footer = new LinearLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(context, 10);
        content.setPadding(pad, pad, pad, pad);
        int size = DensityUtil.dip2px(context, 20);
        content.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(0xFF555555);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);
        // Only the inner content is hidden. The outer footer stays in the list, so the number of
        // footer views never changes.
        content.setVisibility(GONE);
        footer.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterContent = content;
        // Added as not selectable, so the footer does not act as a clickable row.
        addFooterView(footer, null, false);
        // The list listens to its own scrolling. Setting another scroll listener later would
        // replace this one and stop load-more.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Ends the running load: hides the footer and lets the next arrival at the end load again.
     */
    public void onLoadMoreComplete() {
        mLoading = false;
        mFooterContent.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts data rows only. An empty list (0 rows) never counts as at its end, so no load
        // starts while nothing is shown.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        boolean atEnd = rows > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - getFooterViewsCount();
        if (atEnd && !mAtEnd && !mLoading && mOnLoadMoreListener != null) {
            mLoading = true;
            mFooterContent.setVisibility(VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
        mAtEnd = atEnd;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
