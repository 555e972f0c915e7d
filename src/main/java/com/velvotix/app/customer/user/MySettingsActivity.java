/*
 * Runs the user settings screen. onCreate inflates the layout, binds the views through
 * ButterKnife, sets the title and cache size, then sends clicks on the settings rows to one
 * onClick switch. Most rows open another screen. The cache row asks for confirmation, then clears
 * the cache on a worker thread, which reports success or failure through a main-thread Handler as
 * a toast. Logging out clears the saved login flag and info, drops the application-wide login,
 * finishes all tracked activities and opens the login screen.
 */
package com.velvotix.app.customer.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.AppDataCleanManager;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.sdsmdg.tastytoast.TastyToast;

public class MySettingsActivity extends BaseMainActivity implements View.OnClickListener {

    private boolean isLogin;
    private static final String TAG = MySettingsActivity.class.getSimpleName();
    private static final int LOUGOUT_KEY = 1000;


    /**
     * MySettingsActivity$$ViewBinder fills these fields during ButterKnife.bind, so they must stay
     * non-private for it to assign them.
     */
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.login_out)
    TextView mLoginOut;
    @Bind(R.id.my_settings_account)
    TextView mMySettingsAccount;
    @Bind(R.id.my_settings_new_message)
    TextView mMySettingsNewMessage;
    @Bind(R.id.my_settings_photo)
    TextView mMySettingsPhoto;
    @Bind(R.id.my_settings_question)
    TextView mMySettingsQuestion;
    @Bind(R.id.my_settings_feedback)
    TextView mMySettingsFeedback;
    @Bind(R.id.my_settings_wipe_cache)
    RelativeLayout mMySettingsWipeCache;
    @Bind(R.id.my_settings_about_velvotix)
    TextView mMySettingsAboutVelvotix;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.cache_data)
    TextView mCacheData;

    /**
     * Order matters: the views exist only after setContentView, and the fields are set only after
     * bind. Both initData and setListener use those fields, so calling either one before bind
     * would throw a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settintgs);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    /**
     * Hides the save button in the shared title bar and shows the current cache size.
     */
    private void initData() {
        mTextTitle.setText("设置");
        mSaveContent.setVisibility(View.GONE);
        cacheData();
    }

    /**
     * Every registered view shares this activity as its listener, so onClick tells them apart by
     * view id; the title bar's other views get no listener here.
     */
    private void setListener() {
        mLoginOut.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
        mMySettingsAccount.setOnClickListener(this);
        mMySettingsQuestion.setOnClickListener(this);
        mMySettingsNewMessage.setOnClickListener(this);
        mMySettingsPhoto.setOnClickListener(this);
        mMySettingsAboutVelvotix.setOnClickListener(this);
        mMySettingsFeedback.setOnClickListener(this);
        mMySettingsWipeCache.setOnClickListener(this);
    }


    /**
     * Dispatches on the clicked view's id; an id with no case reaches default and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 账号管理
            case R.id.my_settings_account:
                UIHelper.startActivity(this, AccountActivity.class);
                break;
            // 新消息通知
            case R.id.my_settings_new_message:
                UIHelper.startActivity(this, NewMesageNoticeActivity.class);
                break;
            case R.id.my_settings_photo:
                UIHelper.startActivity(this, PhotoActivity.class);
                break;
            case R.id.my_settings_question:
                UIHelper.startActivity(this, UsualQuestionActivity.class);
                break;
            case R.id.my_settings_wipe_cache:
                onClickCleanCache();
                break;
            case R.id.my_settings_about_velvotix:
                UIHelper.startActivity(this, AboutActivity.class);
                break;
            // 退出登录
            case R.id.login_out:
                loginOut();
                break;
            case R.id.text_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A null login from the cache manager counts as logged out and only shows a toast. Otherwise,
     * is_login is saved as false and login_info as an empty string, and the application's login is
     * set to null. Then all activities are finished and the login screen starts with login_type 1
     * in its extras. The is_load_region value is read only for the two log lines.
     */
    private void loginOut() {
        Login login = CacheManger.getInstance().getLoginInfo(MySettingsActivity.this);
        if (login == null) {
            UIHelper.ToastMessage(this, "你还没登录");
        } else {
            SPUtils.put(this, "is_login", false);
            SPUtils.put(this, "login_info", "");
            HpApplication.getInstance().setLogin(null);
            boolean isLoadRegion = (boolean) SPUtils.get(this, "is_load_region", false);
            LogUtil.e(TAG, "------>b isLoadRegion = " + isLoadRegion);
            HpApplication.getInstance().finishAllActivity();
            LogUtil.e(TAG, "------>a isLoadRegion = " + isLoadRegion);
            Bundle b = new Bundle();
            b.putInt("login_type", 1);
            UIHelper.startActivity(this, LoginForResultActivity.class, b);
        }
    }


    /**
     * Measures the external cache directory and shows the size string. Any exception is printed,
     * and the label keeps the text the layout gave it.
     */
    private void cacheData() {
        try {
            String size = AppDataCleanManager.getCacheSize(getExternalCacheDir());
            mCacheData.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cleans on a new thread so the UI thread is not blocked. The result goes back as a Message
     * whose what is CLEAN_SUC or CLEAN_FAIL, and the handler shows it.
     */
    public void clearAppCache() {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // Receives the application context and the current time; any exception it
                    // throws becomes CLEAN_FAIL instead of escaping the thread.
                    AppDataCleanManager.cleanInternalCache1(getApplicationContext(), System.currentTimeMillis());
                    msg.what = CLEAN_SUC;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = CLEAN_FAIL;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Yes dismisses the dialog, starts clearAppCache and sets the label to 0KB at once, without
     * waiting for the worker thread. Cancel only dismisses the dialog.
     */
    private void onClickCleanCache() {
        new AlertDialog.Builder(this)
                .setTitle("是否清空缓存?")
                .setMessage("清空本地数据缓存")
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                clearAppCache();
                                mCacheData.setText("0KB");
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * These codes are shared by the worker thread and the handler. They are instance fields, but
     * because they are final and set from constants, switch cases can still use them.
     */
    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;

    /**
     * A Handler built with no arguments attaches to the looper of the thread that constructs the
     * activity, which is the main thread, so handleMessage can show toasts. Codes other than the
     * two above are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLEAN_SUC:
                    TastyToast.makeText(getApplicationContext(), "清除成功", TastyToast.LENGTH_SHORT,
                            TastyToast.SUCCESS);
                    break;
                case CLEAN_FAIL:
                    TastyToast.makeText(getApplicationContext(), "清除失败", TastyToast.LENGTH_SHORT,
                            TastyToast.ERROR);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only forwards to the superclass; this screen handles no request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
