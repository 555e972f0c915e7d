/*
 * Binds five views of the verifying screen into VerifyDruingActivity's fields, and clears them on
 * unbind. Each lookup is required, and the quoted field name goes with it, so a layout missing one
 * of these ids, or holding a view of another type, fails during bind and names the field.
 */
package com.velvotix.app.customer.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class VerifyDruingActivity$$ViewBinder<T extends VerifyDruingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field that initData reads, so ButterKnife.bind must run before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_verify_back, "field 'rlVerifyBack'");
    target.rlVerifyBack = finder.castView(view, R.id.rl_verify_back, "field 'rlVerifyBack'");
  }

  /**
   * Clears the same five fields that bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.rlVerifyBack = null;
  }
}
