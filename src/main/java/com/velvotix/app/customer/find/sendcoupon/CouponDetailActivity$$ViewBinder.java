/*
 * Looks up each of the coupon-detail screen's nine views by id in the given source and stores it,
 * cast to the declared widget type, in the matching field of the activity; unbind clears the same
 * nine fields. bind must run after the activity's layout is set, because every lookup is required,
 * and the quoted field name is what the failure message reports when an id is absent from the
 * layout.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CouponDetailActivity$$ViewBinder<T extends com.velvotix.app.customer.find.sendcoupon.CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view in source and then casts it, so a view whose type differs from
   * its field, such as a non-ImageView under tv_back, fails here rather than later at first use.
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
    view = finder.findRequiredView(source, R.id.tv_total_coupon, "field 'tvTotalCoupon'");
    target.tvTotalCoupon = finder.castView(view, R.id.tv_total_coupon, "field 'tvTotalCoupon'");
    view = finder.findRequiredView(source, R.id.tv_user_coupon, "field 'tvUserCoupon'");
    target.tvUserCoupon = finder.castView(view, R.id.tv_user_coupon, "field 'tvUserCoupon'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clearing the fields releases the views, so any access after unbind, such as hasData's
   * ptrFrameLayout check, sees null.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tvTotalCoupon = null;
    target.tvUserCoupon = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.rlNoData = null;
  }
}
