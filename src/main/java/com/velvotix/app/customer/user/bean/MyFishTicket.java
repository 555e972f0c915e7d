/*
 * An entity for one purchased fishing ticket: times, prices, site, buyer and status, each exposed
 * through a getter and setter. YesCusumeAdapter reads mainImg, ticketName, fishSiteName, useTime
 * and tid to draw a used-ticket row. toString covers most fields, but not the display-only ones.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class MyFishTicket extends Entity{
	
	private String address;
	
	/**
	 * buyTime and useTime are raw longs. The adapter passes useTime to DateUtil.getStringTime for
	 * display.
	 */
	private long buyTime;
	
	private long useTime;
	
	//鱼券中来回锐有效时长的计费单价
	private double depositFee;

	private int fishSiteId;
	private String fishSiteName;
	
	//鱼券中来回锐有效时长
	private float duration;

	/**
	 * A relative path. The adapter appends it to a base URL, and treats null or empty as no image.
	 */
	private String mainImg;

	private String nickname;
	
	//订单号
	private String orderId;

	//享受折扣所支付的钱
	private double outOfPocket;

	/**
	 * pid and uid are longs, so values above the int range are kept whole.
	 */
	private long pid;

	private String portrait;

	//摘要说明总的金额
	private double primeCost;

	//0 未使用 1已使用
	private int status;
	
	//主键ID
	private long tid;

	private String ticketName;
	
	private long uid;

	/**
	 * A UI flag rather than server data, and toString leaves it out.
	 */
	private boolean isShow;

	/**
	 * The getter is named isShow() while the setter is setIsShow, so tools that pair accessors by
	 * name may not match them.
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public long getUseTime() {
		return useTime;
	}

	public void setUseTime(long useTime) {
		this.useTime = useTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(long buyTime) {
		this.buyTime = buyTime;
	}

	public double getDepositFee() {
		return depositFee;
	}

	public void setDepositFee(double depositFee) {
		this.depositFee = depositFee;
	}

	public float getDuration() {
		return duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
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

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public double getOutOfPocket() {
		return outOfPocket;
	}

	public void setOutOfPocket(double outOfPocket) {
		this.outOfPocket = outOfPocket;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public double getPrimeCost() {
		return primeCost;
	}

	public void setPrimeCost(double primeCost) {
		this.primeCost = primeCost;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getTid() {
		return tid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	/**
	 * Prints every field except nickname, portrait, ticketName and isShow.
	 */
	@Override
	public String toString() {
		return "MyFishTicket{" +
				"address='" + address + '\'' +
				", buyTime=" + buyTime +
				", useTime=" + useTime +
				", depositFee=" + depositFee +
				", duration=" + duration +
				", fishSiteId=" + fishSiteId +
				", fishSiteName='" + fishSiteName + '\'' +
				", mainImg='" + mainImg + '\'' +
				", orderId='" + orderId + '\'' +
				", outOfPocket=" + outOfPocket +
				", pid=" + pid +
				", primeCost=" + primeCost +
				", status=" + status +
				", tid=" + tid +
				", uid=" + uid +
				'}';
	}
}
