/*
 * Connects the seven views of the withdrawal-progress layout to CashRunningActivity's fields and
 * clears them again. bind has to run after the layout is set. Each id is required, so a missing id
 * or a view of another class fails inside bind. unbind nulls exactly the fields that bind set.
 */
package com.velvotix.app.customer.find.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CashRunningActivity$$ViewBinder<T extends com.velvotix.app.customer.find.cash.CashRunningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    // The pull-to-refresh container must be a PtrFrameLayout, because the activity configures its
    // header and refresh handler.
    target.ptrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.listView = null;
    target.ptrFrame = null;
    target.rlNoData = null;
  }
}
