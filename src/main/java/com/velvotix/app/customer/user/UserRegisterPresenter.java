/*
 * Drives registration and password recovery for a view that supplies a phone number, a code, two
 * password fields and an agreement checkbox. sendAuthCode validates the phone, starts a 60-second
 * countdown reported to the view, and requests a code of the given type. register and
 * forgetPassword each validate their inputs in a fixed order, stop with a toast at the first
 * failure, and only then call the server. A successful registration goes to the view and is
 * followed by JPush device registration; recovery reports either success or the server's error
 * message.
 */
package com.velvotix.app.customer.user;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class UserRegisterPresenter {

    private static final String TAG = "UserLoginPresenter";
    private Context context;
    private BaseMainActivity activity;
    /**
     * Supplies every input read here and receives the success, failure and countdown callbacks.
     */
    private IRegisterView iRegisterView;
    private DataManager dataManager;
    private TimeCount time;
    private Handler mHandler = new Handler();

    /**
     * The context must be a BaseMainActivity or the cast throws. The 60000 ms countdown with 1000
     * ms steps is built once and started again by each code request.
     */
    public UserRegisterPresenter(Context context, IRegisterView iRegisterView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseMainActivity) context;
        this.iRegisterView = iRegisterView;
        this.dataManager = dataManager;
        time = new TimeCount(60000, 1000);
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode(String type) {
        if (!ValidateUtil.phone(iRegisterView.getUserName())) {
            UIHelper.ToastMessage(context, "请输入正确手机号码");
        } else {
            // The countdown starts before the request, so it still runs the full minute when the
            // request fails. Failures are only logged.
            time.start();
            Map<String, String> loginPhone = new HashMap<>();
            loginPhone.put(ReqParamsCons.MOBILE,iRegisterView.getUserName());
            LogUtil.e(TAG,"number---->"+loginPhone);
            dataManager.setAuthCode(type,loginPhone)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<HttpResult<String>>() {
                        @Override
                        public void call(HttpResult<String> result) {
                            LogUtil.e(TAG,"------> setAuthCode status = "+result.getStatus());
                            if (result.getStatus() == 0){
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.e(TAG,"------> setAuthCode error = "+throwable);
                        }
                    });
        }
    }

    /**
     * 注册
     */
    public void register() {
        // The agreement checkbox is tested before any field is read, so while it is unticked no
        // other message appears.
        if (!iRegisterView.isCheck()){
            UIHelper.ToastMessage(context, "请阅读用户协议");
        }else {
            final String userName = iRegisterView.getUserName();
            String password = iRegisterView.getPassword();
            String authCode = iRegisterView.getAuthCode();
            String confirmPassword = iRegisterView.getConfirmPassword();
        // Checks stop at the first failure: phone format, then a non-empty code, then both
        // passwords passing ValidateUtil.password, then equality. Two passwords that each pass the
        // format check but differ reach the last step and show the mismatch message.
        if (!ValidateUtil.phone(userName)) {
            UIHelper.ToastMessage(context, "请输入正确的手机号码");
        } else if (StringUtil.isNull(authCode)) {
            UIHelper.ToastMessage(context, "验证码为空");
        } else if (!ValidateUtil.password(password) || !ValidateUtil.password(confirmPassword)) {
            UIHelper.ToastMessage(context, "请输入6-20位纯英文和数字的组合");
        } else if (!password.equals(confirmPassword)) {
            UIHelper.ToastMessage(context, "两次输入的密码不匹配");
        } else {
            // The phone goes under PHONE_NUM here, not MOBILE as in the code and recovery
            // requests. Only the password is sent, not its confirmation.
            Map<String, String> params = new HashMap<>();
            // 手机号注册
            params.put(ReqParamsCons.PHONE_NUM, userName);
            params.put(ReqParamsCons.PASSWORD, password);
            params.put(ReqParamsCons.VERIFICATION_CODE, authCode);
            SubscriberOnNextListener<Login> subcriber = new SubscriberOnNextListener<Login>() {
                @Override
                public void onNext(Login login) {
                    // The view is updated before push registration, so the outcome of that second
                    // call is not shown to the user.
                    iRegisterView.showSuccess(login);
                    registerJpushRid(login.getId());
                }
                @Override
                public void onError(Throwable t) {
                }
            };
            dataManager.register(params, new ProgressSubscriber<Login>(subcriber, context));
        }
        }
    }

    /**
     * Works as in the login flow: skipped when JPush has no ID yet, otherwise posts the user ID,
     * the registration ID, type C and os android. A non-zero status is logged, but only from an
     * HTTP 200 reply.
     */
    private void registerJpushRid(long id){
        String rid = JPushInterface.getRegistrationID(HpApplication.getInstance());
        if (!StringUtil.isNull(rid)){
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID,id+"");
            parmas.put("rid",rid);
            parmas.put(ReqParamsCons.TYPE,"C");
            parmas.put("os","android");
            dataManager.registerJpushRid(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200){
                        HttpResult<String> body = response.body();
                        if (body.getStatus() != 0){
                            LogUtil.e(TAG,"----> 注册jpush rid error  "+body.getErrMsg());
                        }
                    }
                }
                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Repeats register's checks without the agreement step and with a different format message. It
     * then sends both the new password and its repeat under separate keys.
     */
    public void forgetPassword(){
        String userName = iRegisterView.getUserName();
        String password = iRegisterView.getPassword();
        String authCode = iRegisterView.getAuthCode();
        String confirmPassword = iRegisterView.getConfirmPassword();
        if (!ValidateUtil.phone(userName)){
            UIHelper.ToastMessage(context, "请输入正确的手机号码");
        }else if (StringUtil.isNull(authCode)) {
            UIHelper.ToastMessage(context, "验证码为空");
        }else if (!ValidateUtil.password(password) || !ValidateUtil.password(confirmPassword)) {
            UIHelper.ToastMessage(context, "密码格式不正确");
        }else if (!password.equals(confirmPassword)) {
            UIHelper.ToastMessage(context, "两次输入的密码不匹配");
        }else {
            Map<String, String> map = new HashMap<>();
            map.put(ReqParamsCons.MOBILE,userName);
            map.put(ReqParamsCons.VERIFICATION_CODE,authCode);
            map.put(ReqParamsCons.NEW_PASSWORD,password);
            map.put(ReqParamsCons.REPEAT_NEW_PASSWORD,confirmPassword);
            dataManager.findPassword(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {

                        }
                        @Override
                        public void onNext(HttpResult<String> result) {
                            // Status 0 counts as success and calls showSuccess with null, so the
                            // view must accept a null login here. Any other status passes the
                            // server's message to showFailError.
                            if (result.getStatus() == 0){
                                iRegisterView.showSuccess(null);
                            }else {
                                iRegisterView.showFailError(result.getErrMsg());
                            }
                        }
                    });
        }
    }

    public void otherLogin(Map<String, String> map) {

    }

    /**
     * Forwards each one-second tick and the final finish to the register view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            iRegisterView.onTickFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            iRegisterView.onTick(millisUntilFinished);
        }
    }

}
