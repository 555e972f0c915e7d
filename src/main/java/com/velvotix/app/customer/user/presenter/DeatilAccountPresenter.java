/*
 * Shows DetailAccount records in a LoadMoreListView with pull-to-refresh, fetched from DataManager
 * in pages of PAGE_NUM. initView must run first, because it wires the refresh header and creates
 * the adapter that the fetch callbacks update. Refresh and load-more both call setAccountList,
 * which pages by cursor. A refresh starts from 0, and a load-more resumes from the createTime of
 * the last record of the previous page held in mAccountList.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.base.BaseActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.DetailAccountAdapter2;
import com.velvotix.app.customer.user.bean.DetailAccount;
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
 * 明细账单
 */
public class DeatilAccountPresenter {

    private Context context;
    private DataManager mDataManager;
    private LoadMoreListView listView;
    private PtrFrameLayout ptrFrameLayout;
    RelativeLayout rlNoData;
    private BaseActivity baseActivity;
    private static final String TAG = "DeatilAccountPresenter";
    /**
     * Rows requested per call; a returned page with fewer rows stops load-more.
     */
    private static final int PAGE_NUM = 10;
    private static final int SOURCE = 2;


    //总账单配置项
    private DetailAccountAdapter2 adapter;
    /**
     * Starts empty, so the first load-more check sees size 0 and makes no request. After each
     * response it holds only the latest page, which supplies the next cursor.
     */
    private List<DetailAccount> mAccountList = new ArrayList<>();
    /**
     * Cursor sent as the request's start value: 0 for a refresh, otherwise the createTime of the
     * last record received.
     */
    private long startIndex = 0;
    private int currebtPage = 0;

    public DeatilAccountPresenter(Context context, RelativeLayout rlNoData, LoadMoreListView listView, PtrFrameLayout ptrFrameLayout, DataManager mDataManager) {
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = mDataManager;
        this.listView = listView;
        this.context = context;
        this.rlNoData = rlNoData;
    }

    public void initView() {
        initUItraPTR();
        adapter = new DetailAccountAdapter2(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                LogUtil.e(TAG, "---------> pos = " + pos);
            }
        });
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "order----->加载更多数据01");
                // A request goes out only when the last page was full (10 rows). A shorter page,
                // say 4 rows, marks the end, so the footer is simply closed. This check also
                // ensures the list is non-empty when setAccountList reads its last element.
                if (mAccountList == null) {
                    listView.onLoadMoreComplete();
                    LogUtil.e(TAG, "order----->加载更多数据02");
                } else if (mAccountList.size() < PAGE_NUM) {
                    listView.onLoadMoreComplete();
                    LogUtil.e(TAG, "order----->加载更多数据03");
                } else {
                    LogUtil.e(TAG, "order----->加载更多数据04");
                    setAccountList(SearchTypeEnum.OLD);
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    protected void initUItraPTR() {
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
            // Refresh is allowed only when the content is scrolled to its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 默认实现，根据实际情况做改动
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Restarts from cursor 0. The header closes after a fixed 2000 ms whatever the
                // request does.
                setAccountList(SearchTypeEnum.NEW);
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
     * 总账单集合
     *
     * @param search
     */
    public void setAccountList(SearchTypeEnum search) {
        // For OLD the cursor is read from the last record before any other check, so mAccountList
        // must be non-empty here. If that record's createTime is 5000, the next request starts at
        // 5000.
        if (search == SearchTypeEnum.NEW) {
            startIndex = 0;
        } else {
            startIndex = mAccountList.get(mAccountList.size() - 1).getCreateTime();
        }

        // Without a DataManager nothing is sent. Without cached login info, a toast asks the user
        // to log in again.
        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            } else {
                SubscriberOnNextListener<List<DetailAccount>> subscriberOnNextListener = new SubscriberOnNextListener<List<DetailAccount>>() {
                    @Override
                    public void onNext(List<DetailAccount> data) {
                        LogUtil.e(TAG, "总账单数据------》" + data.toString());
                        // Keeping just this page gives the next load-more its cursor and its
                        // full-page check. The adapter adds or replaces according to search.
                        mAccountList = data;
                        adapter.addOrReplaceData(mAccountList, search);
                        adapter.notifyDataSetChanged();//刷新适配器
                        listView.onLoadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //下拉刷新没有更多数据时候
                        listView.onLoadMoreComplete();
                    }
                };
                // Sends the user id, the cursor and PAGE_NUM; the reply comes back through the
                // listener above.
                mDataManager.setDetailAccount(login.getId(), startIndex, PAGE_NUM, new ProgressSubscriber<List<DetailAccount>>(subscriberOnNextListener, context));
            }
        }
    }

    private void noDataStyle() {
        List<DetailAccount> listData = adapter.getDataList();
        if (ValidateUtil.isNull(listData)) {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

}
