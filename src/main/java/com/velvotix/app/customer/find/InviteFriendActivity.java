/*
 * Shows the list of invited friends, the coupon total and used counts, and a reward notice, with
 * pull-to-refresh reloading the list. Loading is delegated to CouponDetailPresenter, which
 * receives this activity both as context and as its ICouponDetail view. The presenter answers
 * through notifyCouponCount, notifySendCouponList and notifyRecommendPiaoBi. Each list result goes
 * to the adapter and then to hasData, which switches between the list and the empty-state view.
 */
package com.velvotix.app.customer.find;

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
import com.velvotix.app.customer.find.sendcoupon.CouponCount;
import com.velvotix.app.customer.find.sendcoupon.CouponDetailPresenter;
import com.velvotix.app.customer.find.sendcoupon.ICouponDetail;
import com.velvotix.app.customer.find.sendcoupon.SendCouponAdapter2;
import com.velvotix.app.customer.find.sendcoupon.SendCouponModle;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

public class InviteFriendActivity extends BaseMainActivity implements ICouponDetail {

    private final static String TAG = InviteFriendActivity.class.getSimpleName();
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
    @Bind(R.id.tv_total_coupon)
    TextView tvTotalCoupon;
    @Bind(R.id.tv_user_coupon)
    TextView tvUserCoupon;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    private CouponDetailPresenter couponDetailPresenter;
    private SendCouponAdapter2 adapter;

    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_notify)
    TextView tvNotify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        // Injection must come before initData, since the presenter is built there with
        // dataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("我邀请的好友");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        initUItraPTR();

        // The adapter is set before the presenter starts loading, so list callbacks have an
        // adapter to fill.
        adapter = new SendCouponAdapter2(this);
        listView.setAdapter(adapter);

        couponDetailPresenter = new CouponDetailPresenter(this, this, dataManager);
        // Starts two separate requests: the first page of invited friends, and the reward rule
        // shown in tvNotify.
        couponDetailPresenter.findInvateFriendList(SearchTypeEnum.NEW);

        couponDetailPresenter.getRecommendFriendPiaoBiRule();

    }

    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dip2px(this, 15);
        header.setPadding(0, padding, 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list is at the top and cannot scroll up.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                couponDetailPresenter.findInvateFriendList(SearchTypeEnum.NEW);
                // The header is closed after a fixed 2000 ms, no matter when the presenter
                // answers.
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
    public void notifyCouponCount(CouponCount c) {
        if (c != null) {
            // Appending an empty string makes the argument a String, so setText treats it as text
            // and not as a resource id. A null c leaves both counters unchanged.
            tvTotalCoupon.setText(c.getCount() + "");
            tvUserCoupon.setText(c.getUsed() + "");
        }


    }

    @Override
    public void notifySendCouponList(List<SendCouponModle> list, SearchTypeEnum s) {
        // tvTotalCoupon is also set here, to the list size, so whichever callback runs last
        // decides it: a count of 5 followed by a list of 3 shows 3. A null or empty list leaves
        // the number alone but still reaches the adapter.
        if (!ValidateUtil.isNull(list)) {
            tvTotalCoupon.setText(list.size() + "");
        }
        adapter.addOrReplaceData(list, s);
        adapter.notifyDataSetChanged();
        hasData();

    }

    @Override
    public void notifyRecommendPiaoBi(RecommedRule recommedRule) {
        if (recommedRule != null) {
            // Builds the notice from the rule's login and consume amounts; a null rule keeps the
            // previous text.
            tvNotify.setText("受邀好友登录后可获得"+recommedRule.getLogin()+"漂币，消费后还可获得"+recommedRule.getConsume()+"漂币。");
        }

    }

    public void hasData() {
        // Does nothing once unbind has nulled ptrFrameLayout. Otherwise, a null or empty adapter
        // list, as judged by ValidateUtil.isNull, hides the list and shows rlNoData.
        if (ptrFrameLayout != null) {
            List dataList = adapter.getDataList();
            if (!ValidateUtil.isNull(dataList)) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            } else {
                ptrFrameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
