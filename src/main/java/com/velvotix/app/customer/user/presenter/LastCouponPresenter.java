/*
 * Shows the user's coupons in a LoadMoreListView inside a pull-to-refresh frame, paging by a
 * cursor rather than a page number. A pull calls loadMoreLastCouponData with NEW and a cursor of
 * 0. Reaching the end of the list calls it with OLD, but only when the last returned page was
 * full. The cursor is the cid of the last coupon in the most recently returned page, which
 * mLastCouponList holds alone while the adapter keeps the merged data. Success and failure both
 * end the list's load-more state, and success also shows the empty view when the adapter holds
 * nothing.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.LastCouponAdapter;
import com.velvotix.app.customer.user.bean.MyNewCoupon;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class LastCouponPresenter {
    private static final String TAG = LastCouponPresenter.class.getSimpleName();
    private LoadMoreListView mLastLoadMoreListView;
    private List<MyNewCoupon> mLastCouponList;
    private LastCouponAdapter mLastCouponAdapter;
    /**
     * Cursor sent with each request: 0 for the first page, otherwise the cid of the last coupon
     * received.
     */
    private long index = 0;
    private Context context;
    private PtrFrameLayout ptrFrameLayout;
    private DataManager mDataManager;
    private RelativeLayout noData;
    /**
     * Rows per request and the full-page test: a page of fewer than 10 coupons ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    public LastCouponPresenter(Context context, LoadMoreListView mLastLoadMoreListView, PtrFrameLayout ptrFrameLayout
            , DataManager dataManager, RelativeLayout noData) {
        this.context = context;
        this.mLastLoadMoreListView = mLastLoadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
        this.noData = noData;
    }

    public void initView() {
        initUItraPTR();
        mLastCouponAdapter = new LastCouponAdapter(context);
        mLastLoadMoreListView.setAdapter(mLastCouponAdapter);
        mLastLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });

        mLastLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page yet, or a short last page, means there is nothing further to fetch, so
                // the footer closes without a request. For example, a page of 7 coupons stops
                // here, while a page of 10 loads more.
                if (mLastCouponList == null) {
                    mLastLoadMoreListView.onLoadMoreComplete();
                } else if (mLastCouponList.size() < PAGE_SIZE) {
                    mLastLoadMoreListView.onLoadMoreComplete();
                } else {
                    loadMoreLastCouponData(SearchTypeEnum.OLD);
                }
            }
        });
    }


    /**
     * Builds the Material pull header with the same sizing and timing as the frame setup, and lets
     * a pull start only when the content cannot scroll up.
     */
    protected void initUItraPTR() {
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
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                loadMoreLastCouponData(SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms, whatever the timing of the request's
                // return.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    public void loadMoreLastCouponData(final SearchTypeEnum searchType) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // With no cached login, nothing is requested and no message is shown.
        if (login != null) {
            if (ValidateUtil.isNull(mLastCouponList)) {
                index = 0;
            } else {
                // Example: if the last page ended with a coupon of cid 57, the next OLD request
                // sends index 57; NEW forces it back to 0 below.
                index = mLastCouponList.get(mLastCouponList.size() - 1).getCid();
            }
            if (searchType == SearchTypeEnum.NEW) {
                index = 0;
            }
            if (mDataManager != null) {
                SubscriberOnNextListener<List<MyNewCoupon>> onNextListener = new SubscriberOnNextListener<List<MyNewCoupon>>() {
                    @Override
                    public void onNext(List<MyNewCoupon> myNewCoupons) {
                        // Keeps only this page, so onLoadMore's size check and the next cursor
                        // both come from it.
                        mLastCouponList = myNewCoupons;
                        mLastCouponAdapter.addOrReplaceData(mLastCouponList, searchType);
                        mLastCouponAdapter.notifyDataSetChanged();
                        // The empty view follows the adapter's full list; only noData is toggled
                        // here, and the pull frame stays visible.
                        noData.setVisibility(ValidateUtil.isNull(mLastCouponAdapter.getDataList()) ? View.VISIBLE : View.GONE);
                        mLastLoadMoreListView.onLoadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the load-more state on failure too, so the footer can trigger
                        // again; the cursor is unchanged, so a retry asks for the same page.
                        mLastLoadMoreListView.onLoadMoreComplete();
                    }
                };
                // The second argument is the fixed value 2; index and PAGE_SIZE give the cursor
                // and the row count.
                mDataManager.setMyNewCoupon(login.getId(), 2, index, PAGE_SIZE, new ProgressSubscriber<List<MyNewCoupon>>(onNextListener, context));
            }

        }
    }
}
