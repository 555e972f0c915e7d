/*
 * Binds the five RelativeLayout fields of SendCouponsFragment to views found by id in the given
 * source. It clears them on unbind, which SendCouponsFragment triggers from onDestroyView through
 * ButterKnife.unbind.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponsFragment$$ViewBinder<T extends SendCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated layout, or findRequiredView fails and names the field.
    // castView then fits the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_send_coupon, "field 'rlSendCoupon'");
    target.rlSendCoupon = finder.castView(view, R.id.rl_send_coupon, "field 'rlSendCoupon'");
    view = finder.findRequiredView(source, R.id.claim_fish, "field 'mClaimFish'");
    target.mClaimFish = finder.castView(view, R.id.claim_fish, "field 'mClaimFish'");
    view = finder.findRequiredView(source, R.id.refer_fish, "field 'mReferFish'");
    target.mReferFish = finder.castView(view, R.id.refer_fish, "field 'mReferFish'");
    view = finder.findRequiredView(source, R.id.claim_fish_tool, "field 'mClaimFishTool'");
    target.mClaimFishTool = finder.castView(view, R.id.claim_fish_tool, "field 'mClaimFishTool'");
    view = finder.findRequiredView(source, R.id.rl_partner_info, "field 'rlPartnerInfo'");
    target.rlPartnerInfo = finder.castView(view, R.id.rl_partner_info, "field 'rlPartnerInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the fragment's references to a view tree that has been
    // destroyed.
    target.rlSendCoupon = null;
    target.mClaimFish = null;
    target.mReferFish = null;
    target.mClaimFishTool = null;
    target.rlPartnerInfo = null;
  }
}
