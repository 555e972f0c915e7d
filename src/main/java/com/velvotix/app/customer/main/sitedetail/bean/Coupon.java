/*
 * Data holder for the user's coupons: a total and a list of holdings, each wrapping the coupon it
 * refers to. The three nested classes mirror a nested response. Every level has getters only, so
 * the values stay as they were read.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

import java.util.List;

/**
 * The user's coupons usable at a site.
 */
public class Coupon extends Entity {
    private List<DataBean> data;
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A held coupon: the coupon, its validity and status.
     */
    public static class DataBean extends Entity {
        private CouponBean coupon;
        private String indateTime;
        private int status;
        /**
         * Identifies this holding, which is separate from CouponBean's id, the id of the coupon
         * itself.
         */
        private long userCouponId;

        public CouponBean getCoupon() {
            return coupon;
        }

        public String getIndateTime() {
            return indateTime;
        }

        public int getStatus() {
            return status;
        }

        public long getUserCouponId() {
            return userCouponId;
        }

        /**
         * The coupon itself: site, value and description.
         */
        public static class CouponBean extends Entity {
            private String description;
            private int fishSiteId;
            private int id;
            /**
             * Held as a double, so a value such as 0.1 is stored inexactly and needs formatting
             * before display.
             */
            private double money;

            public String getDescription() {
                return description;
            }

            public int getFishSiteId() {
                return fishSiteId;
            }

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
