/*
 * Connects an account row holder to its layout: bind looks up four required views by id, failing
 * with the quoted field name when one is missing, and casts each into the matching holder field;
 * unbind clears the same four fields to null.
 */
package com.velvotix.app.customer.find.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class AccountAdapter2$ViewHolder$$ViewBinder<T extends AccountAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is cast to the declared type of its field: an ImageView for the icon and TextViews
   * for the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_account_icon, "field 'imgAccountIcon'");
    target.imgAccountIcon = finder.castView(view, R.id.img_account_icon, "field 'imgAccountIcon'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tv_account_type, "field 'tvAccountType'");
  }

  @Override public void unbind(T target) {
    target.imgAccountIcon = null;
    target.tvAccountName = null;
    target.tvAccount = null;
    target.tvAccountType = null;
  }
}
