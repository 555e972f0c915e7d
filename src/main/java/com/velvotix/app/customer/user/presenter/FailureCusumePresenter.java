/*
 * Drives a pull-to-refresh ListView of MyFishTicket entries that is paged by page number. initView
 * wires the pull header and a scroll listener, and both call LoadMoreYesCusume: a pull passes NEW
 * and a scroll that stops at the last row passes OLD. LoadMoreYesCusume advances currentPage
 * before the request and onError steps it back, so after a successful request the counter is one
 * past the page just fetched. Each response replaces mFailureCusumeList with that page alone while
 * the adapter merges it, then noDataStyle swaps the list frame for the empty view when the adapter
 * holds nothing. initView must run before any load, because the adapter is created there.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.FailureCusumeAdapter;
import com.velvotix.app.customer.user.bean.MyFishTicket;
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
 * FileName: FailureCusumePresenter
 * <p/>
 * Description:我的-——>我的麻券——已失效
 */

public class FailureCusumePresenter {
    private static final String TAG = "FailureCusumePresenter";
    private List<MyFishTicket> mFailureCusumeList;
    private ListView mFailureCusumeListView;
    private FailureCusumeAdapter adapter;
    /**
     * Status sent with every request, starting at 1; each LoadMoreYesCusume call overwrites it, so
     * later pulls and scroll loads reuse the status of the last call.
     */
    private int status = 1;
    private long startIndex = 0;
    /**
     * Page counter kept one ahead: requests send currentPage - 1, so it starts at 1 and becomes 2
     * when the first page is requested.
     */
    private int currentPage = 1;
    private Context context;
    private RelativeLayout noData;
    private DataManager mDataManager;
    /**
     * Rows per request and the full-page test for scrolling: once a returned page has fewer than
     * 10 tickets, scrolling to the end fetches nothing more.
     */
    private static final int PAGE_NUM = 10;
    private PtrFrameLayout ptrFrameLayout;

    public FailureCusumePresenter(Context context, RelativeLayout noData, ListView mFailureCusumeListView,
                                  PtrFrameLayout ptrFrameLayout,
                                  DataManager dataManager) {
        this.context = context;
        this.mFailureCusumeListView = mFailureCusumeListView;
        this.noData = noData;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }

    public void initView() {
        initUItraPTR();
        mFailureCusumeList = new ArrayList<>();
        adapter = new FailureCusumeAdapter(context);
        mFailureCusumeListView.setAdapter(adapter);
        if (mFailureCusumeListView != null) {
            mFailureCusumeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 停止滚动时
                    if (scrollState == 0) {
                        // The load below runs only when the last row is visible and the latest
                        // page was full.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            LogUtil.e(TAG, "---------->" + "加载更多");
                        }
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)
                                && mFailureCusumeList != null && mFailureCusumeList.size() >= PAGE_NUM) {
                            LoadMoreYesCusume(status, SearchTypeEnum.OLD);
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
        LogUtil.e(TAG, "----------> listview =  " + (mFailureCusumeListView == null ? "null" : "listview"));

        // header
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the width, and its height
        // is its spinner plus 15 dp of top padding and 10 dp of bottom padding, converted to
        // pixels.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        // Horizontal swipes don't start a pull; the spinner stays at least 1000 ms, and the header
        // takes 1500 ms to close.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the content can't scroll further up, that is, when
                // the list is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LoadMoreYesCusume(status, SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms whether or not the request has returned.
                // onError restores the page counter and shows a toast.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    public void LoadMoreYesCusume(int status, final SearchTypeEnum searchType) {
        this.status = status;
        // startIndex becomes the buyTime of the last ticket in the latest page, or 0 when
        // ValidateUtil.isNull reports no page; a refresh resets it to 0 just below.
        if (ValidateUtil.isNull(mFailureCusumeList)) {
            startIndex = 0;
        } else {
            startIndex = mFailureCusumeList.get(mFailureCusumeList.size() - 1).getBuyTime();
        }
        // A refresh restarts paging: currentPage becomes 1 and the increment below makes it 2, so
        // page 1 is requested. The next scroll load raises it to 3 and asks for page 2.
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currentPage = 1;
        }
        if (mDataManager != null) {
            // Advanced before the login check; when no login is cached, only the toast is shown,
            // no request is sent and the counter is not stepped back.
            currentPage++;
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (null == login){
                UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            }else {
                SubscriberOnNextListener<List<MyFishTicket>> onNextListener = new SubscriberOnNextListener<List<MyFishTicket>>() {
                    @Override
                    public void onNext(List<MyFishTicket> myFishTicket) {
                        // Only the page just received is kept, so the scroll listener's size check
                        // measures that page; the adapter merges it according to searchType.
                        mFailureCusumeList = myFishTicket;
                        LogUtil.i(TAG, "已失效数据---->" + String.valueOf(mFailureCusumeList));
                        adapter.addOrReplaceData(mFailureCusumeList, searchType);
                        adapter.notifyDataSetChanged();
                        noDataStyle();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the advance made before the request, so the next pull or scroll
                        // asks for the same page again.
                        currentPage--;
                        LogUtil.e(TAG, "已失效数据加载失败---->" + String.valueOf(e));
                        UIHelper.ToastMessage(context, "加载失败,请重试");
                    }
                };
                // Page index currentPage - 1 and PAGE_NUM rows go out with the user id and status;
                // onNextListener is handed to a ProgressSubscriber for the response.
                mDataManager.setMyFishTicket(login.getId(),status, currentPage - 1, PAGE_NUM,new ProgressSubscriber<List<MyFishTicket>>(onNextListener, context));

            }
        }

    }

    /**
     * Decides by the adapter's whole list, not the latest page, so an empty later page keeps the
     * list visible. With no data at all, the pull frame itself is hidden and noData is shown.
     */
    private void noDataStyle() {
        List<MyFishTicket> list = adapter.getDataList();
        if (ValidateUtil.isNull(list)) {
            ptrFrameLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }
}
