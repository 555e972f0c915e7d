/*
 * Sends coupon requests for the logged-in user through DataManager and routes the results back to
 * the UI. Each public method first reads the cached login; with none it opens
 * LoginForResultActivity and sends nothing. getRobCouponList hands the fetched list to IRobCoupon.
 * getSiteCoupon and getShopCoupon claim one coupon by sending string parameters and report the
 * outcome to the caller's CallBackListener. They also show toasts and toggle the activity's
 * loading indicator around the call.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RobCouponPresenter {


    private Context context;
    private BaseMainActivity activity;
    private IRobCoupon iRobCoupon;
    private DataManager dataManager;

    public RobCouponPresenter(Context context , IRobCoupon iRobCoupon , DataManager dataManager){
        this.context =  context;
        // The context must be a BaseMainActivity; claiming uses it for the loading indicator, and
        // the login redirect casts it to Activity.
        this.activity = (BaseMainActivity) context;
        this.iRobCoupon =  iRobCoupon;
        this.dataManager = dataManager;
    }

    public void getRobCouponList(int category , long sid){
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if ( login == null ) {
            // Without a cached login the request is skipped entirely, and no callback or listener
            // is invoked.
            UIHelper.startActivity((Activity)context , LoginForResultActivity.class);
        }else {
            SubscriberOnNextListener<List<RobCoupon>> s = new SubscriberOnNextListener<List<RobCoupon>>() {
                @Override
                public void onNext(List<RobCoupon> robCoupons) {
                    // The result is always reported with SearchTypeEnum.NEW, since this method
                    // takes no paging cursor.
                    iRobCoupon.notifyCoupon(robCoupons, SearchTypeEnum.NEW);
                }

                @Override
                public void onError(Throwable e) {

                }
            };
            dataManager.getRobCouponList(login.getId(),category,sid,new ProgressSubscriber<List<RobCoupon>>(s,context));
        }
    }



    /**
     * Claims coupon id for site siteId. callBackListener gets onSuccess only when the HTTP code is
     * 200 and the body's status is 0. Every other outcome calls onFailure, with the server's
     * errMsg when the body reports a non-zero status and an empty message otherwise.
     */
    public void getSiteCoupon(long siteId , long id , final CallBackListener<String> callBackListener){
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if ( login == null ) {
            UIHelper.startActivity((Activity)context , LoginForResultActivity.class);
        }else {
            activity.showLoading();
            // Every value is sent as a string built by concatenation, so id 12 becomes "12".
            Map<String ,String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.ID,id+"");
            parmas.put(ReqParamsCons.SITEID,siteId+"");
            parmas.put(ReqParamsCons.U_ID,login.getId()+"");
            // enqueue runs the request asynchronously; on Android, Retrofit delivers these
            // callbacks on the main thread, which lets them touch the activity and show toasts.
            dataManager.getSiteCoupon(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    // The indicator is hidden first in both onResponse and onFailure so it is
                    // cleared on every outcome.
                    activity.hiddenLoading();
                    // Only an HTTP 200 body is inspected; its status field then separates a
                    // successful claim (0) from a refusal whose errMsg is shown to the user.
                    if (response.code() == 200){
                        HttpResult<String> body = response.body();
                        if (body.getStatus() == 0){
                            UIHelper.ToastMessage(context , "领取成功");
                            callBackListener.onSuccess(0,0,"领取成功");
                        }else {
                            UIHelper.ToastMessage(context , body.getErrMsg());
                            callBackListener.onFailure(0,0,body.getErrMsg());
                        }

                    }else {
                        LogUtil.d(""+response.code());
                        callBackListener.onFailure(0,0,"");
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    activity.hiddenLoading();
                    LogUtil.d(""+t.getMessage());
                    callBackListener.onFailure(0,0,"");
                }
            });
        }
    }


    /**
     * Same flow as getSiteCoupon, but sends SHOP_ID instead of SITEID and does not log a non-200
     * response code.
     */
    public void getShopCoupon(long shopId , long id , final CallBackListener<String> callBackListener){
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if ( login == null ) {
            UIHelper.startActivity((Activity)context , LoginForResultActivity.class);
        }else {
            activity.showLoading();
            Map<String ,String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.ID,id+"");
            parmas.put(ReqParamsCons.SHOP_ID,shopId+"");
            parmas.put(ReqParamsCons.U_ID,login.getId()+"");
            dataManager.getShopCoupon(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    activity.hiddenLoading();
                    if (response.code() == 200){
                        HttpResult<String> body = response.body();
                        if (body.getStatus() == 0){
                            UIHelper.ToastMessage(context , "领取成功");
                            callBackListener.onSuccess(0,0,"领取成功");
                        }else {
                            UIHelper.ToastMessage(context , body.getErrMsg());
                            callBackListener.onFailure(0,0,body.getErrMsg());
                        }

                    }else {
                        callBackListener.onFailure(0,0,"");
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    activity.hiddenLoading();
                    callBackListener.onFailure(0,0,"");
                    LogUtil.d(""+t.getMessage());
                }
            });
        }
    }





}
