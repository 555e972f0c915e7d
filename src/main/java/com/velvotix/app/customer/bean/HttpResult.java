/*
 * Generic wrapper that the Gson converter fills by field name; T is the payload type of each API
 * call.
 */
package com.velvotix.app.customer.bean;

/**
 * Envelope of every API response: status 0 means success, errMsg explains any other status and
 * body carries the payload.
 */
public class HttpResult<T> {

    private int status;
    private String errMsg;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getBody() {
        return body;
    }
}
