/*
 * A screen where the user types an amount to pay a shop, and the cash still due is worked out from
 * that amount, a chosen coupon and an optional coin deduction. onCreate binds views and injects
 * dataManager. initData then reads the "shop" extra, builds PayPiaoPresenter and asks it for the
 * coin balance and the user's coupons for that shop. Results come back through the IPayPiaoView
 * callbacks, and the overridden getters expose the current amounts. A coupon chosen elsewhere
 * arrives as a SelectCouponEvent on the EventBus. setUserMoneyDetatil rebuilds the breakdown after
 * text edits, taps on the coin row and coupon events.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.fishtool.presenter.PayPiaoPresenter;
import com.velvotix.app.customer.fishtool.view.IPayPiaoView;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPiaoActivity extends BaseMainActivity implements View.OnClickListener, IPayPiaoView {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_pay_shop_name)
    TextView tvPayShopName;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.et_pay_price)
    EditText etPayPrice;
    @Bind(R.id.coupon)
    TextView coupon;
    @Bind(R.id.much_coupon_use)
    TextView muchCouponUse;
    @Bind(R.id.no_user_coupon)
    TextView noUserCoupon;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_piaobi)
    TextView tvPiaobi;
    @Bind(R.id.paiobi_count)
    TextView paiobiCount;
    @Bind(R.id.cb_piaobi)
    CheckBox cbPiaobi;
    @Bind(R.id.rl_piaobi)
    RelativeLayout rlPiaobi;
    @Bind(R.id.pay_descripe)
    TextView payDescripe;
    @Bind(R.id.tv_other_pay)
    TextView tvOtherPay;
    @Bind(R.id.cb_wechat_pay)
    CheckBox cbWechatPay;
    @Bind(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.cb_alipay)
    CheckBox cbAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;


    private PayPiaoPresenter payPiaoPresenter;
    /**
     * Set from the intent in initData. getShopId and getReward dereference it directly.
     */
    private FTShopList.ItemsBean shop;
    /**
     * Stays null until notifyUserCoupon delivers a non-null list. It is handed to the coupon
     * picker as is.
     */
    private List<UserShopCoupon> coupons = null;

    /**
     * Coupon discount in yuan, where 0 means no coupon. It is written by userCouponEvent or
     * setCouponMoney.
     */
    private double couponMoney;
    private long couponUserId;
    /**
     * Raw coin count, which getGoldGoin divides by 100 to get yuan.
     */
    private int goldCoin;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_piao);
        // Views must be bound before initData and setListener touch them.
        ButterKnife.bind(this);
        // Injection must come before initData, because the presenter is built with dataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        rlBack.setOnClickListener(this);
        // Opens FTCouponActivity with the current coupon id, the coupon list and the entered
        // amount. The choice comes back as a SelectCouponEvent, not as an activity result.
        rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putLong("user_coupon_id", getUserCouponId());
                b.putSerializable("coupon_list", (Serializable) coupons);
                b.putDouble("money", getInputMoney());
                UIHelper.startActivity(PayPiaoActivity.this, FTCouponActivity.class, b);
            }
        });
        // Toggles the coin checkbox, then recomputes so the breakdown and the remaining amount
        // follow the new state.
        rlPiaobi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbPiaobi.isChecked()) {
                    cbPiaobi.setChecked(false);
                } else {
                    cbPiaobi.setChecked(true);
                }
                setUserMoneyDetatil();
            }
        });

        tvToPay.setOnClickListener(this);

        // If coupon plus coins already cover the amount, both pay boxes are cleared so getPayType
        // yields 0. Otherwise this box is checked and the other is unchecked, keeping the two
        // mutually exclusive.
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeGolgCoinIsFull()) {
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(false);
                } else {
                    cbAlipay.setChecked(true);
                    cbWechatPay.setChecked(false);
                }
            }
        });
        rlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeGolgCoinIsFull()) {
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(false);
                } else {
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(true);
                }
            }
        });
        etPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs before afterTextChanged trims extra decimals. The trim's own delete
                // fires another change, so the final recompute sees the trimmed text.
                setUserMoneyDetatil();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Keeps at most two digits after the dot by deleting one character per pass. The
                // delete re-enters this watcher, so "1.23456" shrinks to "1.2356", then "1.236",
                // then "1.23". Text that starts with a dot (posDot 0) is not trimmed.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });

    }

    private void initData() {

        // Registration happens before the shop check. An activity that finishes early is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        shop = (FTShopList.ItemsBean) getIntent().getSerializableExtra("shop");
        // With no shop extra, the screen finishes and the presenter is never created.
        if (shop == null) {
            finish();
            return;
        }
        payPiaoPresenter = new PayPiaoPresenter(this, this, dataManager);
        tvHeaderMidTxt.setText("漂支付付款");
        rlTitleRight.setVisibility(View.GONE);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvPayShopName.setText("向商家" + shop.getName() + "付款");

        // Both requests answer asynchronously, through setGoldCoin and notifyUserCoupon.
        payPiaoPresenter.getGoldCoin();
        payPiaoPresenter.getUserShopCoupon(shop.getId());
    }

    /**
     * 设置钱数明细
     */
    private void setUserMoneyDetatil() {
        // getGoldGoin returns yuan, so multiplying by 100 and rounding converts back to a coin
        // count. For example, with an amount of 10, a coupon of 3 and 500 coins checked, the
        // deduction is 5, the text shows 500 coins, and 2 yuan remains due.
        int glodMoeny = (int) Math.round(getGoldGoin() * 100);
        double inputMoney = getInputMoney();
        double couponMoney = getCouponMoney();
        payDescripe.setText("总价" + inputMoney + "元-优惠券" + couponMoney + "元-漂币抵扣" + glodMoeny + "个");
        // When the amount is covered, both pay boxes are also unchecked, so getPayType falls
        // through to 0.
        if (judgeGolgCoinIsFull()) {
            tvOtherPay.setText("还需支付¥ 0元");
            cbWechatPay.setChecked(false);
            cbAlipay.setChecked(false);
        } else {
            tvOtherPay.setText("还需支付¥ " + getPayMoney() + "元");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCouponEvent(SelectCouponEvent event) {
        // A coupon value of 0 is shown with the no-coupon label. Any other value is shown as its
        // yuan amount.
        if (event != null) {
            couponMoney = event.getCouponMoney();
            couponUserId = event.getUserCouponId();
            if (couponMoney == 0) {
                noUserCoupon.setText("不使用");
            } else {
                noUserCoupon.setText(couponMoney + "元");
            }

            //改变文字
            setUserMoneyDetatil();
        }
    }

    /**
     * 优惠券与漂币是否已足够抵扣总价
     */
    private boolean judgeGolgCoinIsFull() {
        // Returns true when the coupon, plus the coin deduction if checked, is at least the
        // entered amount. Because getGoldGoin is capped at amount minus coupon, checked coins
        // alone can reach exactly the amount. An empty or invalid amount reads as 0, so it always
        // counts as covered.
        double currMoney = getCouponMoney();
        if (cbPiaobi.isChecked()) {
            currMoney += getGoldGoin();
        }
        return !(currMoney < getInputMoney());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                back();
                break;
            case R.id.tv_to_pay:
                pay();
                break;
            default:
                break;

        }
    }

    /**
     * Without cached login info, the user is sent to the login screen and the payment is not
     * started. The user has to tap pay again afterwards.
     */
    private void pay() {
        Login login = CacheManger.getInstance().getLoginInfo(PayPiaoActivity.this);
        if (login == null) {
            UIHelper.startActivity(PayPiaoActivity.this, LoginForResultActivity.class);
            return;
        }

        payPiaoPresenter.pay();
    }


    @Override
    public void notifyCouponDataChange(Coupon coupon, SearchTypeEnum searchType) {

        // Updates the same badge as notifyUserCoupon, but from a total count. It does not store a
        // coupon list.
        if (coupon != null) {
            int total = coupon.getTotal();
            LogUtil.e("优惠券个数----》" + total);
            if (total == 0) {
                muchCouponUse.setVisibility(View.GONE);
            } else {

                muchCouponUse.setVisibility(View.VISIBLE);
                muchCouponUse.setText(total + "张可用");
            }
        }

    }

    @Override
    public void notifyUserCoupon(List<UserShopCoupon> list) {
        // A null list leaves the stored coupons and the badge unchanged.
        if (list != null) {
            coupons = list;
            int total = list.size();
            LogUtil.e("优惠券个数----》" + total);
            if (total == 0) {
                muchCouponUse.setVisibility(View.GONE);
            } else {

                muchCouponUse.setVisibility(View.VISIBLE);
                muchCouponUse.setText(total + "张可用");
            }
        }
    }

    @Override
    public void setGoldCoin(Integer goldCoin) {
        // A null or zero balance disables the coin row and unchecks the box, so no deduction
        // applies.
        if (goldCoin != null && goldCoin > 0) {

            setCoinStyle(true);

        } else {
            setCoinStyle(false);
            cbPiaobi.setChecked(false);

        }
        // A null balance keeps the previous count and label. The label uses integer division, so
        // 250 coins shows 2.
        if (goldCoin != null) {
            this.goldCoin = goldCoin;
            // 漂币，显示金币数量
            paiobiCount.setText("余额" + goldCoin + "个，可以抵扣¥" + goldCoin / 100 + "元");
        }
    }


    /**
     * 设置漂币可用样式
     */
    private void setCoinStyle(boolean canUse) {
        // Turning off clickability stops taps on the row from toggling the coin checkbox.
        rlPiaobi.setClickable(canUse);
        rlPiaobi.setFocusable(canUse);
    }

    @Override
    public double getGoldGoin() {
        // Returns the coin deduction in yuan. It is 0 when unchecked, when the coupon already
        // covers the amount, or on any exception. Otherwise it is the balance divided by 100,
        // capped at amount minus coupon. For example, 1000 coins against an amount of 10 and a
        // coupon of 3 gives 7.
        try {
            if (cbPiaobi.isChecked()) {
                double inputMoney = getInputMoney();
                double couponMoney = getCouponMoney();
                double tempMoney = inputMoney - couponMoney;
                if (tempMoney <= 0) {
                    return 0;
                } else {
                    //除以100得到实际漂币的值（单位：元）
                    double v = Double.valueOf(CommonUtil.format2Digits(goldCoin / 100.0));
                    if (v > tempMoney) {
                        v = Double.valueOf(CommonUtil.format2Digits(1.0 * tempMoney));
                    }
                    return v;
                }
            } else {
                return 0;
            }

        } catch (Exception ex) {

            return 0;
        }
    }

    @Override
    public double getCouponMoney() {
        return couponMoney;
    }

    @Override
    public long getUserCouponId() {
        return couponUserId;
    }

    @Override
    public void setCouponMoney(double moeny) {

        this.couponMoney = moeny;

    }

    @Override
    public double getInputMoney() {

        // Empty or non-numeric text throws while parsing, and the method falls back to 0.
        try {
            return Double.valueOf(CommonUtil.format2Digits(Double.valueOf(etPayPrice.getText().toString()) * 1.0));

        } catch (Exception ex) {
            return 0;
        }

    }

    @Override
    public void setCouponUserId(long couponUserId) {
        this.couponUserId = couponUserId;
    }

    @Override
    public String getPayMoney() {


        // When covered, the result is "0". Otherwise it is amount minus coupon minus coin
        // deduction, with a negative result also shown as "0".
        if (judgeGolgCoinIsFull()) {
            return "0";
        } else {
            double v = getInputMoney() - couponMoney - getGoldGoin();
            if (v < 0) {
                return "0";
            } else {
                return CommonUtil.format2Digits(v);
            }
        }


    }

    /**
     * cbAlipay is checked first, so it wins if both boxes were somehow checked. The covered case
     * only applies when neither box is checked.
     */
    @Override
    public int getPayType() {
        // 2 支付宝，1 微信，0 无需再付，3 未选择
        return (cbAlipay.isChecked()
                ? 2
                : (cbWechatPay.isChecked()
                ? 1
                : (judgeGolgCoinIsFull()
                ? 0
                : 3)));

    }

    /**
     * A successful payment does not leave the screen yet. It first asks the presenter for the shop
     * reward, which arrives in getReward.
     */
    @Override
    public void showPaySuccess(String orderId) {
        LogUtil.e(orderId);
        payPiaoPresenter.getShopReward(orderId);


    }

    @Override
    public long getShopId() {
        return shop.getId();
    }

    @Override
    public void showPayError(String error) {
        // Opens the error screen. This activity stays open, so the user can return and retry.
        UIHelper.startActivity(PayPiaoActivity.this, PayPiaoErrorActivity.class);
    }

    /**
     * Opens the success screen with the shop name, the entered amount (under the key "moeny") and
     * the reward, then closes this screen. The receiver must read the same keys.
     */
    @Override
    public void getReward(int shopReward) {
        LogUtil.e(shopReward + "");
        Bundle bundle = new Bundle();
        bundle.putString("shop_name", shop.getName());
        bundle.putDouble("moeny", getInputMoney());
        bundle.putInt("shop_reward", shopReward);
        UIHelper.startActivity(PayPiaoActivity.this, PayPiaoSuccussActivity.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity stops receiving
        // coupon events.
        EventBus.getDefault().unregister(this);
    }
}
