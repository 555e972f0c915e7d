/*
 * Shows the coupon-sending failure screen. onCreate sets the layout, binds the annotated views and
 * then runs initData. initData sets the header's back icon and title, hides the right-hand header
 * area, and wires the back area and the resend button.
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
import com.velvotix.app.customer.utils.UIHelper;

public class SendCouponFailureActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_resend_coupon)
    RelativeLayout rlResendCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_coupon_failure);
        // Binding must follow setContentView, because the fields are looked up in the content just
        // set; initData dereferences them right after.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("发券失败");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rlResendCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend starts SendCouponsActivity first and then calls back() from the base
                // activity, so this screen is left as the new one opens.
                UIHelper.startActivity(SendCouponFailureActivity.this, SendCouponsActivity.class);
                back();
            }
        });
    }
}
