/*
 * Copies the nine views of PhotoActivity's layout into the activity's fields and clears them
 * again. bind looks each view up by id in source through the finder, which fails when the id is
 * missing. It then casts the view to the field's declared type, and the quoted field name goes
 * into the error message when either step fails. unbind sets the same nine fields to null, so the
 * activity no longer holds those views.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout that source holds, because findRequiredView is used for all
   * nine. A TextView or LinearLayout mismatch at any id makes the cast for that field fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = (TextView) finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = (LinearLayout) finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = (TextView) finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = (LinearLayout) finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.net_status, "field 'mNetStatus'");
    target.mNetStatus = (TextView) finder.castView(view, R.id.net_status, "field 'mNetStatus'");
    view = finder.findRequiredView(source, R.id.WiFi_status, "field 'mWiFiStatus'");
    target.mWiFiStatus = (TextView) finder.castView(view, R.id.WiFi_status, "field 'mWiFiStatus'");
    view = finder.findRequiredView(source, R.id.close_net, "field 'mCloseNet'");
    target.mCloseNet = (TextView) finder.castView(view, R.id.close_net, "field 'mCloseNet'");
    view = finder.findRequiredView(source, R.id.close_photo, "field 'mClosePhoto'");
    target.mClosePhoto = (TextView) finder.castView(view, R.id.close_photo, "field 'mClosePhoto'");
  }

  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mNetStatus = null;
    target.mWiFiStatus = null;
    target.mCloseNet = null;
    target.mClosePhoto = null;
  }
}
