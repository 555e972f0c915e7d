/*
 * Binds each annotated view field of a PartnerInfoActivity to its view in the layout by id, and
 * clears those fields again on unbind. bind resolves each id with findRequiredView and then casts
 * the view to the field's type. unbind nulls the same fields, so the two lists must stay in step
 * whenever a bound field is added or removed.
 */
package com.velvotix.app.customer.find;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PartnerInfoActivity$$ViewBinder<T extends com.velvotix.app.customer.find.PartnerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed along so that a view missing from the layout is reported by
    // field name instead of being left null.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_partner_info, "field 'activityPartnerInfo'");
    target.activityPartnerInfo = finder.castView(view, R.id.activity_partner_info, "field 'activityPartnerInfo'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.listView = null;
    target.activityPartnerInfo = null;
    target.rlNoData = null;
  }
}
