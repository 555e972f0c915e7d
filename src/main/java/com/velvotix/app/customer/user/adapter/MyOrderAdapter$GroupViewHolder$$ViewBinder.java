/*
 * Connects the three order-header TextViews of a group-row holder to their views in the inflated
 * group layout, and clears them again on unbind. Each id goes through findRequiredView and
 * castView. A missing id or a wrong view type fails while the row is being built, not later when
 * text is set.
 */
package com.velvotix.app.customer.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MyOrderAdapter$GroupViewHolder$$ViewBinder<T extends MyOrderAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.buyers_time, "field 'buyersTime'");
    target.buyersTime = finder.castView(view, R.id.buyers_time, "field 'buyersTime'");
    view = finder.findRequiredView(source, R.id.buyers_status, "field 'buyersStatus'");
    target.buyersStatus = finder.castView(view, R.id.buyers_status, "field 'buyersStatus'");
  }

  @Override public void unbind(T target) {
    target.orderNumber = null;
    target.buyersTime = null;
    target.buyersStatus = null;
  }
}
