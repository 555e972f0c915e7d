/*
 * ButterKnife binder for the account screen. It looks up sixteen views by id, casts each to its
 * field's declared type and stores it on MyCountActivity, and unbind nulls the same sixteen
 * fields. MyCountActivity calls bind right after setContentView, so the activity_my_count layout
 * is the source searched.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCountActivity$$ViewBinder<T extends com.velvotix.app.customer.user.MyCountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups has no effect on the result, since each id is found independently. The
   * first missing id stops binding with an exception, leaving later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout. The string names the field so the
    // error message points at it.
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    // castView casts to the type of mTextContent; a widget of another class in the layout makes
    // this call fail.
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.piao_bi, "field 'mPiaoBi'");
    target.mPiaoBi = finder.castView(view, R.id.piao_bi, "field 'mPiaoBi'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.immediately_recharge, "field 'mImmediatelyRecharge'");
    target.mImmediatelyRecharge = finder.castView(view, R.id.immediately_recharge, "field 'mImmediatelyRecharge'");
    // Stored as a LoadMoreListView, so the layout element with this id must be that class or a
    // subclass.
    view = finder.findRequiredView(source, R.id.my_count_listView, "field 'mMyCountListView'");
    target.mMyCountListView = finder.castView(view, R.id.my_count_listView, "field 'mMyCountListView'");
    // The pull-to-refresh container is bound as a PtrFrameLayout; the activity passes this field
    // to its presenter.
    view = finder.findRequiredView(source, R.id.my_count_ptrFrameLayout, "field 'mMyCountPtrFrameLayout'");
    target.mMyCountPtrFrameLayout = finder.castView(view, R.id.my_count_ptrFrameLayout, "field 'mMyCountPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.my_coupon, "field 'mMyCoupon'");
    target.mMyCoupon = finder.castView(view, R.id.my_coupon, "field 'mMyCoupon'");
    // rlNoData is also handed to the presenter, so it must be bound before the activity's initData
    // runs.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Nulls all sixteen fields in the same set bind filled. Any activity code running after this
   * would hit NullPointerException on them.
   */
  @Override public void unbind(T target) {
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveFish = null;
    target.mText = null;
    target.mPiaoBi = null;
    target.mText1 = null;
    target.mCoupon = null;
    target.mImmediatelyRecharge = null;
    target.mMyCountListView = null;
    target.mMyCountPtrFrameLayout = null;
    target.mBackImg = null;
    target.mSaveMessage = null;
    target.mMyCoupon = null;
    target.rlNoData = null;
  }
}
