/*
 * Shows the user's saved fish items in a pull-to-refresh list, loading them a page at a time by
 * offset through DataManager and opening a detail screen when an item is tapped. The list view,
 * pull-to-refresh layout, adapter, context and PAGE_SIZE are held by BaseHelp. initView creates
 * the adapter and the scroll listener, and addItemInContainer fetches a page that is handed to the
 * adapter with the search type. currentPage drives the offset: NEW resets it, each request
 * advances it, and a failed request rolls it back.
 */
package com.velvotix.app.customer.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.MySaveFishListActivity;
import com.velvotix.app.customer.user.adapter.MySaveFishAdapter;
import com.velvotix.app.customer.user.bean.MySaveFish;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 我的收藏鱼
 */
public class MySaveFishPresenter extends BaseHelp {
    private static final String TAG = "MySaveFishPresenter";
    private List<MySaveFish> mSaveFishList;
    private DataManager mDataManager;
    RelativeLayout rlNoData;
    private int startIndex = 0;
    private int currentPage = 0;

    public MySaveFishPresenter(Context context, RelativeLayout relativeLayout,ListView listView
            , PtrFrameLayout frameLayout, DataManager dataManager) {
        super(context);
        this.listView = listView;
        this.rlNoData = relativeLayout;
        this.ptrFrameLayout = frameLayout;
        this.mDataManager = dataManager;
    }

    @Override
    public void initView() {
        // Starts empty rather than null, so the scroll check has a size to read before the first
        // page arrives.
        mSaveFishList = new ArrayList<>();

        adapter = new MySaveFishAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's data list, and the item is passed to the
                // detail screen under the key "detailFish".
                MySaveFish mySaveFish = (MySaveFish) adapter.getDataList().get(position);
                bundle.putSerializable("detailFish",mySaveFish);
                // Casts the context to Activity, so the presenter must be built with an Activity
                // context.
                UIHelper.startActivity((Activity)context,MySaveFishListActivity.class,bundle);
            }
        });
        initUItraPTR();
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                //加载更多
                                LogUtil.e(TAG,"---------->加载更多");

                                // Only asks for more when the last page came back full; a page
                                // shorter than PAGE_SIZE means the end was reached.
                                if (mSaveFishList != null && mSaveFishList.size() >= PAGE_SIZE) {
                                    addItemInContainer(SearchTypeEnum.OLD);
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
    }

    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        // NEW restarts from the first page, so a refresh discards the page count built up by
        // earlier scroll loads.
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currentPage = 0;
        }

        if (mDataManager != null) {
            final Login login = CacheManger.getInstance().getLoginInfo(context);
            // Checked before currentPage is advanced, so a missing login leaves the page count
            // unchanged.
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                return;
            }
            currentPage++;

            SubscriberOnNextListener<List<MySaveFish>> subscriberOnNextListener = new SubscriberOnNextListener<List<MySaveFish>>() {

                @Override
                public void onNext(List<MySaveFish> mySaveFishs) {
                    // Holds only the newest page, so the full-page check in the scroll listener
                    // reflects the latest response.
                    mSaveFishList = mySaveFishs;
                    adapter.addOrReplaceData(mSaveFishList, searchType);
                    adapter.notifyDataSetChanged();
                    noDataStyle();
                }

                @Override
                public void onError(Throwable e) {
                    // Undoes the increment above so the next request asks for the same offset
                    // again.
                    currentPage--;
                }
            };
            // The offset comes from the page number: page 1 asks from 0, and page 3 asks from 2 ×
            // PAGE_SIZE.
            mDataManager.setMySaveFish(login.getId(), (currentPage-1)*PAGE_SIZE,PAGE_SIZE, new ProgressSubscriber(subscriberOnNextListener, context));
        }
    }

    /**
     * 无数据时的显示处理
     */
    private void noDataStyle() {
        // Decides on all the data in the adapter: an empty adapter hides the list and shows the
        // no-data layout.
        List<MySaveFish> mySaveFishs = adapter.getDataList();
        if (ValidateUtil.isNull(mySaveFishs)) {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }


}
