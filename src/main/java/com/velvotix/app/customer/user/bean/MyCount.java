/*
 * Holds four unread or pending counters, described by the comments on its fields, each with a
 * getter and setter. toString prints them for inspection.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class MyCount extends Entity {

	/**
	 * 未读消息个数
	 */
	private int messageNum;
	/**
	 * 未使用券共个数
	 */
	private int ticketNum;
	/**
	 * 未使用优惠券共个数
	 */
	private int couponNum;
	/**
	 * 未审批钓位共个数
	 */
	private int siteNum;
	
	public int getMessageNum() {
		return messageNum;
	}

	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}

	public int getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(int ticketNum) {
		this.ticketNum = ticketNum;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public int getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(int siteNum) {
		this.siteNum = siteNum;
	}

	/**
	 * Builds its output by plain concatenation in field order: message, ticket, coupon, site.
	 */
	@Override
	public String toString() {
		return "MyCount{messageNum=" + messageNum + ", ticketNum=" + ticketNum + ", couponNum=" + couponNum
				+ ", siteNum=" + siteNum + "}";
	}

}
