/*
 * An event object carrying one message string. The constructor sets it, getMessage reads it, and
 * no setter exists.
 */
package com.velvotix.app.customer.event;

/**
 * Posted after a login from LoginForResultActivity; the message names the login kind.
 */
public class LoginForResultEvent {
    private String message;

    public LoginForResultEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
