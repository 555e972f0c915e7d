/*
 * Runs a quick login with a user name and a sent code, inside a fragment whose host activity was
 * started for a result. A Dagger component supplies dataManager in onCreate, and onCreateView
 * binds the views and builds a UserLoginPresenter from it, so the presenter exists only once the
 * view is created. The presenter drives the flow through this class as its IUserLoginView: it
 * reads the two fields, reports the code countdown through onTick and onTickFinish, and hands a
 * Login to showSuccess, which stores it and ends the host activity. A separate WeChat path chains
 * two Umeng callbacks and relies on onActivityResult forwarding results to mShareAPI.
 */
package com.velvotix.app.customer.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.LoginForResultEvent;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.SmsUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginForResultFragment extends BaseMainFragment implements IUserLoginView {
    private static final String TAG = "QuickLoginFragment";
    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_send_authcode)
    Button btnSendAuthcode;
    @Bind(R.id.btn_login)
    Button btnLogin;

    private UserLoginPresenter userLoginPresenter;
    private SmsUtils contnet;
    private Handler mHandler;
    //分享
    private UMShareAPI mShareAPI;
    /**
     * After WeChat authorization completes, this toasts the returned openid and then asks for the
     * user's platform profile, whose result goes to infoAuthListener. The cast assumes mContext is
     * an Activity.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UIHelper.ToastMessage(mContext, data.get("openid"));
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, infoAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext, "取消授权");
        }
    };
    /**
     * Receives the profile request started in umAuthListener.onComplete; a failure and a
     * cancellation both show the same retry message.
     */
    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }
    };

    public static QuickLoginForResultFragment newInstance() {
        QuickLoginForResultFragment fragment = new QuickLoginForResultFragment();
        return fragment;
    }

    @Inject
    DataManager dataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, since initData passes dataManager to the
        // presenter. Without this call the presenter would receive null.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quick_login1, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        userLoginPresenter = new UserLoginPresenter(mContext, this, dataManager);
        mHandler = new Handler();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.login();
            }
        });
        btnSendAuthcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.requestFocus();
                userLoginPresenter.sendAuthCode();
            }
        });
    }

    /**
     * Lets the host fill in the user name. It must be called after onCreateView, because
     * etNormalLogin is null before binding and again after onDestroyView.
     */
    public void setUserNameVal(String val) {
        etNormalLogin.setText(val);
    }

    private void wechatLogin() {
        Log.e("Tag", "------> wechatlogin");
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // The authorization result reaches umAuthListener only after onActivityResult forwards it
        // to mShareAPI, so mShareAPI has to be set here before this call.
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
    }


    @Override
    public String getUserName() {
        return etNormalLogin.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void clearUserName() {
        etNormalLogin.setText("");
    }

    @Override
    public void clearPassword() {
        etPassword.setText("");
    }


    @Override
    public void showSuccess(Login login) {
        // A null login does nothing: nothing is stored, no event is posted and the screen stays
        // open.
        if (login != null) {
            LogUtil.e(TAG, "------> login = " + login.toString());
            HpApplication.getInstance().setLogin(login);
            Gson gson = new Gson();
            // SPUtils stores is_login, is_visitor and the Gson JSON of login under these keys, in
            // addition to the copy kept by setLogin.
            SPUtils.put(mContext, "is_login", true);
            SPUtils.put(mContext, "is_visitor", false);
            String logininfo = gson.toJson(login);
            SPUtils.put(mContext, "login_info", logininfo);
            EventBus.getDefault().post(new LoginForResultEvent("快捷登录成功"));
            // login_type is read from the host activity's intent and defaults to 0. With 1,
            // MainActivity is opened and this screen closes. With any other value, including a
            // missing extra, the caller gets RESULT_OK with no result data.
            int loginType = ((Activity) mContext).getIntent().getIntExtra("login_type", 0);

            if (loginType == 1) {
                UIHelper.startActivity((Activity) mContext, MainActivity.class);
                ((Activity) mContext).finish();
            } else {
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();
            }


        }
    }

    @Override
    public void showFailError(String error) {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The countdown can outlive the view, because onDestroyView unbinds and sets
        // btnSendAuthcode to null; ticks after that are skipped instead of throwing. Integer
        // division drops the fraction, so 59,500 ms left shows 59s.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.text_color_hint_d1d1d1));
            btnSendAuthcode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    public void onTickFinish() {
        if (btnSendAuthcode != null) {
            // The button becomes clickable again here; the text color stays the hint color that
            // onTick set.
            btnSendAuthcode.setText("获取验证码");
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.text_color_hint_d1d1d1));
        }
    }

    /**
     * 登录方式：1，快捷登录
     */
    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment no longer holds
        // them.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mShareAPI is only created once WeChat login has started
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

}
