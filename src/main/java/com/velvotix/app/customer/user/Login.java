/*
 * Plain data holder for the signed-in user. Each field has a getter and most have a setter, with
 * no checks or conversions.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.bean.Entity;

/**
 * The signed-in user, cached as JSON in the preferences.
 */
public class Login extends Entity {
    /**
     * Account id; 0 until it is set.
     */
    private long id;
    private String username;
    private String phone;
    private String nickname;
    /**
     * "0" unknown, "1" male, "2" female.
     */
    private String sex;
    /**
     * Unix seconds, 0 when not set.
     */
    private int birthday;
    private String regionStr;
    private String remark;
    /**
     * Portrait path, appended to the image host.
     */
    private String portriat;
    /**
     * Id of the city partner account, 0 when the user is none.
     */
    private long partnerId;
    /**
     * Whether the user may withdraw coins.
     */
    private boolean withdraw;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        // The code is text, so compare it with "1" or "2" as strings, not as numbers.
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date.
     */
    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = (int) birthday;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPortriat() {
        return portriat;
    }

    public void setPortriat(String portriat) {
        this.portriat = portriat;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public boolean isWithdraw() {
        return withdraw;
    }
}
