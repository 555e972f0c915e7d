/*
 * Looks up each view of a fishing-site list row inside a source view and stores it, cast to the
 * field's type, in the matching field of a NearFishSiteAdapter.ViewHolder. The holder's
 * constructor calls ButterKnife.bind, which reaches bind here, and unbind clears the same eighteen
 * fields. Each lookup pairs a resource id from the row layout with a field name, so the layout and
 * the holder must stay in step.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type bound on T ties this binder to NearFishSiteAdapter.ViewHolder, whose package-private
 * fields it writes directly.
 */
public class NearFishSiteAdapter$ViewHolder$$ViewBinder<T extends NearFishSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step uses findRequiredView, so a row layout without one of these ids fails while the
   * holder is being built. The quoted field name is there to appear in that error, and castView
   * fits the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_sites_pic, "field 'imgSitesPic'");
    target.imgSitesPic = finder.castView(view, R.id.img_sites_pic, "field 'imgSitesPic'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.rl_left_img, "field 'rlLeftImg'");
    target.rlLeftImg = finder.castView(view, R.id.rl_left_img, "field 'rlLeftImg'");
    view = finder.findRequiredView(source, R.id.tv_sites_name, "field 'tvSitesName'");
    target.tvSitesName = finder.castView(view, R.id.tv_sites_name, "field 'tvSitesName'");
    view = finder.findRequiredView(source, R.id.tv_sites_location, "field 'tvSitesLocation'");
    target.tvSitesLocation = finder.castView(view, R.id.tv_sites_location, "field 'tvSitesLocation'");
    view = finder.findRequiredView(source, R.id.tv_sites_info_money, "field 'tvSitesInfoMoney'");
    target.tvSitesInfoMoney = finder.castView(view, R.id.tv_sites_info_money, "field 'tvSitesInfoMoney'");
    view = finder.findRequiredView(source, R.id.tv_sites_info_weight, "field 'tvSitesInfoWeight'");
    target.tvSitesInfoWeight = finder.castView(view, R.id.tv_sites_info_weight, "field 'tvSitesInfoWeight'");
    view = finder.findRequiredView(source, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
    target.tvToSitesDis = finder.castView(view, R.id.tv_to_sites_dis, "field 'tvToSitesDis'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
    target.imgTime = finder.castView(view, R.id.img_time, "field 'imgTime'");
    view = finder.findRequiredView(source, R.id.img_weight, "field 'imgWeight'");
    target.imgWeight = finder.castView(view, R.id.img_weight, "field 'imgWeight'");
    view = finder.findRequiredView(source, R.id.img_like, "field 'imgLike'");
    target.imgLike = finder.castView(view, R.id.img_like, "field 'imgLike'");
    view = finder.findRequiredView(source, R.id.tv_like_total, "field 'tvLikeTotal'");
    target.tvLikeTotal = finder.castView(view, R.id.tv_like_total, "field 'tvLikeTotal'");
    view = finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'");
    target.rlFollow = finder.castView(view, R.id.rl_follow, "field 'rlFollow'");
    view = finder.findRequiredView(source, R.id.img_coupon, "field 'imgCoupon'");
    target.imgCoupon = finder.castView(view, R.id.img_coupon, "field 'imgCoupon'");
    view = finder.findRequiredView(source, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    target.tvBuyTicket = finder.castView(view, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    view = finder.findRequiredView(source, R.id.tv_des_money, "field 'tvDesMoney'");
    target.tvDesMoney = finder.castView(view, R.id.tv_des_money, "field 'tvDesMoney'");
    view = finder.findRequiredView(source, R.id.tv_des_weight, "field 'tvDesWeight'");
    target.tvDesWeight = finder.castView(view, R.id.tv_des_weight, "field 'tvDesWeight'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row's views alive.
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
