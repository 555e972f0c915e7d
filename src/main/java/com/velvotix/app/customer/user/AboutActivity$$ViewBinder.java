/*
 * Connects AboutActivity's twelve @Bind fields to the views of its content layout and releases
 * them again. bind runs after the activity has set its layout. For each field it looks up the view
 * with that id, failing with an exception that carries the quoted field description if the id is
 * absent, and casts the view to the field's declared type. unbind clears the same fields.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view whose class does not match the field type makes castView fail with the same field
    // description, so the layout and the field types must change together.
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
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.praise, "field 'mPraise'");
    target.mPraise = finder.castView(view, R.id.praise, "field 'mPraise'");
    view = finder.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement'");
    target.mUserAgreement = finder.castView(view, R.id.user_agreement, "field 'mUserAgreement'");
    // phone_me is the row that AboutActivity.onClick turns into a dialer intent.
    view = finder.findRequiredView(source, R.id.phone_me, "field 'mPhoneMe'");
    target.mPhoneMe = finder.castView(view, R.id.phone_me, "field 'mPhoneMe'");
  }

  /**
   * Sets each view field back to null so the activity no longer holds the views; any use of these
   * fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mImg = null;
    target.mText = null;
    target.mBackImg = null;
    target.mSaveMessage = null;
    target.mPraise = null;
    target.mUserAgreement = null;
    target.mPhoneMe = null;
  }
}
