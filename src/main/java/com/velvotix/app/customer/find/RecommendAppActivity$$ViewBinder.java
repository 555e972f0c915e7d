/*
 * Copies twelve views from the inflated RecommendAppActivity layout into the activity's fields,
 * and clears them again. bind looks up each id with findRequiredView and then casts it to the
 * field's type with castView. The quoted field name goes with both calls, so a layout that lacks
 * an id, or has a view of the wrong type, fails during bind and names the field. unbind sets the
 * same twelve fields back to null, so the activity no longer holds the views.
 */
package com.velvotix.app.customer.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class RecommendAppActivity$$ViewBinder<T extends RecommendAppActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines runs in the same order: look up by id, then assign the cast view. So when
   * bind returns, every field the activity reads in initData, setListener and the share and save
   * paths is filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.recom_img_head, "field 'recomImgHead'");
    target.recomImgHead = finder.castView(view, R.id.recom_img_head, "field 'recomImgHead'");
    view = finder.findRequiredView(source, R.id.recom_use_name, "field 'recomUseName'");
    target.recomUseName = finder.castView(view, R.id.recom_use_name, "field 'recomUseName'");
    view = finder.findRequiredView(source, R.id.rl_style_bg, "field 'rlStyleBg'");
    target.rlStyleBg = finder.castView(view, R.id.rl_style_bg, "field 'rlStyleBg'");
    view = finder.findRequiredView(source, R.id.activity_recommend_app, "field 'activityRecommendApp'");
    target.activityRecommendApp = finder.castView(view, R.id.activity_recommend_app, "field 'activityRecommendApp'");
    view = finder.findRequiredView(source, R.id.ll_recommend_main, "field 'llRecommendMain'");
    target.llRecommendMain = finder.castView(view, R.id.ll_recommend_main, "field 'llRecommendMain'");
    // The field name and the id name differ here. The error text uses the field name, tvDes, not
    // the id name.
    view = finder.findRequiredView(source, R.id.recom_decribe, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.recom_decribe, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.recom_qr_code, "field 'imgQRCode'");
    target.imgQRCode = finder.castView(view, R.id.recom_qr_code, "field 'imgQRCode'");
  }

  /**
   * Clears exactly the fields bind set, one for one. Any view field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.tvAdd = null;
    target.rlTitleRight = null;
    target.recomImgHead = null;
    target.recomUseName = null;
    target.rlStyleBg = null;
    target.activityRecommendApp = null;
    target.llRecommendMain = null;
    target.tvDes = null;
    target.imgQRCode = null;
  }
}
