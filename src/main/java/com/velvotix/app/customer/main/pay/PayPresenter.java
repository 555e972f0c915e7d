/*
 * Runs checkout for one screen. pay() branches on the view's payType. Self-pay (0) only creates an
 * order on the server. WeChat (1) and Alipay (2) create the order, use the returned order id to
 * fetch a payment string, and hand that string to the WXPay or Alipay wrapper. Outcomes reach the
 * view through showPaySuccess/showPayError, or through a toast when the server returns an error.
 * findDeposits and getGoldCoin separately load balances into the view. Every request path first
 * needs a cached Login.
 */
package com.velvotix.app.customer.main.pay;

import android.content.Context;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.DepositsMoney;
import com.velvotix.app.customer.main.sitedetail.bean.GoldCoin;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayPresenter {
    private static final String TAG = "PayPresenter";
    private Context context;
    /**
     * Holds the same object as context, cast so the loading indicator can be shown and hidden
     * around requests.
     */
    private BaseMainActivity baseMainActivity;
    private IPayView iPayView;
    private DataManager dataManager;

    public PayPresenter(Context context, IPayView iPayView, DataManager dataManager) {
        this.context = context;
        // The constructor throws ClassCastException unless the context is a BaseMainActivity.
        baseMainActivity = (BaseMainActivity)context;
        this.iPayView = iPayView;
        this.dataManager = dataManager;
    }

    /**
     * 支付
     */
    public void pay() {
        //微信
        if (iPayView.payType() == 1) {
            // WeChat and Alipay share the two-step order-then-payment-parameters path.
            pay(1);
        //支付宝
        }else if (iPayView.payType() == 2) {
            pay(2);
        //自支付
        }else if (iPayView.payType() == 0) {
            // Self-pay stops after creating the order. There is no third-party SDK step.
            pay2MyPlatform(0);
        }else {
            // Any other payType value only prompts the user to pick a method. No request is made.
            UIHelper.ToastMessage(context,"请选择支付方式");
        }
    }

    /**
     * 自支付
     */
    private void pay2MyPlatform(int type) {
        //参数验证
        if (!valiParams()) {
            // valiParams has already shown a toast with the reason.
            return;
        }
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        // A missing login aborts before the loading indicator or any network call, so there is
        // nothing to hide afterwards.
        if (login ==null) {
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Gold coin amount is sent scaled by 100 and rounded to the nearest int, so 0.29 becomes 29.
        int goldMoney = (int) Math.round(iPayView.getGoldCoin() * 100);
        params.put(ReqParamsCons.U_ID, login.getId());
        params.put(ReqParamsCons.FISH_SITE_ID, iPayView.getSiteId());
        params.put(ReqParamsCons.ORDERS_MONEY, iPayView.getTotalMoney());
        params.put(ReqParamsCons.PAY_MONEY, iPayView.getPayMoney());
        params.put(ReqParamsCons.DEPOSIT_MONEY, iPayView.getDepositMoney());
        params.put(ReqParamsCons.GOLD_COIN_MONEY, goldMoney);
        // A user coupon id of 0 means no coupon and is sent as null. The value comes from
        // getUserCouponId, not getCouponId.
        params.put(ReqParamsCons.COUPON_ID, iPayView.getUserCouponId() == 0 ? null : iPayView.getUserCouponId());
        params.put(ReqParamsCons.COUPONS_MONEY, iPayView.getCouponsMoney());
        // The trade platform is sent as a string, so self-pay sends "0".
        params.put(ReqParamsCons.TRADE_PLATFORM,""+type);
        params.put(ReqParamsCons.ORDERS_DETAILS, iPayView.getOrderDetails());
        // With no cached city location, both lng and lat fall back to 0.0.
        params.put("lng", HpApplication.getInstance().cityLoc == null?0.0:HpApplication.getInstance().cityLoc.getLongtitude());
        params.put("lat", HpApplication.getInstance().cityLoc == null?0.0:HpApplication.getInstance().cityLoc.getLatitude());
        // Each exit of the observer below hides this again: onCompleted on success, onError on
        // failure.
        baseMainActivity.showLoading();
        // The request runs on the IO scheduler. Results arrive on the main thread, where the view
        // callbacks and toasts can touch the UI.
        dataManager.createOrder(params).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        baseMainActivity.hiddenLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseMainActivity.hiddenLoading();
                        // A network failure only hides loading and logs. The user gets no toast or
                        // showPayError.
                        LogUtil.e(TAG, "------> alipay error = " + e);
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        LogUtil.e(TAG, "------> 参数状态 status = " + result.getStatus());
                        // Status 0 means the order was created, and for self-pay that counts as
                        // paid. Any other status toasts the server's errMsg.
                        if (result.getStatus() == 0) {
                            iPayView.showPaySuccess();
                        }else {
                            LogUtil.e(TAG, "-----> 错误信息 error = " + result.getErrMsg());
                            UIHelper.ToastMessage(context,""+result.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Handles WeChat (type 1) and Alipay (type 2). The same type is reused as the platform for
     * both requests and to pick the SDK at the end.
     */
    private void pay(final int type) {
        //参数验证
        if (!valiParams()) {
            return;
        }
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login ==null) {
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Same scaling as self-pay: the amount is multiplied by 100 and rounded, so 1.5 becomes
        // 150.
        int goldMoney = (int) Math.round(iPayView.getGoldCoin() * 100);
        params.put(ReqParamsCons.U_ID, login.getId());
        params.put(ReqParamsCons.FISH_SITE_ID, iPayView.getSiteId());
        params.put(ReqParamsCons.ORDERS_MONEY, iPayView.getTotalMoney());
        params.put(ReqParamsCons.PAY_MONEY, iPayView.getPayMoney());
        params.put(ReqParamsCons.DEPOSIT_MONEY, iPayView.getDepositMoney());
        params.put(ReqParamsCons.GOLD_COIN_MONEY, goldMoney);
        params.put(ReqParamsCons.COUPON_ID, iPayView.getUserCouponId() == 0 ? null : iPayView.getUserCouponId());
        params.put(ReqParamsCons.COUPONS_MONEY, iPayView.getCouponsMoney());
        params.put(ReqParamsCons.TRADE_PLATFORM,""+type);
        params.put(ReqParamsCons.ORDERS_DETAILS, iPayView.getOrderDetails());
        params.put("lng", HpApplication.getInstance().cityLoc == null?0.0:HpApplication.getInstance().cityLoc.getLongtitude());
        params.put("lat", HpApplication.getInstance().cityLoc == null?0.0:HpApplication.getInstance().cityLoc.getLatitude());
        baseMainActivity.showLoading();
        // flatMap chains the payment-parameters request onto a successful order creation, so a
        // single subscriber sees the final result of either step.
        dataManager.createOrder(params)
                .flatMap(new Func1<HttpResult<String>, Observable<HttpResult<String>>>() {
                    @Override
                    public Observable<HttpResult<String>> call(HttpResult<String> result) {
                        LogUtil.e(TAG,"-----创建订单状态 == "+ result.getStatus() + "  错误信息 ： " + result.getErrMsg());
                        if (result.getStatus() != 0) {
                            // On a failed creation, the result is passed through unchanged, so
                            // onNext below toasts the create-order errMsg and the second request
                            // is skipped.
                            return Observable.just(result);
                        }
                        Map<String,String> payParams = new HashMap<String, String>();
                        payParams.put(ReqParamsCons.U_ID,""+login.getId());
                        payParams.put(ReqParamsCons.PLATFORM,type+"");
                        // The body of a successful create-order result is the order id.
                        payParams.put(ReqParamsCons.ORDER_ID,result.getBody());
                        payParams.put(ReqParamsCons.APP_IP,NetworkUtil.getLocalIpAddress(context));
                        payParams.put(ReqParamsCons.BODY,"购票");
                        payParams.put(ReqParamsCons.HP_SERVICE,"1");
                        // The returned Observable replaces the create result. Its body is the
                        // payment string passed to the SDK.
                        return dataManager.getPayParams(payParams);
                    }
                })
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        baseMainActivity.hiddenLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseMainActivity.hiddenLoading();
                        LogUtil.e(TAG, "------> alipay error = " + e);
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        LogUtil.e(TAG, "------> 获取支付参数状态 status = " + result.getStatus());
                        if (result.getStatus() == 0) {
                            LogUtil.e(TAG, "-----> 支付参数"+" body = "+result.getBody());
                            // The type captured by pay(type) picks the SDK that receives the
                            // payment string. Type 0 reports success directly.
                            if (type == 2) {
                                alipay(result.getBody());
                            }else if (type == 1) {
                                wxPay(result.getBody());
                            }else if(type == 0) {
                                iPayView.showPaySuccess();
                            }
                        }else {
                            LogUtil.e(TAG, "-----> 错误信息 error = " + result.getErrMsg());
                            // Both failure cases end here: a failed order creation or a failed
                            // payment-parameters request.
                            UIHelper.ToastMessage(context,result.getErrMsg());
                        }
                    }
                });
    }

    private void alipay(String payInfo) {
        // The callbacks turn Alipay outcomes into view calls. Success goes to showPaySuccess,
        // error and cancel to showPayError with different texts. onDealing only logs, so the view
        // is not told about a pending payment.
        Alipay alipay = new Alipay(context, payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                iPayView.showPaySuccess();
                LogUtil.e(TAG, "------>支付成功");
            }

            @Override
            public void onDealing() {
                LogUtil.e(TAG, "------>支付中");
            }

            @Override
            public void onError(int error_code) {
                iPayView.showPayError("支付错误");
                LogUtil.e(TAG, "----->支付错误" + error_code);
            }

            @Override
            public void onCancel() {
                iPayView.showPayError("支付取消");
                LogUtil.e(TAG, "---->支付取消");

            }
        });
        // Starts the Alipay flow with the payment string from the server. The result arrives later
        // through the callbacks above.
        alipay.doPay();
    }

    private void wxPay(String payInfo) {
        // init must run before getInstance. It runs again on every WeChat payment with the app id
        // passed here.
        WXPay.init(context, "YOUR_WECHAT_APP_ID");
        WXPay wxpay = WXPay.getInstance();
        // Unlike Alipay, WeChat has no pending state here. Every outcome is success, error or
        // cancel.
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

    /**
     * Returns true only when a site is selected and order details are present. It shows a toast
     * for the first check that fails, so at most one message appears.
     */
    private boolean valiParams(){
        boolean valid = false;
        // A site id of 0 counts as missing and prompts the user to log in.
        if (iPayView.getSiteId() == 0) {
            UIHelper.ToastMessage(context,"请去登录");
        }else if (ValidateUtil.isNull(iPayView.getOrderDetails())) {
            UIHelper.ToastMessage(context,"你还没购买商品");
        }else {
            valid = true;
        }
        return valid;
    }


    /**
     * 获取当前存鱼总额
     */
    public void findDeposits(int siteId) {
        // A site id of 0 returns silently, with no request and no message.
        if (siteId == 0) {
            return;
        }
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without a cached login, both balance loaders do nothing.
        if (login != null) {
            SubscriberOnNextListener<DepositsMoney> subscriber = new SubscriberOnNextListener<DepositsMoney>() {
                @Override
                public void onNext(DepositsMoney d) {
                    if (d != null) {
                        LogUtil.e(TAG, "------> 当前用户存鱼总额 ： " + d);
                        // Only the balance field of DepositsMoney is pushed to the view. A null
                        // result leaves the view unchanged.
                        iPayView.setDeposits(d.getBalance());
                    }
                }
                // This listener ignores errors. Any progress or error display is left to
                // ProgressSubscriber.
                @Override
                public void onError(Throwable t) {
                }
            };
            // The deposit balance is looked up per site and per user.
            dataManager.findDeposits(siteId, login.getId(), new ProgressSubscriber<>(subscriber, context));
        }
    }

    /**
     * 获取当前用户的鱼币
     */
    public void getGoldCoin() {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            SubscriberOnNextListener<GoldCoin> subscriber = new SubscriberOnNextListener<GoldCoin>() {
                @Override
                public void onNext(GoldCoin coin) {
                    if (coin != null) {
                        LogUtil.e(TAG,"-----> coin = " + coin.toString());
                        // A null gold coin value from the server is shown as 0.
                        iPayView.setGoldCoin(coin.getGoldCoin() == null?0:coin.getGoldCoin());
                    }
                }
                @Override
                public void onError(Throwable t) {
                }
            };
            // The gold coin balance is looked up by user id only, unlike deposits, which also need
            // a site.
            dataManager.getGoldCoin(login.getId(), new ProgressSubscriber<>(subscriber,context));
        }
    }
}
