/*
 * Screen for resetting a password using a phone number, a verification code and a new password
 * typed twice. onCreate inflates the layout, binds the widgets, injects DataManager, and only then
 * builds the presenter that takes that manager. Taps on the send, confirm and cancel controls go
 * to UserRegisterPresenter or close the screen. The activity exposes the typed values through the
 * IRegisterView getters and receives results and the resend countdown through its callbacks. Two
 * eye toggles switch each password field between masked and plain text.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

/**
 * 使用dagger2
 */
public class ForgetPasswordActivity extends BaseMainActivity implements IRegisterView {
    private static final String TAG = "ForgetPasswordActivity";
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.btn_send_authcode)
    Button btnSendAuthcode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.rl_look_password)
    RelativeLayout rlLookPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.rl_look_confirm_password)
    RelativeLayout rlLookConfirmPassword;
    @Bind(R.id.rl_confirm_update)
    RelativeLayout rlConfirmUpdate;

    /**
     * Filled by the component injection in onCreate and null before it.
     */
    @Inject
    DataManager dataManager;
    @Bind(R.id.img_look_password)
    ImageView imgLookPassword;
    @Bind(R.id.img_look_confirm_password)
    ImageView imgLookConfirmPassword;

    /**
     * Built in initData, which runs after injection, so the presenter receives a non-null manager.
     */
    private UserRegisterPresenter userRegisterPresenter;
    /**
     * Flipped on each tap of rlLookPassword; true means the field currently shows plain text.
     */
    private boolean isShowPassword = false;// 是否显示密码
    private boolean isShowConfirmPassword = false;// 是否显示确认密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // setContentView inflates.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        // initData has to come after inject; with the order swapped, the presenter would be built
        // with a null dataManager.
        initData();
    }

    /**
     * Data数据
     */
    private void initData() {
        userRegisterPresenter = new UserRegisterPresenter(this, this, dataManager);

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
                // Focus moves to the code field so the user can type the code as soon as it
                // arrives.
                etAuthCode.requestFocus();
                userRegisterPresenter.sendAuthCode(CommonCons.FIND_PWD);
            }
        });
        rlConfirmUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userRegisterPresenter.forgetPassword();
            }
        });

        rlLookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then applied. HideReturnsTransformationMethod
                // shows the characters as typed, and PasswordTransformationMethod masks them, so
                // each tap alternates between the two.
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
                // Same toggle as above, kept in a separate flag so the two fields can be revealed
                // independently.
                isShowConfirmPassword = !isShowConfirmPassword;

                if (isShowConfirmPassword) {
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public String getUserName() {
        // The phone field serves as the user name for the presenter.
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

    @Override
    public boolean isCheck() {
        // Returns true unconditionally, so any check the caller makes on this value never blocks
        // this screen.
        return true;
    }

    @Override
    public void showSuccess(Login login) {
        UIHelper.ToastMessage(this, "修改成功");
        finish();
    }

    @Override
    public void showFailError(String error) {
        UIHelper.ToastMessage(this, error);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The null check skips the update once unbind has cleared the button. The button is made
        // unclickable so no second code can be requested mid-countdown. Integer division drops the
        // remainder, for example 59500 ms gives "已发送(59s)".
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
            btnSendAuthcode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    public void onTickFinish() {
        if (btnSendAuthcode != null) {
            // Restores the original label and re-enables the button so a new code can be
            // requested.
            btnSendAuthcode.setText("获取验证码");
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
