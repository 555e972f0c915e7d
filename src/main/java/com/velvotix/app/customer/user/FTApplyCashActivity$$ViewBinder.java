/*
 * Connects seventeen views of the withdrawal summary layout to the fields of an
 * FTApplyCashActivity, and releases them again. bind looks up each id in the source and casts the
 * view it finds to the field's type. unbind clears the same fields, so the activity can read them
 * only between the two calls.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * T is bounded by FTApplyCashActivity so the package-access fields declared there can be assigned
 * directly.
 */
public class FTApplyCashActivity$$ViewBinder<T extends FTApplyCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, which is the activity itself when
   * FTApplyCashActivity calls ButterKnife.bind(this). The quoted text names the field in the error
   * raised for a missing or mismatched view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the single view variable. findRequiredView fails at once when the layout
    // lacks the id, and castView fails when the element is not of the field's declared type, so
    // layout mistakes show up at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.apply_cash_method, "field 'mApplyCashMethod'");
    target.mApplyCashMethod = finder.castView(view, R.id.apply_cash_method, "field 'mApplyCashMethod'");
    view = finder.findRequiredView(source, R.id.apply_cash_account, "field 'mApplyCashAccount'");
    target.mApplyCashAccount = finder.castView(view, R.id.apply_cash_account, "field 'mApplyCashAccount'");
    view = finder.findRequiredView(source, R.id.rela, "field 'mRela'");
    target.mRela = finder.castView(view, R.id.rela, "field 'mRela'");
    view = finder.findRequiredView(source, R.id.apply_cash_price, "field 'mApplyCashPrice'");
    target.mApplyCashPrice = finder.castView(view, R.id.apply_cash_price, "field 'mApplyCashPrice'");
    view = finder.findRequiredView(source, R.id.rela1, "field 'mRela1'");
    target.mRela1 = finder.castView(view, R.id.rela1, "field 'mRela1'");
    view = finder.findRequiredView(source, R.id.apply_poundage, "field 'mApplyPoundage'");
    target.mApplyPoundage = finder.castView(view, R.id.apply_poundage, "field 'mApplyPoundage'");
    view = finder.findRequiredView(source, R.id.rela2, "field 'mRela2'");
    target.mRela2 = finder.castView(view, R.id.rela2, "field 'mRela2'");
    view = finder.findRequiredView(source, R.id.apply_sure, "field 'mApplySure'");
    target.mApplySure = finder.castView(view, R.id.apply_sure, "field 'mApplySure'");
    // These seven ids, from back_img to save_fish, are the same set that FindWebViewActivity's
    // binder resolves, so any layout bound by either binder must contain all of them.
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
  }

  /**
   * Clears each field set in bind, one line per lookup, so the activity holds no views after
   * unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mText = null;
    target.mApplyCashMethod = null;
    target.mApplyCashAccount = null;
    target.mRela = null;
    target.mApplyCashPrice = null;
    target.mRela1 = null;
    target.mApplyPoundage = null;
    target.mRela2 = null;
    target.mApplySure = null;
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
  }
}
