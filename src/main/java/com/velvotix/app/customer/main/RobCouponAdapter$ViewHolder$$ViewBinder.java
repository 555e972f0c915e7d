/*
 * Binds the eight view fields of RobCouponAdapter.ViewHolder to their views by resource id and
 * clears them again. bind looks each id up under source, casts the view to the field's type and
 * stores it on the target. unbind nulls the same fields so the holder stops referencing the views.
 */
package com.velvotix.app.customer.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class RobCouponAdapter$ViewHolder$$ViewBinder<T extends RobCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, and the quoted field
   * name goes into that error message, so every id here must exist in item_rob_coupon_list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_get_des, "field 'tvGetDes'");
    target.tvGetDes = (TextView) finder.castView(view, R.id.tv_get_des, "field 'tvGetDes'");
    view = finder.findRequiredView(source, R.id.rl_get_coupon, "field 'rlGetCoupon'");
    target.rlGetCoupon = (RelativeLayout) finder.castView(view, R.id.rl_get_coupon, "field 'rlGetCoupon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = (RelativeLayout) finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.rl_coupon_item, "field 'rlCouponItem'");
    target.rlCouponItem = (RelativeLayout) finder.castView(view, R.id.rl_coupon_item, "field 'rlCouponItem'");
  }

  /**
   * Sets exactly the fields assigned in bind back to null; a field added to one method must be
   * added to the other.
   */
  @Override public void unbind(T target) {
    target.tvDes = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.tvGetDes = null;
    target.rlGetCoupon = null;
    target.tvTime = null;
    target.rlMain = null;
    target.rlCouponItem = null;
  }
}
