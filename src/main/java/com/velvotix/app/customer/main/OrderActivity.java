/*
 * Checkout screen for an order. It reads a total, a site id and the chosen goods from the
 * launching intent, lets the user offset the total with a coupon, deposits (存鱼) and gold coins
 * (漂币), and pays any remainder by Alipay or WeChat Pay. initData wires the click handlers and asks
 * CouponPresenter and PayPresenter for coupons, deposits and the coin balance, whose results come
 * back through the ICouponView and IPayView callbacks. The fields couponMoney, deposits and
 * goldCoin, together with the check boxes, drive every amount, and deposits and a coupon are kept
 * mutually exclusive.
 */
package com.velvotix.app.customer.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.TicketEvent;
import com.velvotix.app.customer.main.pay.IPayView;
import com.velvotix.app.customer.main.pay.PayPresenter;
import com.velvotix.app.customer.main.sitedetail.activity.CouponActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view interfaces, so this one instance is handed to both presenters.
 */
public class OrderActivity extends BaseMainActivity implements IPayView, ICouponView {

    private static final String TAG = "OrderActivity";
    /**
     * siteId and totalMoney come from the intent extras site_id and total_money, and both default
     * to 0 when absent.
     */
    private int siteId;
    private double totalMoney;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.cb_alipay)
    CheckBox cbAlipay;
    @Bind(R.id.cb_wechat_pay)
    CheckBox cbWechatPay;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_my_money)
    RelativeLayout rlMyMoney;
    @Bind(R.id.cb_my_money)
    CheckBox cbMyMoney;
    @Bind(R.id.rl_user_deposits)
    RelativeLayout rlUserDeposits;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_user_deposits_money)
    TextView tvUserDepositsMoney;
    @Bind(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @Bind(R.id.tv_coupon_moeny)
    TextView tvCouponMoney;
    @Bind(R.id.cb_my_deposits)
    CheckBox cbMyDeposits;
    @Bind(R.id.tv_user_money_detail)
    TextView tvUserMoneyDetatil;
    @Bind(R.id.tv_other_pay_money)
    TextView tvOtherPayMoney;
    @Bind(R.id.text_coupon)
    TextView mTextCoupon;
    @Bind(R.id.coupon_account)//显示剩余数量
    TextView mCouponAccount;
    @Bind(R.id.img2)
    ImageView mImg2;
    @Bind(R.id.img4)
    ImageView mImg4;
    @Bind(R.id.img3)
    ImageView mImg3;
    @Inject
    DataManager dataManager;
    /**
     * Holds one map per selected good, with string values for goodId, payPrice and amount; it is
     * filled once in initData.
     */
    private List<Map<String, String>> orderDetails = new ArrayList<>();
    private CouponPresenter couponPresenter;
    private PayPresenter payPresenter;
    private SparseArray<Goods> selectShop;
    /**
     * couponId and userCouponId stay 0 until a coupon is picked, and a non-zero userCouponId
     * blocks the deposits row.
     */
    private int couponId;
    private double couponMoney;
    /**
     * goldCoin is a coin count, not money; gold2Money turns it into currency at 100 coins per
     * unit.
     */
    private int goldCoin;
    private double deposits;
    private long userCouponId;

    /**
     * Request codes are matched in onActivityResult; of the two, this class starts only
     * SELECT_COUPON_CODE.
     */
    private static final int USER_DEPOSITS_CODE = 10001;
    private static final int SELECT_COUPON_CODE = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Views are bound and dataManager is injected before initData, because initData uses both
        // at once.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        totalMoney = getIntent().getDoubleExtra("total_money", 0);
        siteId = getIntent().getIntExtra("site_id", 0);
        Bundle bd = getIntent().getExtras();
        // When the goods array is absent, orderDetails stays empty.
        selectShop = bd.getSparseParcelableArray("select_shop");
        if (null != selectShop) {
            LogUtil.e(TAG, "------> size = " + selectShop.size());
            for (int i = 0; i < selectShop.size(); i++) {
                Goods gd = selectShop.valueAt(i);
                Map<String, String> map = new HashMap<String, String>();
                map.put("goodId", "" + gd.getGoodId());
                // payPrice is each good's discounted price.
                map.put("payPrice", gd.getDiscountPrice() + "");
                map.put("amount", gd.getNum() + "");
                orderDetails.add(map);
            }
        }

        couponPresenter = new CouponPresenter(OrderActivity.this, this, dataManager);
        // The coupon list, deposits and coin balance are requested here and applied through
        // notifyCouponDataChange, setDeposits and setGoldCoin; until those calls, couponMoney,
        // deposits and goldCoin keep their default of 0.
        couponPresenter.findCouponList(totalMoney, siteId, SearchTypeEnum.NEW);

        payPresenter = new PayPresenter(OrderActivity.this, this, dataManager);

        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onKeyDown posts the same event for the hardware back key, so both ways out
                // notify subscribers.
                EventBus.getDefault().post(new TicketEvent());
                back();
            }
        });
        tvHeaderMidTxt.setText("提交订单");
        rlTitleRight.setVisibility(View.GONE);
        tvTotalMoney.setText("¥ " + totalMoney + "元");
        tvPayMoney.setText("" + totalMoney);
        payPresenter.findDeposits(siteId);
        payPresenter.getGoldCoin();
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both boxes together keeps at most one payment method checked, and none
                // is checked while the offsets cover the total.
                if (judgeGolgCoinIsFull()) {//如果优惠券和金币足够则不显示支付方式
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
            public void onClick(View view) {
                if (judgeGolgCoinIsFull()) {//如果优惠券和金币足够则不显示支付方式
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(false);
                } else {
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(true);
                }

            }
        });
        rlUserDeposits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a coupon chosen, the row only shows a toast and the check state is left
                // alone.
                if (userCouponId != 0){
                    UIHelper.ToastMessage(OrderActivity.this, "存鱼不能与优惠券共同使用");
                }else {
                    if (cbMyDeposits.isChecked()) {
                        cbMyDeposits.setChecked(false);
                    } else {
                        cbMyDeposits.setChecked(true);
                        // Checking deposits can newly cover the total, so any chosen payment
                        // method is cleared; unchecking leaves the payment boxes as they were.
                        if (judgeGolgCoinIsFull()) {//如果优惠券和金币足够则不显示支付方式
                            cbAlipay.setChecked(false);
                            cbWechatPay.setChecked(false);
                        }
                    }
                    setUserMoneyDetatil();
                }

            }
        });
        rlMyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbMyMoney.isChecked()) {
                    cbMyMoney.setChecked(false);
                } else {
                    cbMyMoney.setChecked(true);
                    if (judgeGolgCoinIsFull()) {//如果优惠券和金币足够则不显示支付方式
                        cbAlipay.setChecked(false);
                        cbWechatPay.setChecked(false);
                    }
                }
                setUserMoneyDetatil();
            }
        });

        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPresenter.pay();
            }
        });

        rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The mirror of the deposits rule: a checked deposits box blocks opening the
                // coupon picker.
                if (cbMyDeposits.isChecked()) {
                    UIHelper.ToastMessage(OrderActivity.this, "优惠券不能与存鱼共同使用");
                } else {
                    Intent intent = new Intent(OrderActivity.this, CouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("smoney", totalMoney);
                    bundle.putInt("site_id", siteId);
                    // The current userCouponId is passed along, and is 0 when no coupon is chosen.
                    bundle.putLong("user_coupon_id", userCouponId);

                    intent.putExtras(bundle);
                    startActivityForResult(intent, SELECT_COUPON_CODE);
                }
            }
        });
    }

    private boolean valiPayEnv() {
        boolean result = false;
        String pm = getPayMoney();
        LogUtil.e(TAG, "----");
        if ("-1".equals(pm)) {
            UIHelper.ToastMessage(this, "使用存鱼过多");
        } else if ("-2".equals(pm)) {
            LogUtil.e(TAG, "----->double 转换有误");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * True when the offsets alone reach the total: couponMoney plus the full deposits balance and
     * the full coin value for each checked box. Example: total 50, coupon 10 and deposits 45
     * checked sum to 55, which is not below 50, so true. Unlike getDepositMoney and getGoldCoin,
     * these balances are summed uncapped.
     */
    private boolean judgeGolgCoinIsFull() {
        double fullMoney = couponMoney;
        if (cbMyDeposits.isChecked()) {
            fullMoney += deposits;
        }
        if (cbMyMoney.isChecked()) {
            double tempGoldMoney = Double.valueOf(money2Str(gold2Money(goldCoin)));
            fullMoney += tempGoldMoney;
        }
        return !(fullMoney < totalMoney);
    }

    @Override
    public void showPaySuccess() {
        UIHelper.ToastMessage(this, "支付成功");
        finish();
        UIHelper.startActivity(this, MyFishTicketActivity.class);
    }

    @Override
    public void showPayError(String msg) {
        UIHelper.ToastMessage(this, msg);
    }

    @Override
    public int payType() {
        int pt = 3;
        if (cbAlipay.isChecked()) {
            pt = 2;
        } else if (cbWechatPay.isChecked()) {
            pt = 1;
        } else if (judgeGolgCoinIsFull()) {//如果优惠券和金币足够则不显示支付方式
            pt = 0;
        }
        return pt;
    }

    @Override
    public String getTotalMoney() {
        return "" + totalMoney;
    }

    @Override
    public String getPayMoney() {
        if (judgeGolgCoinIsFull()) {
            return "0";
        } else {
            double result = totalMoney - couponMoney - getDepositMoney() - getGoldCoin();
            // Clamping keeps the returned amount from ever being negative.
            if (result < 0) {
                return "0";
            } else {
                return money2Str(result);
            }
        }

    }

    @Override
    public double getDepositMoney() {
        double dm = 0;
        if (cbMyDeposits.isChecked()) {
            double mayUser = 0;
            if (totalMoney - couponMoney > 0) {
                mayUser = totalMoney - couponMoney;
            }
            if (deposits >= mayUser) {
                dm = Double.valueOf(CommonUtil.format2Digits(mayUser));
            } else {
                dm = Double.valueOf(CommonUtil.format2Digits(deposits));
            }
        }
        return dm;
    }

    @Override
    public int getCouponId() {
        return couponId;
    }

    @Override
    public long getUserCouponId() {
        return userCouponId;
    }

    @Override
    public double getCouponsMoney() {
        return couponMoney;
    }

    @Override
    public int getSiteId() {
        return siteId;
    }

    @Override
    public List<Map<String, String>> getOrderDetails() {
        return orderDetails;
    }

    @Override
    public void setDeposits(double deposits) {
        // A zero or negative balance makes the row unclickable and unchecks it; the balance is
        // stored either way.
        if (deposits <= 0) {
            setDepositsStyle(false);
            cbMyDeposits.setChecked(false);
        } else {
            setDepositsStyle(true);
        }
        this.deposits = deposits;
        tvUserDepositsMoney.setText("总共" + deposits + "存鱼");
    }

    private void setDepositsStyle(boolean style) {
        rlUserDeposits.setFocusable(style);
        rlUserDeposits.setClickable(style);
    }

    @Override
    public void setGoldCoin(Integer coin) {
        // A null or non-positive count disables the coin row, and a null count leaves goldCoin and
        // its label unchanged.
        if (coin == null || coin <= 0) {
            setCoinStyle(false);
            cbMyMoney.setChecked(false);
        } else {
            setCoinStyle(true);
        }
        if (coin != null) {
            goldCoin = coin;
            tvGoldCoin.setText("总共" + CommonUtil.format2Digits(coin.intValue()) + "漂币");
        }

    }

    private void setCoinStyle(boolean style) {
        rlMyMoney.setClickable(style);
        rlMyMoney.setFocusable(style);
    }

    @Override
    public double getGoldCoin() {
        double gcm = gold2Money(goldCoin);
        double result = 0;
        LogUtil.e(TAG, "----- >goldCoinChangeMoney =  " + gcm);
        if (cbMyMoney.isChecked()) {
            double mayUsegMoney = 0;
            if (totalMoney - couponMoney > 0) {
                mayUsegMoney = totalMoney - couponMoney;
            }
            if (cbMyDeposits.isChecked()) {
                //如果存鱼满足条件则不用使用漂币
                if (deposits >= mayUsegMoney) {
                    return 0;
                } else {
                    double mayUseGold = 0;
                    if (totalMoney - couponMoney - deposits > 0) {
                        mayUseGold = totalMoney - couponMoney - deposits;
                    }
                    if (gcm >= mayUseGold) {
                        result = Double.valueOf(money2Str(mayUseGold));
                        return result;
                    } else {
                        result = Double.valueOf(money2Str(gcm));
                        return result;
                    }

                }

            }
            if (gcm >= mayUsegMoney) {
                result = Double.valueOf(money2Str(mayUsegMoney));
            } else {
                result = Double.valueOf(money2Str(gcm));
            }
        }
        return result;
    }

    private String money2Str(double m) {
        return CommonUtil.format2Digits(m);
    }

    //1 金币  == 1分钱
    private double gold2Money(int gold) {
        // Dividing by 100.0 keeps the fraction: 250 coins become 2.5.
        double changGoldMoney = gold / 100.0 * 1;
        return changGoldMoney;
    }

    private int money2Gold(double money) {
        // The inverse of gold2Money, truncated by the int cast: 10.0 becomes 1000 coins.
        int goldMoney = (int) (money * 100.0);
        return goldMoney;
    }

    @Override
    public void setCouponMoney(double money) {
        // Stores the coupon's value and redraws the breakdown; onActivityResult calls it after a
        // coupon pick.
        couponMoney = money;
        setUserMoneyDetatil();
    }

    private void setUserMoneyDetatil() {
        // The coin part of the text is a coin count, converted back from the capped amount that
        // getGoldCoin returns, not from the full balance.
        int glodMoeny = money2Gold(getGoldCoin());
        double totalMoney = this.totalMoney;
        double couponMoney = this.couponMoney;
        double depositMoney = getDepositMoney();
        tvUserMoneyDetatil.setText("总价" + totalMoney + "元-优惠券" + couponMoney + "元-存鱼"
                + depositMoney + "元-漂币抵扣" + glodMoeny + "个");
        if (judgeGolgCoinIsFull()) {
            tvOtherPayMoney.setText("还需支付¥ 0元");
        } else {
            tvOtherPayMoney.setText("还需支付¥ " + getPayMoney() + "元");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + " resultCode = " + resultCode);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the coupon and
        // deposits untouched.
        if (RESULT_OK == resultCode) {
            if (USER_DEPOSITS_CODE == requestCode) {
                double dpm = data.getDoubleExtra("deposits_money", 0);
                setDeposits(dpm);
                // The bare amount replaces the label that setDeposits has just written.
                tvUserDepositsMoney.setText("" + dpm);
            } else if (SELECT_COUPON_CODE == requestCode) {
                double cm = data.getDoubleExtra("coupon_money", 0);
                couponId = data.getIntExtra("coupon_id", 0);
                userCouponId = data.getLongExtra("user_coupon_id", 0);
                setCouponMoney(cm);
                // A user coupon id of 0 is shown as 不使用, while couponMoney is still set from
                // coupon_money, which defaults to 0.
                if (userCouponId == 0) {
                    tvCouponMoney.setText("不使用");
                } else {
                    tvCouponMoney.setText(cm + "元");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new TicketEvent());
        }
        // Returning the superclass result keeps normal back-key handling after the event is
        // posted.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void notifyCouponDataChange(Coupon data, SearchTypeEnum type) {
        if (null != data) {
            // getTotal gives the number of available coupons, and a count of 0 hides the label.
            int ziShuo = data.getTotal();
            LogUtil.e(TAG, "优惠券个数----》" + ziShuo);
            if (ziShuo == 0) {
                mCouponAccount.setVisibility(View.GONE);
            } else {
                mCouponAccount.setVisibility(View.VISIBLE);
                mCouponAccount.setText(ziShuo + "张可用");
            }
        }
    }

    @Override
    public void showError(String msg) {


    }
}
