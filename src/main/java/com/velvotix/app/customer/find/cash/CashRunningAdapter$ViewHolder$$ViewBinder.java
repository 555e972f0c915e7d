/*
 * Finds four required row views by id and casts each into the matching TextView field of the
 * adapter's ViewHolder, and unbind clears the same four fields. Each lookup passes the field name,
 * which goes into the error text when the id is missing from the row layout.
 */
package com.velvotix.app.customer.find.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class CashRunningAdapter$ViewHolder$$ViewBinder<T extends CashRunningAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.direction, "field 'direction'");
    target.direction = finder.castView(view, R.id.direction, "field 'direction'");
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = finder.castView(view, R.id.tv_cash_money, "field 'tvCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash_problem_des, "field 'tvCashProblemDes'");
    target.tvCashProblemDes = finder.castView(view, R.id.tv_cash_problem_des, "field 'tvCashProblemDes'");
  }

  /**
   * Dropping the references lets the holder stop pointing at views once the row is unbound.
   */
  @Override public void unbind(T target) {
    target.creatTime = null;
    target.direction = null;
    target.tvCashMoney = null;
    target.tvCashProblemDes = null;
  }
}
