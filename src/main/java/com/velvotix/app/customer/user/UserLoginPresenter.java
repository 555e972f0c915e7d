/*
 * Drives the login screen between its view interface and the network layer. sendAuthCode checks
 * the phone number and connectivity, starts a 60-second countdown that reports back to the view,
 * and asks the server for a code. login builds either a password request or a verification-code
 * request from the view's two inputs. On success it hands the result to the view, then registers
 * the device's JPush ID for the returned user. Rx calls run on the io scheduler and deliver
 * results on the main thread.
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
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录 presenter
 */

public class UserLoginPresenter {

    private static final String TAG = "UserLoginPresenter";
    private Context context;
    private BaseMainActivity activity;
    private IUserLoginView userLoginView;
    private IUserLoginBiz userLoginBiz;
    private DataManager dataManager;
    private TimeCount time;
    private Handler mHandler = new Handler();

    public UserLoginPresenter() {
    }

    /**
     * The context is cast to BaseMainActivity, so it must be that activity type or construction
     * throws ClassCastException. One countdown is created here and reused for every code request.
     */
    public UserLoginPresenter(Context context, IUserLoginView userLoginView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseMainActivity) context;
        this.userLoginView = userLoginView;
        this.dataManager = dataManager;
        userLoginBiz = new UserLoginBizImpl();
        // A total of 60000 ms with a 1000 ms interval gives roughly one onTick per second for a
        // minute, followed by onTickFinish.
        time = new TimeCount(60000, 1000);
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode() {
        // Checks run in order: a phone number failing ValidateUtil shows a prompt, then a missing
        // connection shows a network-down message. A request is sent only when both checks pass.
        if (!userLoginBiz.valiTel(userLoginView.getUserName())) {
            UIHelper.ToastMessage(context, "请输入电话号码");
        } else if (!NetworkUtil.isConnected(context)) {
            UIHelper.ToastMessage(context, "网络中断");
        } else {
            // The countdown starts before the request is made, so it keeps running even when the
            // request later fails. That failure is only logged.
            time.start();
            Map<String, String> loginPhone = new HashMap<>();
            loginPhone.put(ReqParamsCons.MOBILE,userLoginView.getUserName());
            LogUtil.e(TAG,"number---->"+loginPhone);
            try {
                dataManager.setLoginCode(loginPhone)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<HttpResult<String>>() {
                            @Override
                            public void call(HttpResult<String> result) {
                                LogUtil.e(TAG,"------> setLoginCode status = "+result.getStatus());
                                if (result.getStatus() == 0){
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.e(TAG,"------> setLoginCode error = "+throwable.getMessage());
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 登录
     */
    public void login() {
        String userName = userLoginView.getUserName();
        String password = userLoginView.getPassword();
        if (!StringUtil.isNull(userName) && !StringUtil.isNull(password)) {
            Map<String, String> params = new HashMap<>();
            // Login type 0 sends the username under the generic PARAMS key together with PASSWORD.
            // Any other type treats the username as a mobile number and the second field as the
            // received code. For example, type 1 with a phone number and 1234 sends MOBILE set to
            // that number and VERIFY set to 1234.
            if (userLoginView.getLoginType() == 0) { // 密码登录
                params.put(ReqParamsCons.PARAMS, userName);
                params.put(ReqParamsCons.PASSWORD, password);
            } else { // 验证码登录
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.VERIFY, password);
            }
            SubscriberOnNextListener<Login> subcriber = new SubscriberOnNextListener<Login>() {
                @Override
                public void onNext(Login login) {
                    userLoginView.showSuccess(login);
                    registerJpushRid(login.getId());
                }
                @Override
                public void onError(Throwable t) {
                }
            };
            dataManager.login(params, new ProgressSubscriber<Login>(subcriber, context));
        } else {
            UIHelper.ToastMessage(context, "用户名或者密码为空");
        }
    }

    /**
     * Skipped when JPush has no registration ID yet. Otherwise it sends the user ID, the
     * registration ID, type C and os android. The reply is read only for HTTP 200, and a non-zero
     * status there is just logged.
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

    public void otherLogin(Map<String, String> map) {

    }

    /**
     * Forwards each tick and the final finish to the login view, which decides how the remaining
     * time is shown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            userLoginView.onTickFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            userLoginView.onTick(millisUntilFinished);
        }
    }

}
