/*
 * Lets a logged-in user turn earnings coins into a cash withdrawal to a chosen wallet account.
 * onCreate binds the views and injects the DataManager, then reads the cached login; with a login
 * it builds the CashOutPresenter and fetches the coin balance, which fills myCoin and the balance
 * text. The user picks an account in BankActivity, whose result sets accountInfo, and enters an
 * amount that onClick validates. cashout converts that amount to cents and hands the request to
 * the presenter. On success the presenter calls castMoneySuccuss, which opens FTApplyCashActivity
 * with the withdrawal details and closes this screen.
 */
package com.velvotix.app.customer.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvotix.app.customer.find.cash.AcountList;
import com.velvotix.app.customer.find.cash.BankActivity;
import com.velvotix.app.customer.find.cash.CashOutPresenter;
import com.velvotix.app.customer.find.cash.ICashOutView;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.GoldCoin;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class IncomeCashActivity extends BaseMainActivity implements View.OnClickListener,ICashOutView{

    private static final String TAG = IncomeCashActivity.class.getSimpleName();

    @Bind(R.id.text_back)
    LinearLayout mTextBack;

    @Bind(R.id.text_content)
    TextView mTextContent;

    @Bind(R.id.back_img)
    ImageView mBackImg;

    @Bind(R.id.income_cash_whole)
    TextView mIncomeCashWhole;

    @Bind(R.id.total_describe)
    TextView mTotalDescribe;

    @Bind(R.id.income_cash_money)
    EditText mIncomeCashMoney;

    @Bind(R.id.wechat_describe)
    RelativeLayout mWechatDescribe;

    @Bind(R.id.chose_cashout_account)
    TextView mChoseCashoutAccount;

    @Bind(R.id.cashout_account_name)
    TextView mCashoutAccountName;

    @Bind(R.id.text_title)
    TextView mTextTitle;

    @Bind(R.id.save_content)
    TextView mSaveContent;

    @Bind(R.id.save_message)
    ImageView mSaveMessage;

    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;

    @Bind(R.id.sure_cash_money)
    TextView mSureCashMoney;

    /**
     * Request code passed to startActivityForResult in selectAccount and matched again in
     * onActivityResult.
     */
    private static final int REQ_ACCOUNT = 10;


    /**
     * Stays null when initData finds no cached login, and cashout checks for that before sending
     * anything.
     */
    private CashOutPresenter cashOutPresenter;

    private Login login;

    @Inject
    DataManager mDataManager;

    /**
     * Set only from the account picker's result; cashout refuses to send until it is non-null.
     */
    private AcountList accountInfo;

    /**
     * Holds the last balance returned by getGoldCoin and stays null until that request delivers a
     * coin, so the withdraw-all button does nothing before then.
     */
    private GoldCoin myCoin;

    private int totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_crashout);
        // Views must be bound before initData writes the titles and before setListener attaches
        // listeners. Injection must come before initData because both the presenter and the coin
        // request use mDataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
        mSureCashMoney.setOnClickListener(this);
        mCashoutAccountName.setOnClickListener(this);
        mIncomeCashWhole.setOnClickListener(this);
    }

    private void initData() {
        mTextTitle.setText("收益提现");
        mSaveContent.setText("");
        login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this,"登录信息缺失，请重新登录");
        } else {
            cashOutPresenter = new CashOutPresenter(this,this,mDataManager);
            getGoldCoin();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_back://返回
                finish();
                break;
            case R.id.cashout_account_name://选择提现账号
                selectAccount();
                break;
            case R.id.sure_cash_money:
                // Example: "12." passes the emptiness and isDouble checks but is rejected below
                // because its dot is the last character, while "12.5" goes on and becomes 1250
                // cents in cashout.
                String cashMoney = mIncomeCashMoney.getText().toString();
                if (StringUtil.isNull(cashMoney)) {
                    UIHelper.ToastMessage(this,"请输入提现金额");
                    break;
                }
                if (!CommonUtil.isDouble(cashMoney)) {
                    UIHelper.ToastMessage(this,"请输入正确的金额");
                    break;
                }
                // indexOf returns -1 when there is no dot, which never equals length - 1 for a
                // non-empty string, so whole numbers such as "30" pass this check.
                int i = cashMoney.indexOf(".");
                if (i == cashMoney.length() - 1) {
                    UIHelper.ToastMessage(this,"请输入正确的金额");
                    break;
                }

                cashout(Double.valueOf(cashMoney));
                break;
            case R.id.income_cash_whole:
                if (myCoin != null) {
                    // The coin count is divided by 100 to give yuan, so 1234 coins fill in 12.34
                    // before formatting.
                    mIncomeCashMoney.setText(CommonUtil.format2Digits(myCoin.getEarningsGoldCoin() / 100.0));
                }
                break;

        }
    }

    private void selectAccount() {
        Intent i = new Intent(this,BankActivity.class);
        Bundle bundle = new Bundle();
        // The extra key cash_out with value 1 tells BankActivity that it was opened from this
        // screen.
        bundle.putInt("cash_out",1);
        i.putExtras(bundle);
        startActivityForResult(i, REQ_ACCOUNT);
    }


    private void cashout(double cashMoney) {
        if (login == null || cashOutPresenter == null) {
            UIHelper.ToastMessage(this,"登录信息缺失，请重新登录");
            return;
        }
        if (accountInfo == null) {
            UIHelper.ToastMessage(this,"请选择账号");
            return;
        }
        // amount in cents; rounded so that values like 0.29 are not truncated to 28
        int realMoney = (int) Math.round(cashMoney * 100);
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.U_ID,"" + login.getId());
        params.put(ReqParamsCons.WITHDRAW_FEE,"" + realMoney);
        params.put(ReqParamsCons.PLATFORM,"" + accountInfo.getPlatform());
        params.put(ReqParamsCons.BIND_ACCOUNT_NUM, accountInfo.getBindAccountNum());
        cashOutPresenter.cashMoney2Account(params);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any earlier accountInfo and label in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_ACCOUNT:
                    if (data != null) {
                        AcountList acountList = (AcountList) data.getSerializableExtra("account_info");
                        // This is overwritten even when the extra is missing and the cast yields
                        // null, which clears the earlier selection.
                        accountInfo = acountList;
                        if (accountInfo != null) {
                            // Platform 1 is labelled as a WeChat wallet and any other value as
                            // Alipay. The real name is shown in brackets when present, otherwise
                            // the phone number.
                            if (!StringUtil.isNull(accountInfo.getRealname())) {
                                if (accountInfo.getPlatform() == 1) {
                                    mCashoutAccountName.setText("微信钱包(" + accountInfo.getRealname() + ")");
                                } else {
                                    mCashoutAccountName.setText("支付宝钱包(" + accountInfo.getRealname() + ")");
                                }
                            } else {
                                if (accountInfo.getPlatform() == 1) {
                                    mCashoutAccountName.setText("微信钱包(" + accountInfo.getPhoneNum() + ")");
                                } else {
                                    mCashoutAccountName.setText("支付宝钱包(" + accountInfo.getPhoneNum() + ")");
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getTotalMoney() {
        return "" + totalMoney;
    }

    @Override
    public void castMoneySuccuss() {
        UIHelper.ToastMessage(this,"提现成功");
        // Tells the screen that opened this one that a withdrawal went through, before this one
        // finishes.
        setResult(RESULT_OK);
        Bundle bundle = new Bundle();
        // accountInfo was non-null when cashout sent the request, since cashout returns early
        // otherwise. The amount passed on is read back from the input field, not taken from the
        // value that was sent.
        bundle.putInt(ReqParamsCons.PLATFORM,accountInfo.getPlatform());
        bundle.putString("real_name",accountInfo.getRealname());
        bundle.putString(ReqParamsCons.OPEN_ID,accountInfo.getBindAccountNum());
        bundle.putDouble("rate",0.06);
        bundle.putDouble("cash_money",Double.valueOf(mIncomeCashMoney.getText().toString()));
        UIHelper.startActivity(this,FTApplyCashActivity.class,bundle);
        finish();
    }

    @Override
    public void showError(String error) {

    }

    /**
     * 获取金币信息
     */
    private void getGoldCoin() {
        // Re-reads the cached login instead of using the login field; when none is cached, no
        // request is made and the balance text stays unchanged.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            SubscriberOnNextListener<GoldCoin> subscriber = new SubscriberOnNextListener<GoldCoin>() {
                @Override
                public void onNext(GoldCoin coin) {
                    if (coin != null) {
                        LogUtil.e(TAG, "-----> coin = " + coin.toString());
                        myCoin = coin;
                        // The text shows the raw coin count and the same count divided by 100 as
                        // yuan, so 500 coins are described as worth 500 / 100 = 5 yuan.
                        mTotalDescribe.setText("当前漂币余额：" + coin.getEarningsGoldCoin() + "，可折算￥" + CommonUtil.format2Digits(coin.getEarningsGoldCoin() / 100f) + "元");
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            };

            // The listener above is wrapped in a ProgressSubscriber together with this activity,
            // and it receives the coin result.
            mDataManager.getGoldCoin(login.getId(),new ProgressSubscriber<GoldCoin>(subscriber,this));
        }
    }
}
