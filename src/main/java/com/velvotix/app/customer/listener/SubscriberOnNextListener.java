/*
 * Callback pair for one result type: onNext receives the value, onError the failure.
 */
package com.velvotix.app.customer.listener;

public interface SubscriberOnNextListener<T> {
    public void onNext(T t);

    public void onError(Throwable e);

}
