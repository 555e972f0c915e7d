/*
 * An entity for one money movement: a creation time, a direction flag, a site id, an amount, a
 * user id and an image path, each with a getter and setter. toString prints all six fields.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class DetailFish extends Entity {
	
	/**
	 * A long epoch-style value, kept raw with no conversion here.
	 */
	private long createTime;
	
	//收支标志
	private int direction;
	
	//鱼位ID
	private int siteId;
	
	/**
	 * A double amount, so sums of many entries can pick up rounding error.
	 */
	private double tradeMoney;
	
	private int userId;

	/**
	 * The getter and setter use the same spelling, so a rename has to change all three together.
	 */
	private String portriat;
	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public double getTradeMoney() {
		return tradeMoney;
	}

	public void setTradeMoney(double tradeMoney) {
		this.tradeMoney = tradeMoney;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getPortriat() {
		return portriat;
	}

	public void setPortriat(String portriat) {
		this.portriat = portriat;
	}

	@Override
	public String toString() {
		return "DetailFish{" +
				"createTime=" + createTime +
				", direction=" + direction +
				", siteId=" + siteId +
				", tradeMoney=" + tradeMoney +
				", userId=" + userId +
				", portriat='" + portriat + '\'' +
				'}';
	}
}
