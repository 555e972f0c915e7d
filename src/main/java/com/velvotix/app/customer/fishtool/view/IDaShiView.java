/*
 * View contract for a paged shop list screen. Callers read the query inputs through the getters
 * (order, category, area region id, radius, auth status, keyword). Results come back through
 * notifyFTShopList and notifyRegionDataChange, and the SearchTypeEnum tells how the data was
 * requested.
 */
package com.velvotix.app.customer.fishtool.view;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import java.util.List;

public interface IDaShiView {

    /**
     * 刷新数据
     *
     * @param articleList
     */
    void notifyFTShopList(FTShopList articleList, SearchTypeEnum loadfrom);

    /**
     * 刷新区域
     *
     * @param data
     * @param requestType
     */
    void notifyRegionDataChange(List<Region> data, SearchTypeEnum requestType);

    String getOrder();

    int getCategory();

    int getAreaRegionId();

    int getRadius();

    int getAuthStatut();

    String getKeyWord();

    LoadMoreListView getListView();

    AbstractAdapter getAdapter();
}
