/*
 * The id is a plain int, so it can never be null, and the only constructor takes it, so every
 * instance starts with an id.
 */
package com.velvotix.app.customer.event;

/**
 * 钓场列表项点击事件,携带钓场id
 */
public class SiteItemOnClickEvent {
    private int fishSiteId;

    public SiteItemOnClickEvent(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }
}
