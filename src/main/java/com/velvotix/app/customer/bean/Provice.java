/*
 * Province node built while the area XML is read: its name and its CityEntity list are set through
 * setters, and this class has no getters for them.
 */
package com.velvotix.app.customer.bean;

import java.util.List;

/**
 * A province read from the area XML, with its cities.
 */
public class Provice extends Entity {
    private String provinceName;
    private List<CityEntity> cityEntitys;

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityEntitys(List<CityEntity> cityEntitys) {
        this.cityEntitys = cityEntitys;
    }
}
