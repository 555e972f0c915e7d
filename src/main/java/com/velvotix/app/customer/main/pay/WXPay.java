// Stands in for the WeChat Pay SDK (a billing service the app cannot reach here).
package com.velvotix.app.customer.main.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * WeChat payment of the server's pay parameters, set up by init before each use. As a stand-in
 * it never takes money: doPay answers onCancel on the main thread, so the order stays unpaid. Only
 * a test's own call to setPaidForTest(true) makes it answer onSuccess.
 */
public class WXPay {

    /**
     * Created by the first init call and kept afterwards; getInstance returns null until init has
     * run, so init must come first.
     */
    private static WXPay sInstance;
    /**
     * Volatile so that a write from a test thread is seen by the main thread when the posted
     * answer reads it.
     */
    private static volatile boolean paidForTest;

    private WXPay() {
    }

    public static void init(Context context, String wxAppId) {
        if (sInstance == null) {
            sInstance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        // Posts the answer so the callback runs later on the main thread and may touch views. The
        // callback is declared final so the anonymous Runnable can capture it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paidForTest) {
                    callback.onSuccess();
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * For tests only; no app code calls it.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
