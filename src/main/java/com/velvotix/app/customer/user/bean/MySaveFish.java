/*
 * Read-only record of fish stored at one site: site id and name, address, image, the owning user's
 * id and a balance.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Fish the user keeps stored at a site.
 */
public class MySaveFish extends Entity {
    private int siteId;
    private long userId;
    private String fishSiteName;
    private String addr;
    private String mainImg;
    /**
     * A double with no unit stated here; CommonUtil.format2Digits turns it into two-decimal text.
     */
    private double balance;

    public int getSiteId() {
        return siteId;
    }

    public long getUserId() {
        return userId;
    }

    public String getFishSiteName() {
        return fishSiteName;
    }

    public String getAddr() {
        return addr;
    }

    public String getMainImg() {
        return mainImg;
    }

    public double getBalance() {
        return balance;
    }
}
