/*
 * Binds six views of the success screen to views found by resource id: the header's back icon,
 * back area, title and right-hand area, the open-app area and the QR code image. unbind nulls all
 * six.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class SendCouponSuccussActivity$$ViewBinder<T extends SendCouponSuccussActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent, naming the field in quotes. A layout
    // that drops one of these ids therefore fails at bind time instead of at first use. castView
    // then gives each field its declared type.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_open_app, "field 'rlOpenApp'");
    target.rlOpenApp = finder.castView(view, R.id.rl_open_app, "field 'rlOpenApp'");
    view = finder.findRequiredView(source, R.id.img_qr_code, "field 'imgQrCode'");
    target.imgQrCode = finder.castView(view, R.id.img_qr_code, "field 'imgQrCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views bound above.
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.rlOpenApp = null;
    target.imgQrCode = null;
  }
}
