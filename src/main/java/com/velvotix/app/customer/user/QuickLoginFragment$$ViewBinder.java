/*
 * Binds the fields etNormalLogin, etPassword, btnSendAuthcode and btnLogin of QuickLoginFragment
 * to views looked up by id in the given source. unbind nulls the same fields, so the fragment
 * keeps no view references after its view is torn down.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class QuickLoginFragment$$ViewBinder<T extends QuickLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the description string names the field in that
    // error, and castView then narrows the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  @Override public void unbind(T target) {
    // This must list the same fields bind assigns, or stale views would stay referenced.
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnSendAuthcode = null;
    target.btnLogin = null;
  }
}
