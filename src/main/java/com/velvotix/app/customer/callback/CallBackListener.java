/*
 * Two-way callback for asynchronous work: requestCode names the request that finished,
 * responseCode gives its outcome and result carries its payload.
 */
package com.velvotix.app.customer.callback;

/**
 * Result of an asynchronous call (uploads, coupon claims). A failure without a response, such as
 * no network, is reported as onFailure(0, 0, ...).
 */
public interface CallBackListener<T> {

    void onSuccess(int requestCode, int responseCode, T result);

    void onFailure(int requestCode, int responseCode, T result);
}
