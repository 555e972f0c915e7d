/*
 * Looks up the eight views that SiteListFragment declares with @Bind and stores each one in the
 * matching field, then clears those fields on unbind. bind needs every id to be present in source,
 * and each view must cast to its field's type. unbind sets the same eight fields to null so the
 * fragment holds no reference to a destroyed view tree.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.view.DropDownMenu;

public class SiteListFragment$$ViewBinder<T extends SiteListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast on the same id, and the field name is given as the
    // description, so a missing view or one of the wrong class stops binding at that field.
    view = finder.findRequiredView(source, R.id.iv_header_search, "field 'ivHeaderSearch'");
    target.ivHeaderSearch = finder.castView(view, R.id.iv_header_search, "field 'ivHeaderSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.tv_show_map, "field 'tvShowMap'");
    target.tvShowMap = finder.castView(view, R.id.tv_show_map, "field 'tvShowMap'");
    view = finder.findRequiredView(source, R.id.img_jump_site, "field 'imgJumpSite'");
    target.imgJumpSite = finder.castView(view, R.id.img_jump_site, "field 'imgJumpSite'");
    view = finder.findRequiredView(source, R.id.tv_put_fish, "field 'tvPutFish'");
    target.tvPutFish = finder.castView(view, R.id.tv_put_fish, "field 'tvPutFish'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.img_jump_map, "field 'imgJumpMap'");
    target.imgJumpMap = finder.castView(view, R.id.img_jump_map, "field 'imgJumpMap'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override public void unbind(T target) {
    target.ivHeaderSearch = null;
    target.rlSearch = null;
    target.tvShowMap = null;
    target.imgJumpSite = null;
    target.tvPutFish = null;
    target.rl = null;
    target.imgJumpMap = null;
    target.dropDownMenu = null;
  }
}
