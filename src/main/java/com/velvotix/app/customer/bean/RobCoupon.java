/*
 * Grabbable coupon as the server returns it: stock, value, validity, the site or shop it belongs
 * to, and whether the user already holds it.
 */
package com.velvotix.app.customer.bean;

/**
 * A coupon of a site or shop that users can grab while stock lasts.
 */
public class RobCoupon extends Entity {
    /**
     * Total stock; what is left is amount - count, so amount 50 with count 48 leaves 2.
     */
    private int amount;
    /**
     * How many have been taken; the rest is amount - count.
     */
    private int count;
    private double couponFee;
    private String couponName;
    /**
     * End of validity, a millisecond timestamp as text.
     */
    private String endTime;
    private long id;
    private long shopId;
    private long siteId;
    /**
     * Whether the current user already holds this coupon.
     */
    private boolean isGet;

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getShopId() {
        return shopId;
    }

    public long getSiteId() {
        return siteId;
    }

    /**
     * Gson maps by the field name isGet, so the JSON key is isGet whatever the getter is called.
     */
    public boolean isIsGet() {
        return isGet;
    }

    /**
     * Lets a row be marked as held after a successful grab without fetching the list again.
     */
    public void setIsGet(boolean isGet) {
        this.isGet = isGet;
    }
}
