/*
 * Binds the payment-failed screen's views to the fields of PayPiaoErrorActivity and clears them
 * again. bind looks up seven ids in the given source and casts each one to its field's type, and
 * unbind sets the same seven fields back to null. bind can only succeed once the layout has been
 * inflated, because every lookup is required.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PayPiaoErrorActivity$$ViewBinder<T extends PayPiaoErrorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing, or its view has a different type, the finder
   * fails with an error that quotes the field description, so dropping or retyping one of these
   * views in the layout breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_retrurn, "field 'tvRetrurn'");
    target.tvRetrurn = finder.castView(view, R.id.tv_retrurn, "field 'tvRetrurn'");
    view = finder.findRequiredView(source, R.id.activity_pay_piao_error, "field 'activityPayPiaoError'");
    target.activityPayPiaoError = finder.castView(view, R.id.activity_pay_piao_error, "field 'activityPayPiaoError'");
  }

  /**
   * Releases every view reference set in bind so the activity holds none after unbinding. A new
   * bound field must be added to both methods.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.tvRetrurn = null;
    target.activityPayPiaoError = null;
  }
}
