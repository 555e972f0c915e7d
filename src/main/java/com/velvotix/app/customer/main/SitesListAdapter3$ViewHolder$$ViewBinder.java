/*
 * Connects each view in one sites-list row to the matching field of a
 * SitesListAdapter3.ViewHolder, and releases those fields again. bind must run before the adapter
 * reads any holder field, and SitesListAdapter3.ViewHolder's constructor triggers it through
 * ButterKnife.bind. unbind sets every field to null. The field lists in bind and unbind must stay
 * in step with the @Bind declarations in the holder, or a field will be left unset or left holding
 * a view.
 */
package com.velvotix.app.customer.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SitesListAdapter3$ViewHolder$$ViewBinder<T extends SitesListAdapter3.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is filled in two steps. findRequiredView looks the id up under the source view and
   * fails with the quoted field description if the row layout lacks it. castView then converts the
   * found view to the field's declared type, so changing a view's class in the layout without
   * changing the field breaks binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only labels the field in the error raised when the view is missing or
    // has the wrong type. It should match the real field name.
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
    view = finder.findRequiredView(source, R.id.img_qianquan, "field 'imgQianQuan'");
    target.imgQianQuan = finder.castView(view, R.id.img_qianquan, "field 'imgQianQuan'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    // rlRob is the last lookup. Adding a view to the holder means adding a matching pair here and
    // a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.rl_rob, "field 'rlRob'");
    target.rlRob = finder.castView(view, R.id.rl_rob, "field 'rlRob'");
  }

  /**
   * Drops the holder's view references, so a retained holder no longer keeps the row's views
   * reachable. Nothing here touches the views themselves.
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
    target.imgQianQuan = null;
    target.tvCouponCount = null;
    target.rlRob = null;
  }
}
