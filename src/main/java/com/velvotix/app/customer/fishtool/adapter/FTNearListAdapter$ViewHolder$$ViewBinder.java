/*
 * Looks up the eleven views of an FTNearListAdapter row by resource id, casts each to its field's
 * widget type, and stores it on the ViewHolder, and unbind clears the same eleven fields.
 * ButterKnife.bind(this, view) in the holder's constructor hands the row view in as the source.
 * Every lookup is required, so a layout missing any of these ids fails the bind instead of leaving
 * a null field. The quoted field name passed with each call only labels that failure.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTNearListAdapter$ViewHolder$$ViewBinder<T extends FTNearListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is cast before assignment, so a view whose
    // widget type does not match its field also fails here.
    View view;
    view = finder.findRequiredView(source, R.id.img_ft_pic, "field 'imgFtPic'");
    target.imgFtPic = finder.castView(view, R.id.img_ft_pic, "field 'imgFtPic'");
    view = finder.findRequiredView(source, R.id.tv_ft_nickname, "field 'tvFtNickname'");
    target.tvFtNickname = finder.castView(view, R.id.tv_ft_nickname, "field 'tvFtNickname'");
    view = finder.findRequiredView(source, R.id.rl_left_img, "field 'rlLeftImg'");
    target.rlLeftImg = finder.castView(view, R.id.rl_left_img, "field 'rlLeftImg'");
    view = finder.findRequiredView(source, R.id.tv_ft_name, "field 'tvFtName'");
    target.tvFtName = finder.castView(view, R.id.tv_ft_name, "field 'tvFtName'");
    view = finder.findRequiredView(source, R.id.tv_online_pay, "field 'tvOnlinePay'");
    target.tvOnlinePay = finder.castView(view, R.id.tv_online_pay, "field 'tvOnlinePay'");
    view = finder.findRequiredView(source, R.id.rl_online_pay, "field 'rlOnlinePay'");
    target.rlOnlinePay = finder.castView(view, R.id.rl_online_pay, "field 'rlOnlinePay'");
    view = finder.findRequiredView(source, R.id.tv_sites_location, "field 'tvSitesLocation'");
    target.tvSitesLocation = finder.castView(view, R.id.tv_sites_location, "field 'tvSitesLocation'");
    view = finder.findRequiredView(source, R.id.tv_name_auth_flag, "field 'tvNameAuthFlag'");
    target.tvNameAuthFlag = finder.castView(view, R.id.tv_name_auth_flag, "field 'tvNameAuthFlag'");
    view = finder.findRequiredView(source, R.id.tv_auth_platfrom_flag, "field 'tvAuthPlatfromFlag'");
    target.tvAuthPlatfromFlag = finder.castView(view, R.id.tv_auth_platfrom_flag, "field 'tvAuthPlatfromFlag'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
  }

  /**
   * Drops the holder's references to the row views by nulling every field set in bind. The views
   * themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.imgFtPic = null;
    target.tvFtNickname = null;
    target.rlLeftImg = null;
    target.tvFtName = null;
    target.tvOnlinePay = null;
    target.rlOnlinePay = null;
    target.tvSitesLocation = null;
    target.tvNameAuthFlag = null;
    target.tvAuthPlatfromFlag = null;
    target.imgFollow = null;
    target.tvDuration = null;
  }
}
