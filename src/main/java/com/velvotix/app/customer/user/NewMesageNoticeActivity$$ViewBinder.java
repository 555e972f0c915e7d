/*
 * Connects the new-message notification screen's layout to its activity. bind finds eight views by
 * id in the source and stores each, cast to its field's type, in the target activity; unbind sets
 * the same eight fields to null. It runs when the activity calls ButterKnife.bind after
 * setContentView. A lookup fails, naming the quoted field, if its id is missing or the view has
 * the wrong type.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * T may be NewMesageNoticeActivity or a subclass; being in the same package lets the binder assign
 * the package-private fields.
 */
public class NewMesageNoticeActivity$$ViewBinder<T extends NewMesageNoticeActivity> implements ButterKnife.ViewBinder<T> {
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
    // The three setting rows are TextView fields in the target, so the layout elements with these
    // ids must be TextView or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.recive_new_message, "field 'mReciveNewMessage'");
    target.mReciveNewMessage = finder.castView(view, R.id.recive_new_message, "field 'mReciveNewMessage'");
    view = finder.findRequiredView(source, R.id.open_voice, "field 'mOpenVoice'");
    target.mOpenVoice = finder.castView(view, R.id.open_voice, "field 'mOpenVoice'");
    view = finder.findRequiredView(source, R.id.open_shake, "field 'mOpenShake'");
    target.mOpenShake = finder.castView(view, R.id.open_shake, "field 'mOpenShake'");
  }

  /**
   * Resets every field that bind assigned, so the activity no longer holds any of its views.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mReciveNewMessage = null;
    target.mOpenVoice = null;
    target.mOpenShake = null;
  }
}
