/*
 * Coupon picker. It reads the order amount, site id and previously chosen user coupon id from the
 * intent, asks CouponPresenter for the coupon list and shows it through CouponAdapter. selectPos
 * is shared by item clicks, the confirm button and the presenter callback, which preselects the
 * earlier coupon. Confirming returns coupon_money, coupon_id and user_coupon_id with RESULT_OK and
 * finishes. The "不使用" button returns the same keys set to 0.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Intent;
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
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.CouponPresenter;
import com.velvotix.app.customer.main.ICouponView;
import com.velvotix.app.customer.main.sitedetail.CouponAdapter;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

import javax.inject.Inject;

//我的优惠卷选择页面
public class CouponActivity extends BaseMainActivity implements ICouponView {
    private static final String TAG = "CouponActivity";
    /**
     * -1 means no coupon chosen. The confirm button refuses to return a result in that state.
     */
    private int selectPos = -1;
    private int siteId;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_add)
    TextView textView;
    @Bind(R.id.list_view_coupon)
    ListView listViewCoupon;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Bind(R.id.rl_text)
    RelativeLayout rlText;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ptr_frame_layout)
    RelativeLayout rlLayout;
    private double smoney;
    /**
     * User coupon id chosen on an earlier visit. notifyCouponDataChange uses it to preselect the
     * matching row.
     */
    private long userCouponId;
    private CouponPresenter couponPresenter;
    private CouponAdapter adapter;
    /**
     * Filled by the inject call in onCreate. That call must run before initData, which builds the
     * presenter with it.
     */
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Views must be bound before initData, because initData configures them immediately.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        // Missing extras default to 0.
        smoney = getIntent().getDoubleExtra("smoney", 0);
        siteId = getIntent().getIntExtra("site_id", 0);
        userCouponId = getIntent().getLongExtra("user_coupon_id", 0);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponActivity.this.back();
            }
        });
        tvHeaderMidTxt.setText("优惠券");
        rlTitleRight.setVisibility(View.VISIBLE);
        textView.setText("不使用");

        adapter = new CouponAdapter(this);
        listViewCoupon.setAdapter(adapter);

        // 滚动到底部加载更多
        listViewCoupon.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断滚动到底部
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        LogUtil.e(TAG, "---------->加载更多");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //点击listview条目
        listViewCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                couponItemSelect(position);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards userCoupon, which indexes the adapter list with selectPos.
                if (selectPos == -1) {
                    UIHelper.ToastMessage(CouponActivity.this, "请选择优惠券");
                } else {
                    userCoupon();
                }
            }
        });
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUserCoupon();
            }
        });
        couponPresenter = new CouponPresenter(this, this,dataManager);
        // The first load is requested as NEW.
        couponPresenter.findCouponList(smoney, siteId, SearchTypeEnum.NEW);
    }

    private void noUserCoupon() {
        Intent data = new Intent();//创建一个意图，把结果封装到意图中，然后返回调用页面
        Bundle b = new Bundle();
        // Zero values tell the caller that no coupon applies.
        b.putDouble("coupon_money", 0);
        b.putInt("coupon_id", 0);
        b.putLong("user_coupon_id", 0);

        data.putExtras(b);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Selection only happens when the position lies within the adapter's list and siteId is
     * non-zero, so with site_id 0 clicks do nothing. Status 1 (used) and status 2 (expired) show a
     * toast. Any other status selects the row and redraws the list.
     */
    private void couponItemSelect(int position) {
        List<Coupon.DataBean> data = adapter.getDataList();
        if (position < data.size()) {
            Coupon.DataBean dataBean = data.get(position);
            dataBean.getCoupon();
            if (siteId != 0){
                if (dataBean.getStatus() == 1) {
                    UIHelper.ToastMessage(CouponActivity.this, "优惠券已使用");
                } else if (dataBean.getStatus() ==2) {
                    UIHelper.ToastMessage(CouponActivity.this, "优惠券已过期");
                } else {
                    selectPos = position;
                    adapter.setSelectPos(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
     }

    /**
     * Assumes selectPos still indexes the adapter's current list. It returns the coupon's money,
     * coupon id and user coupon id.
     */
    private void userCoupon() {
        List<Coupon.DataBean> data = adapter.getDataList();
        Coupon.DataBean dataBean = data.get(selectPos);
        Intent data2 = new Intent();//创建一个意图，把结果封装到意图中，然后返回调用页面
        Bundle b = new Bundle();
        b.putDouble("coupon_money", dataBean.getCoupon().getMoney());
        b.putInt("coupon_id", dataBean.getCoupon().getId());
        b.putLong("user_coupon_id", dataBean.getUserCouponId());

        data2.putExtras(b);
        setResult(RESULT_OK, data2);
        finish();
    }

    /**
     * Searches only this response's list for the previously chosen userCouponId. The index found
     * is a position within that response. If nothing matches, selectPos keeps its earlier value.
     */
    @Override
    public void notifyCouponDataChange(Coupon coupon, SearchTypeEnum searchType) {
        if (coupon != null){
            for (int i = 0; i < coupon.getData().size(); i++) {
                Coupon.DataBean coupon1 = coupon.getData().get(i);
                if (coupon1.getUserCouponId() == userCouponId){
                    selectPos = i;
                    break;
                }
            }
        }
        if (coupon != null) {
            adapter.addOrReplaceData(coupon.getData(), searchType);
        }
        // Runs even when coupon is null, so the selection and the empty-state layout are still
        // refreshed.
        adapter.setSelectPos(selectPos);
        adapter.notifyDataSetChanged();
        noDataStyle();
    }

    /**
     * An empty list shows the no-data panel and hides the text row, confirm button and list
     * container. Otherwise the reverse.
     */
    private void noDataStyle() {
        List<Coupon.DataBean> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            rlNoData.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            rlLayout.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showError(String error) {

    }
}
