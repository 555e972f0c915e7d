/*
 * A ButterKnife binder for RegionAdapter.ViewHolder. bind looks up the region name TextView and
 * the select icon ImageView in source. unbind sets both references back to null.
 */
package com.velvotix.app.customer.main.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class RegionAdapter$ViewHolder$$ViewBinder<T extends RegionAdapter.ViewHolder>
implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing. castView then
        // casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
        target.tvRegionName = finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
        view = finder.findRequiredView(source, R.id.img_select_icon, "field 'imgSelectIcon'");
        target.imgSelectIcon = finder.castView(view, R.id.img_select_icon, "field 'imgSelectIcon'");
    }

    @Override
    public void unbind(T target) {
        target.tvRegionName = null;
        target.imgSelectIcon = null;
    }
}
