/*
 * Wires MyOrderActivity's nine view fields to views found by id and clears them again. bind finds
 * each required view in the source and casts it to the field's type. unbind sets the same nine
 * fields to null.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MyOrderActivity$$ViewBinder<T extends com.velvotix.app.customer.user.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses the same lookup and cast. The quoted text names the field in the error raised
   * for a missing view or a wrong type, and binding stops at the first failure.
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
    view = finder.findRequiredView(source, R.id.search_my_order, "field 'mSearchMyOrder'");
    target.mSearchMyOrder = finder.castView(view, R.id.search_my_order, "field 'mSearchMyOrder'");
    view = finder.findRequiredView(source, R.id.expand_list_view, "field 'mExpandListView'");
    target.mExpandListView = finder.castView(view, R.id.expand_list_view, "field 'mExpandListView'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clears every reference set in bind, so the activity stops holding its views. Fields added to
   * bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mSearchMyOrder = null;
    target.mExpandListView = null;
    target.mPtrFrameLayout = null;
    target.rlNoData = null;
  }
}
