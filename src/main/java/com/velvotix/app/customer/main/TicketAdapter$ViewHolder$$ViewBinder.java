/*
 * Connects each view in one ticket row to the matching field of a TicketAdapter.ViewHolder, and
 * clears those fields again. bind runs from the holder's constructor through ButterKnife.bind,
 * before TicketAdapter reads any field. unbind nulls the same fields so the holder stops
 * referencing the row's views. Both methods must list exactly the holder's @Bind fields.
 */
package com.velvotix.app.customer.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class TicketAdapter$ViewHolder$$ViewBinder<T extends TicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails, naming the quoted field, if the id is absent from the row. castView
   * converts the view to the field's type, so etTicketNum requires an EditText in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Only the holder's references are cleared. Any listeners TicketAdapter set on the views remain
   * attached to them.
   */
  @Override public void unbind(T target) {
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
