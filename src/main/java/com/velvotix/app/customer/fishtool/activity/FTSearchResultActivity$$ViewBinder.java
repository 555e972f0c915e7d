/*
 * Wires the seven views of the search-result screen into the activity's fields, and clears those
 * fields again. bind finds each view by its resource ID inside source and casts it to the type of
 * the field it fills. unbind sets the same seven fields to null so the activity stops referencing
 * the views. bind must run after the layout is inflated, because every lookup here is required.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTSearchResultActivity$$ViewBinder<T extends FTSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from source, and the quoted text names the field.
    // A layout missing any of these IDs therefore fails during bind rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.rlNoData = null;
  }
}
