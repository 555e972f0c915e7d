/*
 * A city record used by the city list. Most fields have setters, so a city can be built in code
 * from a location fix. initial has only a getter, so code building a located city cannot fill it,
 * and it stays null.
 */
package com.velvotix.app.customer.main.city;

import com.velvotix.app.customer.bean.Entity;

/**
 * A city of the city list (GET region/citys), also built from a location fix.
 */
public class CityEntity extends Entity {
    /**
     * Street address, set only on a located city.
     */
    private String address;
    /**
     * id is an int, while pid, the parent id, is a String.
     */
    private int id;
    /**
     * First pinyin letter of the name, used to sort and index the list.
     */
    private String initial;
    private double latitude;
    /**
     * The field name longtitude and its accessors are used with this spelling throughout.
     */
    private double longtitude;
    private String pid;
    private String regionName;
    /**
     * regionNum is an int code kept next to the int id.
     */
    private int regionNum;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInitial() {
        return initial;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionNum() {
        return regionNum;
    }

    public void setRegionNum(int regionNum) {
        this.regionNum = regionNum;
    }
}
