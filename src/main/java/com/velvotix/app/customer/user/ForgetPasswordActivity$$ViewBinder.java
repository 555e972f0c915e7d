/*
 * Connects the eleven annotated widget fields of the forgotten-password activity to views in its
 * inflated layout, and clears them again. bind looks up each id in the source and casts the found
 * view to the field's type. unbind sets the same eleven fields back to null so the activity no
 * longer references those views. The two methods must stay in step: a field added to one and left
 * out of the other is either never filled or never released.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field is reached through target.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the source
   * layout, so a layout change shows up as an error here rather than as a later null field.
   * castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup; each value is stored in its field on the next line, so
    // nothing depends on what view holds afterwards.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.rl_look_password, "field 'rlLookPassword'");
    target.rlLookPassword = finder.castView(view, R.id.rl_look_password, "field 'rlLookPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.rl_look_confirm_password, "field 'rlLookConfirmPassword'");
    target.rlLookConfirmPassword = finder.castView(view, R.id.rl_look_confirm_password, "field 'rlLookConfirmPassword'");
    view = finder.findRequiredView(source, R.id.rl_confirm_update, "field 'rlConfirmUpdate'");
    target.rlConfirmUpdate = finder.castView(view, R.id.rl_confirm_update, "field 'rlConfirmUpdate'");
    view = finder.findRequiredView(source, R.id.img_look_password, "field 'imgLookPassword'");
    target.imgLookPassword = finder.castView(view, R.id.img_look_password, "field 'imgLookPassword'");
    view = finder.findRequiredView(source, R.id.img_look_confirm_password, "field 'imgLookConfirmPassword'");
    target.imgLookConfirmPassword = finder.castView(view, R.id.img_look_confirm_password, "field 'imgLookConfirmPassword'");
  }

  /**
   * Clears exactly the fields that bind set; any view touched after this call is null, which is
   * why the activity's countdown callbacks check btnSendAuthcode before using it.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.btnSendAuthcode = null;
    target.etPassword = null;
    target.rlLookPassword = null;
    target.etConfirmPassword = null;
    target.rlLookConfirmPassword = null;
    target.rlConfirmUpdate = null;
    target.imgLookPassword = null;
    target.imgLookConfirmPassword = null;
  }
}
