/*
 * Contract for a payment screen. The view exposes the shop id, pay type, entered amount, chosen
 * coupon id, coupon money and gold coin value. It receives coupon data, the user's coupon list,
 * the chosen coupon and gold coins, a reward count, and payment success or error messages.
 */
package com.velvotix.app.customer.fishtool.view;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;

import java.util.List;

public interface IPayPiaoView {
    /**
     * 刷新数据
     *
     * @param coupon
     */
    void notifyCouponDataChange(Coupon coupon, SearchTypeEnum loadfrom);

    long getUserCouponId();

    String getPayMoney();

    void setCouponUserId(long id);

    void setCouponMoney(double couponMoney);

    void setGoldCoin(Integer goldCoin);

    void notifyUserCoupon(List<UserShopCoupon> couponList);

    long getShopId();

    int getPayType();


    void showPayError(String msg);

    double getCouponMoney();

    double getGoldGoin();

    double getInputMoney();

    void getReward(int firstCount);

    void showPaySuccess(String msg);
}
