/*
 * Shows one unpaid order passed in through the launching Intent and lets the user cancel it or pay
 * for it. onCreate binds the views, injects dataManager and fills the screen from the MyOrder
 * extra, and clicks then route to cancelOrder or payOrder. payOrder asks the server for payment
 * parameters and, depending on the order's trade platform, hands them to the Alipay or WXPay
 * helper or reports success directly. All payment outcomes come back through iPayView, which
 * points at this activity: success shows a toast and closes the screen, while errors only toast.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.pay.IPayView;
import com.velvotix.app.customer.main.pay.WXPay;
import com.velvotix.app.customer.user.bean.MyOrder;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToBePaidActivity extends BaseMainActivity implements View.OnClickListener,IPayView{

    @Bind(R.id.text_content)TextView mTextContent;
    @Bind(R.id.text_back)LinearLayout mTextBack;
    @Bind(R.id.text_title)TextView mTextTitle;
    @Bind(R.id.save_content)TextView mSaveContent;
    @Bind(R.id.save_fish)LinearLayout mSaveFish;
    @Bind(R.id.order_total)TextView mOrderTotal;
    @Bind(R.id.order_amount)TextView mOrderAmount;
    @Bind(R.id.pay_money)TextView mPayMoney;
    @Bind(R.id.order_time)TextView mOrderTime;
    @Bind(R.id.order_number)TextView mOrderNumber;
    @Bind(R.id.pay_methond)TextView mPayMethond;
    @Bind(R.id.cancel_order)Button mCancelOrder;
    @Bind(R.id.pay_order)Button mPayOrder;
    @Bind(R.id.save_fish_money)TextView mSaveFishMoney;

    /**
     * Order read from the "myOrder" extra in initData. When the extra is missing it stays null,
     * the detail fields keep their layout text and the pay button does nothing.
     */
    private MyOrder myorder;

    @Inject
    DataManager dataManager;
    private static final String TAG = "ToBePaidActivity";
    /**
     * Set to this activity in onCreate, so the payment callbacks land in showPaySuccess and
     * showPayError below.
     */
    private IPayView iPayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_paid);
        // Binding must come before initData and setListener, which use the view fields. The
        // injection on the following lines supplies dataManager before any click can reach
        // cancelOrder or payOrder.
        ButterKnife.bind(this);
        iPayView = this;
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void initData() {
        mTextTitle.setText("订单详情");
        mSaveContent.setText("");

        myorder = (MyOrder) getIntent().getSerializableExtra("myOrder");

        if (myorder != null){
            // Values are turned into text by concatenation with an empty string, so they show in
            // their default string form with no currency formatting.
            mOrderTotal.setText(""+myorder.getOrdersMoney());
            mOrderTime.setText(DateUtil.getStringTime(myorder.getCreateTime()));
            mPayMoney.setText(""+myorder.getPayMoney());
            mOrderNumber.setText(myorder.getOrderId());
            mOrderAmount.setText(""+myorder.getCouponsMoney());
            mSaveFishMoney.setText(""+myorder.getDepositMoney());
            // Trade platform 0, 1 and 2 each pick a payment label, and any other value leaves the
            // label as the layout set it. The same number is later sent by payOrder as the
            // platform parameter and decides which payment helper runs.
            if (myorder.getTradePlatform() == 0){
                mPayMethond.setText("商户平台");
            }else if (1 == myorder.getTradePlatform()){
                mPayMethond.setText("微信");
            }else if (2 == myorder.getTradePlatform()){
                mPayMethond.setText("支付宝");
            }
        }
    }

    private void setListener(){
        mTextBack.setOnClickListener(this);
        mCancelOrder.setOnClickListener(this);
        mPayOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_back:
                finish();
                break;
            case R.id.cancel_order:
                cancelOrder();
                break;
            case R.id.pay_order:
                // payOrder reads myorder without its own null check, so this guard is what keeps a
                // missing order from failing there.
                if (myorder != null) {
                    payOrder(myorder.getTradePlatform());
                }
                break;
        }
    }

    //取消
    private void cancelOrder() {
        // Both network actions need the cached login id. Without it the user is asked to sign in
        // again and nothing is sent.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this,"登录信息缺失,请重新登录");
            return;
        }

        // On success the cancellation is confirmed with a toast and the screen closes, so the
        // cancelled order is no longer shown.
        SubscriberOnNextListener<String> listener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                UIHelper.ToastMessage(ToBePaidActivity.this,"取消成功");
                ToBePaidActivity.this.finish();
            }

            @Override
            public void onError(Throwable ex) {

            }
        };

        // The request is skipped entirely when no order was passed in; ProgressSubscriber receives
        // both the listener and this activity.
        if (myorder != null) {
            dataManager.cancelOrder(login.getId(),myorder.getOrderId(),new ProgressSubscriber<String>(listener,ToBePaidActivity.this));
        }
    }

    //支付请求
    private void payOrder(final int type) {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this,"登录信息缺失,请重新登录");
            return;
        }

        // Request parameters for the payment call are the user id, the platform number taken from
        // the order, the order id and this device's local IP address, plus fixed service and body
        // values.
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.U_ID, "" + login.getId());
        params.put(ReqParamsCons.PLATFORM,""+type);//支付方式
        params.put(ReqParamsCons.ORDER_ID,myorder.getOrderId());
        params.put(ReqParamsCons.APP_IP, NetworkUtil.getLocalIpAddress(this));
        params.put(ReqParamsCons.HP_SERVICE,"1");
        params.put(ReqParamsCons.BODY,"购票");

        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // which the toasts and finish calls in the callbacks need.
        dataManager.getPayParams(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        LogUtil.e(TAG,"------> 获取支付参数状态 status = " + stringHttpResult.getStatus());
                        // With status 0 the body holds payment parameters and type picks the path:
                        // 2 goes to alipay, 1 to wxPay, and 0 goes straight to showPaySuccess. A
                        // type outside 0 to 2 with status 0 does nothing. Status 8011 is also
                        // handled by showPaySuccess, and any other status shows the server's error
                        // message.
                        if (stringHttpResult.getStatus() == 0) { //请求成功
                            LogUtil.e(TAG,"-----> 支付参数  body = " + stringHttpResult.getBody());
                            if (type == 2) {
                                alipay(stringHttpResult.getBody());
                            } else if (type == 1){
                                wxPay(stringHttpResult.getBody());
                            } else if (type == 0) {//商户平台
                                iPayView.showPaySuccess();
                            }
                        } else if (stringHttpResult.getStatus() == 8011) {
                            iPayView.showPaySuccess();
                        } else { //请求失败
                            UIHelper.ToastMessage(ToBePaidActivity.this,stringHttpResult.getErrMsg()+"");
                            LogUtil.e(TAG,"-----> 错误信息 error = " + stringHttpResult.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Hands the server body to the Alipay helper and maps its four outcomes. Success closes the
     * screen and dealing only logs. Error or cancel shows a toast and keeps the order open.
     */
    private void alipay(String payInfo) {
        Alipay alipay = new Alipay(this, payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                iPayView.showPaySuccess();
                LogUtil.e(TAG,"------>支付成功");
            }

            @Override
            public void onDealing() {
                LogUtil.e(TAG,"------>支付中");
            }

            @Override
            public void onError(int error_code) {
                iPayView.showPayError("支付错误");
                LogUtil.e(TAG,"----->支付错误" + error_code);
            }

            @Override
            public void onCancel() {
                iPayView.showPayError("支付取消");
                LogUtil.e(TAG,"---->支付取消");
            }
        });

        alipay.doPay();
    }

    /**
     * Initialises the WXPay singleton with an app id on every call before fetching it, then pays
     * with the server body. Success, failure and cancel map to iPayView the same way as in alipay.
     */
    private void wxPay(String payInfo) {

        WXPay.init(this, "YOUR_WX_APP_ID");
        WXPay wxpay = WXPay.getInstance();
        wxpay.doPay(payInfo, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                iPayView.showPaySuccess();
                LogUtil.e(TAG, "realWxPay支付成功");
            }

            @Override
            public void onError(int error_code) {

                iPayView.showPayError("支付失败");
                LogUtil.e(TAG, "realWxPay支付失败" + error_code);
            }

            @Override
            public void onCancel() {
                iPayView.showPayError("支付取消");
                LogUtil.e(TAG, "realWxPay支付取消");
            }
        });
    }

    @Override
    public void showPaySuccess() {
        UIHelper.ToastMessage(this,"支付成功");
        finish();
    }

    @Override
    public void showPayError(String error) {
        UIHelper.ToastMessage(this,error);
    }

    /**
     * Only showPaySuccess and showPayError are called through iPayView in this class. This and the
     * remaining IPayView members return fixed values of 0 or null, and the setters ignore their
     * argument.
     */
    @Override
    public int payType() {
        return 0;
    }

    @Override
    public String getTotalMoney() {
        return null;
    }

    @Override
    public String getPayMoney() {
        return null;
    }

    @Override
    public double getDepositMoney() {
        return 0;
    }

    @Override
    public int getCouponId() {
        return 0;
    }

    @Override
    public long getUserCouponId() {
        return 0;
    }

    @Override
    public double getCouponsMoney() {
        return 0;
    }

    @Override
    public void setDeposits(double deposits) {

    }

    @Override
    public void setCouponMoney(double m) {

    }

    @Override
    public int getSiteId() {
        return 0;
    }

    @Override
    public List<Map<String, String>> getOrderDetails() {
        return null;
    }

    @Override
    public void setGoldCoin(Integer coin) {

    }

    @Override
    public double getGoldCoin() {
        return 0;
    }
}
