/*
 * Looks up each view named by SendCouponsActivity's @Bind fields in the given source and stores it
 * in that field, then clears those fields again on unbind. bind runs one find-then-cast pair per
 * field and reuses a single local view variable. The Finder decides how the source is searched.
 * unbind sets the same twelve fields back to null.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponsActivity$$ViewBinder<T extends SendCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a layout missing any of these ids stops binding at that field. castView then
    // converts the view to the field's declared type, for example ImageView for tvBack, and a
    // mismatched type also fails with that description.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.rl_send_coupon, "field 'rlSendCoupon'");
    target.rlSendCoupon = finder.castView(view, R.id.rl_send_coupon, "field 'rlSendCoupon'");
    view = finder.findRequiredView(source, R.id.rl_look_send_coupons_detail, "field 'rlLookSendCouponsDetail'");
    target.rlLookSendCouponsDetail = finder.castView(view, R.id.rl_look_send_coupons_detail, "field 'rlLookSendCouponsDetail'");
    view = finder.findRequiredView(source, R.id.tv_user_nick_name, "field 'tvUserNickName'");
    target.tvUserNickName = finder.castView(view, R.id.tv_user_nick_name, "field 'tvUserNickName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rl_ft_send_coupon, "field 'rlFtSendCoupon'");
    target.rlFtSendCoupon = finder.castView(view, R.id.rl_ft_send_coupon, "field 'rlFtSendCoupon'");
  }

  /**
   * Nulls exactly the fields that bind set. After this call, any use of them in the activity gets
   * a NullPointerException instead of a stale view from the old layout.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.tvAdd = null;
    target.rlTitleRight = null;
    target.imgUserHead = null;
    target.etPassword = null;
    target.rlSendCoupon = null;
    target.rlLookSendCouponsDetail = null;
    target.tvUserNickName = null;
    target.tvCount = null;
    target.rlFtSendCoupon = null;
  }
}
