/*
 * Wires the views of a UserData screen into its fields and clears them again. bind looks up each
 * of eighteen view IDs in the source through the Finder, casts each result to the field's declared
 * type and stores it on the target. unbind sets the same eighteen fields back to null. Every
 * lookup is required, so bind can only succeed once the source already contains the full layout.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class UserData$$ViewBinder<T extends UserData> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by ID, failing with the quoted field description if
   * the ID is absent from source, and then casts it. The same description is reused in both calls,
   * so either failure names the field that could not be bound. No pair depends on another, so a
   * field can be added at any position.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For example, R.id.text_content is cast to TextView because mTextContent is declared as
    // TextView in UserData. If that ID belongs to a different widget type, castView fails instead
    // of assigning.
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
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view = finder.findRequiredView(source, R.id.user_identity, "field 'mUserIdentity'");
    target.mUserIdentity = finder.castView(view, R.id.user_identity, "field 'mUserIdentity'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'mUserId'");
    target.mUserId = finder.castView(view, R.id.user_id, "field 'mUserId'");
    view = finder.findRequiredView(source, R.id.user_signature, "field 'mUserSignature'");
    target.mUserSignature = finder.castView(view, R.id.user_signature, "field 'mUserSignature'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'mUserSex'");
    target.mUserSex = finder.castView(view, R.id.user_sex, "field 'mUserSex'");
    view = finder.findRequiredView(source, R.id.img2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.img2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'mUserAge'");
    target.mUserAge = finder.castView(view, R.id.user_age, "field 'mUserAge'");
    view = finder.findRequiredView(source, R.id.img3, "field 'mImg3'");
    target.mImg3 = finder.castView(view, R.id.img3, "field 'mImg3'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'mUserAddress'");
    target.mUserAddress = finder.castView(view, R.id.user_address, "field 'mUserAddress'");
    view = finder.findRequiredView(source, R.id.img4, "field 'mImg4'");
    target.mImg4 = finder.castView(view, R.id.img4, "field 'mImg4'");
    view = finder.findRequiredView(source, R.id.user_card, "field 'mUserCard'");
    target.mUserCard = finder.castView(view, R.id.user_card, "field 'mUserCard'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
  }

  /**
   * Drops the target's references to every view set by bind. The target stays usable, but its view
   * fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mUserHead = null;
    target.mUserIdentity = null;
    target.mUserId = null;
    target.mUserSignature = null;
    target.mImg = null;
    target.mUserSex = null;
    target.mImg2 = null;
    target.mUserAge = null;
    target.mImg3 = null;
    target.mUserAddress = null;
    target.mImg4 = null;
    target.mUserCard = null;
    target.mSaveMessage = null;
  }
}
