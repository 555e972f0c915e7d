/*
 * Defines a narrower filter-screen contract with only three int getters: auth type, category and
 * region id. setFilterSelectStyle receives the region id and name directly, and noSiteData carries
 * a flag for whether any sites are present.
 */
package com.velvotix.app.customer.interfaces.main;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.city.Region;

import java.util.List;

public interface IFishPointView2 {

    int getCurrAuthType();

    int getCategory();

    int getAreaRegionId();


    public void setAreaSelectStyle(int count, String regionName);
    public void setFilterStyle(int filterType);
    public void showPopup(int popupId);
    public void hidePopup();
    public void clearFilterStyle();

    public void notifyRegionDataChange(List<Region> regionList, SearchTypeEnum searchType);

    public void setFilterSelectStyle(int currAreaRegionId,String currAreaName);

    public void noSiteData(boolean noSiteData);
}
