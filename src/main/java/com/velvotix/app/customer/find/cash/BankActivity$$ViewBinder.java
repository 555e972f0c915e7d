/*
 * Connects BankActivity's view fields to the views in its layout, and later clears them. bind
 * looks up each required view in source by resource id through the Finder. It then casts the view
 * to the field's type and assigns it, passing the quoted field description along for the Finder's
 * error messages. unbind sets the same seven fields to null, so it belongs after bind, and the
 * activity must not use these views afterwards.
 */
package com.velvotix.app.customer.find.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BankActivity$$ViewBinder<T extends com.velvotix.app.customer.find.cash.BankActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id makes the Finder throw instead of leaving
     * a field null. castView then converts the found View, for example R.id.ptr_frame_account into
     * the PtrFrameLayout field.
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
        view = finder.findRequiredView(source, R.id.listview_account, "field 'listviewAccount'");
        target.listviewAccount = (ListView) finder.castView(view, R.id.listview_account, "field 'listviewAccount'");
        view = finder.findRequiredView(source, R.id.ptr_frame_account, "field 'ptrFrameAccount'");
        target.ptrFrameAccount = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame_account, "field 'ptrFrameAccount'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    }

    /**
     * Drops the references so the target no longer holds its views; the fields cleared here match
     * bind one for one.
     */
    @Override public void unbind(T target) {
        target.tvBack = null;
        target.rlBack = null;
        target.tvHeaderMidTxt = null;
        target.rlTitleRight = null;
        target.listviewAccount = null;
        target.ptrFrameAccount = null;
        target.rlNoData = null;
    }
}
