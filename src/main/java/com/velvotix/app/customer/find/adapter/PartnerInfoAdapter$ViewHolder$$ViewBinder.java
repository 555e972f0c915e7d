/*
 * Connects a partner row holder to its layout: bind finds each required view by id in the source,
 * failing with the quoted field name if it is absent, and casts it into the holder field; unbind
 * sets both fields back to null.
 */
package com.velvotix.app.customer.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PartnerInfoAdapter$ViewHolder$$ViewBinder<T extends PartnerInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload'");
    target.tvDownload = finder.castView(view, R.id.tv_download, "field 'tvDownload'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDownload = null;
  }
}
