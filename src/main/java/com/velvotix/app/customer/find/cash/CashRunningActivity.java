/*
 * Shows the user's withdrawal orders in a list with pull-to-refresh, and loads more when the user
 * reaches the end. CashRunningPresenter asks for NEW data when the screen opens and on each pull.
 * It asks for OLD data when the list stops scrolling at its last row. Results come back through
 * notifyDataChange, which stores the latest batch and lets CashRunningAdapter add or replace rows
 * according to the search type. It then switches between the list and the empty view.
 */
package com.velvotix.app.customer.find.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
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
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

public class CashRunningActivity extends BaseMainActivity implements ICashRunningView{

    private static final String TAG = "CashRunningActivity";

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
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;


    @Inject
    DataManager dataManager;

    private CashRunningPresenter cashRunningPresenter;
    private CashRunningAdapter adapter;
    /**
     * Holds only the most recent batch passed to notifyDataChange, not the full list. Its size
     * decides whether more can be loaded.
     */
    private List<WithdrawOrders> orgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_running);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        tvHeaderMidTxt.setText("提现进度");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The refresh handler is installed before the presenter exists. It uses the presenter only
        // once the user pulls, and by then initData has assigned it.
        initUItraPTR();
        cashRunningPresenter = new CashRunningPresenter(this, this, dataManager);
        adapter=new CashRunningAdapter(this);
        listView.setAdapter(adapter);
        //设置滚动监听事件
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Load-more fires only when the idle list shows its last row and the last
                        // batch had at least 10 items. A batch of 10 asks for OLD data; a batch of
                        // 7 is taken as the end, so later scrolls trigger no requests.
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            if (orgData != null && orgData.size() >= 10) {
                                cashRunningPresenter.cashRunning(SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // The first load runs after the adapter is attached, so notifyDataChange has an adapter to
        // fill.
        cashRunningPresenter.cashRunning(SearchTypeEnum.NEW);

    }

    protected void initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height that fits the
        // header's content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this,15), 0, DensityUtil.dip2px(this,10));
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.disableWhenHorizontalMove(true);//水平滑动时不触发下拉刷新
        // The spinner stays at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, that is,
                // when the list is at its top.
                return !canChildScrollUp(content);//判断列表是否滚动到顶
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                cashRunningPresenter.cashRunning(SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms, whether or not the presenter's reply
                // has arrived.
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
    public void notifyDataChange(List<WithdrawOrders> datas, SearchTypeEnum searchTypeEnum) {
        orgData=datas;
        adapter.addOrReplaceData(datas,searchTypeEnum);
        adapter.notifyDataSetChanged();
        hasData();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public AbstractAdapter getAdapter() {
        return adapter;
    }

    public void hasData() {
        // The ptrFrame null check skips the switch when the views are not bound. Otherwise the
        // list shows when ValidateUtil.isNull reports the adapter's rows as present, and the
        // no-data layout shows in every other case.
        if (ptrFrame != null) {
            List dataList = adapter.getDataList();
            if (!ValidateUtil.isNull(dataList)) {
                ptrFrame.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            } else {
                ptrFrame.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
