package com.velvotix.app.customer.user;

/**
 * 作用：登陆的view问题
 */
public interface IUserLoginView {
    /**
     * 获取用户名
     * @return
     */
    String getUserName();

    /**
     * 获取密码
     * @return
     */
    String getPassword();

    /**
     * 获取类型
     * @return
     */
    int getLoginType();

    /**
     * 显示成功
     * @param userEntity
     */
    void showSuccess(Login userEntity);

    /**
     * 显示失败
     * @param msg
     */
    void showFailError(String msg);

    /**
     *  清除用户名
     */
    void clearUserName();

    /**
     * 清除密码
     */
    void clearPassword();

    /**
     * Same countdown pair as IRegisterView. The time value is the remaining milliseconds.
     */
    void onTick(long millisUntilFinished);

    void onTickFinish();
}
