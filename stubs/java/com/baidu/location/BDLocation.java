// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

/**
 * One location result: type, coordinates and, when asked for and known, the address parts.
 */
public class BDLocation {
    /** GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be made. */
    public static final int TypeCriteriaException = 62;
    /** Network (cell/Wi-Fi) fix. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String city, String district, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
