// Stands in for the Alipay payment SDK (a billing service the app cannot reach here).
package com.velvotix.app.customer.main.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay payment of a signed order string. As a stand-in it never takes money: doPay answers
 * onCancel on the main thread, so the order stays unpaid. Only a test's own call to
 * setPaidForTest(true) makes it answer onSuccess.
 */
public class Alipay {

    /**
     * Shared by every instance and read on the main thread when the posted answer runs; volatile
     * makes a write from a test thread visible there.
     */
    private static volatile boolean paidForTest;

    private final AlipayResultCallBack mCallback;

    public Alipay(Context context, String payInfo, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public void doPay() {
        // The answer is posted rather than called directly, so the callback always runs later on
        // the main thread and never inside doPay. The caller may therefore update its views from
        // it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paidForTest) {
                    mCallback.onSuccess();
                } else {
                    mCallback.onCancel();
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

    public interface AlipayResultCallBack {
        void onSuccess();

        /** The payment is still being confirmed. */
        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
