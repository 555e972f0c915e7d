/*
 * Holds a single int, shopReward, with a getter and setter; it reads 0 until set.
 */
package com.velvotix.app.customer.fishtool.bean;

public class Reward {
    private int shopReward;

    public int getShopReward() {
        return shopReward;
    }

    public void setShopReward(int shopReward) {
        this.shopReward = shopReward;
    }
}
