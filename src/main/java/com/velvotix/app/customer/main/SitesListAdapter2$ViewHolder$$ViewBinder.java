/*
 * Copies the row views of a sites list item into a SitesListAdapter2.ViewHolder and later clears
 * them again. bind looks up each of the eighteen views by resource id in the source, casts it to
 * the field's widget type and stores it on the target. unbind sets the same eighteen fields back
 * to null. ButterKnife.bind, called from the ViewHolder constructor, drives bind, so the holder's
 * field names and types must match the ones written here.
 */
package com.velvotix.app.customer.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type bound lets the same binder fill a ViewHolder or any subclass of it, because only the
 * fields declared on ViewHolder are touched.
 */
public class SitesListAdapter2$ViewHolder$$ViewBinder<T extends SitesListAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as a required view, so a layout lacking one of these ids fails here
   * instead of leaving a null field. The quoted text names the field in that failure. castView
   * then narrows the plain View to the field's widget type, so an id that points at a different
   * kind of widget is caught at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; only the cast result is kept on the target.
    view = (View) finder.findRequiredView(source, R.id.img_sites_pic, "field 'imgSitesPic'");
    target.imgSitesPic = (ImageView) finder.castView(view, R.id.img_sites_pic, "field 'imgSitesPic'");
    view = (View) finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = (ImageView) finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = (View) finder.findRequiredView(source, R.id.rl_left_img, "field 'rlLeftImg'");
    target.rlLeftImg = (RelativeLayout) finder.castView(view, R.id.rl_left_img, "field 'rlLeftImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_sites_name, "field 'tvSitesName'");
    target.tvSitesName = (TextView) finder.castView(view, R.id.tv_sites_name, "field 'tvSitesName'");
    view = (View) finder.findRequiredView(source, R.id.tv_sites_location, "field 'tvSitesLocation'");
    target.tvSitesLocation = (TextView) finder.castView(view, R.id.tv_sites_location, "field 'tvSitesLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_sites_info_money, "field 'tvSitesInfoMoney'");
    target.tvSitesInfoMoney = (TextView) finder.castView(view, R.id.tv_sites_info_money, "field 'tvSitesInfoMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_sites_info_weight, "field 'tvSitesInfoWeight'");
    target.tvSitesInfoWeight = (TextView) finder.castView(view, R.id.tv_sites_info_weight, "field 'tvSitesInfoWeight'");
    view = (View) finder.findRequiredView(source, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
    target.tvToSitesDis = (TextView) finder.castView(view, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
    view = (View) finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (ImageView) finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = (View) finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
    target.imgTime = (ImageView) finder.castView(view, R.id.img_time, "field 'imgTime'");
    view = (View) finder.findRequiredView(source, R.id.img_weight, "field 'imgWeight'");
    target.imgWeight = (ImageView) finder.castView(view, R.id.img_weight, "field 'imgWeight'");
    view = (View) finder.findRequiredView(source, R.id.img_like, "field 'imgLike'");
    target.imgLike = (ImageView) finder.castView(view, R.id.img_like, "field 'imgLike'");
    view = (View) finder.findRequiredView(source, R.id.tv_like_total, "field 'tvLikeTotal'");
    target.tvLikeTotal = (TextView) finder.castView(view, R.id.tv_like_total, "field 'tvLikeTotal'");
    view = (View) finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'");
    target.rlFollow = (RelativeLayout) finder.castView(view, R.id.rl_follow, "field 'rlFollow'");
    view = (View) finder.findRequiredView(source, R.id.img_coupon, "field 'imgCoupon'");
    target.imgCoupon = (ImageView) finder.castView(view, R.id.img_coupon, "field 'imgCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    target.tvBuyTicket = (TextView) finder.castView(view, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    view = (View) finder.findRequiredView(source, R.id.tv_des_money, "field 'tvDesMoney'");
    target.tvDesMoney = (TextView) finder.castView(view, R.id.tv_des_money, "field 'tvDesMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_des_weight, "field 'tvDesWeight'");
    target.tvDesWeight = (TextView) finder.castView(view, R.id.tv_des_weight, "field 'tvDesWeight'");
  }

  /**
   * Drops every reference set in bind so the holder no longer keeps the row's views alive. A
   * holder used after this sees null fields.
   */
  @Override public void unbind(T target) {
    target.imgSitesPic = null;
    target.imgFollow = null;
    target.rlLeftImg = null;
    target.tvSitesName = null;
    target.tvSitesLocation = null;
    target.tvSitesInfoMoney = null;
    target.tvSitesInfoWeight = null;
    target.tvToSitesDis = null;
    target.imgUser = null;
    target.imgTime = null;
    target.imgWeight = null;
    target.imgLike = null;
    target.tvLikeTotal = null;
    target.rlFollow = null;
    target.imgCoupon = null;
    target.tvBuyTicket = null;
    target.tvDesMoney = null;
    target.tvDesWeight = null;
  }
}
