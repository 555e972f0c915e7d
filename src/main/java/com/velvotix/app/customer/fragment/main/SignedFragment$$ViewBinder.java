/*
 * Binds SignedFragment's three text links, its load-more list and its pull-to-refresh frame from
 * the inflated layout. On unbind it sets the five fields back to null.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SignedFragment$$ViewBinder<T extends SignedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing from the layout.
   * castView fails the same way if the view is not the TextView, LoadMoreListView or
   * PtrFrameLayout that the field requires.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.claim_fish, "field 'mClaimFish'");
    target.mClaimFish = finder.castView(view, R.id.claim_fish, "field 'mClaimFish'");
    view = finder.findRequiredView(source, R.id.refer_fish, "field 'mReferFish'");
    target.mReferFish = finder.castView(view, R.id.refer_fish, "field 'mReferFish'");
    view = finder.findRequiredView(source, R.id.help, "field 'mHelp'");
    target.mHelp = finder.castView(view, R.id.help, "field 'mHelp'");
    view = finder.findRequiredView(source, R.id.signed_listView, "field 'mSignedListView'");
    target.mSignedListView = finder.castView(view, R.id.signed_listView, "field 'mSignedListView'");
    view = finder.findRequiredView(source, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
    target.mSignedPtrFrameLayout = finder.castView(view, R.id.signed_ptrFrameLayout, "field 'mSignedPtrFrameLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mClaimFish = null;
    target.mReferFish = null;
    target.mHelp = null;
    target.mSignedListView = null;
    target.mSignedPtrFrameLayout = null;
  }
}
