/*
 * Runs the account screen: a header that switches between logged-in and logged-out layouts,
 * counters for coupons, sites, messages and tickets, a gold-coin balance, and rows that open
 * related screens. onCreateView binds the views, injects the DataManager and registers this
 * fragment as the click listener. Each onResume then rebuilds the pay presenter, rereads the login
 * flag, requests the counters and redraws the user header. When a logged-out user taps a row that
 * needs an account, the fragment sends them to LoginForResultActivity with a request code, and
 * onActivityResult opens the intended screen once login returns RESULT_OK.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.pay.IPayView;
import com.velvotix.app.customer.main.pay.PayPresenter;
import com.velvotix.app.customer.main.preview.PhotoPreviewIntent;
import com.velvotix.app.customer.main.sitedetail.activity.FollowSiteActivity;
import com.velvotix.app.customer.user.ActivitySystemMessage;
import com.velvotix.app.customer.user.IncomeCashActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.MyCountActivity;
import com.velvotix.app.customer.user.MyCouponActivity;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.MyOrderActivity;
import com.velvotix.app.customer.user.MySettingsActivity;
import com.velvotix.app.customer.user.RechargeActivity;
import com.velvotix.app.customer.user.UserData;
import com.velvotix.app.customer.user.bean.MyCount;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的
 */

public class MeFragment extends BaseMainFragment implements View.OnClickListener, IPayView {
    private static final String TAG = "MeFragment";
    /**
     * Request codes for startActivityForResult. Every code except REQ_LOGIN_CODE names the screen
     * that onActivityResult opens after a successful login, so the values must stay distinct.
     */
    private static final int REQ_LOGIN_CODE = 1001;
    private static final int MY_TICKET_CODE = 2001;
    private static final int MY_ORDER_CODE = 3001;
    private static final int MY_MONEY_CODE = 4001;
    private static final int MY_MSG_CODE = 5001;
    private static final int FOLLOW_SITE_KEY = 6001;
    private static final int COUPON_KEY=7001;
    /**
     * Assigned by MeFragment$$ViewBinder in onCreateView and set to null in onDestroyView. The
     * fields are package-private so that the binder can write them.
     */
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.img_user_head)
    ImageView mImgUserHead;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.img_user_df)
    ImageView mImgUserDf;
    @Bind(R.id.img_me_team)
    ImageView mImgMeTeam;
    @Bind(R.id.rl_me_img_team)
    RelativeLayout mRlMeImgTeam;
    @Bind(R.id.rl_me_team)
    RelativeLayout mRlMeTeam;
    @Bind(R.id.img_me_money)
    ImageView mImgMeMoney;
    @Bind(R.id.rl_me_img_asset)
    RelativeLayout mRlMeImgAsset;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.rl_me_money)
    RelativeLayout mRlMeMoney;
    @Bind(R.id.img_me_order)
    ImageView mImgMeOrder;
    @Bind(R.id.rl_me_img_order)
    RelativeLayout mRlMeImgOrder;
    @Bind(R.id.img2)
    ImageView mImg2;
    @Bind(R.id.rl_me_order)
    RelativeLayout mRlMeOrder;
    @Bind(R.id.img_me_collection)
    ImageView mImgMeCollection;
    @Bind(R.id.rl_me_img_collection)
    RelativeLayout mRlMeImgCollection;
    @Bind(R.id.img3)
    ImageView mImg3;
    @Bind(R.id.rl_me_collection)
    RelativeLayout mRlMeCollection;
    @Bind(R.id.img_me_plan_his)
    ImageView mImgMePlanHis;
    @Bind(R.id.rl_me_img_his_plan)
    RelativeLayout mRlMeImgHisPlan;
    @Bind(R.id.img4)
    ImageView mImg4;
    @Bind(R.id.rl_me_his_plan)
    RelativeLayout mRlMeHisPlan;
    @Bind(R.id.img_me_insurance_inquiry)
    ImageView mImgMeInsuranceInquiry;
    @Bind(R.id.rl_me_img_insurance_inquiry)
    RelativeLayout mRlMeImgInsuranceInquiry;
    @Bind(R.id.rl_me_insurance_inquiry)
    RelativeLayout mRlMeInsuranceInquiry;
    @Bind(R.id.img_me_setup)
    ImageView mImgMeSetup;
    @Bind(R.id.rl_me_img_setup)
    RelativeLayout mRlMeImgSetup;
    @Bind(R.id.rl_me_setup)
    RelativeLayout mRlMeSetup;
    @Bind(R.id.img_my_order)
    ImageView mImgMyOrder;
    @Bind(R.id.rl_my_img_order)
    RelativeLayout mRlMyImgOrder;
    @Bind(R.id.img02)
    ImageView mImg02;
    @Bind(R.id.rl_my_order)
    RelativeLayout mRlMyOrder;
    @Bind(R.id.user_data)
    ImageView mUserData;
    @Bind(R.id.edit_user_data)
    LinearLayout mEditUserData;
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;
    @Bind(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @Bind(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.my_account_count)
    TextView mMyAccountCount;
    @Bind(R.id.my_ticket_count)
    TextView mMyTicketCount;
    @Bind(R.id.my_message_count)
    TextView mMyMessageCount;
    @Bind(R.id.my_fish_count)
    TextView mMyFishCount;
    @Bind(R.id.rl_me_follow_site)
    RelativeLayout rlFollowSite;
    @Bind(R.id.rl_me_coupon)
    RelativeLayout rlMeCoupon;
    @Bind(R.id.my_coupon_count)
    TextView tvMyCouponCount;

    @Bind(R.id.img_me_coupon)
    ImageView mImgMeCoupon;
    @Bind(R.id.rl_me_account_coupon)
    RelativeLayout mRlMeAccountCoupon;
    @Bind(R.id.img20)
    ImageView mImg20;
    /**
     * Copy of the is_login preference, refreshed by judgeIsLogin. onClick reads it to decide
     * whether a row goes through login first, so it reflects the state at the last resume or login
     * result.
     */
    private boolean isLogin;
    /**
     * Injected in onCreateView after binding. setMycount and the pay presenter both dereference
     * it, so neither may run before onCreateView.
     */
    @Inject
    DataManager mDataManager;
    /**
     * 账户钱包
     */
    private MyCount mMyCount;
    /**
     * Recreated on every onResume, with this fragment passed as its view.
     */
    private PayPresenter mPayPresenter;
    /**
     * Last gold-coin value accepted by setGoldCoin. It starts at 0 and is passed to
     * MyCountActivity as the coin extra.
     */
    private int goldCoin;
    /**
     * The counter request currently in flight. setMycount cancels the previous one before starting
     * another, and onDestroyView cancels it before the views are unbound.
     */
    private Subscription mCountSubscription;
    /**
     * The income row and its divider lineIncome are shown only for a cached login whose isWithdraw
     * is true.
     */
    @Bind(R.id.rl_my_income)
    RelativeLayout mRlMyIncome;
    @Bind(R.id.line_income)
    View lineIncome;


    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        setListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "-------> onHiddenChanged = " + hidden);
        if (!hidden) {
            setMycount();
        }
    }

    /**
     * getGoldCoin starts the balance lookup through the presenter, and setGoldCoin is the IPayView
     * method through which this fragment stores and shows the balance. judgeIsLogin reads the
     * preference flag, while setMycount and initUserInfo read the cached Login object, so the
     * header choice and the data come from different sources.
     */
    private void initData() {
        mPayPresenter = new PayPresenter(mContext, this, mDataManager);
        mPayPresenter.getGoldCoin();
        judgeIsLogin();
        setMycount();
        initUserInfo();

    }

    /**
     * With no cached login, only the income row is hidden, and the nickname and avatar keep
     * whatever they showed before. With a login, a null nickname is shown as empty text.
     */
    private void initUserInfo() {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            lineIncome.setVisibility(View.GONE);
            mRlMyIncome.setVisibility(View.GONE);
        } else {
            tvUserNickName.setText(login.getNickname() == null ? "" : login.getNickname());
            // The avatar is loaded only when the portrait path passes StringUtil.isNull. The path
            // is appended to a fixed base address, and img_user_df serves as the placeholder
            // drawable.
            if (!StringUtil.isNull(login.getPortriat())) {
                //加载头像
                String url = "http://port.res.example/" + login.getPortriat();
                PhotoLoaderUtil.displayNoMenoryRoundImage(mContext, mImgUserHead, url,
                        getResources().getDrawable(R.drawable.img_user_df), CommonCons.IMG_FLAG);
            }
            if (login.isWithdraw()) {
                lineIncome.setVisibility(View.VISIBLE);
                mRlMyIncome.setVisibility(View.VISIBLE);
            } else {
                lineIncome.setVisibility(View.GONE);
                mRlMyIncome.setVisibility(View.GONE);
            }
        }
    }

    private void judgeIsLogin() {
        // false is passed as the default, so when no is_login value has been stored the user
        // counts as logged out. Exactly one of the two header layouts is visible after this method
        // returns.
        isLogin = (boolean) SPUtils.get(mContext, "is_login", false);
        if (isLogin) {
            rlLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only these views get this fragment as their click listener. onClick routes by view id, so a
     * new clickable row needs both a line here and a case there.
     */
    private void setListener() {
        mRlMeOrder.setOnClickListener(this);
        mRlMyOrder.setOnClickListener(this);
        mUserData.setOnClickListener(this);
        mRlMeInsuranceInquiry.setOnClickListener(this);
        mEditUserData.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        rlNoLogin.setOnClickListener(this);
        mRlMeMoney.setOnClickListener(this);
        mRlMeCollection.setOnClickListener(this);
        rlFollowSite.setOnClickListener(this);

        rlMeCoupon.setOnClickListener(this);
        mUserData.setOnClickListener(this);
        mImgUserHead.setOnClickListener(this);
        mRlMyIncome.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountSubscription != null) {
            mCountSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * 请求后台，获取我的账户信息
     */
    public void setMycount() {
        // Without a cached login no request is made, and the counters keep their current text.
        Login login = CacheManger.getInstance().getLoginInfo(getContext());
        if (login != null) {
            // Cancelling the earlier request means only the newest response is shown. onResume and
            // onHiddenChanged can both call this in quick succession.
            if (mCountSubscription != null) {
                mCountSubscription.unsubscribe();
            }
            // doOnNext stores the body in mMyCount before observeOn moves delivery to the main
            // thread, so it runs on the emitting thread rather than the UI thread. Only a status
            // of 0 replaces the stored value.
            mCountSubscription = mDataManager.setMycount(login.getId()).doOnNext(new Action1<HttpResult<MyCount>>() {
                @Override
                public void call(HttpResult<MyCount> myCountHttpResult) {
                    LogUtil.i(TAG, "myCount Status--->" + myCountHttpResult.getStatus());
                    if (myCountHttpResult.getStatus() == 0) {
                        mMyCount = myCountHttpResult.getBody();
                        LogUtil.i(TAG, "myCount----->" + " = " + mMyCount.toString());
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult<MyCount>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpResult<MyCount> myCountHttpResult) {
                            // On the main thread, a zero count is shown as empty text and any
                            // other count as its number: couponNum 3 shows "3", while couponNum 0
                            // shows nothing. mMyCount here holds the body that doOnNext stored for
                            // this same response.
                            if (myCountHttpResult.getStatus() == 0) {
                                if (mMyCount != null) {
                                    tvMyCouponCount.setText(mMyCount.getCouponNum()==0?"":String.valueOf(mMyCount.getCouponNum()));
                                    mMyFishCount.setText(mMyCount.getSiteNum()==0?"":String.valueOf(mMyCount.getSiteNum()));
                                    mMyMessageCount.setText(mMyCount.getMessageNum()==0?"":String.valueOf(mMyCount.getMessageNum()));
                                    mMyTicketCount.setText(mMyCount.getTicketNum()==0?"":String.valueOf(mMyCount.getTicketNum()));
                                }

                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://充值
                UIHelper.startActivity((Activity) getContext(), RechargeActivity.class);
                break;
            case R.id.img_user_head://点击头像
                // The avatar preview opens only with a cached login. It shows a one-item list
                // starting at index 0, with img_df as the fallback drawable and skipMemory(true).
                Login l = CacheManger.getInstance().getLoginInfo(mContext);
                if (l != null) {
                    ArrayList<String> urlList = new ArrayList<>();

                    String url = "http://port.res.example/" + l.getPortriat();
                    urlList.add(url);
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(0);
                    intent.setPhotoPaths(urlList);
                    intent.setDefluatDrawble(R.drawable.img_df);
                    intent.skipMemory(true);
                    startActivity(intent);
                }
                break;
            case R.id.edit_user_data://编辑个人信息
                UIHelper.startActivity((Activity) getContext(), UserData.class);
                break;

            case R.id.user_data://查看个人信息
                UIHelper.startActivity((Activity) getContext(), UserData.class);

                break;
            case R.id.rl_no_login://跳转登录界面
                jump2Login();
                break;
            case R.id.rl_me_money:
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), MY_MONEY_CODE);
                } else {
                    jump2MyMoney();
                }
                break;
            case R.id.rl_me_order:
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), MY_TICKET_CODE);
                } else {
                    UIHelper.startActivity((Activity) getContext(), MyFishTicketActivity.class);
                }
                break;
            case R.id.rl_me_coupon:
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), COUPON_KEY);
                } else {
                    UIHelper.startActivity((Activity) mContext, MyCouponActivity.class);
                }
                break;
            case R.id.rl_my_order://我的订单
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), MY_ORDER_CODE);
                } else {
                    UIHelper.startActivity((Activity) getContext(), MyOrderActivity.class);
                }
                break;

            case R.id.rl_my_income:
                UIHelper.startActivity((Activity) mContext, IncomeCashActivity.class);
                break;


            case R.id.rl_me_follow_site://关注的渔场
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), FOLLOW_SITE_KEY);
                } else {
                    UIHelper.startActivity((Activity) mContext, FollowSiteActivity.class);
                }
                break;
            case R.id.rl_me_collection://我的消息
                if (!isLogin) {
                    startActivityForResult(new Intent(mContext, LoginForResultActivity.class), MY_MSG_CODE);
                } else {
                    UIHelper.startActivity((Activity) getContext(), ActivitySystemMessage.class);
                }
                break;
            case R.id.rl_me_insurance_inquiry://设置
                UIHelper.startActivity((Activity) getContext(), MySettingsActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Passes the last accepted balance as the int extra coin. If setGoldCoin has not yet received
     * a non-null value, this is 0.
     */
    private void jump2MyMoney() {
        Intent intent = new Intent(getContext(), MyCountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("coin", goldCoin);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The slide animation is applied right after starting the login screen, because
     * overridePendingTransition only affects the transition that was just requested.
     */
    private void jump2Login() {
        Intent intent = new Intent(mContext, LoginForResultActivity.class);
        startActivityForResult(intent, REQ_LOGIN_CODE);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + " resultCode =  " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN_CODE:
                    judgeIsLogin();
                    initUserInfo();
                    break;
                case MY_TICKET_CODE:
                    UIHelper.startActivity((Activity) getContext(), MyFishTicketActivity.class);
                    break;
                case MY_ORDER_CODE:
                    UIHelper.startActivity((Activity) getContext(), MyOrderActivity.class);
                    break;
                case MY_MONEY_CODE:
                    jump2MyMoney();
                    break;
                case MY_MSG_CODE:
                    UIHelper.startActivity((Activity) getContext(), ActivitySystemMessage.class);
                    break;
                case FOLLOW_SITE_KEY:
                    UIHelper.startActivity((Activity) mContext, FollowSiteActivity.class);
                    break;
                case COUPON_KEY:
                    UIHelper.startActivity((Activity) mContext, MyCouponActivity.class);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The pay callbacks from IPayView have empty bodies or return 0 or null here. Of this
     * interface, only setGoldCoin and getGoldCoin hold state in this fragment.
     */
    @Override
    public void showPaySuccess() {

    }

    @Override
    public void showPayError(String message) {

    }

    @Override
    public int payType() {
        return 0;
    }

    @Override
    public String getTotalMoney() {
        return null;
    }

    @Override
    public String getPayMoney() {
        return null;
    }

    @Override
    public double getDepositMoney() {
        return 0;
    }

    @Override
    public int getCouponId() {
        return 0;
    }

    @Override
    public long getUserCouponId() {
        return 0;
    }

    @Override
    public double getCouponsMoney() {
        return 0;
    }

    @Override
    public int getSiteId() {
        return 0;
    }

    @Override
    public List<Map<String, String>> getOrderDetails() {
        return null;
    }

    @Override
    public void setDeposits(double calLimit) {

    }

    @Override
    public void setGoldCoin(Integer coin) {
        if (coin != null && mTvMoney != null) {
            goldCoin = coin;
            mTvMoney.setText(coin + "");
        }
    }

    @Override
    public double getGoldCoin() {
        return goldCoin;
    }

    @Override
    public void setCouponMoney(double money) {

    }

}
