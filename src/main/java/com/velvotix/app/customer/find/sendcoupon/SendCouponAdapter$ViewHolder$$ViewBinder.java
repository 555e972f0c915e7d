/*
 * Binds a send-coupon row: finds tv_phone, tv_time and tv_status in the row view and stores them
 * as TextViews in the holder; unbind nulls all three. Every lookup is required, so a layout
 * missing any id fails at bind instead of leaving a null field.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.customer.find.sendcoupon.SendCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
