/*
 * Connects BillFragment's six view fields to the views of its inflated layout, and releases them
 * again. bind looks up each id in the given source, casts the view to the field's type and stores
 * it on the target. unbind sets the same six fields to null, so the fragment stops referring to a
 * destroyed view tree. bind must run before the fragment touches any of these fields.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any of these ids therefore stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.whole_bill, "field 'mWholeBill'");
    target.mWholeBill = finder.castView(view, R.id.whole_bill, "field 'mWholeBill'");
    view = finder.findRequiredView(source, R.id.fishsite_bill, "field 'mFishsiteBill'");
    target.mFishsiteBill = finder.castView(view, R.id.fishsite_bill, "field 'mFishsiteBill'");
    view = finder.findRequiredView(source, R.id.other_bill, "field 'mOtherBill'");
    target.mOtherBill = finder.castView(view, R.id.other_bill, "field 'mOtherBill'");
    view = finder.findRequiredView(source, R.id.bill_listView, "field 'mBillListView'");
    target.mBillListView = finder.castView(view, R.id.bill_listView, "field 'mBillListView'");
    view = finder.findRequiredView(source, R.id.bill_ptrFrameLayout, "field 'mBillPtrFrameLayout'");
    target.mBillPtrFrameLayout = finder.castView(view, R.id.bill_ptrFrameLayout, "field 'mBillPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mWholeBill = null;
    target.mFishsiteBill = null;
    target.mOtherBill = null;
    target.mBillListView = null;
    target.mBillPtrFrameLayout = null;
    target.mLinearLayout = null;
  }
}
