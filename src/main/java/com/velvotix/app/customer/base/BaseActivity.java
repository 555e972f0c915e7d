/*
 * Base class for screens. On creation it builds a progress dialog, registers a receiver for the
 * "finish" broadcast action, and adds itself to HpApplication's activity list. onDestroy undoes
 * the registration and the list entry. Every finish, whether from back, the broadcast or a
 * subclass, plays the push_right slide animation, and one "finish" broadcast closes every live
 * BaseActivity that registered.
 */
package com.velvotix.app.customer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.ProgessDialog;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {

    private static final String TAG = "BaseActivity";
    protected ProgessDialog mProgessDialog = null;
    protected boolean isExit = false;
    protected HpApplication hpApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgessDialog = new ProgessDialog(this);
        //注册finish广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        registerReceiver(mFinishReceiver, filter);

        hpApplication = (HpApplication) getApplication();
        hpApplication.addActivity(this);

    }

    /**
     * 弹出提示
     *
     * @param text
     */
    public void showToast(String text) {
        // Passes 1000 straight through as the Toast duration argument.
        showToast(text, 1000);
    }

    /**
     * 弹出提示
     *
     * @param text
     * @param showTime
     */
    public void showToast(String text, int showTime) {
        Toast.makeText(this, text, showTime).show();
    }

    /**
     * 显示
     *
     * @param value
     * @return
     */
    protected String getStringVal(String value) {
        // Any value that StringUtil.isNull treats as null is shown as an empty string instead.
        return StringUtil.isNull(value) ? "" : value;
    }


    /**
     * 默认显示的样式
     */
    public void showLoading() {
        // Relies on onCreate having created the dialog. Unlike the overloads below, it does not
        // recreate the dialog when it is null.
        if (!mProgessDialog.isShowing()) {
            mProgessDialog.showLoading();
        }
    }

    /**
     * 带参数的显示
     */
    public void showLoading(String message) {
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(this);
        mProgessDialog.showLoading(message);
    }

    /**
     * 带参数的显示
     */
    public void showLoading(String message, Boolean canCanel) {
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(this);
        mProgessDialog.showLoading(message, canCanel);
    }

    /**
     * 隐藏dialog
     */
    public void hiddenLoading() {
        // Creates a dialog even when only hiding, so callers never hit a null dialog here.
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(this);
        mProgessDialog.hiddenLoading();
    }

    protected void back() {
        this.finish();
    }

    /**
     * Overridden so the slide-out transition applies to every way this screen closes.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Each BaseActivity holds its own receiver instance, so a single broadcast finishes all of
     * them, not just the foreground one.
     */
    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if ("finish".equals(intent.getAction())) {
                LogUtil.e("#########", "I am " + getLocalClassName() + ",now finishing myself...");
                BaseActivity.this.finish();//finished each activity which received the broadcast;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The receiver is set when the field is initialised, so the check always passes.
        // Unregistering pairs with the registerReceiver call in onCreate.
        if (mFinishReceiver != null)
            unregisterReceiver(mFinishReceiver);
        
        hpApplication.finishActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to UIHelper.finish, and the event is still passed to super, whose result
        // is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.finish(this);
        }
        return super.onKeyDown(keyCode, event);
    }


}
