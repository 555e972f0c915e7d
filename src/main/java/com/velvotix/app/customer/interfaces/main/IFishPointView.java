/*
 * Defines what a filter screen must offer. Getters report the current selection: category, area
 * and region id, and the auth, free, fish and other types. The set and clear methods restyle each
 * filter control, showPopup and hidePopup manage a popup chosen by id, and notifyRegionDataChange
 * passes in a region list together with its SearchTypeEnum.
 */
package com.velvotix.app.customer.interfaces.main;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.city.Region;

import java.util.List;

public interface IFishPointView {
    public int getCurrAuthType();



    public int getCategory();

    public String getArea();

    public int getAreaRegionId();

    public void setAreaSelectStyle(int count, String regionName);


    public String getFishType();

    public String getOther();

    public String getFreeType();

    public void showPopup(int popupId);

    public void hidePopup();
    public void clearTypeStyle();
    public void clearAuthStyle();
    public void clearFreeStyle();
    public void clearOtherStyle();
    public void clearFilterStyle();
    public void setTypeStyle(int category);

    public String getAuthType();

    public int getCurrFreeType();

    public void setAuthStyle(int type);

    public void setFilterStyle(int filterType);

    public void setFreeStyle(int type);

    public void setOtherStyle(int other);

    public void notifyRegionDataChange(List<Region> regionList, SearchTypeEnum searchType);

    public void setFilterSelectStyle();

    public void setFollowSiteText();
}
