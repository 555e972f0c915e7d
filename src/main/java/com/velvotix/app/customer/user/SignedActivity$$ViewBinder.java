/*
 * Connects each view field of a SignedActivity to the widget with the matching id in its layout,
 * and clears those fields again. bind finds every id in source through the finder, casts it to the
 * field's declared type and stores it on the target. unbind nulls the same ten fields. The layout
 * must already be set on source, because every lookup is required.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import com.velvotix.app.customer.R;

public class SignedActivity$$ViewBinder<T extends com.velvotix.app.customer.user.SignedActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an exception quoting the field description if the id is missing. Each
   * cast fails if the view is not of the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // These two casts require the layout to use exactly LoadMoreListView and PtrFrameLayout (or
    // subclasses) at these ids, since the presenter receives them under those types.
    view = finder.findRequiredView(source, R.id.signed_listView, "field 'mSignedListView'");
    target.mSignedListView = finder.castView(view, R.id.signed_listView, "field 'mSignedListView'");
    view = finder.findRequiredView(source, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
    target.mSignedPtrFrameLayout = finder.castView(view, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.select_city, "field 'mSelectCity'");
    target.mSelectCity = finder.castView(view, R.id.select_city, "field 'mSelectCity'");
  }

  /**
   * Clears only the target's references; the views and any listeners attached to them are
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mSignedListView = null;
    target.mSignedPtrFrameLayout = null;
    target.mSelectCity = null;
  }
}
