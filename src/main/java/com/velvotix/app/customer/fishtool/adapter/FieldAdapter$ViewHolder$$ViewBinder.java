/*
 * Finds the tv_value and rl_bg views of a FieldAdapter row by id, casts them and stores them on
 * the ViewHolder, failing if either is missing, and unbind nulls both fields.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FieldAdapter$ViewHolder$$ViewBinder<T extends FieldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
    target.rlBg = null;
  }
}
