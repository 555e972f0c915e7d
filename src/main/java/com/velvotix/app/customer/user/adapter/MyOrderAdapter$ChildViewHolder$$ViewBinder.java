/*
 * Connects each annotated field of an order's detail-row holder to its view in the inflated row,
 * and clears those fields again. The holder's constructor calls ButterKnife.bind, which runs bind.
 * For each id, bind looks up the required view through the Finder, casts it to the field's type
 * and stores it. unbind sets the same ten fields back to null so the holder no longer refers to
 * the row's views.
 */
package com.velvotix.app.customer.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MyOrderAdapter$ChildViewHolder$$ViewBinder<T extends MyOrderAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is not in the layout. The quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.tickets_img, "field 'ticketsImg'");
    target.ticketsImg = finder.castView(view, R.id.tickets_img, "field 'ticketsImg'");
    view = finder.findRequiredView(source, R.id.tickets_msg, "field 'ticketsMsg'");
    target.ticketsMsg = finder.castView(view, R.id.tickets_msg, "field 'ticketsMsg'");
    view = finder.findRequiredView(source, R.id.tickets_now, "field 'ticketsNow'");
    target.ticketsNow = finder.castView(view, R.id.tickets_now, "field 'ticketsNow'");
    view = finder.findRequiredView(source, R.id.tickets_original, "field 'ticketsOriginal'");
    target.ticketsOriginal = finder.castView(view, R.id.tickets_original, "field 'ticketsOriginal'");
    view = finder.findRequiredView(source, R.id.tickets_counts, "field 'ticketsCounts'");
    target.ticketsCounts = finder.castView(view, R.id.tickets_counts, "field 'ticketsCounts'");
    view = finder.findRequiredView(source, R.id.rl_order_detail, "field 'rlOrderDetail'");
    target.rlOrderDetail = finder.castView(view, R.id.rl_order_detail, "field 'rlOrderDetail'");
    view = finder.findRequiredView(source, R.id.buyers_total, "field 'buyersTotal'");
    target.buyersTotal = finder.castView(view, R.id.buyers_total, "field 'buyersTotal'");
    view = finder.findRequiredView(source, R.id.buyers_remark, "field 'buyersRemark'");
    target.buyersRemark = finder.castView(view, R.id.buyers_remark, "field 'buyersRemark'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // line is declared as a plain View, so the found view is stored directly without castView.
    view = finder.findRequiredView(source, R.id.line2, "field 'line'");
    target.line = view;
  }

  /**
   * Nulls exactly the fields that bind filled. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ticketsImg = null;
    target.ticketsMsg = null;
    target.ticketsNow = null;
    target.ticketsOriginal = null;
    target.ticketsCounts = null;
    target.rlOrderDetail = null;
    target.buyersTotal = null;
    target.buyersRemark = null;
    target.llBottom = null;
    target.line = null;
  }
}
