/*
 * Carries a pond's description, limits and prices as read-only values; nothing in the class checks
 * or converts them. Sizes, limits and prices are whole numbers, while depth and the fish types are
 * free text.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A pond of a site with its fishing rules and prices.
 */
public class Pond extends Entity {
    private int admissionTicket;
    private int area;
    /**
     * areaUnit and payType are numeric codes that this class only stores; it attaches no meaning
     * to their values.
     */
    private int areaUnit;
    private int capacity;
    private String depth;
    private String fishPondName;
    private int fishRodLimit;
    private int getFishLimit;
    private String mainFishType;
    private int payType;
    private String pondRemarks;
    private int unitPrice;
    private String viceFishType;

    public int getAdmissionTicket() {
        return admissionTicket;
    }

    public int getArea() {
        return area;
    }

    public int getAreaUnit() {
        return areaUnit;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getDepth() {
        return depth;
    }

    public String getFishPondName() {
        return fishPondName;
    }

    public int getFishRodLimit() {
        return fishRodLimit;
    }

    /**
     * The getter name repeats "get" because the field itself is named getFishLimit.
     */
    public int getGetFishLimit() {
        return getFishLimit;
    }

    public String getMainFishType() {
        return mainFishType;
    }

    public int getPayType() {
        return payType;
    }

    public String getPondRemarks() {
        return pondRemarks;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public String getViceFishType() {
        return viceFishType;
    }
}
