/*
 * Login screen that hands an account field, a password or code field, a send-code button and a
 * login button to a UserLoginPresenter, and implements the IUserLoginView callbacks. Dagger fills
 * dataManager in onCreate. Views are bound in onCreateView and unbound in onDestroyView. On a
 * successful login, the Login object is cached in the application, written as JSON through
 * SPUtils, and the host Activity is replaced by MainActivity. A separate OAuth path through
 * UMShareAPI uses two chained listeners and needs onActivityResult forwarding to deliver its
 * result.
 */
package com.velvotix.app.customer.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class QuickLoginFragment extends BaseMainFragment implements IUserLoginView {

    private static final String TAG = "QuickLoginFragment";

    /**
     * The bound fields are package-private so the generated ViewBinder can assign and null them
     * directly; they are null outside the bound view lifetime.
     */
    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_send_authcode)
    Button btnSendAuthcode;
    /**
     * Package-private so QuickLoginFragment_MembersInjector can assign it directly.
     */
    @Inject
    DataManager dataManager;


    @Bind(R.id.btn_login)
    Button btnLogin;
    
    /**
     * Stays null until wechatLogin runs, which is why onActivityResult checks it before
     * forwarding.
     */
    private UMShareAPI mShareAPI;

    private UserLoginPresenter userLoginPresenter;

    public static QuickLoginFragment newInstance() {
        QuickLoginFragment fragment = new QuickLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, because onCreateView runs later in the lifecycle and its
        // initData passes dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        // Binding must come before initData, which attaches listeners to btnLogin and
        // btnSendAuthcode; if the order were reversed, those fields would still be null.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // A new presenter is built each time the view is created, and mContext is taken to be the
        // host Activity by the casts below.
        userLoginPresenter = new UserLoginPresenter(mContext, this, dataManager);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.login();
            }
        });

        btnSendAuthcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.sendAuthCode();
            }
        });
    }

    private void wechatLogin() {
        Log.e("Tag", "------> wechatlogin");
        // The API instance is kept in mShareAPI so later result forwarding and the platform-info
        // request can reach it.
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
    }

    /**
     * Handles the first authorization step: on success it shows the returned openid and chains a
     * platform-info request, and it shows a toast on error or cancel.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UIHelper.ToastMessage(mContext, data.get("openid"));
            // The second request reports to infoAuthListener, not back to this listener.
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
        // A null login is ignored, so nothing is saved and the screen stays open.
        if (login != null) {
            LogUtil.e(TAG, "------> login = " +login.toString());
            HpApplication.getInstance().setLogin(login);
            Gson gson = new Gson();
            // The flags and the JSON copy are written before navigation, so MainActivity can read
            // the saved login state from SPUtils.
            SPUtils.put(mContext, "is_login", true);
            SPUtils.put(mContext, "is_visitor", false);
            String logininfo = gson.toJson(login);
            SPUtils.put(mContext, "login_info", logininfo);

            // Starting MainActivity and then finishing the host removes the login screen from the
            // back stack.
            UIHelper.startActivity((Activity) mContext, MainActivity.class);
            ((Activity) mContext).finish();
        }

    }

    @Override
    public void showFailError(String error) {

    }

    /**
     * 倒计时更新
     * @param millisUntilFinished
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // The countdown can outlive the view, and after onDestroyView unbinding leaves
        // btnSendAuthcode null, so each tick checks it first.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.text_color_hint_d1d1d1));
            // Integer division truncates: 59999 ms shows as "59秒", and the final partial second
            // shows "0秒".
            btnSendAuthcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onTickFinish() {
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setText("获取验证码");
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.text_color_hint_d1d1d1));
        }
    }

    @Override
    public int getLoginType() {
        // A constant 1; this fragment does not vary it by input.
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the view fields that the countdown callbacks
        // check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results are passed to UMShareAPI only when the OAuth flow has created it.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }
}
