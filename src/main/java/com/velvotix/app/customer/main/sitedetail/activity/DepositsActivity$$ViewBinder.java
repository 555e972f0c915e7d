/*
 * Connects the deposits screen's layout views to the activity's fields. bind looks up each view by
 * id in the given source through the finder, casts it to the field's type and stores it on the
 * target, and unbind clears the same fields. bind must run after the layout is set on the source,
 * and unbind pairs with it.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class DepositsActivity$$ViewBinder<T extends DepositsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a layout missing any of these seven views stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.et_deposits, "field 'etDeposits'");
    target.etDeposits = (EditText) finder.castView(view, R.id.et_deposits, "field 'etDeposits'");
    view = finder.findRequiredView(source, R.id.tv_deposites_money, "field 'tvDepositesMoney'");
    target.tvDepositesMoney = (TextView) finder.castView(view, R.id.tv_deposites_money, "field 'tvDepositesMoney'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity release its views after unbinding; each field is
    // unusable until bind runs again.
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.etDeposits = null;
    target.tvDepositesMoney = null;
    target.tvConfirm = null;
  }
}
