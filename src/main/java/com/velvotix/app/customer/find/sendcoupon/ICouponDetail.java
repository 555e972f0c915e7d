/*
 * Callbacks through which CouponDetailPresenter hands counts, list pages and the recommend rule to
 * the screen.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.bean.RecommedRule;
import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.List;

/**
 * 发券详情页接口
 */
public interface ICouponDetail {
    void notifyCouponCount(CouponCount couponCount);

    /**
     * searchTypeEnum echoes the type the list was requested with.
     */
    void notifySendCouponList(List<SendCouponModle> sendCouponModleList, SearchTypeEnum searchTypeEnum);

    void notifyRecommendPiaoBi(RecommedRule recommedRule);
}
