/*
 * Fills the nine view fields of an FTCouponAdapter.ViewHolder from one inflated coupon row, and
 * clears them again. bind finds each id with findRequiredView, which fails and names the quoted
 * field if the row lacks that id. It casts each view to the field's declared type, such as
 * CheckBox or RelativeLayout. unbind sets the same nine fields to null.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTCouponAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.customer.fishtool.adapter.FTCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // view is reused for each lookup; only the cast result is stored in the holder.
    View view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_moeny, "field 'tvCouponMoeny'");
    target.tvCouponMoeny = finder.castView(view, R.id.tv_coupon_moeny, "field 'tvCouponMoeny'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.rl_limite, "field 'rlLimite'");
    target.rlLimite = finder.castView(view, R.id.rl_limite, "field 'rlLimite'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The cast fails, naming the field, if cb_select in the layout is not a view of the holder's
    // CheckBox type.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.rl_coupon_item, "field 'rlCouponItem'");
    target.rlCouponItem = finder.castView(view, R.id.rl_coupon_item, "field 'rlCouponItem'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
  }

  /**
   * Mirrors bind field for field, so a field added there needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.tvDes = null;
    target.tvCouponType = null;
    target.tvCouponMoeny = null;
    target.tvLimit = null;
    target.rlLimite = null;
    target.tvTime = null;
    target.cbSelect = null;
    target.rlCouponItem = null;
    target.rlMain = null;
  }
}
