/*
 * Copies the six widgets of a site row into the fields of a DynamicSiteAdapter.ViewHolder and
 * nulls them on unbind. ButterKnife reaches this class through ButterKnife.bind in the holder
 * constructor. Every id is required, so a row lacking one fails bind with the quoted field text.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class DynamicSiteAdapter$ViewHolder$$ViewBinder<T extends DynamicSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // This layout id differs from the field name, and the quoted text names the field, so an error
    // here points at rlItemLayout.
    view = finder.findRequiredView(source, R.id.rl_real_item_layout, "field 'rlItemLayout'");
    target.rlItemLayout = finder.castView(view, R.id.rl_real_item_layout, "field 'rlItemLayout'");
    view = finder.findRequiredView(source, R.id.img_site_pic, "field 'imgSitePic'");
    target.imgSitePic = finder.castView(view, R.id.img_site_pic, "field 'imgSitePic'");
    view = finder.findRequiredView(source, R.id.tv_site_des, "field 'tvSiteDes'");
    target.tvSiteDes = finder.castView(view, R.id.tv_site_des, "field 'tvSiteDes'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    // The play icon is bound last here, though the holder declares it first; the order has no
    // effect because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.img_play_icon, "field 'imgPlayIcon'");
    target.imgPlayIcon = finder.castView(view, R.id.img_play_icon, "field 'imgPlayIcon'");
  }

  @Override public void unbind(T target) {
    target.rlTitle = null;
    target.rlItemLayout = null;
    target.imgSitePic = null;
    target.tvSiteDes = null;
    target.tvPublishTime = null;
    target.imgPlayIcon = null;
  }
}
