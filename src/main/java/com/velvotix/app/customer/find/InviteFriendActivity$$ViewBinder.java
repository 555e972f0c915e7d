/*
 * Wires InviteFriendActivity's ten view fields to its layout. bind looks up each required ID in
 * the source, casts it to the field's declared type and assigns it to the target. unbind nulls the
 * same ten fields. Besides the title bar, the list, the refresh frame and the empty-state view, it
 * binds the two coupon counters and the notice text.
 */
package com.velvotix.app.customer.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * App　我邀请的好友页面
 */

public class InviteFriendActivity$$ViewBinder <T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the layout passed to bind must contain all ten IDs. A missing
     * ID or a view of another class fails, with the quoted field name in the message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack =(ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack =(RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
        target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");

        view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight =(RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_coupon, "field 'tvTotalCoupon'");
        target.tvTotalCoupon = (TextView) finder.castView(view, R.id.tv_total_coupon, "field 'tvTotalCoupon'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_coupon, "field 'tvUserCoupon'");
        target.tvUserCoupon = (TextView) finder.castView(view, R.id.tv_user_coupon, "field 'tvUserCoupon'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView =(LoadMoreListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout =(PtrFrameLayout) finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData=(RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");


        // tvNotify is the view that later receives the reward sentence built in
        // notifyRecommendPiaoBi.
        view = (View) finder.findRequiredView(source, R.id.tv_notify, "field 'tvNotify'");
        target.tvNotify=(TextView) finder.castView(view, R.id.tv_notify, "field 'tvNotify'");


    }

    /**
     * Nulling these fields means later callbacks that reach the activity must check for null
     * before touching views, as hasData does with ptrFrameLayout.
     */
    @Override
    public void unbind(T target) {
        target.tvBack=null;
        target.rlBack=null;
        target.tvHeaderMidTxt=null;
        target.rlTitleRight=null;
        target.tvTotalCoupon=null;
        target.tvUserCoupon=null;
        target.listView = null;
        target.ptrFrameLayout =null;
        target.rlNoData=null;

        target.tvNotify=null;
    }

}
