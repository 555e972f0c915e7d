package com.velvotix.app.customer.user;

/**
 * Each getter returns the raw field text, which may be empty.
 */
public interface IRegisterView {
    /**
     * 获取用户名
     *
     * @return
     */
    String getUserName();

    /**
     * 获取密码
     *
     * @return
     */
    String getPassword();
    /**
     * 再次获取密码
     *
     * @return
     */
    String getConfirmPassword();
    /**
     * 获取验证码
     *
     * @return
     */
    String getAuthCode();

    /**
     * 检测数据
     *
     * @return
     */
    boolean isCheck();

    /**
     * 显示正确
     *
     * @param userEntity
     */
    void showSuccess(Login userEntity);

    /**
     * 显示失败
     *
     * @param msg
     */
    void showFailError(String msg);

    /**
     * Receives the remaining milliseconds of the send-code countdown, and onTickFinish runs when
     * it ends.
     */
    void onTick(long millisUntilFinished);

    void onTickFinish();
}
