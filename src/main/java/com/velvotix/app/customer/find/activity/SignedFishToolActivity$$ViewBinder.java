/*
 * Binds the eleven annotated view fields of a SignedFishToolActivity to views looked up by
 * resource id in the given source, and clears them again. bind must run before the activity uses
 * any of these fields. unbind sets each field back to null so the activity no longer holds the
 * views. Every lookup goes through findRequiredView, so a layout without one of these ids fails
 * during bind instead of leaving that field null.
 */
package com.velvotix.app.customer.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SignedFishToolActivity$$ViewBinder<T extends SignedFishToolActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the view is found by id and then cast to the field's declared type. The quoted
   * description names the field in any error the finder raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The list view and the pull-to-refresh frame bound here are passed to the presenter in
    // onCreate, so binding has to finish before setData runs.
    view = finder.findRequiredView(source, R.id.signed_listView, "field 'mSignedListView'");
    target.mSignedListView = finder.castView(view, R.id.signed_listView, "field 'mSignedListView'");
    view = finder.findRequiredView(source, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
    target.mSignedPtrFrameLayout = finder.castView(view, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'mCityName'");
    target.mCityName = finder.castView(view, R.id.city_name, "field 'mCityName'");
    view = finder.findRequiredView(source, R.id.select_city, "field 'mSelectCity'");
    target.mSelectCity = finder.castView(view, R.id.select_city, "field 'mSelectCity'");
  }

  /**
   * Nulls the same eleven fields that bind sets. Any later use of them in the activity will throw
   * a NullPointerException until bind runs again.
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
    target.mCityName = null;
    target.mSelectCity = null;
  }
}
