/*
 * Callbacks for a coupon-sending screen, including supplying the friend's phone number.
 */
package com.velvotix.app.customer.find.sendcoupon;

/**
 * 发券接口
 */
public interface ISendCoupon {

    void notifySendCoupon();

    void notifySendCouponCount(CouponCount couponCount);

    void showError(String code);

    String getFriendPhone();
}
