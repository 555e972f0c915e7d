/*
 * Abstract helper that wires pull-to-refresh onto a list screen. A subclass assigns context
 * through the constructor and must set ptrFrameLayout, and usually listView, before calling
 * initUItraPTR. Pulling down is allowed only when the content cannot scroll further up. A pull
 * calls addItemInContainer with SearchTypeEnum.NEW and closes the header 2000 ms later, whether or
 * not loading has finished. isLoading reports the frame's refreshing state. PAGE_SIZE is static
 * and so shared by every subclass.
 */
package com.velvotix.app.customer.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class BaseHelp {
    private static final String TAG = "BaseHelp";

    protected boolean checkCanDoRefresh = false;
    protected Context context;
    protected View view;
    /**
     * Static and non-final, so changing it in one subclass changes it for all of them.
     */
    protected static int PAGE_SIZE = 10;
    protected ListView listView;

    protected PtrFrameLayout ptrFrameLayout;
    protected AbstractAdapter adapter;

    public BaseHelp(Context context) {
        this.context = context;
    }

    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header sized to its
        // content, padded 15 dp on top and 10 dp below.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        // Throws if ptrFrameLayout has not been assigned before this call.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content cannot scroll up, so a pull in the middle
                // of a list scrolls the list instead.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                addItemInContainer(SearchTypeEnum.NEW);
                // The header is closed on a fixed 2000 ms timer, not when addItemInContainer's
                // data arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    public boolean isLoading() {
        // Returns false when no frame has been set up, rather than throwing.
        if (ptrFrameLayout != null) {
            return ptrFrameLayout.isRefreshing();
        } else
            return false;
    }

    public abstract void addItemInContainer(SearchTypeEnum type);

    public abstract void initView();

}
