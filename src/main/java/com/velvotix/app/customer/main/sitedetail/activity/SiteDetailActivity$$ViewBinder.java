/*
 * Binds the site detail screen's views into its package-visible fields and releases them again;
 * the ButterKnife.bind and ButterKnife.unbind calls in the activity's onCreate and onDestroy drive
 * it. bind looks up each of the 32 layout ids in the given source and casts the view to the type
 * of the matching field on the target. unbind clears the same 32 fields. The binder writes those
 * fields directly, so it has to stay in the activity's package, and each field added to or removed
 * from the activity needs a matching line in both methods.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SiteDetailActivity$$ViewBinder<T extends com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks up the id in the source and fails
   * with an exception, using the quoted description, when the view is absent. castView then
   * converts the view to the field's declared type. As a result, a layout that lacks any of these
   * ids stops binding at that line.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; only the typed target fields keep a
    // reference after bind returns.
    View view;
    // Example: tv_back is declared as an ImageView in the activity, so castView returns that type
    // even though the name suggests text.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    // Custom widgets such as the looping pager, the indicator, the scrollable header container and
    // the bottom sheet layout are cast the same way, so the layout must declare these exact
    // classes at these ids.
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
    view = finder.findRequiredView(source, R.id.tv_auth_site, "field 'tvAuthSite'");
    target.tvAuthSite = finder.castView(view, R.id.tv_auth_site, "field 'tvAuthSite'");
    view = finder.findRequiredView(source, R.id.rb_site_detail_nav_home, "field 'rbSiteDetailNavHome'");
    target.rbSiteDetailNavHome = finder.castView(view, R.id.rb_site_detail_nav_home, "field 'rbSiteDetailNavHome'");
    view = finder.findRequiredView(source, R.id.rb_site_detail_nav_detail, "field 'rbSiteDetailNavDetail'");
    target.rbSiteDetailNavDetail = finder.castView(view, R.id.rb_site_detail_nav_detail, "field 'rbSiteDetailNavDetail'");
    view = finder.findRequiredView(source, R.id.rb_site_detail_nav_strategy, "field 'rbSiteDetailNavStrategy'");
    target.rbSiteDetailNavStrategy = finder.castView(view, R.id.rb_site_detail_nav_strategy, "field 'rbSiteDetailNavStrategy'");
    view = finder.findRequiredView(source, R.id.rb_site_detail_nav_ticket, "field 'rbSiteDetailNavTicket'");
    target.rbSiteDetailNavTicket = finder.castView(view, R.id.rb_site_detail_nav_ticket, "field 'rbSiteDetailNavTicket'");
    // The radio group bound here is the one the activity listens to for switching between its four
    // content fragments.
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    // fragment_container is the id the activity passes to FragmentTransaction.add, so it must
    // remain a ViewGroup in the layout.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum'");
    target.tvTicketNum = finder.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.rl_ticket_num, "field 'rlTicketNum'");
    target.rlTicketNum = finder.castView(view, R.id.rl_ticket_num, "field 'rlTicketNum'");
    view = finder.findRequiredView(source, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    target.rlCartBottom = finder.castView(view, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    // The bottom sheet layout, the cart bar and the coupon views below are all required, so a
    // layout variant that leaves out the cart still needs these ids.
    view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.rl_follow_site, "field 'rlFollowSite'");
    target.rlFollowSite = finder.castView(view, R.id.rl_follow_site, "field 'rlFollowSite'");
    view = finder.findRequiredView(source, R.id.rl_loop_image, "field 'rlLoopImage'");
    target.rlLoopImage = finder.castView(view, R.id.rl_loop_image, "field 'rlLoopImage'");
    view = finder.findRequiredView(source, R.id.rl_rob, "field 'rlRob'");
    target.rlRob = finder.castView(view, R.id.rl_rob, "field 'rlRob'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
  }

  /**
   * Sets every field filled by bind back to null, in the same order, so the activity no longer
   * references the view tree after onDestroy. Any field that is added to bind and left out here
   * keeps its view alive.
   */
  @Override
  public void unbind(T target) {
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
    target.tvAuthSite = null;
    target.rbSiteDetailNavHome = null;
    target.rbSiteDetailNavDetail = null;
    target.rbSiteDetailNavStrategy = null;
    target.rbSiteDetailNavTicket = null;
    target.group = null;
    target.fragmentContainer = null;
    target.scrollableLayout = null;
    target.rootView = null;
    target.rlWeight = null;
    target.rlTime = null;
    target.tvTicketNum = null;
    target.tvGoodsMoney = null;
    target.tvToPay = null;
    target.imgCart = null;
    target.rlTicketNum = null;
    target.rlCartBottom = null;
    target.bottomSheetLayout = null;
    target.rlFollowSite = null;
    target.rlLoopImage = null;
    target.rlRob = null;
    target.tvCouponCount = null;
  }
}
