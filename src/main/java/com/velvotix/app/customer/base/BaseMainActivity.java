/*
 * Base activity for screens that extend it. It joins the application's activity list in onCreate
 * and leaves it in onDestroy, listens for a "finish" broadcast that closes it, tints the status
 * bar, and wraps a progress dialog and toasts. It also reports resume and pause to MobclickAgent.
 * The receiver registered in onCreate is unregistered in onDestroy, so the two must stay paired.
 * Every close path, including back() and the broadcast, runs through the overridden finish and so
 * plays the right-push exit animation.
 */
package com.velvotix.app.customer.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.ProgessDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class BaseMainActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";
    protected HpApplication hpApplication;
    protected ProgessDialog mProgessDialog=null;
    protected boolean isExit=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created first, so the no-argument showLoading can use it without a null check; the other
        // loading methods recreate it if a subclass has set it to null.
        mProgessDialog = new ProgessDialog(BaseMainActivity.this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");

        // A broadcast with action "finish" closes every live instance at once, so one sender can
        // clear all of these screens together.
        registerReceiver(mFinishReceiver, filter);

        hpApplication = (HpApplication) getApplication();
        hpApplication.addActivity(this);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it; the tint
        // manager below still runs on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus();
        }



       SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_1d1a28);




    }

    @TargetApi(19)
    protected void setTranslucentStatus() {
        Window window = getWindow();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setFlags(bits, bits);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is intentionally not saved.
    }


    public void showToast(final String text) {
        showToast(text, 1000);
    }

    public void showToast(final String text,final int showTime) {
        Toast.makeText(BaseMainActivity.this,text,showTime).show();
    }

    protected String getStringVal(String val){
        return  StringUtil.isNull(val)?"":val;
    }

    public void showLoading(){
        try{
            // Does nothing while the activity is finishing, and any exception from the dialog is
            // swallowed, so a late call after a request does not crash the screen.
            if(!isFinishing()){
                if(!(mProgessDialog.isShowing())){
                    mProgessDialog.showLoading();
                }
            }
        }catch (Exception e){

        }
    }


    public void showLoading(String msg){

        if(mProgessDialog==null){
            mProgessDialog=new ProgessDialog(this);
        }

        mProgessDialog.showLoading(msg);
    }

    public void showLoading(String msg,Boolean canCancel){

        if(mProgessDialog==null){
            mProgessDialog=new ProgessDialog(this);
        }

        mProgessDialog.showLoading(msg,canCancel);
    }

    public void hiddenLoading(){
        try{
            if(!isFinishing()) {
                if (mProgessDialog == null) {
                    mProgessDialog = new ProgessDialog(this);
                }
                mProgessDialog.hiddenLoading();
            }
        }catch (Exception e){

        }

    }


    /**
     * 结束操作
     */
    protected void back(){

        finish();

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that this slide transition replaces the default one for every
        // caller of finish.
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        if (mFinishReceiver != null) {
            unregisterReceiver(mFinishReceiver);
        }

        // Counterpart of the addActivity call in onCreate, made before super.onDestroy.
        hpApplication.finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handed to UIHelper.finish, but the event still falls through to the
        // default handling below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.finish(BaseMainActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (("finish").equals(intent.getAction())) {
                LogUtil.e("#########", "I am " + BaseMainActivity.this.getLocalClassName() + ",now finishing myself...");
                // Location updates are stopped before closing, so nothing keeps running once the
                // broadcast has cleared the screens.
                LocationUtil.stopLocation();
                finish();
            }
        }
    };
}
