/*
 * Holds one site record as a flat set of fields, each read and written through a plain getter and
 * setter that copy the value with no checks or conversion. Identifiers, flags and counts are ints,
 * text is String, the two time values are long and the coordinates are double. Three values are
 * typed only as Object, so any shape may be stored there. The class extends Entity, and toString
 * renders every field declared here as one line, in declaration order.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Nothing here overrides equals or hashCode, so equality comes from Entity or its ancestors, not
 * from the fields below.
 */
public class NearFishSite extends Entity {
    /**
     * Primitive int fields start at 0, so a record whose id was never set looks the same as one
     * set to 0.
     */
    private int fishSiteId;
    private int partnerId;
    private int uid;
    private String fishSiteName;
    /**
     * isFree, isBuyTicket, authType, status and flag are ints, not booleans, and their setters
     * accept any int, so readers must not assume only 0 or 1.
     */
    private int isFree;
    private String fishSiteType;
    private String fishSiteInfo;
    private String resources;
    private int regionId;
    private int cityId;
    private int provinceId;
    private String addr;
    private String contactMan;
    private String phoneNum;
    /**
     * Under the JavaBeans naming rule, getKNum and setKNum describe a property named KNum, because
     * a name starting with two capitals is not lowercased, while the field is kNum; mapping by
     * accessor and mapping by field therefore use different names.
     */
    private String kNum;
    private int isBuyTicket;
    private int authType;
    private String sysRemarks;
    /**
     * grade is typed Object, so it can hold a number, a string, a map or null; toString prints it
     * through its own toString, without quotes.
     */
    private Object grade;
    private String mainImg;
    private int status;
    private int flag;
    /**
     * createTime and updateTime are stored exactly as given; nothing here converts them or keeps
     * updateTime at or after createTime.
     */
    private long createTime;
    private long updateTime;
    /**
     * Coordinates default to 0.0, so an unset record reads as longitude 0.0 and latitude 0.0,
     * which callers cannot tell from a real zero.
     */
    private double longitude;
    private double latitude;
    /**
     * Like grade, updatePutFishTime is an untyped Object and comes back unchanged, with no parsing
     * into a time.
     */
    private Object updatePutFishTime;
    private String label;
    private String facility;
    /**
     * focusCount and focus are separate ints; setting one never updates the other.
     */
    private int focusCount;
    private String chargeDesc;
    private String backFishDesc;
    private int focus;
    private int duration;
    /**
     * getFishPonds returns the same reference that was set, so changes made through it are seen by
     * every holder of that reference.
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

    /**
     * Builds the text by string concatenation: String fields are wrapped in single quotes while
     * numbers and Object fields are not, so fishSiteName "Lake" and isFree 1 appear as
     * fishSiteName='Lake', isFree=1. A null String prints as 'null' in quotes, a null Object as
     * bare null, and Entity's fields are left out because super.toString is not called.
     */
    @Override
    public String toString() {
        return "NearFishSite{" +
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
