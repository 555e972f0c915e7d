/*
 * An RxJava subscriber that drives a loading dialog through the request's life. onStart shows it,
 * and both onCompleted and onError hide it. onNext and onError are forwarded to the listener,
 * while onCompleted is not. Cancelling the dialog unsubscribes, after which the listener gets
 * nothing, not even onError.
 */
package com.velvotix.app.customer.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.velvotix.app.customer.utils.ApiException;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.ProgessDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * Shows a loading dialog while the request runs and hands the result to the listener. A failure
 * is shown as a toast (the server's errMsg, or a network message) before the listener's onError;
 * cancelling the dialog unsubscribes.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private static final String TAG = "ProgressSubscriber";

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private Context context;
    private ProgessDialog mProgessDialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // The dialog is created with the subscriber, so each request needs its own
        // ProgressSubscriber.
        mProgessDialog = new ProgessDialog(context);
        mProgessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancelProgress();
            }
        });
    }

    @Override
    public void onStart() {
        // This runs on subscribe, before any item arrives.
        mProgessDialog.showLoading();
    }

    @Override
    public void onCompleted() {
        mProgessDialog.hiddenLoading();
    }

    @Override
    public void onError(Throwable e) {
        mProgessDialog.hiddenLoading();
        LogUtil.e(TAG, "------> onError " + e);
        String msg;
        if (e instanceof ApiException) {
            msg = e.getMessage();
        } else if (e instanceof IOException) {
            // A SocketTimeoutException is an IOException, so a timeout shows this network message.
            msg = "网络中断，请检查您的网络状态";
        } else {
            // Any other error shows its raw message with a prefix.
            msg = "error: " + e.getMessage();
        }
        // An empty message, as StringUtil judges it, skips the toast. The listener is still told.
        if (!StringUtil.isNull(msg)) {
            UIHelper.ToastMessage(context, msg);
        }
        mSubscriberOnNextListener.onError(e);
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t);
    }

    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            // The check avoids a second unsubscribe when the dialog is cancelled more than once.
            unsubscribe();
        }
    }
}
