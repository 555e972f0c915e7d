/*
 * Holds the login input rules for UserLoginPresenter, which creates one instance and calls valiTel
 * before requesting a code. Phone and password checks return ValidateUtil's result unchanged.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.utils.ValidateUtil;

/**
 * 登录
 */

public class UserLoginBizImpl implements IUserLoginBiz {


    public UserLoginBizImpl() {
        super();
    }

    @Override
    public void login(String username, String password, CallBackListener backListener) {

    }

    @Override
    public boolean valiTel(String tel) {
        return ValidateUtil.phone(tel);
    }

    @Override
    public boolean valiPassword(String pwd) {
        return ValidateUtil.password(pwd);
    }


}
