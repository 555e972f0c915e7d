/*
 * Connects FindFragment2's view fields to the views of its inflated layout, and releases them
 * again. ButterKnife.bind(this, view) in the fragment leads to bind, which looks up each id in
 * source and stores the view in the matching field. ButterKnife.unbind leads to unbind, which sets
 * the same eleven fields back to null. A field added to the fragment with @Bind must be handled in
 * both methods.
 */
package com.velvotix.app.customer.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class FindFragment2$$ViewBinder<T extends FindFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout makes binding fail with an
   * error that names the quoted field. castView then converts the view to the field's declared
   * type, and a type mismatch fails with the same text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'textBack'");
    target.textBack = finder.castView(view, R.id.text_back, "field 'textBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'saveContent'");
    target.saveContent = finder.castView(view, R.id.save_content, "field 'saveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'saveMessage'");
    target.saveMessage = finder.castView(view, R.id.save_message, "field 'saveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'saveFish'");
    target.saveFish = finder.castView(view, R.id.save_fish, "field 'saveFish'");
    view = finder.findRequiredView(source, R.id.rl_city_friend, "field 'rlCityFriend'");
    target.rlCityFriend = finder.castView(view, R.id.rl_city_friend, "field 'rlCityFriend'");
    view = finder.findRequiredView(source, R.id.rl_rl_hp_attitude, "field 'rlRlHpAttitude'");
    target.rlRlHpAttitude = finder.castView(view, R.id.rl_rl_hp_attitude, "field 'rlRlHpAttitude'");
    view = finder.findRequiredView(source, R.id.rl_recomment_hp, "field 'rlRecommentHp'");
    target.rlRecommentHp = finder.castView(view, R.id.rl_recomment_hp, "field 'rlRecommentHp'");
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'rlScan'");
    target.rlScan = finder.castView(view, R.id.rl_scan, "field 'rlScan'");
  }

  /**
   * Clears every reference so the fragment no longer holds the destroyed view tree after
   * onDestroyView. Any read of these fields after this returns null.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.textContent = null;
    target.textBack = null;
    target.textTitle = null;
    target.saveContent = null;
    target.saveMessage = null;
    target.saveFish = null;
    target.rlCityFriend = null;
    target.rlRlHpAttitude = null;
    target.rlRecommentHp = null;
    target.rlScan = null;
  }
}
