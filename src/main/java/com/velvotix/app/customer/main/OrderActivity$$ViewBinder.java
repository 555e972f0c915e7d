/*
 * Connects each view field of an OrderActivity to the view with the matching resource id, and
 * later clears those references. bind looks up every id through ButterKnife's Finder, which throws
 * with the quoted field description if the view is absent, then casts the view to the field's
 * declared type. unbind nulls the same set of fields. bind has to run after the layout is set, and
 * unbind releases the views so they can be collected.
 */
package com.velvotix.app.customer.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * Generic over T, so the same binder serves OrderActivity and any subclass of it; every assignment
 * goes to a package-visible field, which works only because this class is in the activity's
 * package.
 */
public class OrderActivity$$ViewBinder<T extends com.velvotix.app.customer.main.OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, which for an activity is the activity
   * itself. Each pair of lines finds one view by id and then casts it, so a layout that lacks one
   * of these ids, or holds a view of another class, stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One View local is reused throughout: findRequiredView returns it untyped, and castView
    // narrows it to the field's type, such as ImageView for tvBack.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
    target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
    view = finder.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay'");
    target.cbWechatPay = finder.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.rl_my_money, "field 'rlMyMoney'");
    target.rlMyMoney = finder.castView(view, R.id.rl_my_money, "field 'rlMyMoney'");
    view = finder.findRequiredView(source, R.id.cb_my_money, "field 'cbMyMoney'");
    target.cbMyMoney = finder.castView(view, R.id.cb_my_money, "field 'cbMyMoney'");
    view = finder.findRequiredView(source, R.id.rl_user_deposits, "field 'rlUserDeposits'");
    target.rlUserDeposits = finder.castView(view, R.id.rl_user_deposits, "field 'rlUserDeposits'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_user_deposits_money, "field 'tvUserDepositsMoney'");
    target.tvUserDepositsMoney = finder.castView(view, R.id.tv_user_deposits_money, "field 'tvUserDepositsMoney'");
    view = finder.findRequiredView(source, R.id.tv_gold_coin, "field 'tvGoldCoin'");
    target.tvGoldCoin = finder.castView(view, R.id.tv_gold_coin, "field 'tvGoldCoin'");
    // The resource id and the field name are spelled differently; the description string follows
    // the field name, so a failure here names tvCouponMoney.
    view = finder.findRequiredView(source, R.id.tv_coupon_moeny, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_moeny, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.cb_my_deposits, "field 'cbMyDeposits'");
    target.cbMyDeposits = finder.castView(view, R.id.cb_my_deposits, "field 'cbMyDeposits'");
    view = finder.findRequiredView(source, R.id.tv_user_money_detail, "field 'tvUserMoneyDetatil'");
    target.tvUserMoneyDetatil = finder.castView(view, R.id.tv_user_money_detail, "field 'tvUserMoneyDetatil'");
    view = finder.findRequiredView(source, R.id.tv_other_pay_money, "field 'tvOtherPayMoney'");
    target.tvOtherPayMoney = finder.castView(view, R.id.tv_other_pay_money, "field 'tvOtherPayMoney'");
    view = finder.findRequiredView(source, R.id.text_coupon, "field 'mTextCoupon'");
    target.mTextCoupon = finder.castView(view, R.id.text_coupon, "field 'mTextCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_account, "field 'mCouponAccount'");
    target.mCouponAccount = finder.castView(view, R.id.coupon_account, "field 'mCouponAccount'");
    // img2, img4 and img3 are bound out of numeric order, which is harmless because each lookup is
    // independent, but all three ids must still exist in the layout.
    view = finder.findRequiredView(source, R.id.img2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.img2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.img4, "field 'mImg4'");
    target.mImg4 = finder.castView(view, R.id.img4, "field 'mImg4'");
    view = finder.findRequiredView(source, R.id.img3, "field 'mImg3'");
    target.mImg3 = finder.castView(view, R.id.img3, "field 'mImg3'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity holds no views after unbinding; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tvTotalMoney = null;
    target.tvPayMoney = null;
    target.cbAlipay = null;
    target.cbWechatPay = null;
    target.tvToPay = null;
    target.rlWechatPay = null;
    target.rlAlipay = null;
    target.rlMyMoney = null;
    target.cbMyMoney = null;
    target.rlUserDeposits = null;
    target.rlCoupon = null;
    target.tvUserDepositsMoney = null;
    target.tvGoldCoin = null;
    target.tvCouponMoney = null;
    target.cbMyDeposits = null;
    target.tvUserMoneyDetatil = null;
    target.tvOtherPayMoney = null;
    target.mTextCoupon = null;
    target.mCouponAccount = null;
    target.mImg2 = null;
    target.mImg4 = null;
    target.mImg3 = null;
  }
}
