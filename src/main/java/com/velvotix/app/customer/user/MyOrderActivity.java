/*
 * Shows the user's orders in an expandable list with a search view, pull-to-refresh and a no-data
 * view, and passes all of the loading work to MyOrderPresenter. onCreate injects DataManager,
 * binds the views, then builds the presenter and calls its initView and initData. onResume asks
 * for the whole-order list again with NEW each time the activity comes to the foreground. The back
 * button simply finishes.
 */
package com.velvotix.app.customer.user;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.presenter.MyOrderPresenter;
import com.velvotix.app.customer.user.view.SearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 个人中心订单页面
 */
public class MyOrderActivity extends BaseMainActivity implements View.OnClickListener {

    private final static String TAG = "MyOrderActivity";
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.expand_list_view)
    ExpandableListView mExpandListView;
    @Bind(R.id.search_my_order)
    SearchView mSearchMyOrder;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    private MyOrderPresenter mMyOrderPresenter;
    @Inject
    DataManager dataManager;

    /**
     * Order status codes. Values 0 to 3 are single statuses, and 4 selects every order; onResume
     * passes WHOLE_ORDER.
     */
    private static final int WHOLE_ORDER = 4; //全部订单
    private static final int TO_BE_PAID = 0;  //待支付
    private static final int COMPLRTION_OF_PAYMENT = 1;  //支付完成
    private static final int ORDER_PAYMENT_TIMEOUT = 2;  //支付超时
    private static final int ORDER_CANCELL = 3;  //订单取消

    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_order);
        // Injection and binding both come before initView, because the presenter is built from the
        // bound views and dataManager.
        ComponentHolder.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The back button is the only click target wired here.
     */
    private void setListener() {
        mTextBack.setOnClickListener(this);
    }

    private void initView() {
        mTextTitle.setText("我的订单");
        mSaveContent.setVisibility(View.GONE);
        mMyOrderPresenter = new MyOrderPresenter(this, rlNoData, mSearchMyOrder, mExpandListView, mPtrFrameLayout, dataManager);
        mMyOrderPresenter.initView();
        mMyOrderPresenter.initData();
    }

    /**
     * onResume also follows onCreate, so on first show loadMoreOrder runs right after initData. It
     * runs again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMyOrderPresenter.loadMoreOrder(WHOLE_ORDER, SearchTypeEnum.NEW);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_back:
                finish();
                break;

        }
    }
}
