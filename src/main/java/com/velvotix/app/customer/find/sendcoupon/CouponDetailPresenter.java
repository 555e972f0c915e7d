/*
 * Loads data for the coupon-detail screen and reports it through an ICouponDetail: issued-coupon
 * counts, the issued-coupon list, an invited-friends list sent through the same list callback, and
 * a recommend rule. The first three read the cached login; with none they send no request and give
 * no callback, otherwise they pass the login id to DataManager with a ProgressSubscriber wrapping
 * the listener. Errors reach empty onError handlers, so the view keeps whatever it showed.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RecommedRule;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponDetailPresenter {

    private Context context;

    private BaseMainActivity activity;

    private ICouponDetail iCouponDetail;

    private DataManager dataManager;


    public CouponDetailPresenter(Context context, ICouponDetail iCouponDetail, DataManager dataManager) {
        this.context = context;
        // context must be a BaseMainActivity, or construction fails with ClassCastException.
        this.activity = (BaseMainActivity) context;
        this.iCouponDetail = iCouponDetail;
        this.dataManager = dataManager;
    }


    public void getSendCouponCount() {
        SubscriberOnNextListener<CouponCount> subscriber = new SubscriberOnNextListener<CouponCount>() {

            @Override
            public void onNext(CouponCount couponCount) {
                iCouponDetail.notifyCouponCount(couponCount);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        };

        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            dataManager.partnerGiveOutCoupon(loginInfo.getId(), new ProgressSubscriber<CouponCount>(subscriber, context));
        }

    }

    /**
     * searchType is final so the reply is reported with the type the request was made with, for
     * example NEW from a pull-to-refresh.
     */
    public void findSendCouponList(final SearchTypeEnum searchType) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            SubscriberOnNextListener<List<SendCouponModle>> subscriber = new SubscriberOnNextListener<List<SendCouponModle>>() {

                @Override
                public void onNext(List<SendCouponModle> sendCouponModleList) {
                    iCouponDetail.notifySendCouponList(sendCouponModleList, searchType);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            };


            dataManager.findSendCouponList(loginInfo.getId(), new ProgressSubscriber<List<SendCouponModle>>(subscriber, context));
        }
    }


    /**
     * Calls a different endpoint but reports through notifySendCouponList, so the receiver fills
     * its list with these rows as it would with issued coupons.
     */
    public void findInvateFriendList(final SearchTypeEnum searchType) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {

            SubscriberOnNextListener<List<SendCouponModle>> subscriber = new SubscriberOnNextListener<List<SendCouponModle>>() {

                @Override
                public void onNext(List<SendCouponModle> sendCouponModleList) {
                    iCouponDetail.notifySendCouponList(sendCouponModleList, searchType);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            };

            dataManager.findInvateFriendList(loginInfo.getId(), new ProgressSubscriber<List<SendCouponModle>>(subscriber, context));
        }
    }

    public void getRecommendFriendPiaoBiRule() {
        // Retrofit runs the call asynchronously and invokes this callback with the response.
        dataManager.getRecommendFriendPiaoBiRule().enqueue(new Callback<HttpResult<RecommedRule>>() {
            @Override
            public void onResponse(Call<HttpResult<RecommedRule>> call, Response<HttpResult<RecommedRule>> response) {
                // Only an HTTP 200 is examined; inside it, status 0 delivers the body's rule and
                // any other status shows the server's error message as a toast. Non-200 responses
                // and network failures produce nothing.
                if (response.code() == 200) {
                    HttpResult<RecommedRule> body = response.body();
                    if (body.getStatus() == 0) {
                        iCouponDetail.notifyRecommendPiaoBi(body.getBody());
                    } else {
                        UIHelper.ToastMessage(context, body.getErrMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<HttpResult<RecommedRule>> call, Throwable t) {

            }
        });
    }


}
