/*
 * Reward rule for invitations; both amounts are kept as the text the server sends, not as numbers.
 */
package com.velvotix.app.customer.bean;

/**
 * Coins an invited friend earns after logging in and after consuming.
 */
public class RecommedRule extends Entity {
    private String login;
    private String consume;

    public String getLogin() {
        return login;
    }

    public String getConsume() {
        return consume;
    }
}
