/*
 * Callbacks delivering a loaded site and whether any data exists.
 */
package com.velvotix.app.customer.main.sitedetail;

import com.velvotix.app.customer.main.SiteList;

public interface IPutFishView {

    public void findSiteSuccess(SiteList siteList);
    public void hasData(boolean hasData);
}
