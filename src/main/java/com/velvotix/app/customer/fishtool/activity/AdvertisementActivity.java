/*
 * Shows a full-screen splash advertisement and then moves on after a delay. onCreate reads the
 * saved login flag and the cached login into the application object. It then takes a Welcome
 * object from the intent to choose the delay, the image source (Base64 content first, then a
 * cached bitmap) and whether a skip text is shown. Every path posts loadingRunnable to the handler
 * through loadingMain, with no delay when there is no Welcome. The runnable starts the next
 * activity and finishes this one, and onDestroy removes any post still pending.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.cache.ACache;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.Welcome;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginActivity;
import com.velvotix.app.customer.utils.Base64Util;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

/**
 * 描述：开屏界面--跳转各页面
 */
public class AdvertisementActivity extends Activity {

    private static final String TAG = AdvertisementActivity.class.getSimpleName();
    @Inject
    DataManager dataManager;
    private boolean isLogin;
    private boolean isVisitor;
    private int loginFlag;
    @Bind(R.id.advertisement_img)
    ImageView mAdvertisementImg;
    @Bind(R.id.past_advertisement_img)
    TextView mPastAdvertisementImg;

    private Handler mHandler = new Handler();
    /**
     * Runs when the delay ends or when skip is tapped, and is the only code that leaves this
     * screen.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            isVisitor = true;
            if (isLogin || isVisitor) {
                UIHelper.startActivity(AdvertisementActivity.this, MainActivity.class);
            } else {
                UIHelper.startActivity(AdvertisementActivity.this, LoginActivity.class);
            }
            // Several posts of this runnable can be pending at once, for example the timed one
            // plus one from the skip tap. Removing the rest here stops a second run from starting
            // the next screen again.
            mHandler.removeCallbacks(loadingRunnable);
            finish();
        }
    };


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏手机状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        HpApplication.getInstance().addActivity(this);

        // The values false and 0 are the fallbacks for missing keys. The casts require the stored
        // values to be a boolean and an int.
        isLogin = (boolean) SPUtils.get(this, "is_login", false);
        loginFlag = (int) SPUtils.get(this, "login_flag", 0);
        LogUtil.e(TAG, "-----> isLogin = " + isLogin);
        // The application receives the cached login here, still inside onCreate, so it is set
        // before any posted runnable can start the next screen.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        HpApplication.getInstance().setLogin(login);

        Welcome welcome = (Welcome) getIntent().getSerializableExtra("welcome");
        if(welcome != null) {
            // The timer starts before the image is chosen, so the delay from Welcome applies
            // whichever image source is used below.
            loadingMain(welcome.getDelayTime());
            String baseurl = welcome.getContent();
            LogUtil.e(TAG, "basue url = " + baseurl);
            if(!StringUtil.isNull(baseurl)) {
                // The second comma-separated field is taken as the Base64 image data, so the
                // content needs at least one comma. For example, "head,payload" decodes "payload".
                String[] split = baseurl.split(",");
                Bitmap bitmap = Base64Util.base64ToBitmap(split[1]);
                mAdvertisementImg.setBackground(new BitmapDrawable(bitmap));
            } else {
                // Without inline content, the bitmap cached under the key adverImg is shown. If
                // none is cached, the runnable is also posted with no delay.
                if(ACache.get(this).getAsBitmap("adverImg") != null) {
                    mAdvertisementImg.setBackground(new BitmapDrawable(ACache.get(this).getAsBitmap("adverImg")));
                } else {
                    loadingMain(0);
                }
            }
            // A value of 0 shows the skip text, and tapping it posts the runnable immediately. A
            // value of 1 hides the skip text. Any other value leaves the visibility the layout
            // gives it.
            int butShowFlag = welcome.getButShowFlag();
            if(0 == butShowFlag) {
                mPastAdvertisementImg.setVisibility(View.VISIBLE);
                mPastAdvertisementImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingMain(0);
                    }
                });
            } else if(1 == butShowFlag) {
                mPastAdvertisementImg.setVisibility(View.GONE);
            }
        } else {
            loadingMain(0);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dropping a pending post here means that leaving during the delay cannot later start the
        // next screen from a destroyed activity.
        mHandler.removeCallbacks(loadingRunnable);
        super.onDestroy();
    }

    /**
     * Converts seconds to the milliseconds that postDelayed expects. A delay of 3 posts the
     * runnable 3000 ms later, and 0 runs it on the handler's next turn.
     */
    private void loadingMain(int time) {
        mHandler.postDelayed(loadingRunnable, time * 1000);
    }
}
