/*
 * Copies fourteen views out of the inflated layout into the matching fields of an
 * IncomeCashActivity, and clears them again later. bind looks up each id in source through the
 * Finder, which fails if the view is absent, and then casts the view to the field's declared type.
 * unbind sets every one of those fields back to null so the views are not held after the screen is
 * gone.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type parameter lets the same binder fill fields on IncomeCashActivity or on any subclass of
 * it.
 */
public class IncomeCashActivity$$ViewBinder<T extends com.velvotix.app.customer.user.IncomeCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each view is only needed until it
    // has been cast and stored.
    View view;
    // The quoted field description only appears in the error the Finder reports when the id is
    // missing or the view has the wrong type, so it must name the field being filled.
    view = finder.findRequiredView(source, R.id.chose_cashout_account, "field 'mChoseCashoutAccount'");
    target.mChoseCashoutAccount = finder.castView(view, R.id.chose_cashout_account, "field 'mChoseCashoutAccount'");
    view = finder.findRequiredView(source, R.id.cashout_account_name, "field 'mCashoutAccountName'");
    target.mCashoutAccountName = finder.castView(view, R.id.cashout_account_name, "field 'mCashoutAccountName'");
    view = finder.findRequiredView(source, R.id.wechat_describe, "field 'mWechatDescribe'");
    target.mWechatDescribe = finder.castView(view, R.id.wechat_describe, "field 'mWechatDescribe'");
    view = finder.findRequiredView(source, R.id.income_cash_money, "field 'mIncomeCashMoney'");
    target.mIncomeCashMoney = finder.castView(view, R.id.income_cash_money, "field 'mIncomeCashMoney'");
    view = finder.findRequiredView(source, R.id.total_describe, "field 'mTotalDescribe'");
    target.mTotalDescribe = finder.castView(view, R.id.total_describe, "field 'mTotalDescribe'");
    view = finder.findRequiredView(source, R.id.income_cash_whole, "field 'mIncomeCashWhole'");
    target.mIncomeCashWhole = finder.castView(view, R.id.income_cash_whole, "field 'mIncomeCashWhole'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.sure_cash_money, "field 'mSureCashMoney'");
    target.mSureCashMoney = finder.castView(view, R.id.sure_cash_money, "field 'mSureCashMoney'");
  }

  /**
   * This must cover the same fields that bind assigns; a field added to bind but left out here
   * keeps its view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mChoseCashoutAccount = null;
    target.mCashoutAccountName = null;
    target.mWechatDescribe = null;
    target.mIncomeCashMoney = null;
    target.mTotalDescribe = null;
    target.mIncomeCashWhole = null;
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mSureCashMoney = null;
  }
}
