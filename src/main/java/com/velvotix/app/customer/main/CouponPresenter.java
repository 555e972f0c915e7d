/*
 * Loads coupons for a site and an amount on behalf of an ICouponView. findCouponList first checks
 * the cached login. Without a login it opens the login screen. Otherwise it asks DataManager for
 * the list through a ProgressSubscriber and hands the result to the view with the caller's
 * SearchTypeEnum.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

public class CouponPresenter {
    private static final String TAG = CouponPresenter.class.getSimpleName();
    private BaseMainActivity baseActivity;
    private ICouponView iCouponView;
    private Context context;
    private DataManager dataManager;

    public CouponPresenter(Context context, ICouponView iCouponView, DataManager dataManager) {
        this.context = context;
        this.iCouponView = iCouponView;
        this.dataManager = dataManager;
    }

    public void findCouponList(double smoney, int siteId, final SearchTypeEnum searchType) {

        final Login login = CacheManger.getInstance().getLoginInfo(context);

        if (login == null) {

            // The context is cast to Activity here, so a presenter built with a non-Activity
            // context throws ClassCastException when no user is logged in.
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {


            SubscriberOnNextListener<Coupon> subsriber = new SubscriberOnNextListener<Coupon>() {
                @Override
                public void onNext(Coupon coupon) {
                    LogUtil.e(TAG, "优惠券数据-------》" + coupon.getData().toString());
                    iCouponView.notifyCouponDataChange(coupon, searchType);
                }

                @Override
                public void onError(Throwable e) {

                }
            };
            dataManager.findCouponList(login.getId(), smoney, siteId, new ProgressSubscriber<>(subsriber, context));
        }

    }
}
