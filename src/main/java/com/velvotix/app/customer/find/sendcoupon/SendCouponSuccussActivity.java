/*
 * Shows the coupon-sending success screen. onCreate sets the layout, binds the annotated views and
 * runs initData. initData sets the back icon and title, hides the header's right-hand area and
 * makes the back area call back().
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class SendCouponSuccussActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_open_app)
    RelativeLayout rlOpenApp;
    @Bind(R.id.img_qr_code)
    ImageView imgQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_coupon_succuss);
        // Binding must come after setContentView, because the fields are looked up in that layout;
        // initData then uses them at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("发券成功");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

}
