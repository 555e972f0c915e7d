/*
 * Connects the views of an inflated layout to the package-private view fields of a MeFragment and
 * later releases them. bind looks up each id in the given source through the Butter Knife finder,
 * casts it to the field's declared type and assigns it. unbind sets the same fields back to null
 * in the same order. MeFragment calls bind through ButterKnife.bind in onCreateView and unbind
 * through ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two
 * calls. The class lives in the fragment's package so it can write those fields directly.
 */
package com.velvotix.app.customer.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * Generic over T, so one binder serves MeFragment and any subclass of it. Butter Knife locates
 * this class by the target's class name plus $$ViewBinder and passes the target in as T.
 */
public class MeFragment$$ViewBinder<T extends com.velvotix.app.customer.main.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView on the
    // following line before it is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    // castView casts to the declared type of mTv, which is TextView. A view of another type under
    // this id fails the cast and is reported with the same field description.
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'mImgUserHead'");
    target.mImgUserHead = finder.castView(view, R.id.img_user_head, "field 'mImgUserHead'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.img_user_df, "field 'mImgUserDf'");
    target.mImgUserDf = finder.castView(view, R.id.img_user_df, "field 'mImgUserDf'");
    view = finder.findRequiredView(source, R.id.img_me_team, "field 'mImgMeTeam'");
    target.mImgMeTeam = finder.castView(view, R.id.img_me_team, "field 'mImgMeTeam'");
    view = finder.findRequiredView(source, R.id.rl_me_img_team, "field 'mRlMeImgTeam'");
    target.mRlMeImgTeam = finder.castView(view, R.id.rl_me_img_team, "field 'mRlMeImgTeam'");
    view = finder.findRequiredView(source, R.id.rl_me_team, "field 'mRlMeTeam'");
    target.mRlMeTeam = finder.castView(view, R.id.rl_me_team, "field 'mRlMeTeam'");
    view = finder.findRequiredView(source, R.id.img_me_money, "field 'mImgMeMoney'");
    target.mImgMeMoney = finder.castView(view, R.id.img_me_money, "field 'mImgMeMoney'");
    view = finder.findRequiredView(source, R.id.rl_me_img_asset, "field 'mRlMeImgAsset'");
    target.mRlMeImgAsset = finder.castView(view, R.id.rl_me_img_asset, "field 'mRlMeImgAsset'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.rl_me_money, "field 'mRlMeMoney'");
    target.mRlMeMoney = finder.castView(view, R.id.rl_me_money, "field 'mRlMeMoney'");
    view = finder.findRequiredView(source, R.id.img_me_order, "field 'mImgMeOrder'");
    target.mImgMeOrder = finder.castView(view, R.id.img_me_order, "field 'mImgMeOrder'");
    view = finder.findRequiredView(source, R.id.rl_me_img_order, "field 'mRlMeImgOrder'");
    target.mRlMeImgOrder = finder.castView(view, R.id.rl_me_img_order, "field 'mRlMeImgOrder'");
    view = finder.findRequiredView(source, R.id.img2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.img2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.rl_me_order, "field 'mRlMeOrder'");
    target.mRlMeOrder = finder.castView(view, R.id.rl_me_order, "field 'mRlMeOrder'");
    view = finder.findRequiredView(source, R.id.img_me_collection, "field 'mImgMeCollection'");
    target.mImgMeCollection = finder.castView(view, R.id.img_me_collection, "field 'mImgMeCollection'");
    view = finder.findRequiredView(source, R.id.rl_me_img_collection, "field 'mRlMeImgCollection'");
    target.mRlMeImgCollection = finder.castView(view, R.id.rl_me_img_collection, "field 'mRlMeImgCollection'");
    view = finder.findRequiredView(source, R.id.img3, "field 'mImg3'");
    target.mImg3 = finder.castView(view, R.id.img3, "field 'mImg3'");
    view = finder.findRequiredView(source, R.id.rl_me_collection, "field 'mRlMeCollection'");
    target.mRlMeCollection = finder.castView(view, R.id.rl_me_collection, "field 'mRlMeCollection'");
    view = finder.findRequiredView(source, R.id.img_me_plan_his, "field 'mImgMePlanHis'");
    target.mImgMePlanHis = finder.castView(view, R.id.img_me_plan_his, "field 'mImgMePlanHis'");
    view = finder.findRequiredView(source, R.id.rl_me_img_his_plan, "field 'mRlMeImgHisPlan'");
    target.mRlMeImgHisPlan = finder.castView(view, R.id.rl_me_img_his_plan, "field 'mRlMeImgHisPlan'");
    view = finder.findRequiredView(source, R.id.img4, "field 'mImg4'");
    target.mImg4 = finder.castView(view, R.id.img4, "field 'mImg4'");
    view = finder.findRequiredView(source, R.id.rl_me_his_plan, "field 'mRlMeHisPlan'");
    target.mRlMeHisPlan = finder.castView(view, R.id.rl_me_his_plan, "field 'mRlMeHisPlan'");
    view = finder.findRequiredView(source, R.id.img_me_insurance_inquiry, "field 'mImgMeInsuranceInquiry'");
    target.mImgMeInsuranceInquiry = finder.castView(view, R.id.img_me_insurance_inquiry, "field 'mImgMeInsuranceInquiry'");
    view = finder.findRequiredView(source, R.id.rl_me_img_insurance_inquiry, "field 'mRlMeImgInsuranceInquiry'");
    target.mRlMeImgInsuranceInquiry = finder.castView(view, R.id.rl_me_img_insurance_inquiry, "field 'mRlMeImgInsuranceInquiry'");
    view = finder.findRequiredView(source, R.id.rl_me_insurance_inquiry, "field 'mRlMeInsuranceInquiry'");
    target.mRlMeInsuranceInquiry = finder.castView(view, R.id.rl_me_insurance_inquiry, "field 'mRlMeInsuranceInquiry'");
    view = finder.findRequiredView(source, R.id.img_me_setup, "field 'mImgMeSetup'");
    target.mImgMeSetup = finder.castView(view, R.id.img_me_setup, "field 'mImgMeSetup'");
    view = finder.findRequiredView(source, R.id.rl_me_img_setup, "field 'mRlMeImgSetup'");
    target.mRlMeImgSetup = finder.castView(view, R.id.rl_me_img_setup, "field 'mRlMeImgSetup'");
    view = finder.findRequiredView(source, R.id.rl_me_setup, "field 'mRlMeSetup'");
    target.mRlMeSetup = finder.castView(view, R.id.rl_me_setup, "field 'mRlMeSetup'");
    view = finder.findRequiredView(source, R.id.img_my_order, "field 'mImgMyOrder'");
    target.mImgMyOrder = finder.castView(view, R.id.img_my_order, "field 'mImgMyOrder'");
    view = finder.findRequiredView(source, R.id.rl_my_img_order, "field 'mRlMyImgOrder'");
    target.mRlMyImgOrder = finder.castView(view, R.id.rl_my_img_order, "field 'mRlMyImgOrder'");
    view = finder.findRequiredView(source, R.id.img02, "field 'mImg02'");
    target.mImg02 = finder.castView(view, R.id.img02, "field 'mImg02'");
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'mRlMyOrder'");
    target.mRlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'mRlMyOrder'");
    // user_data is bound as an ImageView and edit_user_data as a LinearLayout, so the layout must
    // use those view types or castView fails.
    view = finder.findRequiredView(source, R.id.user_data, "field 'mUserData'");
    target.mUserData = finder.castView(view, R.id.user_data, "field 'mUserData'");
    view = finder.findRequiredView(source, R.id.edit_user_data, "field 'mEditUserData'");
    target.mEditUserData = finder.castView(view, R.id.edit_user_data, "field 'mEditUserData'");
    // rlLogin and rlNoLogin are the two header variants that judgeIsLogin switches between. Both
    // must exist in the layout even though only one is visible at a time.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view = finder.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin'");
    target.rlNoLogin = finder.castView(view, R.id.rl_no_login, "field 'rlNoLogin'");
    view = finder.findRequiredView(source, R.id.tv_user_nick_name, "field 'tvUserNickName'");
    target.tvUserNickName = finder.castView(view, R.id.tv_user_nick_name, "field 'tvUserNickName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.my_account_count, "field 'mMyAccountCount'");
    target.mMyAccountCount = finder.castView(view, R.id.my_account_count, "field 'mMyAccountCount'");
    view = finder.findRequiredView(source, R.id.my_ticket_count, "field 'mMyTicketCount'");
    target.mMyTicketCount = finder.castView(view, R.id.my_ticket_count, "field 'mMyTicketCount'");
    view = finder.findRequiredView(source, R.id.my_message_count, "field 'mMyMessageCount'");
    target.mMyMessageCount = finder.castView(view, R.id.my_message_count, "field 'mMyMessageCount'");
    view = finder.findRequiredView(source, R.id.my_fish_count, "field 'mMyFishCount'");
    target.mMyFishCount = finder.castView(view, R.id.my_fish_count, "field 'mMyFishCount'");
    // Binding goes by id, not by field name: rl_me_follow_site lands in rlFollowSite and
    // my_coupon_count in tvMyCouponCount. Renaming a field therefore does not change which view it
    // receives.
    view = finder.findRequiredView(source, R.id.rl_me_follow_site, "field 'rlFollowSite'");
    target.rlFollowSite = finder.castView(view, R.id.rl_me_follow_site, "field 'rlFollowSite'");
    view = finder.findRequiredView(source, R.id.rl_me_coupon, "field 'rlMeCoupon'");
    target.rlMeCoupon = finder.castView(view, R.id.rl_me_coupon, "field 'rlMeCoupon'");
    view = finder.findRequiredView(source, R.id.my_coupon_count, "field 'tvMyCouponCount'");
    target.tvMyCouponCount = finder.castView(view, R.id.my_coupon_count, "field 'tvMyCouponCount'");
    view = finder.findRequiredView(source, R.id.img_me_coupon, "field 'mImgMeCoupon'");
    target.mImgMeCoupon = finder.castView(view, R.id.img_me_coupon, "field 'mImgMeCoupon'");
    view = finder.findRequiredView(source, R.id.rl_me_account_coupon, "field 'mRlMeAccountCoupon'");
    target.mRlMeAccountCoupon = finder.castView(view, R.id.rl_me_account_coupon, "field 'mRlMeAccountCoupon'");
    view = finder.findRequiredView(source, R.id.img20, "field 'mImg20'");
    target.mImg20 = finder.castView(view, R.id.img20, "field 'mImg20'");
    view = finder.findRequiredView(source, R.id.rl_my_income, "field 'mRlMyIncome'");
    target.mRlMyIncome = finder.castView(view, R.id.rl_my_income, "field 'mRlMyIncome'");
    // lineIncome is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.line_income, "field 'lineIncome'");
    target.lineIncome = view;
  }

  /**
   * Drops the view references so the fragment stops holding the old view tree after onDestroyView.
   * Any code that runs later, such as a late network callback, sees null fields. This is why
   * MeFragment unsubscribes before unbinding and why setGoldCoin checks mTvMoney for null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. A field added to bind needs a matching
    // null assignment here.
    target.mTv = null;
    target.mImgUserHead = null;
    target.mTvConfirm = null;
    target.mImgUserDf = null;
    target.mImgMeTeam = null;
    target.mRlMeImgTeam = null;
    target.mRlMeTeam = null;
    target.mImgMeMoney = null;
    target.mRlMeImgAsset = null;
    target.mImg = null;
    target.mRlMeMoney = null;
    target.mImgMeOrder = null;
    target.mRlMeImgOrder = null;
    target.mImg2 = null;
    target.mRlMeOrder = null;
    target.mImgMeCollection = null;
    target.mRlMeImgCollection = null;
    target.mImg3 = null;
    target.mRlMeCollection = null;
    target.mImgMePlanHis = null;
    target.mRlMeImgHisPlan = null;
    target.mImg4 = null;
    target.mRlMeHisPlan = null;
    target.mImgMeInsuranceInquiry = null;
    target.mRlMeImgInsuranceInquiry = null;
    target.mRlMeInsuranceInquiry = null;
    target.mImgMeSetup = null;
    target.mRlMeImgSetup = null;
    target.mRlMeSetup = null;
    target.mImgMyOrder = null;
    target.mRlMyImgOrder = null;
    target.mImg02 = null;
    target.mRlMyOrder = null;
    target.mUserData = null;
    target.mEditUserData = null;
    target.rlLogin = null;
    target.rlNoLogin = null;
    target.tvUserNickName = null;
    target.mTvMoney = null;
    target.mMyAccountCount = null;
    target.mMyTicketCount = null;
    target.mMyMessageCount = null;
    target.mMyFishCount = null;
    target.rlFollowSite = null;
    target.rlMeCoupon = null;
    target.tvMyCouponCount = null;
    target.mImgMeCoupon = null;
    target.mRlMeAccountCoupon = null;
    target.mImg20 = null;
    target.mRlMyIncome = null;
    target.lineIncome = null;
  }
}
