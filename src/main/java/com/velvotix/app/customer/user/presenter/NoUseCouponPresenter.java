/*
 * Lists the user's unused coupons in a LoadMoreListView inside a pull-to-refresh layout, fetching
 * them from DataManager ten at a time. Paging uses a cursor: the cid of the last coupon in the
 * previous page, or 0 for a fresh load. initView must run before any load, since it creates the
 * adapter that the request callback fills. Pull-down requests a NEW first page, and the list's
 * load-more footer requests the next one. The success and error callbacks both end the footer's
 * loading state.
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
import com.velvotix.app.customer.user.adapter.NoUseCouponAdapter;
import com.velvotix.app.customer.user.bean.MyNewCoupon;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * 功能: 未使用券presenter
 */
public class NoUseCouponPresenter {
    private static final String TAG = NoUseCouponPresenter.class.getSimpleName() ;
    /**
     * Holds only the latest page returned, which is used for the cursor and the full-page check;
     * it stays null until the first response.
     */
    private List<MyNewCoupon> mNoUseCouponList;
    /**
     * Cursor sent with each request; 0 asks for the first page.
     */
    private long index = 0;
    private Context context;
    private static final int PAGE_SIZE = 10;
    private LoadMoreListView mNoUseLoadMoreListView;
    private NoUseCouponAdapter mNoUseCouponAdapter;
    private DataManager mDataManager;
    private PtrFrameLayout ptrFrameLayout;
    private RelativeLayout noData;
    public NoUseCouponPresenter(Context context, LoadMoreListView loadMoreListView,
                                PtrFrameLayout frameLayout, DataManager dataManager,
                                RelativeLayout relativeLayout) {
        this.context = context;
        this.mNoUseLoadMoreListView = loadMoreListView;
        this.ptrFrameLayout = frameLayout;
        this.mDataManager = dataManager;
        this.noData = relativeLayout;
    }

    public void initView() {
        initUItraPTR();  //下拉刷新
        mNoUseCouponAdapter = new NoUseCouponAdapter(context);
        mNoUseLoadMoreListView.setAdapter(mNoUseCouponAdapter);
        mNoUseLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //加载更多
        mNoUseLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page yet, or a short last page, means there is nothing more to fetch, so the
                // footer is just reset instead of sending a request; for example, a page of 6
                // stops further loads.
                if (mNoUseCouponList == null) {
                    mNoUseLoadMoreListView.onLoadMoreComplete();
                } else if (mNoUseCouponList.size() < PAGE_SIZE) {
                    mNoUseLoadMoreListView.onLoadMoreComplete();
                } else {
                    // Only a full page of PAGE_SIZE coupons triggers a request for the next one.
                    loadMoreNoUseCouponData(SearchTypeEnum.OLD);
                }

            }
        });
    }

    protected void  initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);


        // 设置加载的最短时间
        ptrFrameLayout.setLoadingMinTime(1000);

        // 设置关闭Header的动画时间
        ptrFrameLayout.setDurationToCloseHeader(1500);


        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down refresh starts only when the list is already scrolled to its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The header closes after a fixed 2000 ms, whenever the response arrives.
                loadMoreNoUseCouponData(SearchTypeEnum.NEW);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取未使用券
     * @param search
     */
    public void loadMoreNoUseCouponData(final SearchTypeEnum search) {
        // With no cached login, nothing is requested.
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            if (ValidateUtil.isNull(mNoUseCouponList)) {
                index = 0;
            } else {
                // The cursor is the cid of the last coupon of the previous page; for example, if
                // that page ended at cid 57, the next request sends 57.
                index = mNoUseCouponList.get(mNoUseCouponList.size() - 1).getCid();
            }

            // Overrides the cursor after it is computed, so a refresh always starts at 0.
            if (search == SearchTypeEnum.NEW) {
                index = 0;
            }

            if (mDataManager != null) {
                SubscriberOnNextListener<List<MyNewCoupon>> onNextListener = new SubscriberOnNextListener<List<MyNewCoupon>>() {
                        @Override
                        public void onNext(List<MyNewCoupon> myNewCoupons) {
                            // Replaced rather than appended, so the cursor and the full-page check
                            // follow the newest page.
                            mNoUseCouponList = myNewCoupons;
                            mNoUseCouponAdapter.addOrReplaceData(mNoUseCouponList,search);
                            LogUtil.e(TAG," mNoUseLoadMoreListView data---------->"+ String.valueOf(mNoUseCouponList));
                            mNoUseCouponAdapter.notifyDataSetChanged();
                            // Decided on the adapter's full data; the pull-to-refresh layout
                            // itself stays visible either way.
                            noData.setVisibility(ValidateUtil.isNull(mNoUseCouponAdapter.getDataList()) ? View.VISIBLE : View.GONE);
                            mNoUseLoadMoreListView.onLoadMoreComplete();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors keep the current list and cursor but still end the footer's
                            // loading state, as success does.
                            mNoUseLoadMoreListView.onLoadMoreComplete();
                        }
                    };

                // The second argument is always 0 here; the cursor and PAGE_SIZE follow it.
                mDataManager.setMyNewCoupon(login.getId(), 0, index, PAGE_SIZE,new ProgressSubscriber(onNextListener,context));
            }
        }
    }
}
