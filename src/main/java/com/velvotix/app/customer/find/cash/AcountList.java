/*
 * A read-only record of one bound withdrawal account: account number, phone, platform code and
 * real name.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.bean.Entity;

/**
 * A bound withdrawal account (1 = WeChat, otherwise Alipay).
 */
public class AcountList extends Entity {
    private String bindAccountNum;
    private String phoneNum;
    /**
     * An unset int stays 0, which is not 1, so an account without a platform code counts as
     * Alipay.
     */
    private int platform;
    private String realname;

    public String getBindAccountNum() {
        return bindAccountNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getPlatform() {
        return platform;
    }

    public String getRealname() {
        return realname;
    }
}
