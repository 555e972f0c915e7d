/*
 * Pairs a fishing site's id with its name. BillFishNamePresenter uses the id as its paging cursor
 * and as the payload of the click event.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class BillFishName extends Entity {

	private String fishSiteName;
	private int fishSiteId;
	public String getFishSiteName() {
		return fishSiteName;
	}
	public void setFishSiteName(String fishSiteName) {
		this.fishSiteName = fishSiteName;
	}
	public int getFishSiteId() {
		return fishSiteId;
	}
	public void setFishSiteId(int fishSiteId) {
		this.fishSiteId = fishSiteId;
	}

}
