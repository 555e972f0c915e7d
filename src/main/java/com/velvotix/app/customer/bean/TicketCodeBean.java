/*
 * Holds only the integer code that a ticket check returns.
 */
package com.velvotix.app.customer.bean;

/**
 * Answer of a ticket check: its status code.
 */
public class TicketCodeBean extends Entity {
    private int code;

    public int getCode() {
        return code;
    }
}
