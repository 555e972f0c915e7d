/*
 * Shows the payment-failed screen. onCreate inflates the layout and binds its views into the
 * annotated fields. initData then sets the title, hides the right-hand header area and sets the
 * back arrow image. It also routes both the return label and the header back area to the base
 * class's back().
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class PayPiaoErrorActivity extends BaseMainActivity {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_retrurn)
    TextView tvRetrurn;
    @Bind(R.id.activity_pay_piao_error)
    LinearLayout activityPayPiaoError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_piao_error);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout. It must also come before initData, which uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvHeaderMidTxt.setText("支付失败");
        rlTitleRight.setVisibility(View.GONE);
        tvBack.setImageResource(R.drawable.img_arrow_left);

        // The return label and the header back area both call the same back(), so the two exits
        // behave alike.
        tvRetrurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
}
