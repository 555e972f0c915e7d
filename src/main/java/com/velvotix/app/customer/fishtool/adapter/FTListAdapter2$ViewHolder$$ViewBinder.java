/*
 * Binds the fifteen views of an FTListAdapter2 row to its ViewHolder and releases them. The first
 * twelve ids match those of the FTListAdapter binder; img_qianquan, tv_coupon_count and rl_rob add
 * the coupon views. bind resolves each id through the Finder and casts it to the field's type.
 * unbind sets the same fields to null, so both lists must stay in step.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTListAdapter2$ViewHolder$$ViewBinder<T extends FTListAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception naming the quoted field when the id is absent
   * from source. castView fails the same way when the view's class does not match the field, such
   * as tvCouponCount, which the holder declares as RotateTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ft_pic, "field 'imgFtPic'");
    target.imgFtPic = finder.castView(view, R.id.img_ft_pic, "field 'imgFtPic'");
    view = finder.findRequiredView(source, R.id.tv_ft_nickname, "field 'tvFtNickname'");
    target.tvFtNickname = finder.castView(view, R.id.tv_ft_nickname, "field 'tvFtNickname'");
    view = finder.findRequiredView(source, R.id.rl_left_img, "field 'rlLeftImg'");
    target.rlLeftImg = finder.castView(view, R.id.rl_left_img, "field 'rlLeftImg'");
    view = finder.findRequiredView(source, R.id.tv_ft_name, "field 'tvFtName'");
    target.tvFtName = finder.castView(view, R.id.tv_ft_name, "field 'tvFtName'");
    view = finder.findRequiredView(source, R.id.tv_online_pay, "field 'tvOnlinePay'");
    target.tvOnlinePay = finder.castView(view, R.id.tv_online_pay, "field 'tvOnlinePay'");
    view = finder.findRequiredView(source, R.id.rl_online_pay, "field 'rlOnlinePay'");
    target.rlOnlinePay = finder.castView(view, R.id.rl_online_pay, "field 'rlOnlinePay'");
    view = finder.findRequiredView(source, R.id.tv_sites_location, "field 'tvSitesLocation'");
    target.tvSitesLocation = finder.castView(view, R.id.tv_sites_location, "field 'tvSitesLocation'");
    view = finder.findRequiredView(source, R.id.tv_name_auth_flag, "field 'tvNameAuthFlag'");
    target.tvNameAuthFlag = finder.castView(view, R.id.tv_name_auth_flag, "field 'tvNameAuthFlag'");
    view = finder.findRequiredView(source, R.id.tv_auth_platfrom_flag, "field 'tvAuthPlatfromFlag'");
    target.tvAuthPlatfromFlag = finder.castView(view, R.id.tv_auth_platfrom_flag, "field 'tvAuthPlatfromFlag'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.rl_u_nick_bg, "field 'rlUNickBG'");
    target.rlUNickBG = finder.castView(view, R.id.rl_u_nick_bg, "field 'rlUNickBG'");
    // These three lookups require item_ft_list2 to contain the coupon views; a layout without them
    // makes bind throw.
    view = finder.findRequiredView(source, R.id.img_qianquan, "field 'imgQianQuan'");
    target.imgQianQuan = finder.castView(view, R.id.img_qianquan, "field 'imgQianQuan'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = finder.findRequiredView(source, R.id.rl_rob, "field 'rlRob'");
    target.rlRob = finder.castView(view, R.id.rl_rob, "field 'rlRob'");
  }

  /**
   * Nulls all fifteen fields, including the three coupon views, so the holder no longer keeps the
   * row's views reachable; using them afterwards throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imgFtPic = null;
    target.tvFtNickname = null;
    target.rlLeftImg = null;
    target.tvFtName = null;
    target.tvOnlinePay = null;
    target.rlOnlinePay = null;
    target.tvSitesLocation = null;
    target.tvNameAuthFlag = null;
    target.tvAuthPlatfromFlag = null;
    target.imgFollow = null;
    target.tvDuration = null;
    target.rlUNickBG = null;
    target.imgQianQuan = null;
    target.tvCouponCount = null;
    target.rlRob = null;
  }
}
