/*
 * Loads a user's DetailFish records for one site, page by page, into a DetailSaveFishAdapter on a
 * plain ListView. It uses the context, views, adapter and PAGE_SIZE inherited from BaseHelp.
 * initView calls initUItraPTR, sets the adapter and installs a scroll listener that asks for more
 * when scrolling stops at the last row. All loading goes through addItemInContainer, which turns
 * currentPage into a row offset and steps the page back after a failed request.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.adapter.DetailSaveFishAdapter;
import com.velvotix.app.customer.user.bean.DetailFish;
import com.velvotix.app.customer.utils.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailFishPresenter extends BaseHelp {


    /**
     * Its size decides load-more: another request goes out only when this page held at least
     * PAGE_SIZE rows.
     */
    private List<DetailFish> mDetailFishList;//最近一页的数据集合

    private static final String TAG = DetailFishPresenter.class.getSimpleName();
    private DataManager mDataManager;
    /**
     * Number of the page last requested; it is 0 before any request and after a NEW reset.
     */
    private int currentPage = 0;
    private int startIndex = 0;// 开始页数
    private int siteId;//鱼场id
    private long userId;//用户id

    public DetailFishPresenter(Context context, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager, int siteId, long userId) {
        super(context);
        this.listView = listView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
        this.siteId = siteId;
        this.userId = userId;
    }

    @Override
    public void initView() {
        //下拉刷新初始化
        initUItraPTR();
        mDetailFishList = new ArrayList<>();
        //适配器初始化
        adapter = new DetailSaveFishAdapter(context);
        listView.setAdapter(adapter);

        //滚动停止时加载更多
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The first scroll-state change only swaps in the inner listener below, so that change
            // never loads anything. Later changes are handled by the inner listener.
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (listView != null) {
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // More is fetched only when scrolling stops with the last row visible
                            // and the previous page was full.
                            if (scrollState == SCROLL_STATE_IDLE) {
                                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                                    LogUtil.e(TAG, "---------->加载更多");

                                    if(mDetailFishList != null && mDetailFishList.size() >=PAGE_SIZE){
                                        addItemInContainer(SearchTypeEnum.OLD);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void addItemInContainer(SearchTypeEnum searchType) {
        // NEW restarts page counting, so the next request starts at offset 0.
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currentPage = 0;
        }

        // Without a DataManager the counter is left unchanged. Otherwise currentPage is bumped
        // before sending: after a refresh it is 1, giving offset 0. The next load-more makes it 2,
        // giving offset 10 with a PAGE_SIZE of 10.
        if (mDataManager != null) {
            //查询数据
            currentPage += 1;
            SubscriberOnNextListener<List<DetailFish>> subscriberOnNextListener = new SubscriberOnNextListener<List<DetailFish>>() {
                @Override
                public void onNext(List<DetailFish> data) {
                    mDetailFishList = data;
                    adapter.addOrReplaceData(data, searchType);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    // Undoes the increment so the next attempt asks for the same offset instead of
                    // skipping a page.
                    currentPage -= 1;
                    LogUtil.e(TAG, "load page failed: " + e);
                }
            };
            // Requests PAGE_SIZE rows for this site and user, starting (currentPage - 1) *
            // PAGE_SIZE rows in.
            mDataManager.setDetailFish(siteId, userId, (currentPage-1)*PAGE_SIZE, PAGE_SIZE, new ProgressSubscriber<>(subscriberOnNextListener, context));
        }
    }
}
