/*
 * Fills the six widget fields of a CouponAdapter.ViewHolder from a coupon row and sets them back
 * to null on unbind. ButterKnife picks this class by name when the holder constructor calls
 * ButterKnife.bind. Each id is fetched as a required view, which fails with the quoted field text
 * if the row lacks it. castView then converts the view to the field's type.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_icon, "field 'tvMoneyIcon'");
    target.tvMoneyIcon = finder.castView(view, R.id.tv_money_icon, "field 'tvMoneyIcon'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ticket_des, "field 'tvTicketDes'");
    target.tvTicketDes = finder.castView(view, R.id.tv_ticket_des, "field 'tvTicketDes'");
    view = finder.findRequiredView(source, R.id.tv_ticket_limit_des, "field 'tvTicketLimitDes'");
    target.tvTicketLimitDes = finder.castView(view, R.id.tv_ticket_limit_des, "field 'tvTicketLimitDes'");
    view = finder.findRequiredView(source, R.id.tv_ticket_time, "field 'tvTicketTime'");
    target.tvTicketTime = finder.castView(view, R.id.tv_ticket_time, "field 'tvTicketTime'");
    // The view under this id is cast to CheckBox, so in the coupon row it must be one.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
  }

  @Override public void unbind(T target) {
    target.tvMoneyIcon = null;
    target.tvMoney = null;
    target.tvTicketDes = null;
    target.tvTicketLimitDes = null;
    target.tvTicketTime = null;
    target.cbSelect = null;
  }
}
