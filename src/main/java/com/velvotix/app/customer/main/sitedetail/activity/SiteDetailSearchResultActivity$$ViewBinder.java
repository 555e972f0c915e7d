/*
 * Copies view references from an inflated layout into the fields of a
 * SiteDetailSearchResultActivity, and later clears them again. bind runs once per binding. For
 * each of the 29 fields it asks the Finder for the view with the matching resource id, then casts
 * that view to the field's declared type. unbind sets the same 29 fields to null so the activity
 * stops holding views once its layout is gone. The two methods must stay in step: a field added to
 * bind without a matching null in unbind stays referenced after unbinding.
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
 * Generic over the activity type, so a subclass of SiteDetailSearchResultActivity can use the same
 * binder. It assigns the fields directly from another class, so those fields must stay non-private
 * in the activity.
 */
public class SiteDetailSearchResultActivity$$ViewBinder<T extends com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup below follows the same two steps. findRequiredView fetches the view by id from
   * source and throws if it is missing. castView converts the view to the field's type, and the
   * quoted string names the field in any failure message. Each result is assigned at once, so a
   * failure partway leaves the earlier fields bound and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.pagerHeader, "field 'pagerHeader'");
    // pagerHeader, ci, scrollableLayout and bottomSheetLayout are cast to the app's own widget
    // classes. The layout must declare those classes, or subclasses of them, under these ids, or
    // castView fails.
    target.pagerHeader = (LoopViewPager) finder.castView(view, R.id.pagerHeader, "field 'pagerHeader'");
    view = (View) finder.findRequiredView(source, R.id.ci, "field 'ci'");
    target.ci = (CircleIndicator) finder.castView(view, R.id.ci, "field 'ci'");
    view = (View) finder.findRequiredView(source, R.id.tv_site_boss_auth, "field 'tvSiteBossAuth'");
    target.tvSiteBossAuth = (TextView) finder.castView(view, R.id.tv_site_boss_auth, "field 'tvSiteBossAuth'");
    view = (View) finder.findRequiredView(source, R.id.tv_site_free_type, "field 'tvSiteFreeType'");
    target.tvSiteFreeType = (TextView) finder.castView(view, R.id.tv_site_free_type, "field 'tvSiteFreeType'");
    view = (View) finder.findRequiredView(source, R.id.tv_site_time_type, "field 'tvSiteTimeType'");
    target.tvSiteTimeType = (TextView) finder.castView(view, R.id.tv_site_time_type, "field 'tvSiteTimeType'");
    view = (View) finder.findRequiredView(source, R.id.tv_site_follow, "field 'tvSiteFollow'");
    target.tvSiteFollow = (TextView) finder.castView(view, R.id.tv_site_follow, "field 'tvSiteFollow'");
    view = (View) finder.findRequiredView(source, R.id.tv_auth_site, "field 'tvAuthSite'");
    target.tvAuthSite = (TextView) finder.castView(view, R.id.tv_auth_site, "field 'tvAuthSite'");
    view = (View) finder.findRequiredView(source, R.id.rb_site_detail_nav_home, "field 'rbSiteDetailNavHome'");
    target.rbSiteDetailNavHome = (RadioButton) finder.castView(view, R.id.rb_site_detail_nav_home, "field 'rbSiteDetailNavHome'");
    view = (View) finder.findRequiredView(source, R.id.rb_site_detail_nav_detail, "field 'rbSiteDetailNavDetail'");
    target.rbSiteDetailNavDetail = (RadioButton) finder.castView(view, R.id.rb_site_detail_nav_detail, "field 'rbSiteDetailNavDetail'");
    view = (View) finder.findRequiredView(source, R.id.rb_site_detail_nav_strategy, "field 'rbSiteDetailNavStrategy'");
    target.rbSiteDetailNavStrategy = (RadioButton) finder.castView(view, R.id.rb_site_detail_nav_strategy, "field 'rbSiteDetailNavStrategy'");
    view = (View) finder.findRequiredView(source, R.id.rb_site_detail_nav_ticket, "field 'rbSiteDetailNavTicket'");
    target.rbSiteDetailNavTicket = (RadioButton) finder.castView(view, R.id.rb_site_detail_nav_ticket, "field 'rbSiteDetailNavTicket'");
    view = (View) finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = (RadioGroup) finder.castView(view, R.id.group, "field 'group'");
    view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = (View) finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = (HeaderViewPager) finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    // rootView is the anchor the activity uses to show its popup windows at the bottom of the
    // screen.
    view = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (RelativeLayout) finder.castView(view, R.id.rootView, "field 'rootView'");
    view = (View) finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = (RelativeLayout) finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = (View) finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'rlTime'");
    // The views from tvTicketNum through rlCartBottom are the cart bar that the activity's
    // setCartInfo shows, hides and fills in.
    view = (View) finder.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum'");
    target.tvTicketNum = (TextView) finder.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = (TextView) finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = (TextView) finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view = (View) finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = (ImageView) finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = (View) finder.findRequiredView(source, R.id.rl_ticket_num, "field 'rlTicketNum'");
    target.rlTicketNum = (RelativeLayout) finder.castView(view, R.id.rl_ticket_num, "field 'rlTicketNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    target.rlCartBottom = (RelativeLayout) finder.castView(view, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    view = (View) finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = (MyBottomSheetLayout) finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_follow_site, "field 'rlFollowSite'");
    target.rlFollowSite = (RelativeLayout) finder.castView(view, R.id.rl_follow_site, "field 'rlFollowSite'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. It only drops the activity's
   * references and does not touch the views themselves.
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
  }
}
