/*
 * Lists the user's gift coupons (MyCoupon.DataBean rows) in a pull-to-refresh ListView, paging by
 * row offset in steps of 6. initView sets up the pull header and a scroll listener: the header's
 * refresh calls LoadMoreMyCouponData with NEW, and the listener calls it with OLD when scrolling
 * stops on the last row after a full page. The method advances currentPage, requests offset
 * (currentPage - 1) * 6, and onError steps the counter back. A successful response keeps that page
 * in mMyCouponList and lets the adapter merge it; noDataStyle then shows either the list with its
 * bottom bar or the empty view.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.MyCouponAdapter;
import com.velvotix.app.customer.user.bean.MyCoupon;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: MyCouponPresenter
 * <p/>
 * Description: 我的礼券列表
 */
public class MyCouponPresenter {
    private static final String TAG = MyCouponPresenter.class.getSimpleName();
    private List<MyCoupon.DataBean> mMyCouponList;
    private MyCoupon mMyCoupon;
    private ListView listView;
    private MyCouponAdapter adapter;
    /**
     * Status sent with each request, starting at 1; the status argument of every call replaces it.
     */
    private int status = 1;
    private int startIndex = 0;
    /**
     * Count of pages requested; it starts at 0, so the first call, NEW or OLD, asks for offset 0.
     */
    private int currentPage = 0;
    private Context context;
    private RelativeLayout rlNoData;
    private DataManager dataManager;
    /**
     * Rows per request, and the size a page must reach before scrolling fetches more.
     */
    private static final int PAGE_NUM = 6;
    private PtrFrameLayout ptrFrameLayout;
    private LinearLayout llBottom;

    public MyCouponPresenter(Context context, RelativeLayout rlNoData, LinearLayout llBottom, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        this.context = context;
        this.listView = listView;
        this.rlNoData = rlNoData;
        this.llBottom = llBottom;
        this.ptrFrameLayout = ptrFrameLayout;
        this.dataManager = dataManager;
    }

    public void initView() {
        initUItraPTR();
        mMyCouponList = new ArrayList<>();
        adapter = new MyCouponAdapter(context);
        listView.setAdapter(adapter);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 停止滚动时
                    if (scrollState == 0) {
                        // The last row is visible after scrolling stops (0 is SCROLL_STATE_IDLE).
                        // More is fetched only if the latest page had all 6 rows, so a page of 4
                        // ends paging until the next pull.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            LogUtil.e(TAG, "---------->" + "加载更多");
                            if (mMyCouponList != null && mMyCouponList.size() >= PAGE_NUM) {
                                LoadMoreMyCouponData(status, SearchTypeEnum.OLD);
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }


    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        // header
        final MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the list is scrolled to its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LoadMoreMyCouponData(status, SearchTypeEnum.NEW);
                // The header closes 2000 ms after the pull, whatever happens to the request.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    public void LoadMoreMyCouponData(int status, final SearchTypeEnum searchType) {
        this.status = status;
        // A refresh resets the counter, so the increment below gives 1 and offset 0.
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currentPage = 0;
        }
        if (dataManager != null) {
            // Example: after a refresh, currentPage is 1 (offset 0); the next scroll load makes it
            // 2 and sends (2 - 1) * 6 = 6, and the one after sends 12.
            currentPage++;
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // Without a cached login, only a toast is shown and the counter stays advanced.
            if (null == login){
                UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            }else {
                SubscriberOnNextListener<MyCoupon> onNextListener = new SubscriberOnNextListener<MyCoupon>() {
                    @Override
                    public void onNext(MyCoupon myCoupon) {
                        // A null response is ignored, leaving the list, the adapter and the views
                        // as they were.
                        if (myCoupon!=null){
                            // Holds only this page, so the scroll check measures its size against
                            // PAGE_NUM.
                            mMyCouponList = myCoupon.getData();
                            adapter.addOrReplaceData(mMyCouponList, searchType);
                            adapter.notifyDataSetChanged();
                            noDataStyle();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the advance, so the next load asks for the same offset; no
                        // message is shown.
                        currentPage--;
                    }
                };
                // The third argument is a row offset, not a page number: page count times
                // PAGE_NUM, counted from zero.
                dataManager.setMyCoupon(login.getId(), status, (currentPage - 1) * PAGE_NUM, PAGE_NUM,new ProgressSubscriber<MyCoupon>(onNextListener, context));
            }
        }

    }

    /**
     * Decides by the adapter's whole list: when it is empty, the pull frame and the bottom bar are
     * hidden and rlNoData is shown; otherwise the reverse.
     */
    private void noDataStyle() {
        List<MyCoupon.DataBean> list = adapter.getDataList();
        if (ValidateUtil.isNull(list)) {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }
}
