/*
 * An event object that holds one message string, fixed at construction.
 */
package com.velvotix.app.customer.event;

/**
 * Posted after a successful cash-out, so screens showing the balance reload it.
 */
public class CashOutEvent {
    private String message;

    public CashOutEvent(String message) {
        this.message = message;
    }
}
