/*
 * Connects the shop home fragment's fields to the views of its inflated layout, and later releases
 * them. bind looks up each resource id under the given source through the finder, casts the match
 * to the field's declared type and assigns it on the target. unbind sets the same fields back to
 * null. The fragment's ButterKnife.bind call leads to bind after the layout is inflated, and
 * ButterKnife.unbind in onDestroyView leads to unbind, so the fields hold views only between those
 * two calls.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.view.RotateTextView;

/**
 * Generic over the fragment type so that a subclass of ShopHomeFragment can be bound by the same
 * code. Every field it writes is package-visible on the fragment, which is why the binder sits in
 * the same package.
 */
public class ShopHomeFragment$$ViewBinder<T extends ShopHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from source, findRequiredView fails with an error
   * that quotes the description string, e.g. field 'mLike'. A layout missing any of these ids
   * stops binding there instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is kept only through the
    // field it is cast into.
    View view;
    view = finder.findRequiredView(source, R.id.shop_home_name, "field 'mShopHomeName'");
    // castView casts to whatever type the target field declares, so mShopHomeName becomes a
    // TextView. A layout that used a different widget class under the same id fails here, at bind
    // time, not later when the field is used.
    target.mShopHomeName = finder.castView(view, R.id.shop_home_name, "field 'mShopHomeName'");
    view = finder.findRequiredView(source, R.id.like, "field 'mLike'");
    target.mLike = finder.castView(view, R.id.like, "field 'mLike'");
    view = finder.findRequiredView(source, R.id.like_count, "field 'mLikeCount'");
    target.mLikeCount = finder.castView(view, R.id.like_count, "field 'mLikeCount'");
    view = finder.findRequiredView(source, R.id.shop_home_praise, "field 'mShopHomePraise'");
    target.mShopHomePraise = finder.castView(view, R.id.shop_home_praise, "field 'mShopHomePraise'");
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.attention_count, "field 'mAttentionCount'");
    target.mAttentionCount = finder.castView(view, R.id.attention_count, "field 'mAttentionCount'");
    view = finder.findRequiredView(source, R.id.shop_home_coll, "field 'mShopHomeColl'");
    target.mShopHomeColl = finder.castView(view, R.id.shop_home_coll, "field 'mShopHomeColl'");
    view = finder.findRequiredView(source, R.id.shop_home_img, "field 'mShopHomeImg'");
    target.mShopHomeImg = finder.castView(view, R.id.shop_home_img, "field 'mShopHomeImg'");
    view = finder.findRequiredView(source, R.id.shop_home_pay, "field 'mShopHomePay'");
    target.mShopHomePay = finder.castView(view, R.id.shop_home_pay, "field 'mShopHomePay'");
    view = finder.findRequiredView(source, R.id.shop_home_address, "field 'mShopHomeAddress'");
    target.mShopHomeAddress = finder.castView(view, R.id.shop_home_address, "field 'mShopHomeAddress'");
    view = finder.findRequiredView(source, R.id.shop_home_phone, "field 'mShopHomePhone'");
    target.mShopHomePhone = finder.castView(view, R.id.shop_home_phone, "field 'mShopHomePhone'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.spread, "field 'mSpread'");
    target.mSpread = finder.castView(view, R.id.spread, "field 'mSpread'");
    view = finder.findRequiredView(source, R.id.shrink_up, "field 'mShrinkUp'");
    target.mShrinkUp = finder.castView(view, R.id.shrink_up, "field 'mShrinkUp'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.shop_home_photo, "field 'mShopHomePhoto'");
    target.mShopHomePhoto = finder.castView(view, R.id.shop_home_photo, "field 'mShopHomePhoto'");
    view = finder.findRequiredView(source, R.id.fishSiteListView, "field 'mFishSiteListView'");
    // The list is cast to MyListView, the list widget type the fragment declares for this field,
    // rather than a plain ListView.
    target.mFishSiteListView = finder.castView(view, R.id.fishSiteListView, "field 'mFishSiteListView'");
    view = finder.findRequiredView(source, R.id.shop_home_location, "field 'mShopHomeLocation'");
    target.mShopHomeLocation = finder.castView(view, R.id.shop_home_location, "field 'mShopHomeLocation'");
    view = finder.findRequiredView(source, R.id.more_text, "field 'mMoreText'");
    target.mMoreText = finder.castView(view, R.id.more_text, "field 'mMoreText'");
    view = finder.findRequiredView(source, R.id.rl_rob, "field 'rlRob'");
    target.rlRob = finder.castView(view, R.id.rl_rob, "field 'rlRob'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
  }

  /**
   * Clears exactly the 21 fields that bind set, in the same order, so the fragment keeps no
   * reference to the destroyed view tree. Code that runs after this, such as a network callback,
   * sees null views.
   */
  @Override
  public void unbind(T target) {
    target.mShopHomeName = null;
    target.mLike = null;
    target.mLikeCount = null;
    target.mShopHomePraise = null;
    target.mAttention = null;
    target.mAttentionCount = null;
    target.mShopHomeColl = null;
    target.mShopHomeImg = null;
    target.mShopHomePay = null;
    target.mShopHomeAddress = null;
    target.mShopHomePhone = null;
    target.mTextContent = null;
    target.mSpread = null;
    target.mShrinkUp = null;
    target.mShowMore = null;
    target.mShopHomePhoto = null;
    target.mFishSiteListView = null;
    target.mShopHomeLocation = null;
    target.mMoreText = null;
    target.rlRob = null;
    target.tvCouponCount = null;
  }
}
