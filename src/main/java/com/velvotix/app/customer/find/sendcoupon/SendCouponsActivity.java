/*
 * Shows a screen with the signed-in user's portrait, nickname and a sent-coupon count, plus
 * actions that hand coupon sending to a SendCouponPresenter. onCreate inflates the layout, binds
 * the views, injects dataManager, then fills the header and user details and builds the presenter
 * with this activity as its ISendCoupon view. Click handlers only forward to the presenter or open
 * other screens. Through the ISendCoupon callbacks, notifySendCouponCount updates the count label,
 * notifySendCoupon refreshes the count and opens a success screen, and showError opens a failure
 * screen.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

public class SendCouponsActivity extends BaseMainActivity implements ISendCoupon {

    private static final String TAG = SendCouponsActivity.class.getSimpleName();
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.img_user_head)
    ImageView imgUserHead;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.rl_send_coupon)
    RelativeLayout rlSendCoupon;
    @Bind(R.id.rl_look_send_coupons_detail)
    RelativeLayout rlLookSendCouponsDetail;
    @Bind(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rl_ft_send_coupon)
    RelativeLayout rlFtSendCoupon;

    /**
     * Created in initData rather than at construction, so it stays null until onCreate has run
     * initData; the click handlers read it only when a click happens.
     */
    private SendCouponPresenter sendCouponPresenter;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it.
        // Injection must come before initData because the presenter receives dataManager when it
        // is constructed there.
        setContentView(R.layout.activity_send_coupons);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        rlSendCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCouponPresenter.sendCoupon();
            }
        });
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(SendCouponsActivity.this,CouponDetailActivity.class);
            }
        });

        rlFtSendCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCouponPresenter.sendFTCoupon();
            }
        });
    }

    private void initData() {
        etPassword.clearFocus();
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("合伙人发券特权");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        tvAdd.setText("发券详情");
        // The right header area becomes visible here, and its click, set in setListener, opens
        // CouponDetailActivity.
        rlTitleRight.setVisibility(View.VISIBLE);
        setUserInfo();
        // This activity fills both constructor parameters. getSendCouponCount is called once here
        // on creation and again after each notifySendCoupon.
        sendCouponPresenter = new SendCouponPresenter(this, this,dataManager);
        sendCouponPresenter.getSendCouponCount();
    }

    /**
     * 初始化用户信息
     */
    private void setUserInfo() {
        // Does nothing when no login is cached. Portrait and nickname are each applied only when
        // non-null, so a missing value leaves that view as the layout defines it.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            if (login.getPortriat() != null) {
                // The stored portrait value is appended to a fixed base address to form the image
                // URL; img_user_df is passed along as the fallback drawable.
                String url = "http://port.res.example/" + login.getPortriat();
                PhotoLoaderUtil.displayNoMenoryRoundImage(this, imgUserHead, url, getResources().getDrawable(R.drawable.img_user_df), CommonCons.IMG_FLAG);
            }
            if (login.getNickname() != null) {
                tvUserNickName.setText(login.getNickname());
            }
        }
    }


    @Override
    public void notifySendCouponCount(CouponCount c) {
        if (c != null) {
            LogUtil.e(TAG, "-------> count = " + c.getCount());
            // A null result leaves the label unchanged. Otherwise the count is followed by a fixed
            // suffix, so a count of 3 shows as 3 followed by that suffix.
            tvCount.setText(c.getCount() + "张");
        }
    }

    @Override
    public String getFriendPhone() {
        // Returns whatever is currently typed in etPassword, possibly an empty string; no trimming
        // or checking happens here.
        return etPassword.getText().toString();
    }

    @Override
    public void notifySendCoupon() {
        // Re-reads the count after a send, so the label is current when the user comes back from
        // the success screen.
        sendCouponPresenter.getSendCouponCount();
        UIHelper.startActivity(this, SendCouponSuccussActivity.class);
    }

    @Override
    public void showError(String error) {
        // Any error, whatever its text, leads to the same failure screen.
        UIHelper.startActivity(this,SendCouponFailureActivity.class);
    }

}
