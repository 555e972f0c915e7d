/*
 * Copies each view the fragment needs out of an inflated layout into the matching fields of a
 * BuyTicketFragment, and clears them again when the view is torn down. bind looks up fourteen
 * views by resource id, each through findRequiredView and then castView, with a description naming
 * the target field, so a missing id or a view of the wrong type is reported with that field's
 * name. unbind sets the same fourteen fields to null, so bind must run before any field is read
 * and unbind only after the views are no longer used.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.velvotix.app.customer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BuyTicketFragment$$ViewBinder<T extends BuyTicketFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to the finder, and view is reused as a scratch variable for each
   * lookup before the cast stores it in its field; R.id.re goes to mRe, which the fragment passes
   * to the add-to-cart animation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum'");
    target.tvTicketNum = (TextView) finder.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = (TextView) finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = (TextView) finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = (ImageView) finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.rl_ticket_num, "field 'rlTicketNum'");
    target.rlTicketNum = (RelativeLayout) finder.castView(view, R.id.rl_ticket_num, "field 'rlTicketNum'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.re, "field 'mRe'");
    target.mRe = (RelativeLayout) finder.castView(view, R.id.re, "field 'mRe'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Releases every reference set by bind, in the same order, so the fragment holds no views after
   * its view is destroyed; the fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.listView = null;
    target.tvTicketNum = null;
    target.tvGoodsMoney = null;
    target.tvToPay = null;
    target.bottomSheetLayout = null;
    target.imgCart = null;
    target.rlTicketNum = null;
    target.ptrFrameLayout = null;
    target.mRe = null;
    target.rlNoData = null;
  }
}
