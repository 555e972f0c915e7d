/*
 * Binds and releases the nine view fields of FishGetAdapter.ViewHolder for ButterKnife: bind looks
 * up each view by id under the given source and stores it, cast to the field's type, and unbind
 * clears the same fields. The holder's constructor triggers bind through ButterKnife.bind, so the
 * row layout passed there must contain every id listed here.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FishGetAdapter$ViewHolder$$ViewBinder<T extends FishGetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id makes binding fail with an error naming the
   * quoted field instead of leaving that field null; the quoted description serves only that
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_fish_get_pic, "field 'imgFishGetPic'");
    target.imgFishGetPic = finder.castView(view, R.id.img_fish_get_pic, "field 'imgFishGetPic'");
    view = finder.findRequiredView(source, R.id.tv_fish_get_content, "field 'tvFishGetContent'");
    target.tvFishGetContent = finder.castView(view, R.id.tv_fish_get_content, "field 'tvFishGetContent'");
    view = finder.findRequiredView(source, R.id.img_fish_get_the_frist, "field 'imgFishGetTheFrist'");
    target.imgFishGetTheFrist = finder.castView(view, R.id.img_fish_get_the_frist, "field 'imgFishGetTheFrist'");
    view = finder.findRequiredView(source, R.id.rl_fish_get_the_frist, "field 'rlFishGetTheFrist'");
    target.rlFishGetTheFrist = finder.castView(view, R.id.rl_fish_get_the_frist, "field 'rlFishGetTheFrist'");
    view = finder.findRequiredView(source, R.id.tv_fish_get_name, "field 'tvFishGetName'");
    target.tvFishGetName = finder.castView(view, R.id.tv_fish_get_name, "field 'tvFishGetName'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.img_fish_get_user, "field 'imgFishGetUser'");
    target.imgFishGetUser = finder.castView(view, R.id.img_fish_get_user, "field 'imgFishGetUser'");
    view = finder.findRequiredView(source, R.id.img_play_icon, "field 'imgPlayIcon'");
    target.imgPlayIcon = finder.castView(view, R.id.img_play_icon, "field 'imgPlayIcon'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the holder's references to the row's views;
   * any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgFishGetPic = null;
    target.tvFishGetContent = null;
    target.imgFishGetTheFrist = null;
    target.rlFishGetTheFrist = null;
    target.tvFishGetName = null;
    target.tvCommentNum = null;
    target.tvLikeNum = null;
    target.imgFishGetUser = null;
    target.imgPlayIcon = null;
  }
}
