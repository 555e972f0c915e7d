/*
 * Binds the site detail screen's views into the target activity: the header bar, the looping image
 * pager and its indicator, the site labels and follow and confirm texts, the fragment container
 * and the scrollable header layout. bind looks up and casts the thirteen fields one at a time, and
 * unbind sets the same thirteen back to null. The bottom bar is not bound here, because the
 * activity finds it itself with findViewById.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SiteDetailActivity2$$ViewBinder<T extends com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity2> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing from the layout, and castView fails when the view
   * is not of the field's type; in both cases the quoted field name appears in the error message.
   * Each view is fetched first and cast second, and the shared local view is reused for every
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.pagerHeader, "field 'pagerHeader'");
    target.pagerHeader = finder.castView(view, R.id.pagerHeader, "field 'pagerHeader'");
    view = finder.findRequiredView(source, R.id.ci, "field 'ci'");
    target.ci = finder.castView(view, R.id.ci, "field 'ci'");
    view = finder.findRequiredView(source, R.id.tv_site_boss_auth, "field 'tvSiteBossAuth'");
    target.tvSiteBossAuth = finder.castView(view, R.id.tv_site_boss_auth, "field 'tvSiteBossAuth'");
    view = finder.findRequiredView(source, R.id.tv_site_free_type, "field 'tvSiteFreeType'");
    target.tvSiteFreeType = finder.castView(view, R.id.tv_site_free_type, "field 'tvSiteFreeType'");
    view = finder.findRequiredView(source, R.id.tv_site_time_type, "field 'tvSiteTimeType'");
    target.tvSiteTimeType = finder.castView(view, R.id.tv_site_time_type, "field 'tvSiteTimeType'");
    view = finder.findRequiredView(source, R.id.tv_site_follow, "field 'tvSiteFollow'");
    target.tvSiteFollow = finder.castView(view, R.id.tv_site_follow, "field 'tvSiteFollow'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
  }

  /**
   * Clearing every field lets the views of a finished activity be collected and stops later code
   * from using stale views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.pagerHeader = null;
    target.ci = null;
    target.tvSiteBossAuth = null;
    target.tvSiteFreeType = null;
    target.tvSiteTimeType = null;
    target.tvSiteFollow = null;
    target.tvConfirm = null;
    target.fragmentContainer = null;
    target.scrollableLayout = null;
  }
}
