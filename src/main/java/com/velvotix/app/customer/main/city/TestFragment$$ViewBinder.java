/*
 * Binds the layout's dropDownMenu view into the fragment's field when views are created, and
 * clears that field on unbind so the fragment holds no stale view.
 */
package com.velvotix.app.customer.main.city;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.view.DropDownMenu;

public class TestFragment$$ViewBinder<T extends TestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
