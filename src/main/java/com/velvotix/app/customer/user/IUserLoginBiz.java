package com.velvotix.app.customer.user;

import com.velvotix.app.customer.callback.CallBackListener;

/**
 * 登陆的Biz
 */
public interface IUserLoginBiz {
    /**
     * 登陆
     * @param username
     * @param password
     * @param loginListener
     */
    void login(String username, String password, CallBackListener loginListener);

    /**
     * Both checks return a boolean. The rules belong to the implementation.
     */
    boolean valiTel(String tel);

    boolean valiPassword(String password);
}
