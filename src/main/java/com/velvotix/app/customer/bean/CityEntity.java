/*
 * City node built while the area XML is read: the name and the PieceArea list are set through
 * setters, and this class offers no getters for them.
 */
package com.velvotix.app.customer.bean;

import java.util.List;

/**
 * A city read from the area XML, with its areas.
 */
public class CityEntity extends Entity {
    private String cityName;
    private List<PieceArea> pieceAreas;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPieceAreas(List<PieceArea> pieceAreas) {
        this.pieceAreas = pieceAreas;
    }
}
