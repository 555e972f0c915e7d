/*
 * Contract between the payment screen and PayPresenter. The presenter reads the site, order lines,
 * amounts, coupon and chosen payment type from it, and pushes the pay outcome and the loaded
 * balances back into it.
 */
package com.velvotix.app.customer.main.pay;

import java.util.List;
import java.util.Map;

public interface IPayView {
    int getSiteId();
    double getDepositMoney();
    double getGoldCoin();
    String getTotalMoney();
    String getPayMoney();
    int getCouponId();
    double getCouponsMoney();
    List<Map<String,String>> getOrderDetails();
    int payType();//0 自支付 1 微信 2支付宝
    void showPaySuccess();
    void showPayError(String errMsg);
    void setGoldCoin(Integer goldCoin);
    long getUserCouponId();
    void setCouponMoney(double couponMoney);

    void setDeposits(double deposits);
}
