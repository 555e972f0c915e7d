/*
 * Copies view references from an inflated FishPointFragment layout into the fragment's
 * package-private fields, and clears them again later. bind looks up each required view by its
 * resource id through the supplied Finder, casts it to the field's declared type and assigns it on
 * the target. unbind sets the same 45 fields back to null. bind must run after the layout exists
 * and before any field is read, and unbind must run once the views are no longer used; the
 * fragment does this in onCreateView and onDestroyView.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type parameter lets one binder serve FishPointFragment and any subclass of it. The direct
 * field writes work only because this class is in the same package as the fragment's
 * package-private fields.
 */
public class FishPointFragment$$ViewBinder<T extends com.velvotix.app.customer.fragment.main.FishPointFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the untyped view only until castView narrows it into the
    // field's type.
    View view;
    // Every pair follows the same pattern. findRequiredView fails with an error naming the quoted
    // field when the id is missing from the layout. castView then narrows the view to the field's
    // declared type, so the view behind btnBack must be an ImageView or the cast fails.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_header_city, "field 'tvHeaderCity'");
    target.tvHeaderCity = finder.castView(view, R.id.tv_header_city, "field 'tvHeaderCity'");
    view = finder.findRequiredView(source, R.id.rl_header_city, "field 'rlHeaderCity'");
    target.rlHeaderCity = finder.castView(view, R.id.rl_header_city, "field 'rlHeaderCity'");
    view = finder.findRequiredView(source, R.id.iv_header_weather, "field 'ivHeaderWeather'");
    target.ivHeaderWeather = finder.castView(view, R.id.iv_header_weather, "field 'ivHeaderWeather'");
    view = finder.findRequiredView(source, R.id.tv_show_map, "field 'tvShowMap'");
    target.tvShowMap = finder.castView(view, R.id.tv_show_map, "field 'tvShowMap'");
    view = finder.findRequiredView(source, R.id.iv_header_search, "field 'ivHeaderSearch'");
    target.ivHeaderSearch = finder.castView(view, R.id.iv_header_search, "field 'ivHeaderSearch'");
    view = finder.findRequiredView(source, R.id.iv_header_add, "field 'ivHeaderAdd'");
    target.ivHeaderAdd = finder.castView(view, R.id.iv_header_add, "field 'ivHeaderAdd'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
    target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    target.rlFilter = finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    target.tvPutFishInfo = finder.castView(view, R.id.tv_put_fish_info, "field 'tvPutFishInfo'");
    view = finder.findRequiredView(source, R.id.tv_my_follow, "field 'tvMyFollow'");
    target.tvMyFollow = finder.castView(view, R.id.tv_my_follow, "field 'tvMyFollow'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // listView and ptrFrameLayout are among the views the fragment later passes to its presenter
    // in initData. A missing id here stops binding before that presenter is built.
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    // The area list and the filter chips from here on are looked up whether or not they are
    // visible. Only their absence from the layout makes the lookup fail.
    view = finder.findRequiredView(source, R.id.list_view_area, "field 'listViewArea'");
    target.listViewArea = finder.castView(view, R.id.list_view_area, "field 'listViewArea'");
    view = finder.findRequiredView(source, R.id.rl_popup_bg, "field 'rlPopupBg'");
    target.rlPopupBg = finder.castView(view, R.id.rl_popup_bg, "field 'rlPopupBg'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_type_unlimited, "field 'tvTypeUnlimited'");
    target.tvTypeUnlimited = finder.castView(view, R.id.tv_type_unlimited, "field 'tvTypeUnlimited'");
    view = finder.findRequiredView(source, R.id.tv_type_time_fish_pool, "field 'tvTypeTimeFishPool'");
    target.tvTypeTimeFishPool = finder.castView(view, R.id.tv_type_time_fish_pool, "field 'tvTypeTimeFishPool'");
    view = finder.findRequiredView(source, R.id.tv_type_weight_fish_pool, "field 'tvTypeWeightFishPool'");
    target.tvTypeWeightFishPool = finder.castView(view, R.id.tv_type_weight_fish_pool, "field 'tvTypeWeightFishPool'");
    view = finder.findRequiredView(source, R.id.tv_type_njl, "field 'tvTypeNjl'");
    target.tvTypeNjl = finder.castView(view, R.id.tv_type_njl, "field 'tvTypeNjl'");
    view = finder.findRequiredView(source, R.id.tv_type_river, "field 'tvTypeRiver'");
    target.tvTypeRiver = finder.castView(view, R.id.tv_type_river, "field 'tvTypeRiver'");
    view = finder.findRequiredView(source, R.id.tv_type_lake, "field 'tvTypeLake'");
    target.tvTypeLake = finder.castView(view, R.id.tv_type_lake, "field 'tvTypeLake'");
    view = finder.findRequiredView(source, R.id.tv_type_yt, "field 'tvTypeYt'");
    target.tvTypeYt = finder.castView(view, R.id.tv_type_yt, "field 'tvTypeYt'");
    view = finder.findRequiredView(source, R.id.tv_free_type, "field 'tvFreeType'");
    target.tvFreeType = finder.castView(view, R.id.tv_free_type, "field 'tvFreeType'");
    view = finder.findRequiredView(source, R.id.tv_free_unlimited, "field 'tvFreeUnlimited'");
    target.tvFreeUnlimited = finder.castView(view, R.id.tv_free_unlimited, "field 'tvFreeUnlimited'");
    view = finder.findRequiredView(source, R.id.tv_need_money, "field 'tvNeedMoney'");
    target.tvNeedMoney = finder.castView(view, R.id.tv_need_money, "field 'tvNeedMoney'");
    view = finder.findRequiredView(source, R.id.tv_for_free, "field 'tvForFree'");
    target.tvForFree = finder.castView(view, R.id.tv_for_free, "field 'tvForFree'");
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.tv_auth_unlimited, "field 'tvAuthUnlimited'");
    target.tvAuthUnlimited = finder.castView(view, R.id.tv_auth_unlimited, "field 'tvAuthUnlimited'");
    view = finder.findRequiredView(source, R.id.tv_auth_fish_friend, "field 'tvAuthFishFriend'");
    target.tvAuthFishFriend = finder.castView(view, R.id.tv_auth_fish_friend, "field 'tvAuthFishFriend'");
    view = finder.findRequiredView(source, R.id.tv_auth_boss, "field 'tvAuthBoss'");
    target.tvAuthBoss = finder.castView(view, R.id.tv_auth_boss, "field 'tvAuthBoss'");
    view = finder.findRequiredView(source, R.id.tv_auth_platfrom, "field 'tvAuthPlatfrom'");
    target.tvAuthPlatfrom = finder.castView(view, R.id.tv_auth_platfrom, "field 'tvAuthPlatfrom'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.tv_other_unlimited, "field 'tvOtherUnlimited'");
    target.tvOtherUnlimited = finder.castView(view, R.id.tv_other_unlimited, "field 'tvOtherUnlimited'");
    view = finder.findRequiredView(source, R.id.tv_other_high_sale, "field 'tvOtherHighSale'");
    target.tvOtherHighSale = finder.castView(view, R.id.tv_other_high_sale, "field 'tvOtherHighSale'");
    view = finder.findRequiredView(source, R.id.tv_other_new_create, "field 'tvOtherNewCreate'");
    target.tvOtherNewCreate = finder.castView(view, R.id.tv_other_new_create, "field 'tvOtherNewCreate'");
    view = finder.findRequiredView(source, R.id.tv_other_monty_high_to_low, "field 'tvOtherMontyHighToLow'");
    target.tvOtherMontyHighToLow = finder.castView(view, R.id.tv_other_monty_high_to_low, "field 'tvOtherMontyHighToLow'");
    view = finder.findRequiredView(source, R.id.tv_other_low_to_high, "field 'tvOtherLowToHigh'");
    target.tvOtherLowToHigh = finder.castView(view, R.id.tv_other_low_to_high, "field 'tvOtherLowToHigh'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // layout_filter, the other panel the fragment toggles, is not bound here; the fragment fetches
    // it separately in onCreateView.
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.img_area_icon, "field 'imgAreaIcon'");
    target.imgAreaIcon = finder.castView(view, R.id.img_area_icon, "field 'imgAreaIcon'");
    view = finder.findRequiredView(source, R.id.img_filter_arrow, "field 'imgFilterArrow'");
    target.imgFilterArrow = finder.castView(view, R.id.img_filter_arrow, "field 'imgFilterArrow'");
  }

  @Override
  public void unbind(T target) {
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
    target.tvMyFollow = null;
    target.imgArrow = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.listViewArea = null;
    target.rlPopupBg = null;
    target.tvType = null;
    target.tvTypeUnlimited = null;
    target.tvTypeTimeFishPool = null;
    target.tvTypeWeightFishPool = null;
    target.tvTypeNjl = null;
    target.tvTypeRiver = null;
    target.tvTypeLake = null;
    target.tvTypeYt = null;
    target.tvFreeType = null;
    target.tvFreeUnlimited = null;
    target.tvNeedMoney = null;
    target.tvForFree = null;
    target.tvAuth = null;
    target.tvAuthUnlimited = null;
    target.tvAuthFishFriend = null;
    target.tvAuthBoss = null;
    target.tvAuthPlatfrom = null;
    target.tvOther = null;
    target.tvOtherUnlimited = null;
    target.tvOtherHighSale = null;
    target.tvOtherNewCreate = null;
    target.tvOtherMontyHighToLow = null;
    target.tvOtherLowToHigh = null;
    target.tvConfirm = null;
    target.llFilter = null;
    target.imgAreaIcon = null;
    target.imgFilterArrow = null;
  }
}
