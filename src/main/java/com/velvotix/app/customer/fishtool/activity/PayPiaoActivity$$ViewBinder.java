/*
 * Binds each annotated view field of PayPiaoActivity to its view in the layout, and clears those
 * fields again. bind looks up every id through the finder, casts the view to the field's declared
 * type, and writes it straight onto the target. unbind sets the same 23 fields back to null.
 * Writing the fields directly only works because they are not private and this class sits in the
 * same package as the activity.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The bound type T is PayPiaoActivity or a subclass, so a subclass gets the parent's view fields
 * filled by this same binder.
 */
public class PayPiaoActivity$$ViewBinder<T extends PayPiaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. ButterKnife uses it in the exception it
   * throws when a required id is absent from the source or when the view cannot be cast. Binding
   * then stops at the first failure, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. It only carries a view from findRequiredView to
    // castView for the next field.
    View view;
    // The view is cast to whatever type the target field declares. A layout that changes one of
    // these ids to another widget class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    target.tvPayShopName = finder.castView(view, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    // The generic id textView is bound like the rest. Renaming it in the layout requires changing
    // both the lookup and the cast below.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.et_pay_price, "field 'etPayPrice'");
    target.etPayPrice = finder.castView(view, R.id.et_pay_price, "field 'etPayPrice'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'coupon'");
    target.coupon = finder.castView(view, R.id.coupon, "field 'coupon'");
    view = finder.findRequiredView(source, R.id.much_coupon_use, "field 'muchCouponUse'");
    target.muchCouponUse = finder.castView(view, R.id.much_coupon_use, "field 'muchCouponUse'");
    view = finder.findRequiredView(source, R.id.no_user_coupon, "field 'noUserCoupon'");
    target.noUserCoupon = finder.castView(view, R.id.no_user_coupon, "field 'noUserCoupon'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_piaobi, "field 'tvPiaobi'");
    target.tvPiaobi = finder.castView(view, R.id.tv_piaobi, "field 'tvPiaobi'");
    view = finder.findRequiredView(source, R.id.paiobi_count, "field 'paiobiCount'");
    target.paiobiCount = finder.castView(view, R.id.paiobi_count, "field 'paiobiCount'");
    // The three CheckBox fields bound in this sequence (cbPiaobi, cbWechatPay, cbAlipay) are what
    // the activity reads to decide the payment choice.
    view = finder.findRequiredView(source, R.id.cb_piaobi, "field 'cbPiaobi'");
    target.cbPiaobi = finder.castView(view, R.id.cb_piaobi, "field 'cbPiaobi'");
    view = finder.findRequiredView(source, R.id.rl_piaobi, "field 'rlPiaobi'");
    target.rlPiaobi = finder.castView(view, R.id.rl_piaobi, "field 'rlPiaobi'");
    view = finder.findRequiredView(source, R.id.pay_descripe, "field 'payDescripe'");
    target.payDescripe = finder.castView(view, R.id.pay_descripe, "field 'payDescripe'");
    view = finder.findRequiredView(source, R.id.tv_other_pay, "field 'tvOtherPay'");
    target.tvOtherPay = finder.castView(view, R.id.tv_other_pay, "field 'tvOtherPay'");
    view = finder.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay'");
    target.cbWechatPay = finder.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
    target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
  }

  /**
   * Releases every reference taken in bind so the target no longer holds the view tree. Any field
   * added to bind must also be nulled here, or it outlives the unbind.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.tvPayShopName = null;
    target.textView = null;
    target.etPayPrice = null;
    target.coupon = null;
    target.muchCouponUse = null;
    target.noUserCoupon = null;
    target.rlCoupon = null;
    target.tvPiaobi = null;
    target.paiobiCount = null;
    target.cbPiaobi = null;
    target.rlPiaobi = null;
    target.payDescripe = null;
    target.tvOtherPay = null;
    target.cbWechatPay = null;
    target.rlWechatPay = null;
    target.cbAlipay = null;
    target.rlAlipay = null;
    target.tvToPay = null;
  }
}
