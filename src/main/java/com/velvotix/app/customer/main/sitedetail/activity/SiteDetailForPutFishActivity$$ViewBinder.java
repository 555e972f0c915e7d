/*
 * Copies the activity's layout views into its annotated fields and clears them again. bind looks
 * up each view id in source through the Finder, casts the view to the field's declared type and
 * assigns it on target; unbind sets the same 29 fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate reaches bind, and ButterKnife.unbind(this) in onDestroy reaches unbind, so
 * the fields can only be used between those two calls.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.HeaderViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.MyBottomSheetLayout;

/**
 * The type parameter lets one binder serve the activity or any subclass of it. It can write the
 * fields directly because each is declared on SiteDetailForPutFishActivity with package access,
 * and this class sits in that same package.
 */
public class SiteDetailForPutFishActivity$$ViewBinder<T extends SiteDetailForPutFishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a required lookup followed by a cast. The quoted string names the target field,
   * so a missing id or a view of the wrong type fails with a message pointing at that field
   * instead of leaving the field null. Because every lookup is required, one absent id in the
   * inflated layout stops binding at that step, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable that carries the result of one lookup into the cast on the line after it;
    // each pair overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    // The cast relies on the view under this id really being a LoopViewPager; castView's generic
    // return type is taken from the field it is assigned to.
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
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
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
    // The custom sheet layout is bound like any other view; the activity later sets a flag on it
    // and shows or dismisses sheets through it.
    view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.rl_follow_site, "field 'rlFollowSite'");
    target.rlFollowSite = finder.castView(view, R.id.rl_follow_site, "field 'rlFollowSite'");
  }

  /**
   * Drops every view reference bound above, in the same order, so the activity stops holding its
   * views after destruction. It does not touch listeners set on those views, and any field read
   * after this call is null.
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
  }
}
