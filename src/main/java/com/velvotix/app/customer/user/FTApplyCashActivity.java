/*
 * Shows a withdrawal summary built only from Intent extras: the payout wallet, a masked account,
 * the amount and a fee equal to amount times rate. onCreate inflates the layout and binds the
 * views, then fills them in initData, then registers click listeners. Both the back container and
 * the confirm button just close the screen.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseActivity;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.utils.StringUtil;

public class FTApplyCashActivity extends BaseActivity implements View.OnClickListener {

    private final static  String TAG = FTApplyCashActivity.class.getSimpleName();

    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.apply_cash_method)
    TextView mApplyCashMethod;
    @Bind(R.id.apply_cash_account)
    TextView mApplyCashAccount;
    @Bind(R.id.rela)
    RelativeLayout mRela;
    @Bind(R.id.apply_cash_price)
    TextView mApplyCashPrice;
    @Bind(R.id.rela1)
    RelativeLayout mRela1;
    @Bind(R.id.apply_poundage)
    TextView mApplyPoundage;
    @Bind(R.id.rela2)
    RelativeLayout mRela2;
    @Bind(R.id.apply_sure)
    TextView mApplySure;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_apply_cash);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
        mApplySure.setOnClickListener(this);
    }

    private void initData() {
        mTextTitle.setText("提现申请");

        mSaveContent.setText("");

        String realName = getIntent().getStringExtra("real_name");
        // A missing platform extra defaults to 1, so only an explicit 2 selects the Alipay wallet
        // label. Every other value, including the default, shows the WeChat wallet label.
        int platfrom = getIntent().getIntExtra(ReqParamsCons.PLATFORM, 1);
        String openId = getIntent().getStringExtra(ReqParamsCons.OPEN_ID);
        // A missing amount or rate defaults to 0.0, which also makes the fee 0.
        double cashMoney = getIntent().getDoubleExtra("cash_money", 0.0);
        double rate = getIntent().getDoubleExtra("rate", 0.0);

        if (platfrom == 2) {
            mApplyCashMethod.setText("支付宝钱包");
        } else {
            mApplyCashMethod.setText("微信钱包");
        }
        // The account line is filled only when an open id is present. It keeps the first and last
        // four characters, e.g. openId abcd1234wxyz becomes realName followed by (abcd***wxyz) in
        // full-width brackets.
        if (!StringUtil.isNull(openId))  mApplyCashAccount.setText(realName + "（" + openId.substring(0, 4)  + "***" + openId.substring(openId.length() - 4) + "）");
        // The amount is concatenated raw through Double.toString, so 100 shows as ￥100.0, unlike
        // the fee, which goes through formatDouble.
        mApplyCashPrice.setText("￥" + cashMoney);
        // For cashMoney 100.0 and rate 0.01 the fee is 1.0. Its display format is left to
        // StringUtil.formatDouble.
        double rateMoney = cashMoney * rate;
        mApplyPoundage.setText("￥" + StringUtil.formatDouble(rateMoney));
    }

    @Override
    public void onClick(View v) {
        // Only these two views are given this listener, and both end the activity.
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
            case R.id.apply_sure:
                finish();
                break;
        }
    }

}
