/*
 * Mutable data holder for one site and the ponds in it: name, type and pay flags, region, address,
 * contact details, coordinates, free-text descriptions, and a list of FishPondsBean entries. Each
 * pond entry carries its size, depth, capacity, fish kinds, rod limit and prices. Every accessor
 * only reads or writes its own field, with no validation or conversion, so whatever a caller or a
 * serializer sets is kept exactly. Object fields stay null and numeric fields stay zero until they
 * are set, and the getters return those defaults unchanged.
 */
package com.velvotix.app.customer.find;

import java.util.List;

public class PartnerCreateSite {

    private String fishSiteName;
    /**
     * Held as an int rather than a boolean, so any value is stored, not only 0 or 1, and the
     * setter does no range check.
     */
    private int isFree;
    private int fishSiteType;
    private String resources;
    /**
     * Defaults to 0 when never set, and the getter cannot tell that apart from an explicit 0.
     */
    private int regionId;
    private String addr;
    private String contactMan;
    private String phoneNum;
    private String kNum;
    /**
     * Like isFree, an int flag that accepts any value.
     */
    private int isBuyTicket;
    private int authType;
    private String sysRemarks;
    private String facility;
    /**
     * Both coordinates default to 0.0, so a site whose setters were never called reports the same
     * values as a real point at 0.0, 0.0.
     */
    private double longitude;
    private double latitude;
    private String chargeDesc;
    private String backFishDesc;
    private String fishSiteInfo;
    /**
     * Null until setFishPonds is called, so callers of getFishPonds must handle a null list.
     */
    private List<FishPondsBean> fishPonds;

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

    public int getFishSiteType() {
        return fishSiteType;
    }

    public void setFishSiteType(int fishSiteType) {
        this.fishSiteType = fishSiteType;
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

    public String getkNum() {
        return kNum;
    }

    public void setkNum(String kNum) {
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

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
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

    public String getFishSiteInfo() {
        return fishSiteInfo;
    }

    public void setFishSiteInfo(String fishSiteInfo) {
        this.fishSiteInfo = fishSiteInfo;
    }

    public List<FishPondsBean> getFishPonds() {
        return fishPonds;
    }

    /**
     * Stores the given reference, including null, without copying it. Later changes made through
     * the caller's list or the getter's result are therefore shared.
     */
    public void setFishPonds(List<FishPondsBean> fishPonds) {
        this.fishPonds = fishPonds;
    }

    /**
     * Static nested class, so pond entries are built without an enclosing site and attached to one
     * through setFishPonds.
     */
    public static class FishPondsBean {

        private String fishPondName;
        /**
         * The area value and its unit are kept in separate fields. areaUnit is a plain int, and
         * both fields default to 0.
         */
        private double area;
        private int areaUnit;
        /**
         * Depth is kept as text, unlike the numeric area and capacity, so it is never parsed or
         * checked here.
         */
        private String depth;
        private int capacity;
        private String mainFishType;
        private String viceFishType;
        private int fishRodLimit;
        private String pondRemarks;
        private int payType;
        /**
         * Prices and the catch limit are doubles, so fractional amounts pass through without
         * rounding.
         */
        private double admissionTicket;
        private double unitPrice;
        private double getFishLimit;

        public String getFishPondName() {
            return fishPondName;
        }

        public void setFishPondName(String fishPondName) {
            this.fishPondName = fishPondName;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public int getAreaUnit() {
            return areaUnit;
        }

        public void setAreaUnit(int areaUnit) {
            this.areaUnit = areaUnit;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public String getMainFishType() {
            return mainFishType;
        }

        public void setMainFishType(String mainFishType) {
            this.mainFishType = mainFishType;
        }

        public String getViceFishType() {
            return viceFishType;
        }

        public void setViceFishType(String viceFishType) {
            this.viceFishType = viceFishType;
        }

        public int getFishRodLimit() {
            return fishRodLimit;
        }

        public void setFishRodLimit(int fishRodLimit) {
            this.fishRodLimit = fishRodLimit;
        }

        public String getPondRemarks() {
            return pondRemarks;
        }

        public void setPondRemarks(String pondRemarks) {
            this.pondRemarks = pondRemarks;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public double getAdmissionTicket() {
            return admissionTicket;
        }

        public void setAdmissionTicket(double admissionTicket) {
            this.admissionTicket = admissionTicket;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * The field name itself starts with get, so its accessors become getGetFishLimit and
         * setGetFishLimit.
         */
        public double getGetFishLimit() {
            return getFishLimit;
        }

        public void setGetFishLimit(double getFishLimit) {
            this.getFishLimit = getFishLimit;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, and a null one prints as 'null'. Numbers
            // are unquoted. For example, name A with area 2.5 starts as
            // FishPondsBean{fishPondName='A', area=2.5, and the remaining fields follow in
            // declaration order.
            return "FishPondsBean{" +
                    "fishPondName='" + fishPondName + '\'' +
                    ", area=" + area +
                    ", areaUnit=" + areaUnit +
                    ", depth='" + depth + '\'' +
                    ", capacity=" + capacity +
                    ", mainFishType='" + mainFishType + '\'' +
                    ", viceFishType='" + viceFishType + '\'' +
                    ", fishRodLimit=" + fishRodLimit +
                    ", pondRemarks='" + pondRemarks + '\'' +
                    ", payType=" + payType +
                    ", admissionTicket=" + admissionTicket +
                    ", unitPrice=" + unitPrice +
                    ", getFishLimit=" + getFishLimit +
                    '}';
        }
    }
}
