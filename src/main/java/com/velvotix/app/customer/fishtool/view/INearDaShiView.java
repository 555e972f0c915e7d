/*
 * Same query-getter and notify contract as IDaShiView: the view exposes order, category, area
 * region id, radius, auth status and keyword, and receives shop lists and regions. The difference
 * is that getAdapter is typed as FTListAdapter, so callers can use that adapter's own methods
 * without casting.
 */
package com.velvotix.app.customer.fishtool.view;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.adapter.FTListAdapter;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;

import java.util.List;

public interface INearDaShiView {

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

    FTListAdapter getAdapter();
}
