/*
 * Copies the views of MoreArticleActivity's layout into the activity's fields and clears them
 * again. bind looks up each of seven ids in the source through the Finder, then casts the found
 * view to the field's declared type. The quoted field names only label the Butter Knife error when
 * a view is absent or has the wrong type. unbind mirrors bind field for field.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class MoreArticleActivity$$ViewBinder<T extends MoreArticleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, and every id is looked up as required, so a
   * layout lacking any of them fails binding instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_more_article, "field 'activityMoreArticle'");
    target.activityMoreArticle = (LinearLayout) finder.castView(view, R.id.activity_more_article, "field 'activityMoreArticle'");
  }

  /**
   * Nulls every bound field so the activity stops referencing the views; a field added to bind
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.tvAdd = null;
    target.rlTitleRight = null;
    target.listView = null;
    target.activityMoreArticle = null;
  }
}
