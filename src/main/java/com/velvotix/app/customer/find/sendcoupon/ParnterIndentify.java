/*
 * A read-only answer of the partner check, holding two ints that both default to 0 when unset.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.bean.Entity;

/**
 * Answer of the partner check: status code and partner id.
 */
public class ParnterIndentify extends Entity {
    private int code;
    private int partnerId;

    public int getCode() {
        return code;
    }

    public int getPartnerId() {
        return partnerId;
    }
}
