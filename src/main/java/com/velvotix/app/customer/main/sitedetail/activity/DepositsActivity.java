/*
 * Lets a user choose how much of a site's stored balance to apply, and hands that amount back to
 * the calling screen. onCreate sets the layout, binds views, injects the data manager and then
 * runs initData. initData reads the site id and default amount from the launching intent, wires
 * the header, the input limiter and the confirm button, and starts findDeposits. The balance that
 * request returns is kept in deposits, and userDeposits checks the typed amount against it before
 * finishing with a result.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.DepositsMoney;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

public class DepositsActivity extends BaseMainActivity {

    @Inject
    DataManager dataManager;

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.et_deposits)
    EditText etDeposits;
    @Bind(R.id.tv_deposites_money)
    TextView tvDepositesMoney;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the "site_id" extra; it is 0 when absent, which stops findDeposits from making its
     * request.
     */
    private int siteId;
    /**
     * Balance from the last findDeposits response; it stays 0.0 until one arrives, so userDeposits
     * rejects every positive amount before then.
     */
    private double deposits;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposits);
        ButterKnife.bind(this);
        // Injection must come before initData, since findDeposits uses dataManager and would hit a
        // null field otherwise.
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        siteId = getIntent().getIntExtra("site_id", 0);
        String dfDeposits = getIntent().getStringExtra("df_deposits");
        etDeposits.setText(dfDeposits);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("使用存鱼");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rlTitleRight.setVisibility(View.GONE);
        findDeposits();
        etDeposits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keep at most two digits after the decimal point
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // Example: "12.345" has the dot at index 2 and 6 - 2 - 1 = 3 decimals, so
                // delete(5, 6) drops the final 5 to leave "12.34". Each pass removes one
                // character, and editing the Editable here calls afterTextChanged again, so a
                // longer pasted tail is trimmed one digit per call until two remain.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDeposits();
            }
        });
    }


    private void userDeposits() {
        String val = etDeposits.getText().toString();
        if (!CommonUtil.isDouble(val)) {
            UIHelper.ToastMessage(this, "输入有误");
            return;
        }
        double temp = Double.valueOf(val);
        // Example: with a balance of 50.0, typing "60" shows the total in a toast and keeps the
        // screen open, while "30" returns 30.0 under "deposits_money" with RESULT_OK.
        if (temp > deposits) {
            UIHelper.ToastMessage(this, "你存鱼总额只有" + deposits + "元");
        } else {
            Intent data = new Intent();
            Bundle b = new Bundle();
            b.putDouble("deposits_money", Double.valueOf(val));
            data.putExtras(b);
            setResult(RESULT_OK, data);
            finish();
        }
    }




    private void findDeposits() {
        if (siteId == 0) return;
        final Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) return;
        SubscriberOnNextListener<DepositsMoney> getTopMovieOnNext = new SubscriberOnNextListener<DepositsMoney>() {
            @Override
            public void onNext(DepositsMoney d) {
                if (d != null) {
                    // Updates the balance used by the limit check in userDeposits and the label
                    // showing it.
                    deposits = d.getBalance();
                    tvDepositesMoney.setText("当前存鱼总额为：" + deposits + "元");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        dataManager.findDeposits(siteId, login.getId(), new ProgressSubscriber<>(getTopMovieOnNext, this));
    }
}
