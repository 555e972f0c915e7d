/*
 * Read-only holder of the user's coin figures. goldCoin is a boxed Integer and stays null if never
 * set, so unboxing it can throw; the two int fields default to 0.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * The user's coins: total, earned (withdrawable) and withdrawal status.
 */
public class GoldCoin extends Entity {
    private int earningsGoldCoin;
    private Integer goldCoin;
    private int withdrawStatus;

    public int getEarningsGoldCoin() {
        return earningsGoldCoin;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }
}
