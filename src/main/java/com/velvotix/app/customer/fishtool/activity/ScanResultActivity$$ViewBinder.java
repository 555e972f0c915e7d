/*
 * Fills each view field of a ScanResultActivity from the activity's layout, and clears those
 * fields again. bind looks up every id with findRequiredView, which fails if the id is absent and
 * names the quoted field in the error. It then casts the view to the field's declared type. unbind
 * sets the same eight fields to null so the activity stops holding its views. bind must run after
 * the layout is set, because the lookups search the source it is given.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class ScanResultActivity$$ViewBinder<T extends com.velvotix.app.customer.fishtool.activity.ScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // view holds the result of each lookup only until it is cast and stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.activity_scan_result, "field 'activityScanResult'");
    target.activityScanResult = finder.castView(view, R.id.activity_scan_result, "field 'activityScanResult'");
  }

  /**
   * Nulls exactly the eight fields that bind sets, so a field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.tvResult = null;
    target.tvStart = null;
    target.activityScanResult = null;
  }
}
