/*
 * Connects AddSiteActivity's @Bind fields to the views of its layout and disconnects them again.
 * bind resolves each id in source and stores the cast view on target; unbind later sets every one
 * of those fields back to null, so the two methods must cover the same fields. A field added to
 * the activity with @Bind needs both a lookup here and a reset in unbind.
 */
package com.velvotix.app.customer.find;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.view.MyGridView;

/**
 * The bound T lets this binder serve AddSiteActivity or any subclass, because it only touches
 * fields that AddSiteActivity declares.
 */
public class AddSiteActivity$$ViewBinder<T extends AddSiteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the fields in layout order, reusing one local view for every lookup; each lookup is
   * required, so a layout lacking one of these ids makes binding fail at that field instead of
   * leaving it null, and the quoted field text names the field in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the declared field type, here an ImageView for the back
    // arrow, so an id that points at a view of another type fails during bind rather than at first
    // use.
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
    view = finder.findRequiredView(source, R.id.et_fish_site_name, "field 'etFishSiteName'");
    target.etFishSiteName = finder.castView(view, R.id.et_fish_site_name, "field 'etFishSiteName'");
    // The six pond-type checkboxes and then the paid and free boxes are bound in sequence; the
    // activity later reads their checked state to build the site type text and the fee flag.
    view = finder.findRequiredView(source, R.id.cb_weight_pond, "field 'cbWeightPond'");
    target.cbWeightPond = finder.castView(view, R.id.cb_weight_pond, "field 'cbWeightPond'");
    view = finder.findRequiredView(source, R.id.cb_time_pond, "field 'cbTimePond'");
    target.cbTimePond = finder.castView(view, R.id.cb_time_pond, "field 'cbTimePond'");
    view = finder.findRequiredView(source, R.id.cb_njl, "field 'cbNjl'");
    target.cbNjl = finder.castView(view, R.id.cb_njl, "field 'cbNjl'");
    view = finder.findRequiredView(source, R.id.cb_revier, "field 'cbRevier'");
    target.cbRevier = finder.castView(view, R.id.cb_revier, "field 'cbRevier'");
    view = finder.findRequiredView(source, R.id.cb_lake, "field 'cbLake'");
    target.cbLake = finder.castView(view, R.id.cb_lake, "field 'cbLake'");
    view = finder.findRequiredView(source, R.id.cb_yt, "field 'cbYt'");
    target.cbYt = finder.castView(view, R.id.cb_yt, "field 'cbYt'");
    view = finder.findRequiredView(source, R.id.cb_charge, "field 'cbCharge'");
    target.cbCharge = finder.castView(view, R.id.cb_charge, "field 'cbCharge'");
    view = finder.findRequiredView(source, R.id.cb_free, "field 'cbFree'");
    target.cbFree = finder.castView(view, R.id.cb_free, "field 'cbFree'");
    view = finder.findRequiredView(source, R.id.img_add_resources, "field 'imgAddResources'");
    target.imgAddResources = finder.castView(view, R.id.img_add_resources, "field 'imgAddResources'");
    // gridview is declared as the custom MyGridView, so the cast targets that class and not a
    // plain GridView.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.et_site_location, "field 'etSiteLocation'");
    target.etSiteLocation = finder.castView(view, R.id.et_site_location, "field 'etSiteLocation'");
    view = finder.findRequiredView(source, R.id.et_site_k_code, "field 'etSiteKCode'");
    target.etSiteKCode = finder.castView(view, R.id.et_site_k_code, "field 'etSiteKCode'");
    view = finder.findRequiredView(source, R.id.et_site_phone, "field 'etSitePhone'");
    target.etSitePhone = finder.castView(view, R.id.et_site_phone, "field 'etSitePhone'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.et_return_fish_info, "field 'etReturnFishInfo'");
    target.etReturnFishInfo = finder.castView(view, R.id.et_return_fish_info, "field 'etReturnFishInfo'");
    view = finder.findRequiredView(source, R.id.et_site_device, "field 'etSiteDevice'");
    target.etSiteDevice = finder.castView(view, R.id.et_site_device, "field 'etSiteDevice'");
    // rlAddSite is the row the activity turns into the submit control.
    view = finder.findRequiredView(source, R.id.rl_add_site, "field 'rlAddSite'");
    target.rlAddSite = finder.castView(view, R.id.rl_add_site, "field 'rlAddSite'");
    view = finder.findRequiredView(source, R.id.et_boss_name, "field 'etBossName'");
    target.etBossName = finder.castView(view, R.id.et_boss_name, "field 'etBossName'");
    view = finder.findRequiredView(source, R.id.et_fish_site_info, "field 'etFishSiteInfo'");
    target.etFishSiteInfo = finder.castView(view, R.id.et_fish_site_info, "field 'etFishSiteInfo'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity keeps no references
   * to the views once unbound; a field left out here would keep its view reachable.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.etFishSiteName = null;
    target.cbWeightPond = null;
    target.cbTimePond = null;
    target.cbNjl = null;
    target.cbRevier = null;
    target.cbLake = null;
    target.cbYt = null;
    target.cbCharge = null;
    target.cbFree = null;
    target.imgAddResources = null;
    target.gridview = null;
    target.etSiteLocation = null;
    target.etSiteKCode = null;
    target.etSitePhone = null;
    target.listView = null;
    target.etReturnFishInfo = null;
    target.etSiteDevice = null;
    target.rlAddSite = null;
    target.etBossName = null;
    target.etFishSiteInfo = null;
  }
}
