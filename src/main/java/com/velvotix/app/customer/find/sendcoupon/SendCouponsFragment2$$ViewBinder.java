/*
 * Binds SendCouponsFragment2's single layout field to the view with that id, failing if it is
 * absent or of another type, and clears it on unbind.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponsFragment2$$ViewBinder<T extends SendCouponsFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
  }
}
