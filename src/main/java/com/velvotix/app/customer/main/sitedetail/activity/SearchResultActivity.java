/*
 * Shows a paged, pull-to-refresh list of sites that match a search key passed in the intent, and
 * keeps rows in sync with changes made on other screens. onCreate binds the views and injects
 * dataManager, then initData builds the presenter and adapter, wires the scroll, click and refresh
 * listeners and starts the first search. The presenter reads the key through getSearchKey and
 * sends each page back through notifyDataChange, which fills the adapter and switches between the
 * list and the empty-state layout. Two EventBus subscribers replace single rows in the adapter's
 * list; they are registered in initData and unregistered in onDestroy.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.SearchSiteResultEvent;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.main.SearchSiteAdapter;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.ISearchView;
import com.velvotix.app.customer.main.sitedetail.SearchSitePretener;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果界面
 */
public class SearchResultActivity extends BaseMainActivity implements ISearchView {

    private static final String TAG = "SearchResultActivity";
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Inject
    DataManager dataManager;

    /**
     * Last list handed to notifyDataChange; its size decides whether reaching the bottom asks for
     * another page.
     */
    private List<SiteList> oriData;
    private SearchSiteAdapter adapter;
    private SearchSitePretener searchSitePretener;
    /**
     * Position of the row last opened; a later SearchSiteResultEvent overwrites the row at this
     * index.
     */
    private int clickSiteItemPos = 0;
    /**
     * A delivered list with fewer than this many items is taken as the final page, so scrolling
     * stops loading more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Read from the "search_key" intent extra, so it is null when the extra is absent.
     */
    private String searchKey;

    /**
     * setContentView must run before ButterKnife.bind, which looks the views up in that layout,
     * and injection must run before initData, which passes dataManager to the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        // Registration happens before any search starts and is undone in onDestroy.
        EventBus.getDefault().register(this);
        searchKey = getIntent().getStringExtra("search_key");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("搜索结果");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The activity serves as both context and view for the presenter, and the adapter gets the
        // same presenter.
        searchSitePretener = new SearchSitePretener(this, dataManager, this);
        adapter = new SearchSiteAdapter(this, searchSitePretener);
        initUItraPTR();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading more only starts once scrolling has stopped with the last row visible,
                // e.g. count 12 and last visible position 11.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    LogUtil.e(TAG, "---------->加载更多");
                    // Only asks for the next page when the previous list had at least 10 items; a
                    // list of 7 means nothing more is requested.
                    if (oriData != null && oriData.size() >= PAGE_SIZE) {
                        searchSitePretener.searchSiteByKey(SearchTypeEnum.OLD);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<SiteList> dataList = adapter.getDataList();
                // Positions past the end of the adapter's data are ignored.
                if (position < dataList.size()) {
                    // Saved so the detail screen's result event can replace this row.
                    clickSiteItemPos = position;
                    Bundle b = new Bundle();
                    b.putSerializable("site", dataList.get(position));
                    UIHelper.startActivity(SearchResultActivity.this, SiteDetailActivity.class, b);
                }
            }
        });
        searchSitePretener.searchSiteByKey(SearchTypeEnum.NEW);
    }

    /**
     * 初始化下拉刷新控件
     */
    protected void initUItraPTR() {
        // Builds a material-style header that spans the full width and wraps its height, with 15dp
        // top and 10dp bottom padding, and attaches it to the refresh frame both as header view
        // and as UI handler.
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The loading state lasts at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is already scrolled to the top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh reruns the first-page search; the header is closed after a fixed 2000
                // ms whether or not results have arrived by then.
                searchSitePretener.searchSiteByKey(SearchTypeEnum.NEW);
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
     * Replaces the row at clickSiteItemPos with the site carried by the event; if the list has
     * shrunk so that the index is out of range, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchSiteResultEvent event) {
        if (event != null) {
            List<SiteList> dataList = adapter.getDataList();
            if (clickSiteItemPos < dataList.size()) {
                dataList.remove(clickSiteItemPos);
                dataList.add(clickSiteItemPos, event.getSiteList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the first row whose fish site id matches the event's site and puts the event's site in
     * its place, keeping the row order; with no match the list is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(UnFollowEvent event) {
        if (event != null) {
            LogUtil.e(TAG, "-----> onUnFollowEvent = " + event.getSiteList().toString());
            SiteList siteEvent = event.getSiteList();
            if (siteEvent != null) {
                List<SiteList> dataList = adapter.getDataList();
                if (dataList != null) {
                    int index = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        SiteList site = dataList.get(i);
                        if (site.getFishSiteId() == siteEvent.getFishSiteId()) {
                            index = i;
                            break;
                        }
                    }
                    // index stays -1 when the loop found no matching row.
                    if (index != -1) {
                        dataList.remove(index);
                        dataList.add(index, siteEvent);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Stores the list for the page-size check, lets the adapter append or replace according to
     * searchTypeEnum, then refreshes the empty state.
     */
    @Override
    public void notifyDataChange(List<SiteList> oriData, List<SiteList> resultData, SearchTypeEnum searchTypeEnum) {
        this.oriData = oriData;
        adapter.addOrReplaceData(oriData, searchTypeEnum);
        adapter.notifyDataSetChanged();
        hasData(true);
    }

    @Override
    public AbstractAdapter<SiteList> getAdapter() {
        return adapter;
    }

    /**
     * Chooses between the list and the no-data layout from the adapter's current data alone,
     * whatever the argument says.
     */
    @Override
    public void hasData(boolean hasData) {
        List<SiteList> dataList = adapter.getDataList();
        if (!ValidateUtil.isNull(dataList)) {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        } else {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
