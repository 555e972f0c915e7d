/*
 * Looks up the single list view of a FishNameActivity, casts it to LoadMoreListView, and clears
 * that field on unbind. bind must run before the presenter receives the list.
 */
package com.velvotix.app.customer.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

public class FishNameActivity$$ViewBinder<T extends FishNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fishname_listview, "field 'mFishnameListview'");
    target.mFishnameListview = finder.castView(view, R.id.fishname_listview, "field 'mFishnameListview'");
  }

  @Override public void unbind(T target) {
    target.mFishnameListview = null;
  }
}
