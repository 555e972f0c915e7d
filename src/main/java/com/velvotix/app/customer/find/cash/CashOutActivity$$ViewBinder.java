/*
 * Connects each view in the cash-out screen's layout to the matching field of a CashOutActivity,
 * and clears those fields again. bind has to run after the layout is set, because it looks up
 * every id inside source. unbind then nulls the same twelve fields. Each lookup is required, so a
 * layout missing any of these ids fails at bind time rather than leaving a null field for later
 * code to trip over.
 */
package com.velvotix.app.customer.find.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class CashOutActivity$$ViewBinder<T extends com.velvotix.app.customer.find.cash.CashOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is reassigned before every cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_card, "field 'tvAccountCard'");
    target.tvAccountCard = (TextView) finder.castView(view, R.id.tv_account_card, "field 'tvAccountCard'");
    view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
    // The amount input must be an EditText in the layout, because the activity attaches a text
    // watcher to it and reads its text.
    view = (View) finder.findRequiredView(source, R.id.et_cash_out_money, "field 'etCashOutMoney'");
    target.etCashOutMoney = (EditText) finder.castView(view, R.id.et_cash_out_money, "field 'etCashOutMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_cash_out, "field 'tvAllCashOut'");
    target.tvAllCashOut = (TextView) finder.castView(view, R.id.tv_all_cash_out, "field 'tvAllCashOut'");
    view = (View) finder.findRequiredView(source, R.id.tv_cash_out, "field 'tvCashOut'");
    target.tvCashOut = (TextView) finder.castView(view, R.id.tv_cash_out, "field 'tvCashOut'");
    view = (View) finder.findRequiredView(source, R.id.tv_replce_other_accout, "field 'tvReplceOtherAccount'");
    target.tvReplceOtherAccount = (TextView) finder.castView(view, R.id.tv_replce_other_accout, "field 'tvReplceOtherAccount'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = (TextView) finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tv = null;
    target.tvAccountCard = null;
    target.tv1 = null;
    target.etCashOutMoney = null;
    target.tvAllCashOut = null;
    target.tvCashOut = null;
    target.tvReplceOtherAccount = null;
    target.tvAllMoney = null;
  }
}
