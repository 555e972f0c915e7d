/*
 * Binds NearFishToolFragmant's list and pull-to-refresh fields to views looked up by id in the
 * inflated layout, and clears both fields again on unbind.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NearFishToolFragmant$$ViewBinder<T extends NearFishToolFragmant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view is reported at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.fish_point_loadMoreListView, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.fish_point_loadMoreListView, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.fish_point_ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.fish_point_ptrFrameLayout, "field 'ptrFrameLayout'");
  }

  /**
   * Nulling both fields lets the fragment's null check on ptrFrameLayout skip its work once the
   * view is gone.
   */
  @Override public void unbind(T target) {
    target.contentListView = null;
    target.ptrFrameLayout = null;
  }
}
