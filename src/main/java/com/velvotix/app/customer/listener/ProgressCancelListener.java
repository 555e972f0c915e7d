/*
 * A one-method callback, onCancelProgress, for reacting when progress is cancelled.
 */
package com.velvotix.app.customer.listener;

public interface ProgressCancelListener {
    public void onCancelProgress();
}
