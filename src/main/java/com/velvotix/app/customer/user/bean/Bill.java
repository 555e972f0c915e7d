/*
 * Read-only holder of one coin record: time, description and integer coin amount; it has only
 * getters and no setters.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A coin record of the user.
 */
public class Bill extends Entity {
    private long createTime;
    private String desc;
    private int goldFee;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getGoldFee() {
        return goldFee;
    }
}
