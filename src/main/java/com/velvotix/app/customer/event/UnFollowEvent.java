/*
 * Unfollow event wrapping a SiteList, given to the constructor and replaceable with the setter;
 * toString calls siteList.toString() directly, so a null list makes toString throw.
 */
package com.velvotix.app.customer.event;

import com.velvotix.app.customer.main.SiteList;

/**
 * 取关事件
 */
public class UnFollowEvent {
    private SiteList siteList;

    public SiteList getSiteList() {
        return siteList;
    }

    public void setSiteList(SiteList siteList) {
        this.siteList = siteList;
    }

    public UnFollowEvent(SiteList siteList) {
        this.siteList = siteList;
    }

    @Override
    public String toString() {
        return "UnFollowEvent{" +
                "siteList=" + siteList.toString() +
                '}';
    }
}
