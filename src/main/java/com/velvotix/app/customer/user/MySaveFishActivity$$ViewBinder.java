/*
 * Wires MySaveFishActivity's eight view fields to views in its layout and later clears them. bind
 * looks up each id under source, casts the view to the field's type and stores it on target;
 * unbind sets the same fields back to null. bind can only succeed once the layout is in place,
 * because every lookup is required.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MySaveFishActivity$$ViewBinder<T extends com.velvotix.app.customer.user.MySaveFishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if text_content is absent, so bind stops
    // at the first missing id and later fields stay unset; castView uses the same label if the
    // view's type does not match the field.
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
    view = finder.findRequiredView(source, R.id.my_save_fish_listView, "field 'mMySaveFishListView'");
    target.mMySaveFishListView = finder.castView(view, R.id.my_save_fish_listView, "field 'mMySaveFishListView'");
    view = finder.findRequiredView(source, R.id.my_save_fish_ptrFramelayout, "field 'mMySaveFishPtrFramelayout'");
    target.mMySaveFishPtrFramelayout = finder.castView(view, R.id.my_save_fish_ptrFramelayout, "field 'mMySaveFishPtrFramelayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order, so the target stops holding references
   * to the views; nothing else on the target is changed.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mMySaveFishListView = null;
    target.mMySaveFishPtrFramelayout = null;
    target.rlNoData = null;
  }
}
