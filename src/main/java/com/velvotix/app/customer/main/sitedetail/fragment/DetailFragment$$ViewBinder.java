/*
 * Connects each view field of a DetailFragment to its view in the inflated layout, and releases
 * those fields again. bind looks up eleven required views by resource id in the source, casts each
 * one to its field's type and stores it on the target. unbind sets the same eleven fields to null.
 * The fragment calls bind right after inflating its layout and unbind from onDestroyView, so the
 * fields are non-null only between those two calls.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, so if the layout lacks an id, the failure
   * message says which field could not be bound; a required lookup fails rather than leaving the
   * field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_site_info, "field 'tvSiteInfo'");
    // castView converts the found View to the field's declared type, here TextView, so an id that
    // points at another kind of view fails at bind time instead of at first use.
    target.tvSiteInfo = finder.castView(view, R.id.tv_site_info, "field 'tvSiteInfo'");
    view = finder.findRequiredView(source, R.id.tv_site_addr, "field 'tvSiteAddr'");
    target.tvSiteAddr = finder.castView(view, R.id.tv_site_addr, "field 'tvSiteAddr'");
    view = finder.findRequiredView(source, R.id.tv_site_tel, "field 'tvSiteTel'");
    target.tvSiteTel = finder.castView(view, R.id.tv_site_tel, "field 'tvSiteTel'");
    view = finder.findRequiredView(source, R.id.rl_show_tel, "field 'rlShowTel'");
    target.rlShowTel = finder.castView(view, R.id.rl_show_tel, "field 'rlShowTel'");
    view = finder.findRequiredView(source, R.id.tv_site_scope, "field 'tvSiteScope'");
    target.tvSiteScope = finder.castView(view, R.id.tv_site_scope, "field 'tvSiteScope'");
    view = finder.findRequiredView(source, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    target.tvPutFishInfo = finder.castView(view, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    view = finder.findRequiredView(source, R.id.tv_free_info, "field 'tvFreeInfo'");
    target.tvFreeInfo = finder.castView(view, R.id.tv_free_info, "field 'tvFreeInfo'");
    view = finder.findRequiredView(source, R.id.tv_return_fish_info, "field 'tvReturnFishInfo'");
    target.tvReturnFishInfo = finder.castView(view, R.id.tv_return_fish_info, "field 'tvReturnFishInfo'");
    view = finder.findRequiredView(source, R.id.tv_site_device, "field 'tvSiteDevice'");
    target.tvSiteDevice = finder.castView(view, R.id.tv_site_device, "field 'tvSiteDevice'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.rl_loc, "field 'rlLoc'");
    target.rlLoc = finder.castView(view, R.id.rl_loc, "field 'rlLoc'");
  }

  /**
   * Clearing the references after the view is destroyed stops the fragment from holding the old
   * view tree until the next bind.
   */
  @Override public void unbind(T target) {
    target.tvSiteInfo = null;
    target.tvSiteAddr = null;
    target.tvSiteTel = null;
    target.rlShowTel = null;
    target.tvSiteScope = null;
    target.tvPutFishInfo = null;
    target.tvFreeInfo = null;
    target.tvReturnFishInfo = null;
    target.tvSiteDevice = null;
    target.container = null;
    target.rlLoc = null;
  }
}
