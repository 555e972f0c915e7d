/*
 * Acts only on ACTION_CLOSE_SYSTEM_DIALOGS broadcasts. Each one is logged with its reason.
 * Location updates stop only when the reason is the Home key and LocationUtil reports them
 * running.
 */
package com.velvotix.app.customer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;

/**
 * Listens to ACTION_CLOSE_SYSTEM_DIALOGS: when the Home key sends the app to the background it
 * stops the Baidu location updates, which the site list restarts on resume.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String TAG = "HomeWatcherReceiver";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            LogUtil.i(TAG, "close system dialogs, reason = " + reason);
            // Any other reason, including a missing extra, changes nothing. The constant comes
            // first, so a null reason is simply a mismatch.
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && LocationUtil.isStarted()) {
                LocationUtil.stopLocation();
            }
        }
    }
}
