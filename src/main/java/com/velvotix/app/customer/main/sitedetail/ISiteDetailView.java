/*
 * Callbacks for a site detail screen with dynamic-site and FishGet lists: it receives new data
 * with the search type (plus a position for dynamic sites), exposes both ListViews and can size
 * one or hide the dynamic list's load-more.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.widget.ListView;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;

import java.util.List;

public interface ISiteDetailView {

    public void notifyDynamicSiteDataChange(List<DynamicSite> datas, int nowPos, SearchTypeEnum searchType);
    public void notifyFishGetDataChange(List<FishGet> datas, SearchTypeEnum searchTypeEnum);
    public void setListViewHeight(ListView listView);
    public void hideDynLoadMore();
    public ListView getDynamicListView();
    public ListView getFishGetListView();
}
