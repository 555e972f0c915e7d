/*
 * Connects each view field of a RegisterActivity to the widget with the matching id in its layout,
 * and clears those fields again. bind looks up each id through the finder in source, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fourteen
 * fields back to null. bind needs the layout already set on source, because every lookup here is
 * required.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import com.velvotix.app.customer.R;

public class RegisterActivity$$ViewBinder<T extends com.velvotix.app.customer.user.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id, failing with an exception that quotes the field
   * description if the id is absent. It then casts the view to the field's type. The quoted string
   * only serves that error message, so renaming a field means changing it in both calls.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    // The cast targets the field's declared type, so tv_register must be a RelativeLayout in the
    // layout despite its prefix; a TextView there would make the cast fail.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'");
    target.cbProtocol = finder.castView(view, R.id.cb_protocol, "field 'cbProtocol'");
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol'");
    target.tvUserProtocol = finder.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.rl_look_confirm_password, "field 'rlLookConfirmPassword'");
    target.rlLookConfirmPassword = finder.castView(view, R.id.rl_look_confirm_password, "field 'rlLookConfirmPassword'");
    view = finder.findRequiredView(source, R.id.rl_look_password, "field 'rlLookPassword'");
    target.rlLookPassword = finder.castView(view, R.id.rl_look_password, "field 'rlLookPassword'");
    view = finder.findRequiredView(source, R.id.img_look_password, "field 'imgLookPassword'");
    target.imgLookPassword = finder.castView(view, R.id.img_look_password, "field 'imgLookPassword'");
    view = finder.findRequiredView(source, R.id.img_look_confirm_password, "field 'imgLookConfirmPassword'");
    target.imgLookConfirmPassword = finder.castView(view, R.id.img_look_confirm_password, "field 'imgLookConfirmPassword'");
    view = finder.findRequiredView(source, R.id.rl_protocol, "field 'rlProtocol'");
    target.rlProtocol = finder.castView(view, R.id.rl_protocol, "field 'rlProtocol'");
  }

  /**
   * Only the target's references are cleared, so the activity stops holding its widgets. Listeners
   * set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvRegister = null;
    target.cbProtocol = null;
    target.tvUserProtocol = null;
    target.btnSendAuthcode = null;
    target.rlLookConfirmPassword = null;
    target.rlLookPassword = null;
    target.imgLookPassword = null;
    target.imgLookConfirmPassword = null;
    target.rlProtocol = null;
  }
}
