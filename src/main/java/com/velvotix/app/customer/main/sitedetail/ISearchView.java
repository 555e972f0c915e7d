/*
 * Site search screen contract: SearchSitePretener reads the search key and adapter from it and
 * pushes result lists and the search type back through notifyDataChange.
 */
package com.velvotix.app.customer.main.sitedetail;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.SiteList;

import java.util.List;

public interface ISearchView {

    public String getSearchKey();
    public AbstractAdapter<SiteList> getAdapter();
    public void notifyDataChange(List<SiteList> datas, List<SiteList> origDatas, SearchTypeEnum searchType);
    public void hasData(boolean hasData);
}
