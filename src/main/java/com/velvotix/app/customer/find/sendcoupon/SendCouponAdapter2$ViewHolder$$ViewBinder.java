/*
 * Binds the three text views of a SendCouponAdapter2 row holder to views looked up by resource id,
 * and clears all three again on unbind.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponAdapter2$ViewHolder$$ViewBinder<T extends SendCouponAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, quoting the field name in its message;
    // castView then returns the view as the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
