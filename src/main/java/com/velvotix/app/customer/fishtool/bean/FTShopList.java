/*
 * A page of tackle shops, exposed as a list of ItemsBean. ItemsBean holds each shop's details. Its
 * collect, praise and count fields have setters, so a screen can reflect a toggle locally without
 * reloading. ScanActivity passes a ScanResult, which extends ItemsBean, through putSerializable,
 * so every field here travels in that Bundle.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

import java.util.List;

/**
 * One page of tackle shops.
 */
public class FTShopList extends Entity {
    /**
     * This stays null if never filled. getItems returns this same list, so callers change the
     * page's own list.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A tackle shop with its owner, position, counters and coupon state.
     */
    public static class ItemsBean extends Entity {
        private String addr;
        /**
         * An int status code kept under this spelling.
         */
        private int authStatut;
        private int collectNum;
        private int couponCount;
        private double duration;
        private int flag;
        /**
         * A long id, unlike the int ids of other records.
         */
        private long id;
        /**
         * The collect flag and collectNum both have setters and are meant to change together when
         * a user collects or uncollects.
         */
        private int isCollect;
        /**
         * The praise flag is paired with praiseNum in the same way.
         */
        private int isPraise;
        private double latitude;
        private double longitude;
        private String mainImg;
        private String name;
        private String phone;
        private int praiseNum;
        private String resources;
        private String summary;
        /**
         * Owner's nickname.
         */
        private String uNickname;
        /**
         * The owner's user id.
         */
        private long uid;
        /**
         * Owner's portrait path.
         */
        private String uPortriat;
        /**
         * Whether the shop has coupons to grab.
         */
        private boolean coupon;

        public String getAddr() {
            return addr;
        }

        public int getAuthStatut() {
            return authStatut;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public double getDuration() {
            return duration;
        }

        public int getFlag() {
            return flag;
        }

        public long getId() {
            return id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getResources() {
            return resources;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Both this getter and getuNickname return the same field, so either spelling can be used.
         */
        public String getUNickname() {
            return uNickname;
        }

        public String getuNickname() {
            return uNickname;
        }

        public long getUid() {
            return uid;
        }

        public String getuPortriat() {
            return uPortriat;
        }

        public boolean isCoupon() {
            return coupon;
        }
    }
}
