/*
 * Binds the payment-success screen's views to the fields of PayPiaoSuccussActivity. bind finds
 * eleven ids in the source and casts each one to its field type, and unbind nulls those eleven
 * fields. Besides the header views it also covers the shop name, the amount, the reward count and
 * the reward row, which the activity fills from its intent.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PayPiaoSuccussActivity$$ViewBinder<T extends PayPiaoSuccussActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type, makes binding fail with an error quoting the field description. The reward row must
   * therefore be in the layout even when the activity later hides it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    target.tvPayShopName = finder.castView(view, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_song_pb, "field 'tvSongPb'");
    target.tvSongPb = finder.castView(view, R.id.tv_song_pb, "field 'tvSongPb'");
    view = finder.findRequiredView(source, R.id.tv_retrurn, "field 'tvRetrurn'");
    target.tvRetrurn = finder.castView(view, R.id.tv_retrurn, "field 'tvRetrurn'");
    view = finder.findRequiredView(source, R.id.rl_reward, "field 'rlReward'");
    target.rlReward = finder.castView(view, R.id.rl_reward, "field 'rlReward'");
    view = finder.findRequiredView(source, R.id.activity_pay_piao_succuss, "field 'activityPayPiaoSuccuss'");
    target.activityPayPiaoSuccuss = finder.castView(view, R.id.activity_pay_piao_succuss, "field 'activityPayPiaoSuccuss'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding.
   * Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.imgHeadRight = null;
    target.rlTitleRight = null;
    target.tvPayShopName = null;
    target.tvPayMoney = null;
    target.tvSongPb = null;
    target.tvRetrurn = null;
    target.rlReward = null;
    target.activityPayPiaoSuccuss = null;
  }
}
