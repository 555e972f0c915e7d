/*
 * Wires HpAttitudeActivity's view fields to its layout. bind looks up each required view ID in the
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * eight fields back to null. bind has to run after the layout is set, because every lookup is
 * required and ButterKnife fails on an absent view.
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
 * App 黑漂有态度页面
 */

public class HpAttitudeActivity$$ViewBinder <T extends HpAttitudeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView/castView pair fails if the ID is absent or the view has another class.
     * The quoted field name only labels that failure message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack =(ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack =(RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
        target.tvHeaderMidTxt = (TextView) finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
        view = (View) finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight =(ImageView) finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight =(RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView =(LoadMoreListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout =(PtrFrameLayout) finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData=(RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    }

    /**
     * Clears exactly the fields bind assigned, so the activity stops referencing its views. Code
     * that reads them afterward, such as hasData, must check for null.
     */
    @Override
    public void unbind(T target) {
        target.tvBack=null;
        target.rlBack=null;
        target.tvHeaderMidTxt=null;
        target.imgHeadRight=null;
        target.rlTitleRight=null;
        target.listView = null;
        target.ptrFrameLayout =null;
        target.rlNoData=null;
    }

}
