/*
 * Holds one ticket record for a fish site, with user and site ids, buy, use and expiration times,
 * fees and costs, a status code and an order id. Every field has a plain getter and setter with no
 * checks, so values arrive as set and unset fields keep Java defaults. No equality or string form
 * is defined here beyond what Entity provides.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

public class Ticket extends Entity {

    private int pid;
    private int uid;
    private int fishSiteId;
    private long buyTime;
    /**
     * depositFee is an int, while outOfPocket and primeCost are doubles, so only whole-number
     * deposits can be stored here.
     */
    private int depositFee;
    /**
     * duration is a double here, so fractional values are kept, unlike the int duration in
     * DynamicSite.
     */
    private double duration;
    /**
     * buyTime, expirationDate and useTime are longs, so large timestamp values fit; this class
     * does not compare them or check their order.
     */
    private long expirationDate;
    private String orderId;
    private double outOfPocket;
    private double primeCost;
    /**
     * status is stored as a raw int; the meaning of each value is not defined in this class.
     */
    private int status;
    private int tid;
    private long useTime;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public int getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(int depositFee) {
        this.depositFee = depositFee;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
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

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
