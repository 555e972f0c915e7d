/*
 * Connects DashiFragment's seven view fields to the views of its inflated layout for ButterKnife.
 * ButterKnife.bind calls bind, which looks up each id in the source view and casts it to the
 * field's type. ButterKnife.unbind calls unbind, which clears the same seven fields. The ids and
 * fields must match the @Bind annotations in DashiFragment, so a change to one side must be made
 * on the other.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.view.DropDownMenu;

public class DashiFragment$$ViewBinder<T extends DashiFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids makes binding fail. The quoted
     * field name only appears in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each result is cast straight into its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_header_search, "field 'ivHeaderSearch'");
        target.ivHeaderSearch = finder.castView(view, R.id.iv_header_search, "field 'ivHeaderSearch'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.tv_show_map, "field 'tvShowMap'");
        target.tvShowMap = finder.castView(view, R.id.tv_show_map, "field 'tvShowMap'");
        view = finder.findRequiredView(source, R.id.img_jump_site, "field 'imgJumpSite'");
        target.imgJumpSite = finder.castView(view, R.id.img_jump_site, "field 'imgJumpSite'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.img_jump_map, "field 'imgJumpMap'");
        target.imgJumpMap = finder.castView(view, R.id.img_jump_map, "field 'imgJumpMap'");
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
        target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    }

    /**
     * Nulls every field set in bind, so the fragment keeps no reference to a destroyed view
     * hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.ivHeaderSearch = null;
        target.rlSearch = null;
        target.tvShowMap = null;
        target.imgJumpSite = null;
        target.rl = null;
        target.imgJumpMap = null;
        target.dropDownMenu = null;
    }
}
