/*
 * Connects the settings screen's layout to its activity. bind looks up sixteen views by resource
 * id in the given source, casts each to its field's type and assigns it to the matching field of
 * the target. unbind sets those same sixteen fields back to null. bind works only once the layout
 * is inflated, which is why the activity calls setContentView before ButterKnife.bind.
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
 * T may be MySettingsActivity or any subclass; the binder sits in the same package so it can write
 * the activity's package-private view fields directly.
 */
public class MySettingsActivity$$ViewBinder<T extends MySettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched and source is the object searched; when the activity
   * calls ButterKnife.bind(this), the activity is both source and target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value only lives until the following cast
    // stores it in a field.
    View view;
    // Each field takes two steps. findRequiredView fails with an error naming the quoted field if
    // the id is not found. castView then converts the View to the field's declared type and
    // reports the same description on a type mismatch.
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
    view = finder.findRequiredView(source, R.id.login_out, "field 'mLoginOut'");
    target.mLoginOut = finder.castView(view, R.id.login_out, "field 'mLoginOut'");
    view = finder.findRequiredView(source, R.id.my_settings_account, "field 'mMySettingsAccount'");
    target.mMySettingsAccount = finder.castView(view, R.id.my_settings_account, "field 'mMySettingsAccount'");
    view = finder.findRequiredView(source, R.id.my_settings_new_message, "field 'mMySettingsNewMessage'");
    target.mMySettingsNewMessage = finder.castView(view, R.id.my_settings_new_message, "field 'mMySettingsNewMessage'");
    view = finder.findRequiredView(source, R.id.my_settings_photo, "field 'mMySettingsPhoto'");
    target.mMySettingsPhoto = finder.castView(view, R.id.my_settings_photo, "field 'mMySettingsPhoto'");
    view = finder.findRequiredView(source, R.id.my_settings_question, "field 'mMySettingsQuestion'");
    target.mMySettingsQuestion = finder.castView(view, R.id.my_settings_question, "field 'mMySettingsQuestion'");
    view = finder.findRequiredView(source, R.id.my_settings_feedback, "field 'mMySettingsFeedback'");
    target.mMySettingsFeedback = finder.castView(view, R.id.my_settings_feedback, "field 'mMySettingsFeedback'");
    // The wipe-cache entry is cast to RelativeLayout rather than TextView, so the layout element
    // with this id must be a RelativeLayout or a subclass.
    view = finder.findRequiredView(source, R.id.my_settings_wipe_cache, "field 'mMySettingsWipeCache'");
    target.mMySettingsWipeCache = finder.castView(view, R.id.my_settings_wipe_cache, "field 'mMySettingsWipeCache'");
    view = finder.findRequiredView(source, R.id.my_settings_about_velvotix, "field 'mMySettingsAboutVelvotix'");
    target.mMySettingsAboutVelvotix = finder.castView(view, R.id.my_settings_about_velvotix, "field 'mMySettingsAboutVelvotix'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    // cache_data is the label that the activity fills with the computed cache size and sets to 0KB
    // after the user confirms a clear.
    view = finder.findRequiredView(source, R.id.cache_data, "field 'mCacheData'");
    target.mCacheData = finder.castView(view, R.id.cache_data, "field 'mCacheData'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds its views; any of
   * these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mLoginOut = null;
    target.mMySettingsAccount = null;
    target.mMySettingsNewMessage = null;
    target.mMySettingsPhoto = null;
    target.mMySettingsQuestion = null;
    target.mMySettingsFeedback = null;
    target.mMySettingsWipeCache = null;
    target.mMySettingsAboutVelvotix = null;
    target.mBackImg = null;
    target.mSaveMessage = null;
    target.mCacheData = null;
  }
}
