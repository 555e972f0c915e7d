/*
 * Holds a single balance as a double and exposes it read-only; the class has no setter.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Balance of the user at a site.
 */
public class DepositsMoney extends Entity {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
