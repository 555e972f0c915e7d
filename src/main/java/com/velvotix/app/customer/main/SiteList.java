/*
 * Holds one site record as plain fields, each with a getter and a setter, plus a toString that
 * prints most of them. The adapter reads the name, address, label, charge text, ticket flag,
 * follow flag and count, distance and image fields to draw a row. It changes only focus and
 * focusCount in place, when the user follows or unfollows. No setter checks its input, so any
 * value, null included, is stored as given.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.bean.Entity;

/**
 *
 * 钓场数据bean
 */
public class SiteList extends Entity {

    /**
     * The coupon fields are kept apart from the rest and are the only fields left out of toString.
     */
    private int couponCount;
    /**
     * The getter is isCoupon and the setter setCoupon, so under JavaBean naming the property is
     * coupon, not isCoupon.
     */
    private boolean isCoupon;
    private boolean openCoupon;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public boolean isCoupon() {
        return isCoupon;
    }


    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public boolean isOpenCoupon() {
        return openCoupon;
    }

    public void setOpenCoupon(boolean openCoupon) {
        this.openCoupon = openCoupon;
    }

    /**
     * Identifies the site in the follow and unfollow requests the adapter sends along with the
     * user's id.
     */
    private int fishSiteId;
    private int partnerId;
    private int uid;
    private String fishSiteName;
    private int isFree;
    private String fishSiteType;
    private String fishSiteInfo;
    /**
     * A comma-separated list. When mainImg is empty, the adapter appends the first entry to the
     * image base URL, so "a.jpg,b.jpg" loads a.jpg.
     */
    private String resources;
    private int regionId;
    private int cityId;
    private int provinceId;
    private String addr;
    private String contactMan;
    private String phoneNum;
    /**
     * The accessors are getKNum and setKNum, so the JavaBean property name is KNum rather than
     * kNum.
     */
    private String kNum;
    /**
     * Read as a flag: 0 hides the coupon icon and the buy text in the row, and any other value
     * shows both.
     */
    private int isBuyTicket;
    private int authType;
    private String sysRemarks;
    /**
     * Typed as Object, so whatever is set is kept as it is, and toString prints it through its own
     * toString.
     */
    private Object grade;
    /**
     * A path appended to the adapter's image base URL. When StringUtil.isNull reports it empty,
     * the adapter falls back to resources.
     */
    private String mainImg;
    private int status;
    private int flag;
    private long createTime;
    private long updateTime;

    /**
     * Only stored here. The adapter draws the distance from duration, not from these coordinates.
     */
    private double longitude;
    private double latitude;
    private Object updatePutFishTime;
    /**
     * "0" pairs with the time icon and the 小时 unit, "1" with the weight icon and 斤, and any other
     * value, null included, with both icons and the 元 form.
     */
    private String label;
    private String facility;
    /**
     * Shown as the follow total. The adapter adds or subtracts one when the user follows or
     * unfollows, before the server answers.
     */
    private int focusCount;
    /**
     * Expected as two comma-separated values such as "30,4". Any other shape, or a "0" in either
     * place, leaves the price texts hidden.
     */
    private String chargeDesc;
    private String backFishDesc;
    /**
     * Used as a flag: the adapter tests focus == 0 when drawing and focus == 1 when tapped. Any
     * other value, such as 2, therefore draws as followed but acts as not followed on a tap.
     */
    private int focus;
    /**
     * Divided by 1000 and shown with the 公里 suffix, so 2500 gives 2.5 before
     * CommonUtil.format2Digits.
     */
    private int duration;
    /**
     * Typed as Object like grade, so no type is enforced on what is stored.
     */
    private Object fishPonds;

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFishSiteName() {
        return fishSiteName;
    }

    public void setFishSiteName(String fishSiteName) {
        this.fishSiteName = fishSiteName;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getFishSiteType() {
        return fishSiteType;
    }

    public void setFishSiteType(String fishSiteType) {
        this.fishSiteType = fishSiteType;
    }

    public String getFishSiteInfo() {
        return fishSiteInfo;
    }

    public void setFishSiteInfo(String fishSiteInfo) {
        this.fishSiteInfo = fishSiteInfo;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getKNum() {
        return kNum;
    }

    public void setKNum(String kNum) {
        this.kNum = kNum;
    }

    public int getIsBuyTicket() {
        return isBuyTicket;
    }

    public void setIsBuyTicket(int isBuyTicket) {
        this.isBuyTicket = isBuyTicket;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getSysRemarks() {
        return sysRemarks;
    }

    public void setSysRemarks(String sysRemarks) {
        this.sysRemarks = sysRemarks;
    }

    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Object getUpdatePutFishTime() {
        return updatePutFishTime;
    }

    public void setUpdatePutFishTime(Object updatePutFishTime) {
        this.updatePutFishTime = updatePutFishTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public String getBackFishDesc() {
        return backFishDesc;
    }

    public void setBackFishDesc(String backFishDesc) {
        this.backFishDesc = backFishDesc;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Object getFishPonds() {
        return fishPonds;
    }

    public void setFishPonds(Object fishPonds) {
        this.fishPonds = fishPonds;
    }

    @Override
    public String toString() {
        // Prints each field declared after the three coupon fields and quotes the String ones, so
        // a null String appears as 'null' inside the quotes.
        return "SiteList{" +
                "fishSiteId=" + fishSiteId +
                ", partnerId=" + partnerId +
                ", uid=" + uid +
                ", fishSiteName='" + fishSiteName + '\'' +
                ", isFree=" + isFree +
                ", fishSiteType='" + fishSiteType + '\'' +
                ", fishSiteInfo='" + fishSiteInfo + '\'' +
                ", resources='" + resources + '\'' +
                ", regionId=" + regionId +
                ", cityId=" + cityId +
                ", provinceId=" + provinceId +
                ", addr='" + addr + '\'' +
                ", contactMan='" + contactMan + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", kNum='" + kNum + '\'' +
                ", isBuyTicket=" + isBuyTicket +
                ", authType=" + authType +
                ", sysRemarks='" + sysRemarks + '\'' +
                ", grade=" + grade +
                ", mainImg='" + mainImg + '\'' +
                ", status=" + status +
                ", flag=" + flag +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", updatePutFishTime=" + updatePutFishTime +
                ", label='" + label + '\'' +
                ", facility='" + facility + '\'' +
                ", focusCount=" + focusCount +
                ", chargeDesc='" + chargeDesc + '\'' +
                ", backFishDesc='" + backFishDesc + '\'' +
                ", focus=" + focus +
                ", duration=" + duration +
                ", fishPonds=" + fishPonds +
                '}';
    }
}
