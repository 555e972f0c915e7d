/*
 * Shows a fixed status screen titled 城市合伙人. onCreate binds five views, then initData sets the
 * title, the back arrow and a hidden right header area. Both the header back area and rlVerifyBack
 * leave through back().
 */
package com.velvotix.app.customer.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

/**
 * 认证中
 */
public class VerifyDruingActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_verify_back)
    RelativeLayout rlVerifyBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_druing);
        // Must come before initData, which uses the bound fields at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvHeaderMidTxt.setText("城市合伙人");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        // GONE hides the right header area and also removes its space from the layout.
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // A second way to leave, which runs the same back() as the header back area.
        rlVerifyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

}
