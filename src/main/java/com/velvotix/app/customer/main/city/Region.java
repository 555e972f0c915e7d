/*
 * Plain data holder for one region row, with a getter and setter per field and no logic of its
 * own.
 */
package com.velvotix.app.customer.main.city;

import com.velvotix.app.customer.bean.Entity;

/**
 * A region (GET region/list), stored in table t_sys_cfg_region.
 */
public class Region extends Entity {
    private int id;
    /**
     * A child's pid refers to this value, not to id, so parent lookups must match pid against
     * regionNum.
     */
    private int regionNum;
    private String regionName;
    /**
     * regionNum of the parent region.
     */
    private int pid;
    private String initial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegionNum() {
        return regionNum;
    }

    public void setRegionNum(int regionNum) {
        this.regionNum = regionNum;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
