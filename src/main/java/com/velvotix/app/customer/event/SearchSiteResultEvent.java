/*
 * Holds the SiteList of a search result as event payload, set after construction; toString
 * dereferences siteList, so calling it before setSiteList throws a NullPointerException.
 */
package com.velvotix.app.customer.event;

import com.velvotix.app.customer.main.SiteList;

/**
 * 搜索结果绑定数据
 */
public class SearchSiteResultEvent {
    private SiteList siteList;

    public SiteList getSiteList() {
        return siteList;
    }

    public void setSiteList(SiteList siteList) {
        this.siteList = siteList;
    }

    @Override
    public String toString() {
        return "SearchSiteResultEvent{" +
                "siteList=" + siteList.toString() +
                '}';
    }
}
