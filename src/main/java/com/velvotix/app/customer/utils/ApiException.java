/*
 * Runtime exception that stores an integer status code together with the message text.
 */
package com.velvotix.app.customer.utils;

/**
 * A response whose status is not 0. The message is the server's errMsg.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
