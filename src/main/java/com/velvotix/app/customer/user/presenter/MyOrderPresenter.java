/*
 * Drives an order list screen: a pull-to-refresh, expandable list of the user's orders loaded a
 * page at a time from DataManager, plus a search box whose hint and auto-complete lists are plain
 * string adapters. initData must run before initView, because initView hands the hint and
 * auto-complete adapters to the SearchView, and those fields stay null until initData builds them.
 * Pull-down refresh and onSearch with empty text reload the first page. Scrolling to the end
 * appends the next page, keyed by the creation time of the last order received. A non-empty search
 * filters the orders the adapter already holds and replaces the list with the exact matches.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.MyOrderActivity;
import com.velvotix.app.customer.user.ToBePaidActivity;
import com.velvotix.app.customer.user.adapter.MyOrderAdapter;
import com.velvotix.app.customer.user.bean.MyOrder;
import com.velvotix.app.customer.user.view.SearchView;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.sdsmdg.tastytoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:搜索订单
 */
public class MyOrderPresenter implements SearchView.SearchViewListener {
    private static final String TAG = "OrderPresenter";
    /**
     * 默认热搜框中的数据个数
     */
    private static int DEFAULT_HINT_SIZE = 4;

    /**
     * Static, so setHintSize changes the limit for every instance; it caps both the number of hint
     * strings and the number of auto-complete matches, and is read only when those lists are built
     * or refilled.
     */
    private static int hintSize = DEFAULT_HINT_SIZE;

    private SearchView mSearchView;
    private ExpandableListView mListView;
    // 热搜框列表适配器
    private ArrayAdapter<String> hintAdapter;
    // 自动补全列表适配器
    private ArrayAdapter<String> autoCompleteAdapter;
    // 搜索结果列表adapter
    private MyOrderAdapter mOrderAdapter;

    /**
     * This holds only the most recent page returned by the request, not everything shown. It is
     * used as the paging cursor and for the "page was full" check, and is emptied while search
     * results are shown.
     */
    private List<MyOrder> mOrderList = new ArrayList<>();
    // 热搜版数据
    private List<String> hintData;
    // 自动补全数据
    private List<String> autoCompleteData;
    // 搜索结果的数据
    private List<MyOrder> resultData;


    /**
     * Page size sent with each request; a returned page with fewer orders than this is taken to
     * mean the end was reached, so scrolling stops asking for more.
     */
    protected static final int PAGE_NUM = 10;
    /**
     * Paging cursor sent with the request: 0 for the first page, otherwise the createTime of the
     * last order in the previous page.
     */
    private long startIndex = 0;
    private int currentPage = 0;
    /**
     * Order status used by pull-to-refresh and scroll loading; starts at 1 and is overwritten by
     * every loadMoreOrder call, so after an empty-text search it becomes 6.
     */
    private int status = 1;

    private Context mContext;

    private DataManager mDataManager;
    private PtrFrameLayout mPtrFrameLayout;
    /**
     * Shown in place of the pull-to-refresh layout whenever the adapter holds no orders.
     */
    RelativeLayout rlNoData;

    public MyOrderPresenter(Context context, RelativeLayout relativeLayout, SearchView searchView, ExpandableListView listView,
                            PtrFrameLayout frameLayout, DataManager dataManager) {
        this.mContext = context;
        this.rlNoData = relativeLayout;
        this.mSearchView = searchView;
        this.mListView = listView;
        this.mPtrFrameLayout = frameLayout;
        this.mDataManager = dataManager;

    }


    /**
     * Only affects lists built after the call; hint and auto-complete data that already exist are
     * not rebuilt here.
     */
    public void setHintSize(int hintSize) {
        MyOrderPresenter.hintSize = hintSize;
    }

    public void initView() {

        initUItraPTR(); //下拉刷新

        // 设置监听器
        mSearchView.setSearchViewListener(this);
        // 设置adapter
        mSearchView.setTipsHintAdapter(hintAdapter);
        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);

        // Passing null removes the default expand/collapse indicator from each group row.
        mListView.setGroupIndicator(null);

        //条目的点击事件
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                LogUtil.i(TAG,"------> groupPosition position = "+groupPosition);
                List<MyOrder> data = mOrderAdapter.getDataList();
                // Guards against a click position that the adapter's current data no longer
                // covers.
                if (groupPosition < data.size()) {
                    MyOrder myOrder = data.get(groupPosition);
                    // Only orders with status 0 open the payment screen; clicks on any other
                    // status do nothing.
                    if (myOrder.getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("myOrder", myOrder);
                        Intent mIntent = new Intent(mContext, ToBePaidActivity.class);
                        mIntent.putExtras(bundle);

                        // startActivityForResult needs an Activity, so the screen opens only when
                        // the context is a MyOrderActivity, with request code 1001 identifying the
                        // result.
                        if (mContext instanceof MyOrderActivity) {
                            ((MyOrderActivity) (mContext)).startActivityForResult(mIntent, 1001);
                        }
                    }
                }
                // Returning true consumes the click, so a group never expands or collapses on tap.
                return true;
            }
        });

        // Network callbacks, noDataStyle and getResultData all use this adapter, so loads should
        // start only after initView has created it.
        mOrderAdapter = new MyOrderAdapter(mContext, mListView,this);
        mListView.setAdapter(mOrderAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"------> order position = "+position);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // More is loaded only when the last item is visible.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            //加载更多多数据
                            if (mOrderList != null && mOrderList.size() >= PAGE_NUM) {
                                loadMoreOrder(status, SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     *
     * @param search      查询类型
     */
    public void loadMoreOrder(int orderStatus, final SearchTypeEnum search) {
        // Fetches one page of orders for orderStatus; NEW restarts at cursor 0 and OLD continues
        // after the previous page, and the search type is passed to the adapter so it can replace
        // or add. The status is saved first so later refreshes and scroll loads reuse it.
        status = orderStatus;
        if (ValidateUtil.isNull(mOrderList)) {
            startIndex = 0;
        } else {
            // mOrderList holds only the previous page, so this takes that page's last order; after
            // a search mOrderList is empty and the cursor falls back to 0.
            startIndex = mOrderList.get(mOrderList.size() - 1).getCreateTime();
        }

        // Applied after the cursor is computed so a NEW request always starts at 0, even when
        // orders are already held.
        if (search == SearchTypeEnum.NEW) {
            startIndex = 0;
        }

        if (mDataManager != null) {
            currentPage++;
            Login login = CacheManger.getInstance().getLoginInfo(mContext);
            // Without a cached login the request cannot be built, so the user is told to log in
            // again and nothing is fetched.
            if (login == null) {
                UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
                return;
            }

            SubscriberOnNextListener<List<MyOrder>> subscriberOnNextListener = new SubscriberOnNextListener<List<MyOrder>>() {
                @Override
                public void onNext(List<MyOrder> myOrders) {
                    // Replacing rather than appending keeps mOrderList as the last page only,
                    // which the cursor and the full-page check rely on.
                    mOrderList = myOrders;
                    LogUtil.i(TAG, "myOrders------> = " + myOrders);
                    mOrderAdapter.addOrReplaceData(mOrderList, search);
                    mOrderAdapter.notifyDataSetChanged();
                    noDataStyle();
                }

                // Errors leave the list, cursor and empty-state view as they were.
                @Override
                public void onError(Throwable e) {
                }
            };

            mDataManager.setMyOrder(login.getId(),orderStatus,startIndex,PAGE_NUM, new ProgressSubscriber(subscriberOnNextListener, mContext));
        }
    }

    /**
     * 无数据时的显示处理
     */
    private void noDataStyle() {
        // Decides on everything the adapter holds rather than on the last page received.
        List<MyOrder> myOrders = mOrderAdapter.getDataList();
        if (ValidateUtil.isNull(myOrders)) {
            mPtrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    protected void initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(mContext);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // Padding is converted from dp, 15 above and 10 below, so it scales with screen density.
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 10));
        header.setPtrFrameLayout(mPtrFrameLayout);

        // Keeps a sideways swipe from being taken as a pull-down.
        mPtrFrameLayout.disableWhenHorizontalMove(true);


        // 设置加载的最短时间
        mPtrFrameLayout.setLoadingMinTime(1000);

        // 设置关闭Header的动画时间
        mPtrFrameLayout.setDurationToCloseHeader(1500);


        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content cannot scroll further up, that is, when
                // the list is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                     // Reloads the first page with the current status; the header is closed after
                     // a fixed 2000 ms whether or not the request has finished.
                     loadMoreOrder(status, SearchTypeEnum.NEW);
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
     * 实例化数据，用来显示自动补全文本
     */
    public void initData() {
        // Each call here takes its first-time branch: the order list starts empty, the hint list
        // is built from hintSize, and the auto-complete and result lists are created empty, so the
        // null text is never read.
        getDbData();
        getHintData();
        getAutoCompleteData(null);
        getResultData(null);
    }

    /**
     * 初始化订单列表
     */
    private void getDbData() {
        int size = 100;
        // Starts empty with capacity 100, so the scroll and search code sees an empty list rather
        // than null.
        mOrderList = new ArrayList<>(size);
    }

    /**
     * 获取热搜板数据
     */
    private void getHintData() {
        hintData = new ArrayList<>(hintSize);
        // With the default hintSize of 4, this adds four strings whose last digit runs from 1 to
        // 4.
        for (int i = 1; i <= hintSize; i++) {
            hintData.add("订单号1008" + i);
            LogUtil.i(TAG,"--->"+hintData);
        }
        LogUtil.i(TAG,"--->"+hintData.size());
        hintAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, hintData);
    }

    /**
     * 根据输入的文本获取自动补全版数据
     *
     * @param text
     */
    private void getAutoCompleteData(String text) {

        // On the first call the list is only created, which is why the null text passed from
        // initData is never trimmed.
        if (autoCompleteData == null) {
            // 初次加载
            autoCompleteData = new ArrayList<String>(hintSize);
        } else {
            // 清空之前的数据，重新加载
            autoCompleteData.clear();
            int currentNumber = 0;
            // Later calls keep at most hintSize order IDs from the last page that contain the
            // trimmed text, in list order; for example, with hintSize 4 and six matches, only the
            // first four are kept.
            for (int i = 0; i < mOrderList.size(); i++) {
                if (currentNumber >= hintSize) {
                    break;
                }
                if (mOrderList.get(i).getOrderId().contains(text.trim())) {
                    autoCompleteData.add(mOrderList.get(i).getOrderId());
                    currentNumber++;
                }
            }
        }

        // The adapter wraps autoCompleteData itself, so later calls only need to notify it after
        // the list is refilled in place.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 返回搜索结果
     */
    private void getResultData(String text) {
        if (resultData == null) {
            // 初次进入加载
            LogUtil.i(TAG,"getResultData01---->");
            resultData = new ArrayList<MyOrder>();
        } else {
            // 清空之前数据，重新加载
            resultData.clear();
            LogUtil.i(TAG,"getResultData02---->"+mOrderList.size());
           List<MyOrder> data = mOrderAdapter.getDataList();
            // Matching is exact on the trimmed text and runs over everything the adapter shows,
            // not just the last page.
            for (int i = 0; i < data.size(); i++) {

                LogUtil.i(TAG,"orderId---->"+data.get(i).getOrderId());
                if (data.get(i).getOrderId().equals(text.trim())) {
                    LogUtil.i(TAG,"getResultData03---->"+text.trim());
                    resultData.add(data.get(i));
                    LogUtil.i(TAG,"getResultData04---->"+resultData);
                }
            }
            if (resultData.isEmpty()){
                TastyToast.makeText(mContext,"搜素完成，没有相关数据",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);

            }
            // Emptying the last-page list stops scroll loading, since size 0 is below PAGE_NUM,
            // and makes the next loadMoreOrder start from cursor 0.
            mOrderList = new ArrayList<>();
        }
        // Null during initData if initView has not run yet; otherwise the list is replaced with
        // the matches, possibly none, and the search box is cleared.
        if (mOrderAdapter != null) {
            LogUtil.i(TAG,"getResultData05---->"+resultData);
            mOrderAdapter.addOrReplaceData(resultData,SearchTypeEnum.NEW);
            mOrderAdapter.notifyDataSetChanged();
            mSearchView.clearEditText();

        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
    }

    @Override
    public void onSearch(String text) {
        // Empty search text reloads the first page with status 6 instead of filtering, and that
        // status is kept for later refreshes and scroll loads.
        if (StringUtil.isNull(text)) {
           loadMoreOrder(6,SearchTypeEnum.NEW);
        } else {
            // 更新搜索结果数据
            getResultData(text);
        }
    }


}
