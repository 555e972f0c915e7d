/*
 * Binds the six views of the search screen into FTSeachActivity's fields and clears them on
 * unbind. Each id must exist in the source, or findRequiredView fails. Five of the views are cast
 * to their field types, while the divider is stored as a plain View. bind runs from
 * ButterKnife.bind after the activity sets its content view.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.city.ClearEditText;

public class FTSeachActivity$$ViewBinder<T extends FTSeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_searchbar, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_searchbar, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
    target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed because the line field is declared as View.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    // These assignments clear exactly the fields set in bind.
    target.etSearch = null;
    target.lvHistory = null;
    target.tvSearch = null;
    target.layout = null;
    target.imgBack = null;
    target.line = null;
  }
}
