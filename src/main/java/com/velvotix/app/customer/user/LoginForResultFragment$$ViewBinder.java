/*
 * Wires the four views of the password-login layout into LoginForResultFragment's fields by id,
 * and clears them again on unbind.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class LoginForResultFragment$$ViewBinder<T extends com.velvotix.app.customer.user.LoginForResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and castView fails if the view's
   * class doesn't match the field type. So the inflated layout must contain all four ids with
   * matching widget types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
  }

  /**
   * After this the fragment's getters and setters hit null fields, so no caller may use them until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
  }
}
