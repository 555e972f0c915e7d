/*
 * Binds the twenty-one views that FishPointFragment2 declares to views in an inflated layout, and
 * clears those references again. bind looks up each id through the ButterKnife Finder and requires
 * it to be present. It then casts the view to the field's declared type and assigns it to the
 * target. unbind sets the same fields back to null. bind must run before the fragment touches any
 * of these fields, and unbind once the fragment is finished with its view.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Generic over T so one binder serves the fragment and any subclass of it. ButterKnife.bind(this,
 * view) in the fragment reaches this class. The fields it writes have no access modifier in the
 * fragment, so the binder has to live in the same package to assign them.
 */
public class FishPointFragment2$$ViewBinder<T extends com.velvotix.app.customer.fragment.main.FishPointFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. The local view is only a temporary reused
   * for each lookup. If any id is missing from the layout, findRequiredView throws with the
   * description in its third argument. Binding then stops at that field rather than leaving it
   * null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair below follows the same pattern: find the required view, then cast it with the
    // same id and description. For example, if rl_header_city were a LinearLayout in the layout,
    // the cast to RelativeLayout would fail and report field 'rlHeaderCity'.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    //noinspection unchecked
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_header_city, "field 'tvHeaderCity'");
    //noinspection unchecked
    target.tvHeaderCity = (TextView) finder.castView(view, R.id.tv_header_city, "field 'tvHeaderCity'");
    view = finder.findRequiredView(source, R.id.rl_header_city, "field 'rlHeaderCity'");
    //noinspection unchecked
    target.rlHeaderCity = (RelativeLayout) finder.castView(view, R.id.rl_header_city, "field 'rlHeaderCity'");
    view = finder.findRequiredView(source, R.id.iv_header_weather, "field 'ivHeaderWeather'");
    //noinspection unchecked
    target.ivHeaderWeather = (ImageView) finder.castView(view, R.id.iv_header_weather, "field 'ivHeaderWeather'");
    view = finder.findRequiredView(source, R.id.tv_show_map, "field 'tvShowMap'");
    //noinspection unchecked
    target.tvShowMap = (TextView) finder.castView(view, R.id.tv_show_map, "field 'tvShowMap'");
    view = finder.findRequiredView(source, R.id.iv_header_search, "field 'ivHeaderSearch'");
    //noinspection unchecked
    target.ivHeaderSearch = (ImageView) finder.castView(view, R.id.iv_header_search, "field 'ivHeaderSearch'");
    view = finder.findRequiredView(source, R.id.iv_header_add, "field 'ivHeaderAdd'");
    //noinspection unchecked
    target.ivHeaderAdd = (ImageView) finder.castView(view, R.id.iv_header_add, "field 'ivHeaderAdd'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    //noinspection unchecked
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
    //noinspection unchecked
    target.rlArea = (RelativeLayout) finder.castView(view, R.id.rl_area, "field 'rlArea'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    //noinspection unchecked
    target.tvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    //noinspection unchecked
    target.rlFilter = (RelativeLayout) finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    //noinspection unchecked
    target.tvPutFishInfo = (TextView) finder.castView(view, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    // The list is cast to the custom LoadMoreListView type, so the layout must declare that class
    // for this id and not a plain ListView.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    //noinspection unchecked
    target.listView = (LoadMoreListView) finder.castView(view, R.id.list_view, "field 'listView'");
    // The pull-to-refresh container that the fragment later hands to its presenter together with
    // listView.
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    //noinspection unchecked
    target.ptrFrameLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.list_view_area, "field 'listViewArea'");
    //noinspection unchecked
    target.listViewArea = (ListView) finder.castView(view, R.id.list_view_area, "field 'listViewArea'");
    view = finder.findRequiredView(source, R.id.list_view_filter, "field 'listViewFilter'");
    //noinspection unchecked
    target.listViewFilter = (ListView) finder.castView(view, R.id.list_view_filter, "field 'listViewFilter'");
    view = finder.findRequiredView(source, R.id.rl_popup_bg, "field 'rlPopupBg'");
    //noinspection unchecked
    target.rlPopupBg = (RelativeLayout) finder.castView(view, R.id.rl_popup_bg, "field 'rlPopupBg'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    //noinspection unchecked
    target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.img_area_icon, "field 'imgAreaIcon'");
    //noinspection unchecked
    target.imgAreaIcon = (ImageView) finder.castView(view, R.id.img_area_icon, "field 'imgAreaIcon'");
    view = finder.findRequiredView(source, R.id.img_filter_arrow, "field 'imgFilterArrow'");
    //noinspection unchecked
    target.imgFilterArrow = (ImageView) finder.castView(view, R.id.img_filter_arrow, "field 'imgFilterArrow'");
    // The empty-state layout that noSiteData swaps with ptrFrameLayout.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    //noinspection unchecked
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Drops every reference bind set, in the same order, so the fragment no longer holds the old
   * view hierarchy. The fragment reaches this through ButterKnife.unbind in onDestroyView. After
   * that, any access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvHeaderCity = null;
    target.rlHeaderCity = null;
    target.ivHeaderWeather = null;
    target.tvShowMap = null;
    target.ivHeaderSearch = null;
    target.ivHeaderAdd = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.tvPutFishInfo = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.listViewArea = null;
    target.listViewFilter = null;
    target.rlPopupBg = null;
    target.llFilter = null;
    target.imgAreaIcon = null;
    target.imgFilterArrow = null;
    target.rlNoData = null;
  }
}
