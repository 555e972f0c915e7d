/*
 * Callback contract with one method, through which an implementer receives a list of coupons
 * together with a search type.
 */
package com.velvotix.app.customer.main.robcoupon;

import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.List;

public interface IRobCoupon {

    /**
     * 通知优惠券加载
     * @param data
     * @param type
     */
    void notifyCoupon(List<RobCoupon> data, SearchTypeEnum type);
}
