/*
 * Connects the coupon page's layout views to the activity's fields and clears them again. bind
 * looks up each of the thirteen views by resource id inside source through the finder, casts it to
 * the type of the field it fills, and stores it on the target. unbind sets the same thirteen
 * fields back to null. bind has to run after the layout is in place, because every lookup is a
 * required one: a missing id makes the finder fail rather than leaving the field null.
 */
package com.velvotix.app.customer.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * 我的优惠券页
 * Generated code from Butter Knife. Do not modify!
 */
public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup. The text passed with each id names the field
   * being filled, so a failure report from the finder says which binding broke. castView returns
   * the type that the assignment to the target's field calls for, such as ViewPager for
   * mCouponViewpager.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.no_use_coupon, "field 'mNoUseCoupon'");
    target.mNoUseCoupon = finder.castView(view, R.id.no_use_coupon, "field 'mNoUseCoupon'");
    view = finder.findRequiredView(source, R.id.last_coupon, "field 'mLastCoupon'");
    target.mLastCoupon = finder.castView(view, R.id.last_coupon, "field 'mLastCoupon'");
    view = finder.findRequiredView(source, R.id.use_coupon, "field 'mUseCoupon'");
    target.mUseCoupon = finder.castView(view, R.id.use_coupon, "field 'mUseCoupon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.coupon_viewpager, "field 'mCouponViewpager'");
    target.mCouponViewpager = finder.castView(view, R.id.coupon_viewpager, "field 'mCouponViewpager'");
  }

  /**
   * Nulls each field that bind filled, so the target stops holding references to the views once it
   * is torn down. The views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.rlNoData = null;
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mNoUseCoupon = null;
    target.mLastCoupon = null;
    target.mUseCoupon = null;
    target.mHeadView = null;
    target.mCouponViewpager = null;
  }
}
