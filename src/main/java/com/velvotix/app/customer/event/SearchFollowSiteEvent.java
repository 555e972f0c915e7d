/*
 * Carries a SiteList as event payload, assigned through the setter; toString calls
 * siteList.toString(), so setSiteList must be given a non-null list first.
 */
package com.velvotix.app.customer.event;

import com.velvotix.app.customer.main.SiteList;

public class SearchFollowSiteEvent {
    private SiteList siteList;

    public SiteList getSiteList() {
        return siteList;
    }

    public void setSiteList(SiteList siteList) {
        this.siteList = siteList;
    }

    @Override
    public String toString() {
        return "SearchFollowSiteEvent{" +
                "siteList=" + siteList.toString() +
                '}';
    }
}
