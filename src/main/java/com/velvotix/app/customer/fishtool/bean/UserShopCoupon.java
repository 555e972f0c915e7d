/*
 * A read-only coupon record with category, id, amounts, name, deadline, description and status.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A shop coupon held by the user; useRule is the minimum spend.
 */
public class UserShopCoupon extends Entity {
    private int category;
    private long cid;
    /**
     * Money values are doubles. For example, couponFee 5.0 off with useRule 50.0 as its minimum
     * spend.
     */
    private double couponFee;
    private String couponName;
    private long deadline;
    private String desc;
    private int status;
    private double useRule;

    public int getCategory() {
        return category;
    }

    public long getCid() {
        return cid;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public double getUseRule() {
        return useRule;
    }
}
