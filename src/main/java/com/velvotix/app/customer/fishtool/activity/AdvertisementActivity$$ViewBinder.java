/*
 * Connects the splash screen's two views to AdvertisementActivity's fields. bind looks up the
 * advertisement image and the skip text by id and casts each one into its field. unbind sets both
 * fields back to null.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks this id,
        // so activity_advertisement must contain both views before bind runs.
        view = finder.findRequiredView(source, R.id.advertisement_img, "field 'mAdvertisementImg'");
        target.mAdvertisementImg = finder.castView(view, R.id.advertisement_img, "field 'mAdvertisementImg'");
        view = finder.findRequiredView(source, R.id.past_advertisement_img, "field 'mPastAdvertisementImg'");
        target.mPastAdvertisementImg = finder.castView(view, R.id.past_advertisement_img, "field 'mPastAdvertisementImg'");
    }

    @Override
    public void unbind(T target) {
        target.mAdvertisementImg = null;
        target.mPastAdvertisementImg = null;
    }
}
