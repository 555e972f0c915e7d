/*
 * Drives a list of claimable sites. It pulls pages of Claim records from DataManager into a
 * ClaimAdapter shown in a LoadMoreListView, and sends a claim request when an unclaimed row is
 * tapped. The constructor only stores the views and DataManager, so initView must run first: it
 * builds the adapter and wires pull-to-refresh, row clicks and load-more. Pull-to-refresh and
 * load-more both go through LoadMoreFishSite and share its page counter startIndex and the stored
 * cityId.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.ClaimAdapter;
import com.velvotix.app.customer.user.bean.Claim;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.sdsmdg.tastytoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClaimPresenter {

    /**
     * Rows asked for per request. A returned page shorter than this is taken to mean there are no
     * further pages, so load-more stops requesting.
     */
    private final int PAGE_SIZE = 10;
    private LoadMoreListView mLoadMoreListView;
    /**
     * Holds the page last returned by LoadMoreFishSite, not the whole list, which the adapter
     * keeps. Load-more reads its size to decide whether another page may exist.
     */
    private List<Claim> mClaimList; //存入数据集合
    private Context context;
    private ClaimAdapter mClaimAdapter;
    /**
     * Runs one ahead of the page number sent. A refresh resets it to 1 and bumps it to 2, so page
     * 1 is requested. Each load-more bumps it again, so 3 requests page 2.
     */
    private int startIndex = 1;
    private PtrFrameLayout ptrFrameLayout;
    private DataManager mDataManager;
    /**
     * Last city id given to LoadMoreFishSite, reused by pull-to-refresh and load-more. It stays 0
     * until the first call.
     */
    private int cityId;

    private static final String TAG = ClaimPresenter.class.getSimpleName();

    public ClaimPresenter(Context context, LoadMoreListView loadMoreListView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        this.context = context;
        this.mLoadMoreListView = loadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }

    /**
     * Must run before LoadMoreFishSite or FishClaim, because their success callbacks use the
     * adapter created here.
     */
    public void initView() {
        //下拉刷新
        initUItraPTR();
        mClaimList = new ArrayList<>();
        mClaimAdapter = new ClaimAdapter(context);
        mLoadMoreListView.setAdapter(mClaimAdapter);
        //认领鱼场
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                LogUtil.e(TAG, "-------->点击的position = " + position);
                // The adapter's full list is taken because position indexes every loaded row,
                // while mClaimList otherwise holds only the last page. As a result, later
                // load-more checks compare PAGE_SIZE with the full list's size.
                mClaimList = mClaimAdapter.getDataList();
                Claim claim = mClaimList.get(position);
                if (claim != null) {
                    LogUtil.e(TAG, "-------->position status= " + claim.getSignStatus());
                    // Only rows with sign status 0 start a claim; a tap on a row with any other
                    // status does nothing.
                    if (claim.getSignStatus() == 0) {
                        FishClaim(claim.getFishSiteId(), position);
                    }
                }
            }
        });

        //加载更多
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i(TAG, "order----->加载更多数据！");
                // With no data yet, or a last page shorter than PAGE_SIZE (say 7 rows), the footer
                // is closed without a request. Only a full page of 10 asks for the next one.
                if (mClaimList == null) {
                    mLoadMoreListView.onLoadMoreComplete();
                } else if (mClaimList.size() < PAGE_SIZE) {
                    mLoadMoreListView.onLoadMoreComplete();
                } else {
                    LoadMoreFishSite(SearchTypeEnum.OLD, cityId);
                }
            }
        });
    }

    /**
     * 加载更多鱼场
     *
     * @param search 加载类型
     * @param cityId 城市id
     */
    public void LoadMoreFishSite(SearchTypeEnum search, int cityId) {
        // Stored before the login check, so later refresh and load-more calls reuse this city even
        // if that check fails.
        this.cityId = cityId;
        Login mLogin = CacheManger.getInstance().getLoginInfo(context);
        if (mLogin == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
        } else if (mDataManager != null) {
            // A refresh restarts numbering; the increment below makes it 2, so the request asks
            // for page 1.
            if (search == SearchTypeEnum.NEW) {//刷新加载
                startIndex = 1;
            }
            // Advanced before sending, so each call moves to the next page whether or not the
            // request later succeeds.
            startIndex += 1;
            //查询新鱼场
            SubscriberOnNextListener<List<Claim>> onNextListener = new SubscriberOnNextListener<List<Claim>>() {
                @Override
                public void onNext(List<Claim> data) {
                    // Keeps only this page so onLoadMore can judge from its size whether more
                    // exist. The adapter is told by search whether to add or replace.
                    mClaimList = data;
                    LogUtil.e(TAG, "钓场全部数据-------->" + mClaimList);
                    //刷新数据集合
                    mClaimAdapter.addOrReplaceData(data, search);
                    //刷新界面
                    mClaimAdapter.notifyDataSetChanged();
                    //下拉刷新没有更多数据时候
                    mLoadMoreListView.onLoadMoreComplete();
                }

                // Closing the footer on failure keeps the list from staying in its loading state.
                @Override
                public void onError(Throwable e) {
                    //下拉刷新没有更多数据时候
                    mLoadMoreListView.onLoadMoreComplete();
                }
            };
            // Sends the page number startIndex - 1 and PAGE_SIZE, along with the user id, the city
            // and the fixed coordinates from CommonCons. The reply arrives through onNextListener.
            mDataManager.setClaim(mLogin.getId(), cityId, CommonCons.LAT, CommonCons.LNG, 3, startIndex - 1, PAGE_SIZE, new ProgressSubscriber<List<Claim>>(onNextListener, context));
        }
    }


    /**
     * 认领钓场
     *
     * @param siteId   鱼场id
     * @param position 点击的位置
     */
    public void FishClaim(int siteId, final int position) {
        // Claims siteId under the logged-in user's partner id. position is the adapter row to mark
        // once the server accepts.
        Login mLogin = CacheManger.getInstance().getLoginInfo(context);//获取用户操作信息的缓存
        if (mLogin == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
        } else {
            // Both values go out as strings, so partner 12 and site 34 become "12" and "34".
            Map<String, String> params = new HashMap<>();
            params.put("partnerId", mLogin.getPartnerId() + "");
            params.put("siteId", siteId + "");
            // The request and unsubscription run on the IO scheduler, and results come back on the
            // main thread, where the toasts and adapter updates must happen. mDataManager is used
            // here without the null check LoadMoreFishSite makes, so it must be set for this path.
            mDataManager.setFishClaim(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {
                            // The load-more footer is closed on completion as well as on error.
                            mLoadMoreListView.onLoadMoreComplete();
                            LogUtil.e(TAG, "-------->认领钓场01 = ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            mLoadMoreListView.onLoadMoreComplete();
                            LogUtil.e(TAG, "-------->认领钓场02 = " + e);
                        }

                        @Override
                        public void onNext(HttpResult<String> stringHttpResult) {
                            LogUtil.e(TAG, "-------->认领钓场03 = " + stringHttpResult.getStatus());
                            // Status 0 means success: the row is marked claimed and redrawn. Any
                            // other status shows the server's error message.
                            if (stringHttpResult.getStatus() == 0) {
                                TastyToast.makeText(context, "认领成功", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                mClaimAdapter.changeSelected(position, true);
                                mClaimAdapter.notifyDataSetChanged();
                            } else {
                                TastyToast.makeText(context, stringHttpResult.getErrMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                            }
                        }
                    });
        }
    }

    /**
     * 下拉刷新
     */
    protected void initUItraPTR() {
        // Builds a MaterialHeader that is full width (-1) with wrapped height (-2) and padded 15dp
        // above and 10dp below. It is registered as both header view and UI handler so it animates
        // with the pull.
        final MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The refresh animation lasts at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            // Allows a pull only when the content cannot scroll up any further, that is, when the
            // list is at its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 默认实现，根据实际情况做改动
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Reloads page 1 for the last stored cityId.
                LoadMoreFishSite(SearchTypeEnum.NEW, cityId);

                // The header closes on a fixed 2000 ms timer, independent of when or whether the
                // request finishes.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }
}
