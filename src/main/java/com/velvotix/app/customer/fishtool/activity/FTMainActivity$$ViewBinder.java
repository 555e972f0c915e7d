/*
 * Binds six views from the shop screen's layout into the matching fields of an FTMainActivity, and
 * clears them again. bind looks up each id in the source, and findRequiredView fails when an id is
 * absent. castView then converts the view to the field's declared type. unbind nulls the same six
 * fields, so the activity stops holding the views. ButterKnife.bind in the activity calls bind
 * after setContentView, so every id can be found.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTMainActivity$$ViewBinder<T extends FTMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's description, so a failure names the field that could not be
    // bound.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view = finder.findRequiredView(source, R.id.rl_shop_boss, "field 'rlShopBoss'");
    target.rlShopBoss = finder.castView(view, R.id.rl_shop_boss, "field 'rlShopBoss'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.activity_ftmain, "field 'activityFtmain'");
    target.activityFtmain = finder.castView(view, R.id.activity_ftmain, "field 'activityFtmain'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match those set in bind, one for one.
    target.rlBack = null;
    target.rlShop = null;
    target.rlShopBoss = null;
    target.fragmentContainer = null;
    target.activityFtmain = null;
    target.rlTitleBar = null;
  }
}
