/*
 * A read-only record of one withdrawal: creation time, description, status code, fee and trade
 * number.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.bean.Entity;

/**
 * A withdrawal record; tradeFee is in cents.
 */
public class WithdrawOrders extends Entity {
    private long createTime;
    private String desc;
    private int status;
    /**
     * This is a boxed Integer, so it may be null, unlike the other numbers. A value of 1250 cents
     * means 12.50.
     */
    private Integer tradeFee;
    private String tradeNo;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public Integer getTradeFee() {
        return tradeFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
