/*
 * Shows the account screen. onCreate inflates the layout, injects mDataManager, binds the views,
 * then initData fills the coin text from the intent and starts DeatilAccountPresenter, which
 * receives the list, refresh frame and empty-state view. Clicks on three views go through onClick.
 * onNewIntent refreshes the coin text, and LoadMoreMyCouponData asks mDataManager for coupons for
 * the cached login and writes the total into mCoupon. The onCreate order matters, because initData
 * needs both the bound views and the injected data manager.
 */
package com.velvotix.app.customer.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.bean.MyCoupon;
import com.velvotix.app.customer.user.presenter.DeatilAccountPresenter;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * @desc 我的账户页面
 */
public class MyCountActivity extends BaseMainActivity implements View.OnClickListener {
    /**
     * These fields are null until ButterKnife.bind in onCreate.
     */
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
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.piao_bi)
    TextView mPiaoBi;
    @Bind(R.id.text1)
    TextView mText1;
    @Bind(R.id.coupon)
    TextView mCoupon;
    @Bind(R.id.immediately_recharge)
    TextView mImmediatelyRecharge;
    @Bind(R.id.my_count_listView)
    LoadMoreListView mMyCountListView;
    @Bind(R.id.my_count_ptrFrameLayout)
    PtrFrameLayout mMyCountPtrFrameLayout;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.my_coupon)
    RelativeLayout mMyCoupon;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Inject
    DataManager mDataManager;
    /**
     * Built in initData from views and the data manager, so it only exists after onCreate.
     */
    private DeatilAccountPresenter deatilAccountHelp;

    private static final int WHOLE_ACCOUNT = 15;//全部明细
    private static final int CASH_ACCOUNT = 2;//现金明细
    private static final int CHECK_TICKET_ACCOUNT = 4;//厅票明细

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_count);
        // Injection comes before initData, which passes mDataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        // Binding needs the layout set just above, and must finish before initData and setListener
        // touch the fields.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        mImmediatelyRecharge.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
        mMyCoupon.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTextTitle.setText("我的账户");
        mSaveContent.setVisibility(View.GONE);
        Intent intent = getIntent();
        // getExtras() returns null when the intent has no extras, which throws here. A missing
        // "coin" key gives null, and the concatenation then shows the text "null".
        mPiaoBi.setText(intent.getExtras().get("coin") + "");
        LogUtil.e("piaobi", "漂币----------->" + intent.getExtras().get("coin"));

        deatilAccountHelp = new DeatilAccountPresenter(this, rlNoData,
                mMyCountListView, mMyCountPtrFrameLayout, mDataManager);
        // initView is called before the first setAccountList load with SearchTypeEnum.NEW.
        deatilAccountHelp.initView();
        deatilAccountHelp.setAccountList(SearchTypeEnum.NEW);

    }

    @Override
    public void onClick(View view) {
        // Only the three views given this listener reach here; any other id falls through with no
        // action.
        switch (view.getId()) {

            case R.id.my_coupon:
                UIHelper.startActivity(this, MyCouponActivity.class);

                break;
            case R.id.immediately_recharge:
                UIHelper.startActivity(this, RechargeActivity.class);
                break;
            case R.id.text_back:
                finish();
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. The coin text then has the
        // same need for extras as initData.
        if (null != intent) {
            setIntent(intent);
            mPiaoBi.setText(intent.getExtras().get("coin") + "");
        }
    }

    /**
     * 加载优惠卷信息
     */
    public void LoadMoreMyCouponData() {
        // Returns without any message if injection has not filled mDataManager.
        if (mDataManager != null) {
            Login loginInfo = CacheManger.getInstance().getLoginInfo(this);
            // Without cached login info the user gets a toast and no request is sent.
            if (loginInfo == null){
                UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
                return;
            }
            SubscriberOnNextListener<MyCoupon> onNextListener = new SubscriberOnNextListener<MyCoupon>() {
                @Override
                public void onNext(MyCoupon myCoupon) {
                    // A null result clears the coupon text; otherwise the total is shown as a
                    // string.
                    if (myCoupon != null) {
                        mCoupon.setText(myCoupon.getTotal() + "");
                    } else {
                        mCoupon.setText("");

                    }
                }

                // Left empty, so a failed request leaves mCoupon unchanged.
                @Override
                public void onError(Throwable e) {
                }
            };

            // The listener is wrapped in a ProgressSubscriber built with this activity.
            mDataManager.setMyCoupon(loginInfo.getId(), 0, 0, 10, new ProgressSubscriber<>(onNextListener, this));
        }
    }
}
