/*
 * Binds an attitude list row: finds img_main and tv_title in the row view and stores them, cast,
 * in the holder's fields; unbind sets both back to null. Each lookup is required, so a row layout
 * missing either id fails at bind.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class HpAttitudeAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.customer.find.sendcoupon.HpAttitudeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.imgMain = null;
    target.tvTitle = null;
  }
}
