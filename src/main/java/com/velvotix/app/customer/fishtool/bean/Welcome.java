/*
 * Holds six values, a content string, a string updatetime and four ints, each set and read through
 * plain accessors with no checks; the class extends Entity.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

public class Welcome extends Entity {
    private int terminal;
    /**
     * updatetime is a String, unlike the long time fields in NearFishSite, and is kept as given
     * without parsing.
     */
    private String updatetime;
    private String content;
    private int welcomeId;
    private int butShowFlag;
    /**
     * delayTime and butShowFlag read 0 until set.
     */
    private int delayTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getWelcomeId() {
        return welcomeId;
    }

    public void setWelcomeId(int welcomeId) {
        this.welcomeId = welcomeId;
    }

    public int getButShowFlag() {
        return butShowFlag;
    }

    public void setButShowFlag(int butShowFlag) {
        this.butShowFlag = butShowFlag;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
