/*
 * An impression label with its count and selection status. num and status have setters, so
 * choosing a label can bump the count and mark it without refetching.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * An impression label of a shop, its count and whether the user chose it.
 */
public class Impression extends Entity {
    private String label;
    private int num;
    private int status;

    public String getLabel() {
        return label;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
