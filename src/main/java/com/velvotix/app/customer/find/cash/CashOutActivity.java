/*
 * Lets the user withdraw part of a balance to a chosen payout account. The balance arrives in the
 * launching intent as an integer in hundredths, is shown with its value divided by 100, and can be
 * copied into the amount field. An account comes back from BankActivity through onActivityResult.
 * The cash-out button then validates the typed amount, converts it to hundredths and hands the
 * request to CashOutPresenter, which reports back through the ICashOutView methods at the bottom.
 * On success an event is posted and the screen closes.
 */
package com.velvotix.app.customer.find.cash;

import android.app.Activity;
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
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.CashOutEvent;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CashOutActivity extends BaseMainActivity implements View.OnClickListener, ICashOutView {
    private static final String TAG = "CashOutActivity";
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.et_cash_out_money)
    EditText etCashOutMoney;
    @Bind(R.id.tv_all_cash_out)
    TextView tvAllCashOut;
    @Bind(R.id.tv_cash_out)
    TextView tvCashOut;
    @Bind(R.id.tv_replce_other_accout)
    TextView tvReplceOtherAccount;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_account_card)
    TextView tvAccountCard;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Request code that links the launch in selectAccount to the REQ_ACCOUNT branch of
     * onActivityResult.
     */
    private static final int REQ_ACCOUNT = 10;
    @Inject
    DataManager dataManager;
    /**
     * Cached login. It stays null if none is cached, and in that case cashout refuses to send.
     */
    private Login login;
    /**
     * Account picked in BankActivity. It is null until a result arrives, and cashout will not send
     * without it.
     */
    private AcountList accountInfo;
    /**
     * Balance from the launching intent, in the same hundredths unit as the withdraw fee that
     * cashout sends.
     */
    private int totalMoney;
    private CashOutPresenter cashOutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        tvCashOut.setOnClickListener(this);
        tvAccountCard.setOnClickListener(this);
        tvAllCashOut.setOnClickListener(this);
        tvReplceOtherAccount.setOnClickListener(this);
        etCashOutMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //删除“.”后面超过2位后的数据
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(this);
        // Without a cached login the method stops after a toast, so the balance, title, back
        // button and presenter are left unset. cashout checks login first, so the unset presenter
        // is never reached from there.
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失，请重新登录");
            return;
        }
        totalMoney = getIntent().getIntExtra("money", 0);
        // Float division by 100 turns a balance of 1234 into 12.34 before CommonUtil.format2Digits
        // formats it for the label.
        tvAllMoney.setText("当前漂币余额：" + totalMoney + "，可折算￥" + CommonUtil.format2Digits((float) totalMoney / 100) + "元");

        tvHeaderMidTxt.setText("提现");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The replace-account link is hidden here, though its click listener stays set; the
        // account field itself still opens the picker.
        tvReplceOtherAccount.setVisibility(View.GONE);
        // The activity serves as both Context and view. The presenter casts that context to
        // BaseMainActivity for its loading indicator.
        cashOutPresenter = new CashOutPresenter(this, this, dataManager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_card:
            case R.id.tv_replce_other_accout:   //弹出选择账号页面
                selectAccount();
                break;
            case R.id.tv_cash_out:
                String cashMoney = etCashOutMoney.getText().toString();
                // A string that Double.parseDouble rejects, including an empty field, is ignored
                // with no message. A parsed value ending in a dot, such as "5.", gets the toast
                // instead. "12.34" has its dot at index 2, not the last index 4, so it goes on to
                // cashout. Text with no dot has dotIndex -1 and also goes on.
                if (isDouble(cashMoney)) {
                    int dotIndex = cashMoney.indexOf(".");
                    if (dotIndex != cashMoney.length() - 1) {
                        cashout(Double.valueOf(cashMoney));
                    } else {
                        UIHelper.ToastMessage(this, "请输入正确的金额");
                    }
                }

                break;
            case R.id.tv_all_cash_out:
                //将总额全部填入输入框
                etCashOutMoney.setText(CommonUtil.format2Digits((double) totalMoney / 100));
                break;
        }
    }

    private void cashout(double cashMoney) {
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失，请重新登录");
            return;
        }
        if (accountInfo == null) {
            UIHelper.ToastMessage(this, "请选择账号");
            return;
        }
        // Rounds instead of truncating, because 12.34 * 100 is held as 1233.999…; Math.round gives
        // 1234 where a plain cast would give 1233.
        int realMoney = (int) Math.round(cashMoney * 100);
        // The request carries the user id, the fee in hundredths, the account's platform code and
        // its bound account number, under keys from ReqParamsCons.
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.U_ID, login.getId() + "");
        params.put(ReqParamsCons.WITHDRAW_FEE, realMoney + "");
        params.put(ReqParamsCons.PLATFORM, accountInfo.getPlatform() + "");
        params.put(ReqParamsCons.BIND_ACCOUNT_NUM, accountInfo.getBindAccountNum());
        cashOutPresenter.cashMoney2Account(params);

    }

    /**
     * Accepts anything Double.parseDouble accepts. The exception is swallowed, so any parse
     * failure just yields false.
     */
    private boolean isDouble(String text) {
        boolean result = false;
        try {
            Double.parseDouble(text);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }


    private void selectAccount() {
        // Opens BankActivity with the cash_out flag set to 1 and expects the chosen account back
        // under REQ_ACCOUNT.
        Intent intent = new Intent(this, BankActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cash_out", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQ_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "--------》 requestCode = " + requestCode + "  resultCode = " + resultCode);
        // A cancelled or failed pick returns here, leaving any earlier account and its label in
        // place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_ACCOUNT:
                if (data != null) {
                    // The account arrives as the Serializable extra account_info. A missing extra
                    // overwrites any earlier choice with null, so cashout will ask for an account
                    // again.
                    accountInfo = (AcountList) data.getSerializableExtra("account_info");
                    if (accountInfo != null) {
                        // The label shows the real name when present, otherwise the phone number.
                        // Platform 1 gets one wallet label, and every other platform value gets
                        // the other.
                        if (!StringUtil.isNull(accountInfo.getRealname())) {    //如果有真实姓名
                            if (accountInfo.getPlatform() == 1) {//如果是微信
                                tvAccountCard.setText("微信钱包(" + accountInfo.getRealname() + ")");
                            } else {
                                tvAccountCard.setText("支付宝钱包(" + accountInfo.getRealname() + ")");
                            }
                        } else {    //显示手机号码
                            if (accountInfo.getPlatform() == 1) {//如果是微信
                                tvAccountCard.setText("微信钱包(" + accountInfo.getPhoneNum() + ")");
                            } else {
                                tvAccountCard.setText("支付宝钱包(" + accountInfo.getPhoneNum() + ")");
                            }
                        }
                    }

                }
                break;
        }
    }

    @Override
    public String getTotalMoney() {
        return "" + totalMoney;
    }

    @Override
    public void castMoneySuccuss() {
        UIHelper.ToastMessage(this, "提现成功");
        EventBus.getDefault().post(new CashOutEvent("提现成功"));
        finish();
    }

    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this, error);
    }
}
