/*
 * Shows the payment-success screen from three intent extras: the shop name, the paid amount under
 * the key moeny, and a reward count under shop_reward. onCreate inflates and binds the layout.
 * initData then writes the title, the payee line, the formatted amount and the reward, and wires
 * both exits to back(). It shows the reward row only when the reward is positive.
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
import com.velvotix.app.customer.utils.CommonUtil;

public class PayPiaoSuccussActivity extends BaseMainActivity {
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
    @Bind(R.id.tv_pay_shop_name)
    TextView tvPayShopName;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_song_pb)
    TextView tvSongPb;
    @Bind(R.id.tv_retrurn)
    TextView tvRetrurn;
    @Bind(R.id.activity_pay_piao_succuss)
    LinearLayout activityPayPiaoSuccuss;
    @Bind(R.id.rl_reward)
    RelativeLayout rlReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_piao_succuss);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvHeaderMidTxt.setText("支付成功");
        rlTitleRight.setVisibility(View.GONE);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        String shopName = getIntent().getStringExtra("shop_name");
        // A missing amount or reward extra defaults to 0. A missing shop name stays null, which
        // string concatenation prints as the word null in the payee line.
        double moeny = getIntent().getDoubleExtra("moeny", 0);
        int reward = getIntent().getIntExtra("shop_reward",0);

        tvPayShopName.setText("向商家" + shopName + "付款");
        tvPayMoney.setText("￥"+ CommonUtil.format2Digits(moeny));
        tvSongPb.setText(reward+"");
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
        // For example, a reward of 3 shows the row with the text 3. A missing extra gives 0 and
        // hides the row, and so does any negative value.
        if(reward<=0){
            rlReward.setVisibility(View.GONE);
        }else{
            rlReward.setVisibility(View.VISIBLE);
        }
    }
}
