/*
 * Registration screen that collects a phone number, verification code, password, password
 * confirmation and an agreement checkbox, and hands the actual work to a UserRegisterPresenter.
 * onCreate sets the layout, binds the views and injects the DataManager, and only then builds the
 * presenter and attaches listeners in initData. The presenter interacts with the screen through
 * the IRegisterView methods: getters for the form values, onTick and onTickFinish for the code
 * button countdown, and showSuccess for a Login result. showSuccess stores the Login in the
 * application object and in preferences, then switches to MainActivity.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

public class RegisterActivity extends BaseMainActivity implements IRegisterView {

    private static final String TAG = "RegisterActivity";
    /**
     * Filled by the inject call in onCreate and passed on to the presenter; it is null until then.
     */
    @Inject
    DataManager dataManager;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.tv_register)
    RelativeLayout tvRegister;
    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;
    @Bind(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @Bind(R.id.btn_send_authcode)
    TextView btnSendAuthcode;
    @Bind(R.id.rl_look_confirm_password)
    RelativeLayout rlLookConfirmPassword;
    @Bind(R.id.rl_look_password)
    RelativeLayout rlLookPassword;
    @Bind(R.id.img_look_password)
    ImageView imgLookPassword;
    @Bind(R.id.img_look_confirm_password)
    ImageView imgLookConfirmPassword;
    @Bind(R.id.rl_protocol)
    RelativeLayout rlProtocol;

    /**
     * Built in initData from this activity, passed twice, and the injected DataManager. Every
     * click listener goes through it, so it exists before any of them can fire.
     */
    private UserRegisterPresenter userRegisterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Injection must come before initData, otherwise the presenter is constructed with a null
        // DataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {

        userRegisterPresenter = new UserRegisterPresenter(this, this, dataManager);
        // Characters 0 to 6 are the lead-in before the "<<", so the split index 7 below only holds
        // for this exact text.
        String txt = "我以阅读并同意<<渔乐钓鱼用户协议>>";
        SpannableStringBuilder sp = new SpannableStringBuilder(txt);
        ForegroundColorSpan onSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        ForegroundColorSpan secSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_60cad4));
        // The lead-in part is coloured white, and from index 7 to the end the agreement name gets
        // the accent colour.
        sp.setSpan(onSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(secSpan, 7, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvUserProtocol.setText(sp);
        // Tapping the coloured agreement text opens UserAgreementActivity on top of this screen.
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(RegisterActivity.this, UserAgreementActivity.class);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        btnSendAuthcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, "-----> getAuthcode");
                // Sends the REGISTER constant as the purpose of the code. The button's countdown
                // text is driven separately through onTick and onTickFinish.
                userRegisterPresenter.sendAuthCode(CommonCons.REGISTER);
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No values are passed here; the form is exposed through the getter methods below.
                userRegisterPresenter.register();
            }
        });

        rlLookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before it is tested. The first tap turns false into true and
                // shows the password in plain text, and the next tap masks it again.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        rlLookConfirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the password, kept in its own flag so each field's visibility
                // is independent.
                isShowConfirmPassword = !isShowConfirmPassword;
                if (isShowConfirmPassword) {
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    /**
     * Returns the raw text as typed, untrimmed; an empty field yields an empty string.
     */
    @Override
    public String getUserName() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return etConfirmPassword.getText().toString();
    }

    @Override
    public String getAuthCode() {
        return etAuthCode.getText().toString();
    }

    /**
     * Reports whether the agreement checkbox is currently ticked.
     */
    @Override
    public boolean isCheck() {
        return cbProtocol.isChecked();
    }

    /**
     * Visibility state for the two password fields. Both start false, so the first tap on an eye
     * control switches that field to plain text.
     */
    private boolean isShowPassword = false;
    private boolean isShowConfirmPassword = false;

    @Override
    public void showFailError(String error) {

    }

    @Override
    public void showSuccess(Login login) {
        // A null Login does nothing: the screen stays open and nothing is saved.
        if (login != null) {
            LogUtil.e(TAG, "------> login = " + login.toString());
            // 保存 登录信息 到内寸中
            HpApplication.getInstance().setLogin(login);
            Gson gson = new Gson();
            // A login flag and the Login serialised to JSON with Gson are stored, so both can be
            // read back from preferences later.
            SPUtils.put(this, "is_login", true);
            String logininfo = gson.toJson(login);
            SPUtils.put(this, "login_info", logininfo);
            UIHelper.startActivity(this, MainActivity.class);
            // finish removes this screen from the back stack, so going back from MainActivity does
            // not return to registration.
            finish();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Guards against the button field being null. Clicks are disabled for the whole countdown.
        // Integer division floors the seconds, for example 59500 ms shows "已发送(59s)".
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
            btnSendAuthcode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    public void onTickFinish() {
        // Restores the prompt text and re-enables clicks so a new code can be requested.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setText("获取验证码");
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
        }

    }

}
