/*
 * Shows a coupon-issuing summary: a header with total and used counts, and a pull-to-refresh list
 * of issued coupons or a no-data panel when the list is empty. onCreate binds views, injects the
 * DataManager, then builds the adapter and a CouponDetailPresenter, which fetches counts and list
 * and reports back through the ICouponDetail callbacks. notifySendCouponList fills the shared
 * SendCouponAdapter, and hasData swaps between list and empty panel; a pull gesture asks the
 * presenter for the list again.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.RecommedRule;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

public class CouponDetailActivity extends BaseMainActivity implements ICouponDetail {
    private static final String TAG = CouponDetailActivity.class.getSimpleName();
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
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Bind(R.id.tv_total_coupon)
    TextView tvTotalCoupon;
    @Bind(R.id.tv_user_coupon)
    TextView tvUserCoupon;

    private CouponDetailPresenter couponDetailPresenter;

    private SendCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it;
        // injection must precede initData because the presenter is built with dataManager.
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("发券详情");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The refresh handler only reads couponDetailPresenter when a pull begins, so the
        // presenter assigned below must be set before any refresh can start.
        initUItraPTR();

        adapter = new SendCouponAdapter(this);
        listView.setAdapter(adapter);

        couponDetailPresenter = new CouponDetailPresenter(this, this, dataManager);

        couponDetailPresenter.getSendCouponCount();

        couponDetailPresenter.findSendCouponList(SearchTypeEnum.NEW);

    }

    /**
     * 初始化下拉刷新组件
     */
    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        // header
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // own height; padding is 15dp above and 10dp below, converted to pixels for the device
        // density.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        // Keeps sideways swipes from being read as a pull-down.
        ptrFrameLayout.disableWhenHorizontalMove(true);

        // A refresh shows its spinner for at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the content cannot scroll further up, that is, when
                // the list is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The header is closed after a fixed 2000 ms, whenever the list reply comes in.
                couponDetailPresenter.findSendCouponList(SearchTypeEnum.NEW);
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
    public void notifyCouponCount(CouponCount couponCount) {
        if (couponCount != null) {
            // A null count leaves the previous text; each number is appended to "" so setText
            // receives a string.
            tvTotalCoupon.setText(couponCount.getCount() + "");
            tvUserCoupon.setText(couponCount.getUsed() + "");
        }
    }

    @Override
    public void notifySendCouponList(List<SendCouponModle> sendCouponModleList, SearchTypeEnum searchTypeEnum) {
        // After the adapter takes the list with its search type and redraws, hasData decides
        // between list and empty panel.
        adapter.addOrReplaceData(sendCouponModleList, searchTypeEnum);
        adapter.notifyDataSetChanged();
        hasData();
    }

    @Override
    public void notifyRecommendPiaoBi(RecommedRule recommedRule) {

    }


    public void hasData() {
        // Does nothing when views are not bound; otherwise a list that ValidateUtil.isNull reports
        // as absent hides the pull-to-refresh frame and shows rlNoData, and any other list does
        // the reverse.
        if (ptrFrameLayout != null) {
            List<SendCouponModle> data = (List<SendCouponModle>) adapter.getDataList();
            if (!ValidateUtil.isNull(data)) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            } else {
                ptrFrameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
