/*
 * Fills the four login-form views of QuickLoginForResultFragment from its inflated view and clears
 * them again. bind finds each id in source and fails if the id is absent or the view is not the
 * EditText or Button the field expects. unbind nulls all four fields, which is why the fragment's
 * countdown callbacks check btnSendAuthcode for null.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class QuickLoginForResultFragment$$ViewBinder<T extends QuickLoginForResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = (EditText) finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = (Button) finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  @Override public void unbind(T target) {
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnSendAuthcode = null;
    target.btnLogin = null;
  }
}
