/*
 * Binds the fishing-master page's views into an FTBossFragment and clears them again. bind looks
 * up each view the fragment needs in the inflated layout, by resource id, and casts it into the
 * matching field, so the fragment can use those fields once binding is done. unbind sets the same
 * twelve fields back to null, so the fragment holds no views after its view is destroyed. The
 * fragment calls bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.view.MyGridView;
import com.velvotix.app.customer.view.RotateTextView;

public class FTBossFragment$$ViewBinder<T extends FTBossFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: findRequiredView looks up the id in source and fails if
   * it is missing, and castView then checks the view against the field's declared type. The quoted
   * field name goes into the error message for either failure, so a layout without rl_rob names
   * the field rlRob.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = (ImageView) finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = (View) finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = (TextView) finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
    target.rlLike = (RelativeLayout) finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view = (View) finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
    target.tvFocusNum = (TextView) finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_focus, "field 'rlFocus'");
    target.rlFocus = (RelativeLayout) finder.castView(view, R.id.rl_focus, "field 'rlFocus'");
    view = (View) finder.findRequiredView(source, R.id.gridview_impression, "field 'gridviewImpression'");
    target.gridviewImpression = (MyGridView) finder.castView(view, R.id.gridview_impression, "field 'gridviewImpression'");
    view = (View) finder.findRequiredView(source, R.id.gridview_field, "field 'gridviewField'");
    target.gridviewField = (MyGridView) finder.castView(view, R.id.gridview_field, "field 'gridviewField'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.activity_person_brand, "field 'activityPersonBrand'");
    target.activityPersonBrand = (ScrollView) finder.castView(view, R.id.activity_person_brand, "field 'activityPersonBrand'");
    view = (View) finder.findRequiredView(source, R.id.rl_rob, "field 'rlRob'");
    target.rlRob = (RelativeLayout) finder.castView(view, R.id.rl_rob, "field 'rlRob'");
    view = (View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = (RotateTextView) finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
  }

  /**
   * Clears every field that bind set, in the same order, so a destroyed view hierarchy is not kept
   * alive through the fragment. Any field read after this point is null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.imgUserHead = null;
    target.tvNickName = null;
    target.tvLikeNum = null;
    target.rlLike = null;
    target.tvFocusNum = null;
    target.rlFocus = null;
    target.gridviewImpression = null;
    target.gridviewField = null;
    target.listView = null;
    target.activityPersonBrand = null;
    target.rlRob = null;
    target.tvCouponCount = null;
  }
}
