/*
 * Connects FindFragment's nine view fields to the views with matching ids in its inflated layout,
 * and later clears them. bind looks up each id in source and casts the view to the field's
 * declared type, such as ImageView for mBackImg or PtrFrameLayout for mMyFindPtrFrameLayout, then
 * stores it on the target. unbind sets the same nine fields back to null. bind has to run before
 * FindFragment.initData, which reads several of these fields at once.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, makes binding fail with an error that names the
    // quoted field, so the layout must contain all nine ids.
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
    view = finder.findRequiredView(source, R.id.my_find_listView, "field 'mMyFindListView'");
    target.mMyFindListView = finder.castView(view, R.id.my_find_listView, "field 'mMyFindListView'");
    view = finder.findRequiredView(source, R.id.my_find_PtrFrameLayout, "field 'mMyFindPtrFrameLayout'");
    target.mMyFindPtrFrameLayout = finder.castView(view, R.id.my_find_PtrFrameLayout, "field 'mMyFindPtrFrameLayout'");
  }

  /**
   * Reached through ButterKnife.unbind from onDestroyView, so the fragment keeps no references to
   * the old view tree.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mMyFindListView = null;
    target.mMyFindPtrFrameLayout = null;
  }
}
