/*
 * A read-only record of one sent coupon: recipient phone, creation time and status.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.bean.Entity;

/**
 * A coupon sent to a phone number, with its time and status.
 */
public class SendCouponModle extends Entity {
    /**
     * Kept as a string, not as a numeric timestamp.
     */
    private String createTime;
    private String phone;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
