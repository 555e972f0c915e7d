/*
 * Connects the coupon screen's views to FTCouponActivity's fields by id. These are the back arrow
 * and its container, the title text, the right-hand title container and its text, the coupon list,
 * the empty-state container, the text container, the confirm button and the container around the
 * list. bind looks up each id as a required view and casts it to the field's declared type. unbind
 * sets the same fields back to null.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FTCouponActivity$$ViewBinder<T extends FTCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
        target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
        view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        // The tv_add view lands in the field named textView, which FTCouponActivity labels as the
        // "don't use" choice.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv_add, "field 'textView'");
        view = finder.findRequiredView(source, R.id.list_view_coupon, "field 'listViewCoupon'");
        target.listViewCoupon = finder.castView(view, R.id.list_view_coupon, "field 'listViewCoupon'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
        view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText'");
        target.rlText = finder.castView(view, R.id.rl_text, "field 'rlText'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // ptr_frame_layout is cast to RelativeLayout, so in the layout it must be a RelativeLayout
        // or a subclass, or bind fails.
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'rlLayout'");
        target.rlLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'rlLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field that bind set lets the activity drop its view references once it is
        // unbound.
        target.tvBack = null;
        target.rlBack = null;
        target.tvHeaderMidTxt = null;
        target.rlTitleRight = null;
        target.textView = null;
        target.listViewCoupon = null;
        target.rlNoData = null;
        target.rlText = null;
        target.tvConfirm = null;
        target.rlLayout = null;
    }
}
