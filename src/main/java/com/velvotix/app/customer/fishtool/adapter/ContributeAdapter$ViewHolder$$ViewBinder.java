/*
 * Fills the eleven view fields of a ContributeAdapter.ViewHolder from one inflated row, and clears
 * them again. bind looks each id up with findRequiredView, which fails and names the quoted field
 * if the row lacks that id. It then casts the view to the field's declared type. unbind nulls the
 * same eleven fields, so the holder drops its references to the row's views.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class ContributeAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.customer.fishtool.adapter.ContributeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // view carries each lookup result only until it is cast and stored. Every lookup searches the
    // same source row.
    View view;
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.img_article, "field 'imgArticle'");
    target.imgArticle = finder.castView(view, R.id.img_article, "field 'imgArticle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_look_num, "field 'tvLookNum'");
    target.tvLookNum = finder.castView(view, R.id.tv_look_num, "field 'tvLookNum'");
    // The id tv_focus is stored in the field spelled tvFoucs. The quoted name and the field must
    // change together if either is renamed.
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFoucs'");
    target.tvFoucs = finder.castView(view, R.id.tv_focus, "field 'tvFoucs'");
    view = finder.findRequiredView(source, R.id.tv_like_nick_name, "field 'tvLikeNickName'");
    target.tvLikeNickName = finder.castView(view, R.id.tv_like_nick_name, "field 'tvLikeNickName'");
    view = finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan'");
    target.rlZan = finder.castView(view, R.id.rl_zan, "field 'rlZan'");
    // line is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Mirrors bind one-for-one; a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.imgUserHead = null;
    target.tvNickName = null;
    target.tvPublishTime = null;
    target.imgArticle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLookNum = null;
    target.tvFoucs = null;
    target.tvLikeNickName = null;
    target.rlZan = null;
    target.line = null;
  }
}
