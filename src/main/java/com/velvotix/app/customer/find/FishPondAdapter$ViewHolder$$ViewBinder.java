/*
 * Connects each of the eleven view fields of a FishPondAdapter.ViewHolder to its view in the row
 * layout, and sets them back to null on unbind. bind runs when the holder is constructed. For each
 * field it finds the view by resource id in source and casts it to the field's declared type.
 * unbind only drops those references.
 */
package com.velvotix.app.customer.find;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * T is bounded by FishPondAdapter.ViewHolder so the binder can assign that class's package-private
 * fields directly.
 */
public class FishPondAdapter$ViewHolder$$ViewBinder<T extends FishPondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first requires the id to exist under source, then casts the view to the
    // field's type. The quoted string is the description ButterKnife puts in its error when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.et_pond_name, "field 'etPondName'");
    target.etPondName = finder.castView(view, R.id.et_pond_name, "field 'etPondName'");
    view = finder.findRequiredView(source, R.id.et_admission_ticket, "field 'etAdmissionTicket'");
    target.etAdmissionTicket = finder.castView(view, R.id.et_admission_ticket, "field 'etAdmissionTicket'");
    view = finder.findRequiredView(source, R.id.et_unit_price, "field 'etUnitPrice'");
    target.etUnitPrice = finder.castView(view, R.id.et_unit_price, "field 'etUnitPrice'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_depth_s, "field 'etDepthS'");
    target.etDepthS = finder.castView(view, R.id.et_depth_s, "field 'etDepthS'");
    view = finder.findRequiredView(source, R.id.et_depth_e, "field 'etDepthE'");
    target.etDepthE = finder.castView(view, R.id.et_depth_e, "field 'etDepthE'");
    view = finder.findRequiredView(source, R.id.et_capacity, "field 'etCapacity'");
    target.etCapacity = finder.castView(view, R.id.et_capacity, "field 'etCapacity'");
    view = finder.findRequiredView(source, R.id.tv_main_fish_type, "field 'tvMainFishType'");
    target.tvMainFishType = finder.castView(view, R.id.tv_main_fish_type, "field 'tvMainFishType'");
    view = finder.findRequiredView(source, R.id.tv_vice_fish_type, "field 'tvViceFishType'");
    target.tvViceFishType = finder.castView(view, R.id.tv_vice_fish_type, "field 'tvViceFishType'");
    view = finder.findRequiredView(source, R.id.tv_pond_remarks, "field 'tvPondRemarks'");
    target.tvPondRemarks = finder.castView(view, R.id.tv_pond_remarks, "field 'tvPondRemarks'");
    // The add-pond control is cast to RelativeLayout, not a text view, matching its field type.
    view = finder.findRequiredView(source, R.id.rl_add_pond, "field 'rlAddPond'");
    target.rlAddPond = finder.castView(view, R.id.rl_add_pond, "field 'rlAddPond'");
  }

  /**
   * Nulls every field that bind assigned, so the holder no longer references those views. The
   * holder's watchers list is not touched here.
   */
  @Override public void unbind(T target) {
    target.etPondName = null;
    target.etAdmissionTicket = null;
    target.etUnitPrice = null;
    target.etArea = null;
    target.etDepthS = null;
    target.etDepthE = null;
    target.etCapacity = null;
    target.tvMainFishType = null;
    target.tvViceFishType = null;
    target.tvPondRemarks = null;
    target.rlAddPond = null;
  }
}
