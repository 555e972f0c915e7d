/*
 * Read-only record of one signed site: address, image, name and an integer status whose values are
 * not defined in this class.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A site signed by the partner, with its status.
 */
public class Signed extends Entity {
    private String addr;
    private String img;
    private String name;
    private int status;

    public String getAddr() {
        return addr;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
