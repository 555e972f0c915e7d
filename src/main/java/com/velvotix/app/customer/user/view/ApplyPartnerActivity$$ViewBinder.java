/*
 * Connects ApplyPartnerActivity's widget fields to the views of the layout it has inflated. bind
 * looks up each id through the supplied ButterKnife.Finder, casts the view to the field's declared
 * type and assigns it. unbind clears the same fields afterwards. The activity calls
 * ButterKnife.bind(this) after setContentView, which is what leads to bind running; the views must
 * already exist at that point. Fields and ids must stay in step with the @Bind annotations in
 * ApplyPartnerActivity: a field added there without a matching lookup here stays null.
 */
package com.velvotix.app.customer.user.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The bound T can be ApplyPartnerActivity or any subclass of it, so the same binder fills fields
 * that a subclass inherits. Each field must be at least package-visible, because it is assigned
 * directly.
 */
public class ApplyPartnerActivity$$ViewBinder<T extends ApplyPartnerActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The source is where the views are searched, here the activity itself. Each lookup is required,
   * so the first id missing from the inflated layout stops binding, and every field after it stays
   * unset. The quoted text names the field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is held only long enough to be cast and
    // stored.
    View view;
    // findRequiredView and castView take the same id and description, so a failed lookup or a
    // failed cast reports the same field name.
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = (TextView) finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = (LinearLayout) finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = (TextView) finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = (ImageView) finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = (LinearLayout) finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.apply_name, "field 'mApplyName'");
    target.mApplyName = (EditText) finder.castView(view, R.id.apply_name, "field 'mApplyName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (TextView) finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.apply_phone, "field 'mApplyPhone'");
    target.mApplyPhone = (EditText) finder.castView(view, R.id.apply_phone, "field 'mApplyPhone'");
    view = finder.findRequiredView(source, R.id.age, "field 'mAge'");
    target.mAge = (TextView) finder.castView(view, R.id.age, "field 'mAge'");
    view = finder.findRequiredView(source, R.id.apply_age, "field 'mApplyAge'");
    target.mApplyAge = (EditText) finder.castView(view, R.id.apply_age, "field 'mApplyAge'");
    // The five tenure checkboxes and the yes/no pair further down are bound like any other view.
    // Their one-of-each-group behaviour is kept by the activity's click handler, not here.
    view = finder.findRequiredView(source, R.id.one_year, "field 'mOneYear'");
    target.mOneYear = (CheckBox) finder.castView(view, R.id.one_year, "field 'mOneYear'");
    view = finder.findRequiredView(source, R.id.one_three_year, "field 'mOneThreeYear'");
    target.mOneThreeYear = (CheckBox) finder.castView(view, R.id.one_three_year, "field 'mOneThreeYear'");
    view = finder.findRequiredView(source, R.id.three_five_year, "field 'mThreeFiveYear'");
    target.mThreeFiveYear = (CheckBox) finder.castView(view, R.id.three_five_year, "field 'mThreeFiveYear'");
    view = finder.findRequiredView(source, R.id.five_ten_year, "field 'mFiveTenYear'");
    target.mFiveTenYear = (CheckBox) finder.castView(view, R.id.five_ten_year, "field 'mFiveTenYear'");
    view = finder.findRequiredView(source, R.id.ten_year, "field 'mTenYear'");
    target.mTenYear = (CheckBox) finder.castView(view, R.id.ten_year, "field 'mTenYear'");
    view = finder.findRequiredView(source, R.id.car, "field 'mCar'");
    target.mCar = (TextView) finder.castView(view, R.id.car, "field 'mCar'");
    view = finder.findRequiredView(source, R.id.yes, "field 'mYes'");
    target.mYes = (CheckBox) finder.castView(view, R.id.yes, "field 'mYes'");
    view = finder.findRequiredView(source, R.id.no, "field 'mNo'");
    target.mNo = (CheckBox) finder.castView(view, R.id.no, "field 'mNo'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.apply_address, "field 'mApplyAddress'");
    target.mApplyAddress = (EditText) finder.castView(view, R.id.apply_address, "field 'mApplyAddress'");
    view = finder.findRequiredView(source, R.id.fishSite, "field 'mFishSite'");
    target.mFishSite = (TextView) finder.castView(view, R.id.fishSite, "field 'mFishSite'");
    view = finder.findRequiredView(source, R.id.apply_fishSite, "field 'mApplyFishSite'");
    target.mApplyFishSite = (EditText) finder.castView(view, R.id.apply_fishSite, "field 'mApplyFishSite'");
    // The last binding is the submit control. It is a TextView, not a Button, so the activity's
    // click listener is the only thing that makes it act.
    view = finder.findRequiredView(source, R.id.apply, "field 'mApply'");
    target.mApply = (TextView) finder.castView(view, R.id.apply, "field 'mApply'");
  }

  /**
   * Sets every field that bind assigned back to null, so the target no longer holds views after it
   * is unbound. Any later use of these fields on the target would see null.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mName = null;
    target.mApplyName = null;
    target.mPhone = null;
    target.mApplyPhone = null;
    target.mAge = null;
    target.mApplyAge = null;
    target.mOneYear = null;
    target.mOneThreeYear = null;
    target.mThreeFiveYear = null;
    target.mFiveTenYear = null;
    target.mTenYear = null;
    target.mCar = null;
    target.mYes = null;
    target.mNo = null;
    target.mAddress = null;
    target.mApplyAddress = null;
    target.mFishSite = null;
    target.mApplyFishSite = null;
    target.mApply = null;
  }
}
