/*
 * Runs a keyword search over the fishing-tool shop list, with pull-to-refresh and paging, and
 * opens the shop the user picks. onCreate binds the views, injects dataManager and calls initData.
 * initData registers with EventBus, reads the search key, builds DaShiPresenter with this activity
 * as its view, and asks for the first page. The presenter reads its query through the IDaShiView
 * getters and hands results to notifyFTShopList, which feeds the adapter and switches between the
 * list and the no-data panel. A ShopHomeEvent received while registered replaces mshop, which item
 * clicks prefer when the ids match.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.ShopHomeEvent;
import com.velvotix.app.customer.fishtool.adapter.FTListAdapter;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.presenter.DaShiPresenter;
import com.velvotix.app.customer.fishtool.view.IDaShiView;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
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

public class FTSearchResultActivity extends BaseMainActivity implements IDaShiView {
    private static final String TAG = "SearchResultActivity";
    @Inject
    DataManager dataManager;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private DaShiPresenter daShiPresenter;
    private FTListAdapter adapter;
    private static final int PAGE_SIZE = 10;
    private String searchKey;
    private List<FTShopList.ItemsBean> oriData;
    private FTShopList.ItemsBean mshop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_search_result);
        // Binding must follow setContentView so the views exist. Both bind and inject must finish
        // before initData, which uses tvBack, listView and dataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    /**
     * Delivered on the main thread, and only between the register in initData and the unregister
     * in onDestroy. The stored shop is later sent instead of a list row that has the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopHomeEvent(ShopHomeEvent shopHomeEvent) {
        mshop = shopHomeEvent.getShopHome();
        LogUtil.e(TAG, "mshop----->" + mshop.toString());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        EventBus.getDefault().register(this);
        // If the extra is absent, searchKey stays null, and the string concatenation in getKeyWord
        // then produces "-null".
        searchKey = getIntent().getStringExtra("search_ft_key");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("搜索结果");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The presenter must exist before the load-more, refresh and initial-load paths below call
        // findFTShopList on it.
        daShiPresenter = new DaShiPresenter(this, this, dataManager);
        adapter = new FTListAdapter(this);
        initUItraPTR();
        listView.setAdapter(adapter);

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging continues only after a full batch. With PAGE_SIZE 10, a batch of 10 lets
                // a scroll to the end request OLD data, while a batch of 7 means later scrolls do
                // nothing. oriData holds only the latest batch.
                if (oriData != null && oriData.size() >= PAGE_SIZE) {
                    daShiPresenter.findFTShopList(SearchTypeEnum.OLD);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<FTShopList.ItemsBean> dataList = adapter.getDataList();
                // Positions at or beyond the data size are ignored. With 10 shops, a click
                // reported at position 10 opens nothing.
                if (position < dataList.size()) {
                    Bundle bundle = new Bundle();
                    FTShopList.ItemsBean shop = dataList.get(position);
                    if (mshop != null) {
                        // If the shop from the latest ShopHomeEvent has the clicked row's id, that
                        // event's object goes to FTMainActivity under "shop". Otherwise the row's
                        // own item is sent.
                        if (mshop.getId() == shop.getId()) {
                            bundle.putSerializable("shop", mshop);
                        } else {
                            bundle.putSerializable("shop", shop);
                        }
                    } else {
                        bundle.putSerializable("shop", shop);
                    }
                    UIHelper.startActivity(FTSearchResultActivity.this, FTMainActivity.class, bundle);
                }
            }
        });


        // The first load passes NEW, and load-more passes OLD. notifyFTShopList hands this value
        // on to the adapter.
        daShiPresenter.findFTShopList(SearchTypeEnum.NEW);
    }

    /**
     * Sets up the pull-to-refresh frame with a material-style header that matches the parent's
     * width (-1) and wraps its content in height (-2). Its 15dp top and 10dp bottom padding are
     * converted to pixels. The header serves both as the frame's header view and as a UI handler.
     * A pull only starts a refresh when the list cannot scroll further up, and horizontal drags
     * never start one.
     */
    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        // header
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // Loading stays visible for at least 1000 ms, and the header takes 1500 ms to close.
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
                daShiPresenter.findFTShopList(SearchTypeEnum.NEW);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public FTListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public LoadMoreListView getListView() {
        return listView;
    }

    /**
     * These getters form the presenter's query: category, area and radius of 0, a status of 3000,
     * the order "-", and the keyword prefixed with "-". For a key of "rod", getKeyWord returns
     * "-rod".
     */
    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getAuthStatut() {
        return 3000;
    }

    @Override
    public int getAreaRegionId() {
        return 0;
    }

    @Override
    public int getRadius() {
        return 0;
    }

    /**
     * Region results are ignored on this screen.
     */
    @Override
    public void notifyRegionDataChange(List<Region> datas, SearchTypeEnum searchTypeEnum) {
    }

    @Override
    public void notifyFTShopList(FTShopList datas, SearchTypeEnum searchTypeEnum) {
        // oriData keeps only this batch, for the load-more size check. The adapter receives the
        // batch together with searchTypeEnum, and hasData then inspects the adapter's whole list.
        oriData = datas.getItems();
        adapter.addOrReplaceData(datas.getItems(), searchTypeEnum);
        adapter.notifyDataSetChanged();
        hasData(true);
    }

    @Override
    public String getKeyWord() {
        return "-" + searchKey;
    }

    @Override
    public String getOrder() {
        return "-";
    }

    /**
     * 根据适配器数据切换列表与无数据提示
     */
    public void hasData(boolean is) {
        // The toggle is skipped while ptrFrameLayout is unbound. If ValidateUtil.isNull reports
        // the adapter list empty, the refresh frame is hidden and rlNoData is shown; any items
        // reverse this.
        if (ptrFrameLayout != null) {
            List<FTShopList.ItemsBean> dataList = adapter.getDataList();
            if (ValidateUtil.isNull(dataList)) {
                ptrFrameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so a destroyed activity no longer receives
        // ShopHomeEvent.
        EventBus.getDefault().unregister(this);
    }
}
