/*
 * Event holding one FTShopList.ItemsBean entry for a shop, supplied at construction and
 * replaceable through the setter.
 */
package com.velvotix.app.customer.event;

import com.velvotix.app.customer.fishtool.bean.FTShopList;

//去往店铺Home的事件
public class ShopHomeEvent {
    private FTShopList.ItemsBean shopHome;

    public ShopHomeEvent(FTShopList.ItemsBean shopHome) {
        this.shopHome = shopHome;
    }

    public FTShopList.ItemsBean getShopHome() {
        return shopHome;
    }

    public void setShopHome(FTShopList.ItemsBean shopHome) {
        this.shopHome = shopHome;
    }
}
