/*
 * A read-only pair of coupon figures for a partner.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.bean.Entity;

/**
 * Coupons a partner has to send: total and used.
 */
public class CouponCount extends Entity {
    private int count;
    /**
     * Held as a string, while count is an int.
     */
    private String used;

    public int getCount() {
        return count;
    }

    public String getUsed() {
        return used;
    }
}
