/*
 * Lists the shop coupons handed in by the caller and lets the user pick one for an order total.
 * initData reads the coupon list and the order money from the intent, fills FTCouponAdapter and
 * wires the clicks. Tapping a row selects it unless its status marks it used or expired. Confirm
 * checks the order money against the coupon's minimum, and the right-hand title button sends a
 * no-coupon choice. Both outcomes end with a SelectCouponEvent on the default EventBus and then
 * finish. selectPos is the state shared by the row click, the adapter highlight and the confirm
 * step.
 */
package com.velvotix.app.customer.fishtool.activity;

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
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.Event.SelectCouponEvent;
import com.velvotix.app.customer.fishtool.adapter.FTCouponAdapter;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.CouponPresenter;
import com.velvotix.app.customer.main.ICouponView;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：优惠券列表
 */
public class FTCouponActivity extends BaseMainActivity implements ICouponView {

    private static final String TAG = "CouponActivity";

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

    private FTCouponAdapter adapter;
    private int siteId;

    private long shopId;

    private CouponPresenter couponPresenter;

    private List<UserShopCoupon> couponList;

    private long userCouponId;

    /**
     * Index of the chosen row in the adapter's list. The value -1 means nothing is chosen yet, and
     * the confirm button checks for it before reading the list.
     */
    private int selectPos = -1;

    /**
     * The order total from the intent, compared with the chosen coupon's use rule on confirm. It
     * is 0.0 when the extra is missing, so any coupon with a positive minimum is then refused.
     */
    private double money;

    private double smoney;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_coupon);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);

        initData();

    }

    private void initData() {
        userCouponId = getIntent().getLongExtra("user_coupon_id", 0);
        // The list arrives as a Serializable extra with an unchecked cast. It is null when absent,
        // and notfiyCoupon turns that into the empty state.
        couponList = (List<UserShopCoupon>) getIntent().getSerializableExtra("coupon_list");
        money = getIntent().getDoubleExtra("money", 0.0);
        
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back();
            }
        });
        tvHeaderMidTxt.setText("优惠券");
        rlTitleRight.setVisibility(View.VISIBLE);
        textView.setText("不使用");
        adapter = new FTCouponAdapter(this);
        listViewCoupon.setAdapter(adapter);
        // The adapter has to be set before this call, because notfiyCoupon and noDataStyle both
        // read adapter.getDataList().
        notfiyCoupon();

        listViewCoupon.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        LogUtil.e(TAG, "---------->加载更多");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });

        listViewCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                couponItemSelect(position);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectPos stays -1 until a usable row is tapped, so confirming with no choice
                // only shows a toast.
                if(selectPos == -1) {
                    UIHelper.ToastMessage(FTCouponActivity.this, "请选择优惠券");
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
    }

    private void notfiyCoupon() {
        // With no list, the adapter is left untouched, and noDataStyle decides from its current
        // data whether to show the empty state.
        if(couponList == null) {
            noDataStyle();
        } else {
            LogUtil.e(couponList.size() + "");
            adapter.addOrReplaceData(couponList, SearchTypeEnum.NEW);
            // The current selectPos, initially -1, goes to the adapter before
            // notifyDataSetChanged, so the redraw shows a matching highlight.
            adapter.setSelectPos(selectPos);
            adapter.notifyDataSetChanged();
            noDataStyle();
        }
    }

    private void noUserCoupon() {
        // Coupon id 0 with money 0.0 is the no-coupon choice that the receiver gets instead of a
        // real coupon.
        EventBus.getDefault().post(new SelectCouponEvent(0, 0.0));
        finish();
    }

    /** item选择效果 **/
    private void couponItemSelect(int position) {

        List<UserShopCoupon> dataList = adapter.getDataList();
        // Positions at or beyond the size of the adapter's data are ignored, so such clicks change
        // nothing.
        if (position < dataList.size()) {
            UserShopCoupon userShopCoupon = dataList.get(position);
            // Status 1 and status 2 block the selection with a toast, meaning used and expired
            // according to the messages. Any other status makes the row the current choice and
            // redraws the highlight.
            if (userShopCoupon.getStatus() == 1) {
                UIHelper.ToastMessage(FTCouponActivity.this, "优惠券已使用");
            } else if (userShopCoupon.getStatus() == 2) {
                UIHelper.ToastMessage(FTCouponActivity.this, "优惠券已过期");
            } else {
                selectPos = position;
                adapter.setSelectPos(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** 确定优惠券 **/
    private void userCoupon() {
        List<UserShopCoupon> dataList = adapter.getDataList();
        // The size is checked again in case the adapter's list changed after the row was chosen.
        // If the check fails, confirm does nothing.
        if(dataList != null && selectPos < dataList.size()) {
            UserShopCoupon userShopCoupon = dataList.get(selectPos);
            // The use rule is the minimum order money. With a rule of 50 and money of 30, a toast
            // states the minimum and the screen stays open. With money of 50 or more, the coupon
            // is sent.
            if(money < userShopCoupon.getUseRule()) {
                UIHelper.ToastMessage(FTCouponActivity.this, "满" + userShopCoupon.getUseRule() + "元使用");
            } else {
                // The event carries getCid as the coupon id and getCouponFee as the amount, the
                // same two values that noUserCoupon sets to zero.
                EventBus.getDefault().post(new SelectCouponEvent(userShopCoupon.getCid(), userShopCoupon.getCouponFee()));
                finish();
            }
        }

    }

    @Override
    public void notifyCouponDataChange(Coupon coupon, SearchTypeEnum searchType) {

    }

    @Override
    public void showError(String error) {
    }

    /**
     * Sends the request only when cached login info exists. Without a login, nothing is requested.
     */
    public void getUserShopCoupon(long shopId) {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            SubscriberOnNextListener<List<UserShopCoupon>> s = new SubscriberOnNextListener<List<UserShopCoupon>>() {
                @Override
                public void onNext(List<UserShopCoupon> userShopCoupon) {
                }
                @Override
                public void onError(Throwable e) {}

            };
            dataManager.getUserShopCoupon(login.getId(), shopId,new ProgressSubscriber(s, this ));
        }
    }

    private void noDataStyle() {
        List<UserShopCoupon> dataList = adapter.getDataList();
        // When ValidateUtil.isNull reports the adapter's list as absent, only the no-data view is
        // shown, and the text row, confirm button and list container are hidden. Otherwise the
        // visibility is the reverse.
        if (ValidateUtil.isNull(dataList)) {
            //没有优惠券了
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

}
