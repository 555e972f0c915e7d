/*
 * Activity that injects its DataManager through the app component and, on creation, sends one
 * request with a fixed mobile parameter, logging the string that comes back. Injection has to
 * happen before reqtest, because the request goes through the injected field. A receiver for
 * LOCATION broadcasts can be registered to log whether locating succeeded, and onDestroy
 * unregisters it only when it was created.
 */
package com.velvotix.app.customer.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity2 extends AppCompatActivity {


    @Inject
    DataManager dataManager;

    private LocationBroadcast locationBroadcast;

    private SubscriberOnNextListener<String> getTopMovieOnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // inject must come before reqtest, or dataManager is still null when the request is sent.
        ComponentHolder.getAppComponent().inject(this);
        reqtest();
    }

    private void reqtest() {
        // The listener is kept in a field and wrapped in a ProgressSubscriber that also receives
        // this activity. onNext logs the string result.
        getTopMovieOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String subjects) {
                LogUtil.e("tag","-------> data = "+subjects);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        Map<String,String> params = new HashMap<>();
        params.put("mobile","10000000000");
        dataManager.test(params,new ProgressSubscriber(getTopMovieOnNext,this));
    }


    private void initLocationBroadcast() {
        IntentFilter filter = new IntentFilter("LOCATION");
        locationBroadcast = new LocationBroadcast();
        this.registerReceiver(locationBroadcast, filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after initLocationBroadcast has run. The null check avoids
        // unregistering a receiver that was never registered, which would throw
        // IllegalArgumentException.
        if (locationBroadcast != null) {
            unregisterReceiver(locationBroadcast);
        }
    }


    private class LocationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing isSuccess extra defaults to false, so it is logged as a failure.
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                LogUtil.e("Tag","--------> 定位成功");
            } else {
                LogUtil.e("Tag","--------> 定位失败");
            }
        }
    }
}
