/*
 * Wires the views of the city partner screen into the fields of a CityFriendActivity instance.
 * bind looks up each view by its resource id in the source, casts it to the field's type and
 * stores it in the target. unbind sets the same thirteen fields back to null. bind has to run
 * before the activity touches any of these fields, because until then each of them is null.
 */
package com.velvotix.app.customer.find;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type parameter accepts CityFriendActivity or any subclass, so one binder serves all of them.
 */
public class CityFriendActivity$$ViewBinder<T extends CityFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each view is found first and then cast into
    // its field.
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the layout.
    // The quoted field description is used in that error message to name the field that failed.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_city_friend_name, "field 'tvCityFriendName'");
    target.tvCityFriendName = finder.castView(view, R.id.tv_city_friend_name, "field 'tvCityFriendName'");
    view = finder.findRequiredView(source, R.id.tv_income_money, "field 'tvIncomeMoney'");
    target.tvIncomeMoney = finder.castView(view, R.id.tv_income_money, "field 'tvIncomeMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_cash_druing, "field 'tvCashDruing'");
    target.tvCashDruing = finder.castView(view, R.id.tv_cash_druing, "field 'tvCashDruing'");
    view = finder.findRequiredView(source, R.id.rl_header_main, "field 'rlHeaderMain'");
    target.rlHeaderMain = finder.castView(view, R.id.rl_header_main, "field 'rlHeaderMain'");
    // The ids tab and viewPager map to fields with an m prefix, so an id and its field name do not
    // always match.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the target stops holding its views. A field
    // added to bind needs a matching line here.
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tvCityFriendName = null;
    target.tvIncomeMoney = null;
    target.tvMoney = null;
    target.tvCash = null;
    target.tvCashDruing = null;
    target.rlHeaderMain = null;
    target.mTab = null;
    target.mViewPager = null;
    target.imgHeadRight = null;
  }
}
