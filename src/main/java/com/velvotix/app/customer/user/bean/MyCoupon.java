/*
 * Read-only coupon list: MyCoupon holds a list of DataBean entries and a count, and each DataBean
 * wraps a CouponBean with the coupon's own fields plus a validity end time.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

import java.util.List;

/**
 * The user's coupons.
 */
public class MyCoupon extends Entity {
    /**
     * Null when nothing has set it, so callers that iterate it must check first.
     */
    private List<DataBean> data;
    /**
     * Kept apart from data, so it need not equal data.size().
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A held coupon and the end of its validity.
     */
    public static class DataBean extends Entity {
        private CouponBean coupon;
        /**
         * Held on the holding, outside CouponBean, so two holdings of one coupon can end at
         * different times.
         */
        private long indateTime;

        public CouponBean getCoupon() {
            return coupon;
        }

        public long getIndateTime() {
            return indateTime;
        }

        /**
         * The coupon itself: site, value and name.
         */
        public static class CouponBean extends Entity {
            private int fishSiteId;
            private double money;
            private String name;

            public int getFishSiteId() {
                return fishSiteId;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }
        }
    }
}
