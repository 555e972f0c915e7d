/*
 * Wires MySaveFishListActivity's nine view fields to its layout and clears them again. bind finds
 * each id under source, casts the view to the field's type and assigns it; unbind nulls the same
 * nine fields. Five ids (text_content, text_back, text_title, save_content, save_fish) are also
 * bound for MySaveFishActivity, so both layouts must contain them.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MySaveFishListActivity$$ViewBinder<T extends com.velvotix.app.customer.user.MySaveFishListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: a missing id or a wrong view type throws with the quoted
    // field name, and any fields after it stay unset.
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
    view = finder.findRequiredView(source, R.id.my_save_fish_list_ListView, "field 'mMySaveFishListListView'");
    target.mMySaveFishListListView = finder.castView(view, R.id.my_save_fish_list_ListView, "field 'mMySaveFishListListView'");
    view = finder.findRequiredView(source, R.id.my_save_fish_list_ptrFramelayout, "field 'mMySaveFishListPtrFramelayout'");
    target.mMySaveFishListPtrFramelayout = finder.castView(view, R.id.my_save_fish_list_ptrFramelayout, "field 'mMySaveFishListPtrFramelayout'");
  }

  /**
   * Clears the same nine fields that bind set, so the activity no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mMySaveFishListListView = null;
    target.mMySaveFishListPtrFramelayout = null;
  }
}
