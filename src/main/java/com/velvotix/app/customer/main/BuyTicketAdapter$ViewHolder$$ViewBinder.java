/*
 * Fills and clears the eight widget fields of BuyTicketAdapter.ViewHolder for ButterKnife. bind
 * looks up each id in the source view and casts the view to the field's type. unbind sets the same
 * eight fields back to null. It runs when the holder's constructor calls ButterKnife.bind.
 */
package com.velvotix.app.customer.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class BuyTicketAdapter$ViewHolder$$ViewBinder<T extends BuyTicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the row layout, and the quoted text names
    // the field in that error. castView fails when the widget type differs from the field type,
    // for example if et_ticket_num were not an EditText.
    view = finder.findRequiredView(source, R.id.tv_pound_name, "field 'tvPoundName'");
    target.tvPoundName = finder.castView(view, R.id.tv_pound_name, "field 'tvPoundName'");
    view = finder.findRequiredView(source, R.id.tv_ticket_unit_price, "field 'tvTicketUnitPrice'");
    target.tvTicketUnitPrice = finder.castView(view, R.id.tv_ticket_unit_price, "field 'tvTicketUnitPrice'");
    view = finder.findRequiredView(source, R.id.tv_disacount_price, "field 'tvDisacountPrice'");
    target.tvDisacountPrice = finder.castView(view, R.id.tv_disacount_price, "field 'tvDisacountPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.img_add_black, "field 'imgAddBlack'");
    target.imgAddBlack = finder.castView(view, R.id.img_add_black, "field 'imgAddBlack'");
    view = finder.findRequiredView(source, R.id.et_ticket_num, "field 'etTicketNum'");
    target.etTicketNum = finder.castView(view, R.id.et_ticket_num, "field 'etTicketNum'");
    view = finder.findRequiredView(source, R.id.imt_sub, "field 'imtSub'");
    target.imtSub = finder.castView(view, R.id.imt_sub, "field 'imtSub'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the row's views be released once the target is unbound.
    target.tvPoundName = null;
    target.tvTicketUnitPrice = null;
    target.tvDisacountPrice = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.imgAddBlack = null;
    target.etTicketNum = null;
    target.imtSub = null;
  }
}
