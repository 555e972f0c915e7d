/*
 * Two read-only record shapes: the outer class for account entries and the nested DataBean for the
 * older list form; neither has setters or logic, and the two share no fields.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * An account record; tradeFee is in yuan, inOut is 1 for income and 2 for spending.
 */
public class DetailAccount extends Entity {
    private long createTime;
    private String desc;
    private int inOut;
    private int subType;
    /**
     * A double, so values are binary approximations; CommonUtil.format2Digits gives two-decimal
     * text that parses back.
     */
    private double tradeFee;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getInOut() {
        return inOut;
    }

    public int getSubType() {
        return subType;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    /**
     * An account record in the older list form.
     */
    public static class DataBean extends Entity {
        private int direction;
        /**
         * Same double form as tradeFee, under its own name and with no link to the outer fields.
         */
        private double tradeMoney;
        private long tradeTime;
        private int tradeType;

        public int getDirection() {
            return direction;
        }

        public double getTradeMoney() {
            return tradeMoney;
        }

        public long getTradeTime() {
            return tradeTime;
        }

        public int getTradeType() {
            return tradeType;
        }
    }
}
