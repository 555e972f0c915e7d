/*
 * Callback that a view implements to receive a coupon together with the search type that produced
 * it, or an error message.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;

public interface ICouponView {

    void notifyCouponDataChange(Coupon coupon, SearchTypeEnum searchType);


    void showError(String msg);

}
