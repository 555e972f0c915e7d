/*
 * Read-only pair of a city's name and its integer number, with getters only.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A city where the service is open.
 */
public class OpenCity extends Entity {
    private String regionName;
    private int regionNum;

    public String getRegionName() {
        return regionName;
    }

    public int getRegionNum() {
        return regionNum;
    }
}
