/*
 * Butter Knife view binder for CouponActivity. bind looks up each required view by id in the
 * source and stores it, cast to the field's type, in the matching package-visible field. unbind
 * clears those fields again. The quoted field descriptions only appear in the exception Butter
 * Knife throws when a view is missing or has the wrong type.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. Each view is fetched first and then cast to the field's declared
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    // The tv_add view is stored in the field named textView, which the activity labels as the "no
    // coupon" option.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_add, "field 'textView'");
    view = finder.findRequiredView(source, R.id.list_view_coupon, "field 'listViewCoupon'");
    target.listViewCoupon = finder.castView(view, R.id.list_view_coupon, "field 'listViewCoupon'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText'");
    target.rlText = finder.castView(view, R.id.rl_text, "field 'rlText'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The ptr_frame_layout id is stored as a RelativeLayout. castView fails at bind time if the
    // inflated view is not of that type.
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'rlLayout'");
  }

  /**
   * Nulls every bound field so the activity no longer holds the view hierarchy after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.textView = null;
    target.listViewCoupon = null;
    target.rlNoData = null;
    target.rlText = null;
    target.tvConfirm = null;
    target.rlLayout = null;
  }
}
