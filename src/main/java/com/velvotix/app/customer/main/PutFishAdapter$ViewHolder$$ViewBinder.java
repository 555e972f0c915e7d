/*
 * Binds the seven views of one list row into the adapter's ViewHolder. bind finds each id in the
 * inflated row through the Finder, failing if any id is missing, and casts it to the field's type.
 * unbind nulls the same fields. The ViewHolder constructor triggers bind once per inflated row,
 * and recycled rows reuse the bound fields.
 */
package com.velvotix.app.customer.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PutFishAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.customer.main.PutFishAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each error message carries the field name, so a view that is missing or of the wrong type in
   * the row layout points straight to the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_sites_pic, "field 'imgSitesPic'");
    target.imgSitesPic = finder.castView(view, R.id.img_sites_pic, "field 'imgSitesPic'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.rl_left_img, "field 'rlLeftImg'");
    target.rlLeftImg = finder.castView(view, R.id.rl_left_img, "field 'rlLeftImg'");
    view = finder.findRequiredView(source, R.id.tv_site_content, "field 'tvSiteContent'");
    target.tvSiteContent = finder.castView(view, R.id.tv_site_content, "field 'tvSiteContent'");
    view = finder.findRequiredView(source, R.id.tv_sites_name, "field 'tvSitesName'");
    target.tvSitesName = finder.castView(view, R.id.tv_sites_name, "field 'tvSitesName'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
    target.tvToSitesDis = finder.castView(view, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
  }

  /**
   * Clears every field that bind set; the holder's views must not be used afterwards.
   */
  @Override public void unbind(T target) {
    target.imgSitesPic = null;
    target.imgFollow = null;
    target.rlLeftImg = null;
    target.tvSiteContent = null;
    target.tvSitesName = null;
    target.tvPublishTime = null;
    target.tvToSitesDis = null;
  }
}
