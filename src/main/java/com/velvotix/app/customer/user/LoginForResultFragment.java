/*
 * Runs the password-login page. onCreateView binds the views, and initData builds a
 * UserLoginPresenter with the injected DataManager and this fragment as its IUserLoginView, so a
 * tap on the login button calls login() on it. The getters read the text fields, while showSuccess
 * stores the Login, posts an event and closes the host activity. Injection in onCreate must come
 * before onCreateView, because the presenter is built there with dataManager.
 */
package com.velvotix.app.customer.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 登陆
 */
public class LoginForResultFragment extends BaseMainFragment implements IUserLoginView {

    private static final String TAG = "LoginFragment";
    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Filled by the app component in onCreate; it is null before that.
     */
    @Inject
    DataManager dataManager;
    private UserLoginPresenter userLoginPresenter;

    public LoginForResultFragment() {

    }

    public static LoginForResultFragment newInstance() {
        LoginForResultFragment fragment = new LoginForResultFragment();
        return fragment;
    }

    @Override
    public int getLoginType() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onCreateView, since initData passes dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login1, container, false);
        // Binding comes before initData, which sets listeners on btnLogin and tvForgetPassword.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // A fresh presenter is made each time the view is created, with this fragment handed in as
        // its view.
        userLoginPresenter = new UserLoginPresenter(mContext, this, dataManager);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.login();
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the fragment's context is an Activity; any other context throws
                // ClassCastException.
                UIHelper.startActivity((Activity) mContext, ForgetPasswordActivity.class);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "----> hiddent = " + hidden);

    }

    /**
     * Left empty: nothing on this form reacts to the countdown callbacks.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onTickFinish() {

    }


    /**
     * Called by the host activity to copy a user name across. The view must be bound, or
     * etNormalLogin is null.
     */
    public void setUserNameVal(String userNameVal) {
        etNormalLogin.setText(userNameVal);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields, so the getters below would throw
        // NullPointerException if called after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the raw text without trimming; an empty field gives an empty string.
     */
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
        // A null login does nothing, so the page stays open.
        if (login != null) {
            LogUtil.e(TAG, "------> login info = " + login.toString());
            HpApplication.getInstance().setLogin(login);
            HpApplication.getInstance().setLogin(login);
            Gson gson = new Gson();
            // The two flags and the Gson JSON of the login go into shared preferences under fixed
            // keys, so other screens can read the login state after this activity closes.
            SPUtils.put(mContext, "is_login", true);
            SPUtils.put(mContext, "is_visitor", false);
            String logininfo = gson.toJson(login);
            SPUtils.put(mContext, "login_info", logininfo);
            // The host activity's login_type extra defaults to 0. Value 1 opens MainActivity and
            // finishes. Any other value, 0 included, sets RESULT_OK and finishes, so the caller's
            // onActivityResult sees success.
            int loginType = ((Activity) mContext).getIntent().getIntExtra("login_type", 0);
            // Posted before either branch finishes the activity, so subscribers are told on both
            // paths.
            EventBus.getDefault().post(new LoginForResultEvent("普通登录成功"));
            if (loginType == 1) {
                UIHelper.startActivity((Activity) mContext, MainActivity.class);
                ((Activity) mContext).finish();
            } else {
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Empty, so failures produce no feedback on this page.
     */
    @Override
    public void showFailError(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
