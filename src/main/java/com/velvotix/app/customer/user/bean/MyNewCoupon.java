/*
 * Flat read-only coupon record with value, name, validity window, description and use rule,
 * without the nesting of MyCoupon.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A coupon of the user; startTime 0 means valid until deadline only.
 */
public class MyNewCoupon extends Entity {
    private int category;
    private long cid;
    private double couponFee;
    private String couponName;
    private long startTime;
    /**
     * This is the only bound when startTime is 0, so any display of the validity window needs a
     * branch for that case.
     */
    private long deadline;
    private String desc;
    private String useRule;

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

    public long getStartTime() {
        return startTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getDesc() {
        return desc;
    }

    public String getUseRule() {
        return useRule;
    }
}
