/*
 * Collects a payment entered on the view, checks that the amount is positive, and creates an order
 * on the server. For WeChat or Alipay, it then fetches SDK payment parameters for that order and
 * hands them to the matching payment wrapper; for platform payment, a successful order creation
 * counts as payment. Every outcome goes back to the view as showPaySuccess or showPayError, or as
 * a toast. The `orderId` field carries the created order's id from the request chain to the later
 * SDK callbacks. The other public methods each require a cached login, query one server resource
 * (shop reward, coupons, gold coin, shop coupons) and pass the result to the view.
 */
package com.velvotix.app.customer.fishtool.presenter;

import android.app.Activity;
import android.content.Context;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.Reward;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.fishtool.view.IPayPiaoView;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.pay.WXPay;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.main.sitedetail.bean.GoldCoin;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayPiaoPresenter {

    private Context context;
    private IPayPiaoView iPayPiaoView;
    private DataManager dataManager;
    /**
     * This is the same object as `context`, cast once so that the request code can show and hide
     * the loading indicator.
     */
    private BaseMainActivity activity;
    /**
     * Written inside the WeChat/Alipay request chain on an io thread and read later by the SDK
     * success callbacks on the main thread. It always holds the id of the most recent order
     * created by pay(int); pay2MyPlatform neither sets nor reads it.
     */
    private String orderId;

    public PayPiaoPresenter(Context context, IPayPiaoView iPayPiaoView, DataManager dataManager) {
        this.context = context;
        // The constructor throws ClassCastException unless the context passed in is a
        // BaseMainActivity.
        this.activity = (BaseMainActivity) context;
        this.iPayPiaoView = iPayPiaoView;
        this.dataManager = dataManager;
    }

    /**
     * Pay type codes are 1 for WeChat, 2 for Alipay and 0 for platform payment. Any other value,
     * for example -1 when nothing is chosen, only shows a toast. The view is asked again in each
     * branch, so it should return the same value each time.
     */
    public void pay() {
        if (iPayPiaoView.getPayType() == 1) {//微信支付
            pay(1);
        } else if (iPayPiaoView.getPayType() == 2) {//阿里支付
            pay(2);
        } else if (iPayPiaoView.getPayType() == 0) {//平台支付
            pay2MyPlatform(0);
        } else {//没有选择支付方式
            UIHelper.ToastMessage(context, "请选择支付方式");
        }
    }

    /**
     * 选择阿里,微信支付
     */
    private void pay(final int type) {
        // When the amount is invalid, valiParams has already shown its own toast, and no request
        // is sent.
        if (valiParams()) {

            final Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                return;
            }

            Map<String, Object> params = new HashMap<>();

            // The gold coin value is scaled by 100 and rounded to the nearest cent, so 1.239 becomes
            // 124. Although doubles are inexact, 0.29 * 100 evaluates to 28.999…, which rounds to 29.
            int goldMoney = (int) Math.round(iPayPiaoView.getGoldGoin() * 100);

            params.put(ReqParamsCons.U_ID, login.getId());//用户id
            params.put(ReqParamsCons.SHOP_ID, iPayPiaoView.getShopId());//店铺id
            params.put(ReqParamsCons.ORDERS_MONEY, iPayPiaoView.getInputMoney());//输入金额
            params.put(ReqParamsCons.PAY_MONEY, iPayPiaoView.getPayMoney());//支付金额
            params.put(ReqParamsCons.GOLD_COIN_MONEY, goldMoney);//使用金币
            // A coupon id of 0 means no coupon was chosen, so null is stored instead; HashMap
            // accepts null values.
            params.put(ReqParamsCons.COUPON_ID, iPayPiaoView.getUserCouponId() == 0 ? null : iPayPiaoView.getUserCouponId());//优惠券id
            params.put(ReqParamsCons.COUPONS_MONEY, iPayPiaoView.getCouponMoney());//优惠券的钱
            // The chosen pay type is sent as a string, so "1" for WeChat and "2" for Alipay.
            params.put(ReqParamsCons.TRADE_PLATFORM, "" + type);//支付方
            // If the application has no city location yet, both longitude and latitude are sent as
            // 0.0.
            params.put("lng", HpApplication.getInstance().cityLoc == null ? 0.0 : HpApplication.getInstance().cityLoc.getLongtitude());
            params.put("lat", HpApplication.getInstance().cityLoc == null ? 0.0 : HpApplication.getInstance().cityLoc.getLatitude());

            // The loading indicator shown here is hidden in both onCompleted and onError, so it
            // closes whether the chain ends normally or fails.
            activity.showLoading();
            // The two requests are chained: the order-creation response feeds the
            // payment-parameter request. Only the second response reaches onNext.
            dataManager.createFTOrder(params)
                    .flatMap(new Func1<HttpResult<String>, Observable<HttpResult<String>>>() {
                        @Override
                        public Observable<HttpResult<String>> call(HttpResult<String> result) {

                            LogUtil.e("-----创建订单状态 == " + result.getStatus() + "  错误信息 ： " + result.getErrMsg());

                            // The body of the order-creation response is the order id. Both this
                            // field and the next request take it from there.
                            orderId = result.getBody();
                            Map<String, String> p = new HashMap<>();
                            p.put(ReqParamsCons.U_ID, "" + login.getId());
                            p.put(ReqParamsCons.PLATFORM, "" + type);
                            p.put(ReqParamsCons.ORDER_ID, result.getBody());
                            p.put(ReqParamsCons.APP_IP, NetworkUtil.getLocalIpAddress(context));
                            p.put(ReqParamsCons.BODY, "漂支付");
                            p.put(ReqParamsCons.HP_SERVICE, "3");

                            return dataManager.getPayParams(p);
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {
                            activity.hiddenLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure anywhere in the chain only hides the loading indicator and
                            // logs the error; the view is not told.
                            activity.hiddenLoading();
                            LogUtil.e("------> alipay error = " + e);

                        }

                        @Override
                        public void onNext(HttpResult<String> result) {
                            LogUtil.e("------> 获取支付参数状态 status = " + result.getStatus());
                            // A status of 0 means the server returned payment parameters, and the
                            // body is then the payment info string passed to the SDK wrapper. Any
                            // other status shows the server's error message as a toast.
                            if (result.getStatus() == 0) {
                                LogUtil.e("-----> 支付参数  body = " + result.getBody());
                                if (type == 2) {
                                    alipay(result.getBody());
                                } else if (type == 1) {
                                    wxPay(result.getBody());
                                } else if (type == 0) {
                                    iPayPiaoView.showPaySuccess(orderId);
                                }
                            } else {
                                LogUtil.e("-----> 错误信息 error = " + result.getErrMsg());
                                UIHelper.ToastMessage(context, result.getErrMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 阿里支付
     */
    private void alipay(String payInfo) {
        // The callbacks map SDK outcomes to the view. Success reports the stored orderId. Error
        // and cancel each pass their own message to showPayError. The in-progress state is only
        // logged.
        Alipay alipay = new Alipay(context, payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                iPayPiaoView.showPaySuccess(orderId);
                LogUtil.e("------>支付成功");
            }

            @Override
            public void onDealing() {
                LogUtil.e("------>支付中");
            }

            @Override
            public void onError(int error_code) {
                iPayPiaoView.showPayError("支付错误");
                LogUtil.e("----->支付错误" + error_code);
            }

            @Override
            public void onCancel() {
                iPayPiaoView.showPayError("支付取消");
                LogUtil.e("---->支付取消");
            }
        });
        alipay.doPay();
    }

    /***
     * 微信支付
     */
    private void wxPay(String payInfo) {
        // The wrapper is initialised with the context and app id before getInstance on every
        // payment, so the singleton is always set up before use.
        WXPay.init(context, "WX_APP_ID_PLACEHOLDER");
        WXPay wxpay = WXPay.getInstance();
        // Success reports the order id stored by the request chain. Failure and cancel pass
        // different messages to showPayError.
        wxpay.doPay(payInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                iPayPiaoView.showPaySuccess(orderId);
                LogUtil.e("realWxPay支付成功");
            }

            @Override
            public void onError(int error_code) {
                iPayPiaoView.showPayError("支付失败");
                LogUtil.e("realWxPay支付失败" + error_code);
            }

            @Override
            public void onCancel() {
                iPayPiaoView.showPayError("支付取消");
                LogUtil.e("realWxPay支付取消");
            }
        });
    }

    /**
     * 平台支付
     */
    private void pay2MyPlatform(final int type) {

        // Unlike pay(int), this method makes one request: order creation with TRADE_PLATFORM "0".
        // No payment-parameter request follows.
        if (valiParams()) {

            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                return;
            }

            Map<String, Object> params = new HashMap<>();

            // The gold coin amount is converted to whole hundredths the same way as in pay(int).
            int goldMoney = (int) Math.round(iPayPiaoView.getGoldGoin() * 100);

            params.put(ReqParamsCons.U_ID, login.getId());//用户id
            params.put(ReqParamsCons.SHOP_ID, iPayPiaoView.getShopId());//店铺id
            params.put(ReqParamsCons.ORDERS_MONEY, iPayPiaoView.getInputMoney());//输入金额
            params.put(ReqParamsCons.PAY_MONEY, iPayPiaoView.getPayMoney());//支付金额
            params.put(ReqParamsCons.GOLD_COIN_MONEY, goldMoney);//使用金币
            params.put(ReqParamsCons.COUPON_ID, iPayPiaoView.getUserCouponId() == 0 ? null : iPayPiaoView.getUserCouponId());//优惠券id
            params.put(ReqParamsCons.COUPONS_MONEY, iPayPiaoView.getCouponMoney());//优惠券的钱
            params.put(ReqParamsCons.TRADE_PLATFORM, "" + type);//支付方
            params.put("lng", HpApplication.getInstance().cityLoc == null ? 0.0 : HpApplication.getInstance().cityLoc.getLongtitude());
            params.put("lat", HpApplication.getInstance().cityLoc == null ? 0.0 : HpApplication.getInstance().cityLoc.getLatitude());

            activity.showLoading();
            dataManager.createFTOrder(params)
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {
                            activity.hiddenLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network failure, as in pay(int), the loading indicator is
                            // hidden and the error is only logged.
                            activity.hiddenLoading();
                            LogUtil.e("------> alipay error = " + e);
                        }

                        @Override
                        public void onNext(HttpResult<String> result) {
                            LogUtil.e("------> 参数状态 status = " + result.getStatus());
                            // On success, the response body goes straight to showPaySuccess. On
                            // failure, the user gets both a toast and the view's error display;
                            // the "" + prefix turns a null message into the text "null" for the
                            // toast.
                            if (result.getStatus() == 0) {
                                iPayPiaoView.showPaySuccess(result.getBody());
                            } else {
                                LogUtil.e("-----> 错误信息 error = " + result.getErrMsg());
                                UIHelper.ToastMessage(context, "" + result.getErrMsg());
                                iPayPiaoView.showPayError(result.getErrMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 检查参数
     */
    private boolean valiParams() {
        // Only the input amount is checked. Zero or a negative value blocks payment, while the pay
        // money, coupon and gold coin values are sent unchecked.
        boolean flag = true;
        if (iPayPiaoView.getInputMoney() <= 0) {
            flag = false;
            UIHelper.ToastMessage(context, "输入支付金额");
        }
        return flag;
    }

    //获取店铺奖励金额
    public void getShopReward(String orderId) {
        SubscriberOnNextListener<Reward> s = new SubscriberOnNextListener<Reward>() {
            @Override
            public void onNext(Reward reward) {
                // A null reward is reported to the view as 0.
                iPayPiaoView.getReward(reward == null ? 0 : reward.getShopReward());
            }

            @Override
            public void onError(Throwable t) {

            }
        };
        // The listener is wrapped in a ProgressSubscriber bound to the context. Its onError is
        // empty, so a failed lookup leaves the view unchanged.
        dataManager.getShopReward(orderId, new ProgressSubscriber<Reward>(s, context));

    }

    //查询优惠券列表
    public void findCouponList(double smoney, int siteId, final SearchTypeEnum searchType) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without a cached login, the login screen is opened instead of querying. This casts
        // context to Activity, which the constructor already requires through BaseMainActivity.
        if (null == login) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            SubscriberOnNextListener<Coupon> subsriber = new SubscriberOnNextListener<Coupon>() {
                @Override
                public void onNext(Coupon coupon) {
                    LogUtil.e("优惠券数据-------》" + coupon.getData().toString());
                    // The searchType given by the caller is passed back with the result, so the
                    // view can tell which search the coupons answer.
                    iPayPiaoView.notifyCouponDataChange(coupon, searchType);
                }

                @Override
                public void onError(Throwable t) {

                }
            };
            dataManager.findCouponList(login.getId(), smoney, siteId, new ProgressSubscriber<Coupon>(subsriber, context));
        }
    }

    public void getGoldCoin() {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without a login, nothing is requested and the view is not notified.
        if (null != login) {
            SubscriberOnNextListener<GoldCoin> subscriber = new SubscriberOnNextListener<GoldCoin>() {
                @Override
                public void onNext(GoldCoin coin) {
                    if(coin!=null) {
                        LogUtil.e("-----> coin = " + coin.toString());
                        // A null response is ignored entirely, and a response with a null gold
                        // coin value sets the view to 0.
                        iPayPiaoView.setGoldCoin(coin.getGoldCoin()==null?0:coin.getGoldCoin());
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            };

            dataManager.getGoldCoin(login.getId(), new ProgressSubscriber<GoldCoin>(subscriber, context));
        }
    }

    //获取适用于此店铺的优惠券
    public void getUserShopCoupon(long shopId) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without a login, no request is made. With one, the list returned for this user and shop
        // is passed to the view as is, and errors are ignored.
        if(login!=null) {
            SubscriberOnNextListener<List<UserShopCoupon>> s = new SubscriberOnNextListener<List<UserShopCoupon>>() {
                @Override
                public void onNext(List<UserShopCoupon> userShopCoupon) {
                    iPayPiaoView.notifyUserCoupon(userShopCoupon);
                }

                @Override
                public void onError(Throwable t) {

                }
            };

            dataManager.getUserShopCoupon(login.getId(), shopId, new ProgressSubscriber<List<UserShopCoupon>>(s, context));
        }
    }
}
