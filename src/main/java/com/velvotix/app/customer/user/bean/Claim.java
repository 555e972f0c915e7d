/*
 * A plain entity for a fishing site entry: an address, a site id and name, two integer flags, an
 * image path and a duration, each with a getter and setter. toString lists all seven fields in
 * declaration order.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class Claim extends Entity {
	private String addr;
	private int fishSiteId;

	private String fishSiteName;
	/**
	 * focus and signStatus are raw ints, and their setters accept any value with no range check.
	 */
	private int focus;
	private int signStatus;


	private String mainImg;//图片地址

	/**
	 * Held as a double, while MyFishTicket keeps its duration as a float.
	 */
	private double duration;//钓手时长

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public int getFishSiteId() {
		return fishSiteId;
	}

	public void setFishSiteId(int fishSiteId) {
		this.fishSiteId = fishSiteId;
	}

	public String getFishSiteName() {
		return fishSiteName;
	}

	public void setFishSiteName(String fishSiteName) {
		this.fishSiteName = fishSiteName;
	}

	public int getFocus() {
		return focus;
	}

	public void setFocus(int focus) {
		this.focus = focus;
	}

	public int getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(int signStatus) {
		this.signStatus = signStatus;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	@Override
	public String toString() {
		return "Claim{" +
				"addr='" + addr + '\'' +
				", fishSiteId=" + fishSiteId +
				", fishSiteName='" + fishSiteName + '\'' +
				", focus=" + focus +
				", signStatus=" + signStatus +
				", mainImg='" + mainImg + '\'' +
				", duration=" + duration +
				'}';
	}
}
