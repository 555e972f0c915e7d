/*
 * Looks up each of the fourteen widgets of the unpaid-order screen inside a source and stores it
 * in the matching field of a ToBePaidActivity, then clears those same fields on unbind. bind must
 * run after the layout is set, because every lookup is required and fails when the id is absent.
 * The target fields are assigned directly, so they must stay visible to this package. Renaming or
 * removing a field means changing both bind and unbind together.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class ToBePaidActivity$$ViewBinder<T extends ToBePaidActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view by id and then casts it to the declared type of the field.
   * The quoted text names the field in the failure message. A missing id or a mismatched widget
   * type therefore stops binding at that field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.order_total, "field 'mOrderTotal'");
    target.mOrderTotal = finder.castView(view, R.id.order_total, "field 'mOrderTotal'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'mOrderAmount'");
    target.mOrderAmount = finder.castView(view, R.id.order_amount, "field 'mOrderAmount'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.pay_methond, "field 'mPayMethond'");
    target.mPayMethond = finder.castView(view, R.id.pay_methond, "field 'mPayMethond'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.pay_order, "field 'mPayOrder'");
    target.mPayOrder = finder.castView(view, R.id.pay_order, "field 'mPayOrder'");
    view = finder.findRequiredView(source, R.id.save_fish_money, "field 'mSaveFishMoney'");
    target.mSaveFishMoney = finder.castView(view, R.id.save_fish_money, "field 'mSaveFishMoney'");
  }

  /**
   * Sets every field that bind filled back to null, so the views are no longer reachable through
   * the target; this list must mirror bind one for one.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mOrderTotal = null;
    target.mOrderAmount = null;
    target.mPayMoney = null;
    target.mOrderTime = null;
    target.mOrderNumber = null;
    target.mPayMethond = null;
    target.mCancelOrder = null;
    target.mPayOrder = null;
    target.mSaveFishMoney = null;
  }
}
