/*
 * Wires the fourteen view fields of MyFishTicketActivity to views found by id and clears them
 * again. bind looks up each view through the Finder in the source and casts it to the field's
 * declared type. unbind sets the same fourteen fields to null. Because it writes the fields
 * directly, they cannot be private in the activity.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MyFishTicketActivity$$ViewBinder<T extends com.velvotix.app.customer.user.MyFishTicketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses the same pair of calls: findRequiredView locates the view by id, and castView
   * converts it to the field type. The quoted description names the field in the error ButterKnife
   * raises when a view is missing or has the wrong type. That error stops binding at the first
   * failing field, so fields later in the list stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view into the following
    // cast.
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
    view = finder.findRequiredView(source, R.id.text_not_consume, "field 'mTextNotConsume'");
    target.mTextNotConsume = finder.castView(view, R.id.text_not_consume, "field 'mTextNotConsume'");
    view = finder.findRequiredView(source, R.id.not_consume, "field 'mNotConsume'");
    target.mNotConsume = finder.castView(view, R.id.not_consume, "field 'mNotConsume'");
    view = finder.findRequiredView(source, R.id.text_yes_consume, "field 'mTextYesConsume'");
    target.mTextYesConsume = finder.castView(view, R.id.text_yes_consume, "field 'mTextYesConsume'");
    view = finder.findRequiredView(source, R.id.yes_consume, "field 'mYesConsume'");
    target.mYesConsume = finder.castView(view, R.id.yes_consume, "field 'mYesConsume'");
    view = finder.findRequiredView(source, R.id.ticket_viewpager, "field 'mTicketViewpager'");
    target.mTicketViewpager = finder.castView(view, R.id.ticket_viewpager, "field 'mTicketViewpager'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.text_failure_consume, "field 'mTextFailureConsume'");
    target.mTextFailureConsume = finder.castView(view, R.id.text_failure_consume, "field 'mTextFailureConsume'");
    view = finder.findRequiredView(source, R.id.failure, "field 'mFailure'");
    target.mFailure = finder.castView(view, R.id.failure, "field 'mFailure'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds its views after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mTextNotConsume = null;
    target.mNotConsume = null;
    target.mTextYesConsume = null;
    target.mYesConsume = null;
    target.mTicketViewpager = null;
    target.mBackImg = null;
    target.mSaveMessage = null;
    target.mTextFailureConsume = null;
    target.mFailure = null;
  }
}
