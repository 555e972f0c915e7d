/*
 * Binds the eight views of the picture-selection screen into FTSelelctPicActivity's fields, and
 * releases them again. bind finds each view by resource ID in source and casts it to the field's
 * type, so each declared field class must match its view in the layout. unbind sets the same eight
 * fields to null.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTSelelctPicActivity$$ViewBinder<T extends FTSelelctPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // Field names differ from the IDs here: R.id.back_img fills mBackImg. The quoted text names
    // the field, so a failed lookup points to it.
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
   * Only the eight view fields are cleared; other activity state, such as imagePaths, is left as
   * it is.
   */
  @Override public void unbind(T target) {
    target.gridview = null;
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
  }
}
