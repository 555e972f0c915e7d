/*
 * Turns a Baidu location result into the app's CityEntity, cleans up Chinese region names and
 * addresses, and converts coordinates between GCJ02 and BD09. getCity4DBLocation combines the
 * filter list, getAddress and parseDBCityName to turn one BDLocation into a city entry. The
 * getShortAddress variants cut administrative prefixes from free-text addresses. The two
 * coordinate methods share the x_pi constant and each returns a new CityEntity that holds only
 * longitude and latitude.
 */
package com.velvotix.app.customer.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.velvotix.app.customer.main.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil2 {
    private static final String TAG = "LocationUtil";

    public static final double EARTH_RADIUS = 6378137.0;
    /**
     * Substrings that mark a placeholder city name; when the located city contains one, the
     * district name is used as the city instead.
     */
    private static final List<String> FILTER_LIST = new ArrayList<>();

    static {
        FILTER_LIST.add("直辖县级行政单位");
    }

    /**
     * Uses the same settings as LocationUtil.startLocation, except that the caller chooses the
     * interval in ms, device direction is off and no timeout is set.
     */
    public static LocationClientOption getLocationClientOption(int scanSpanTime) {
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true); // 打开GPS
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置高精度定位模式
        locationClientOption.setCoorType("bd09ll"); // 设置返回的定位结果坐标系,百度收集的加密过的经纬度坐标
        locationClientOption.setScanSpan(scanSpanTime);// 设置发起定位请求的间隔时间为scanSpanTime(ms)
        locationClientOption.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        locationClientOption.setNeedDeviceDirect(false); // 返回的定位结果不包含手机机头的方向
        return locationClientOption;
    }

    /**
     * 获取当前位置
     *
     * @param siteInfo
     * @return
     */
    public static CityEntity getCity4DBLocation(BDLocation siteInfo) {
        // Returns null when siteInfo is null, when the city name is empty, or when a filtered city
        // has no district; otherwise it returns a new entity with a cleaned region name, address
        // and coordinates.
        CityEntity currentCity = null;
        if (siteInfo != null) {
            String sourceCityName = siteInfo.getCity();// 定位到的城市名称
            String cityName = sourceCityName;
            if (StringUtil.isNull(cityName)) {
                return currentCity;
            }
            for (String s : FILTER_LIST) {
                int index = cityName.indexOf(s);
                if (index >= 0) {
                    cityName = siteInfo.getDistrict();
                    break;
                }
            }
            if (StringUtil.isNull(cityName)) {
                return currentCity;
            }
            String address = getAddress(siteInfo.getAddrStr());
            // Example: a city reported as 深圳市 is stored as 深圳.
            cityName = parseDBCityName(cityName);
            currentCity = new CityEntity();
            currentCity.setRegionName(sourceCityName);
            currentCity.setRegionName(cityName);
            currentCity.setAddress(address);
            currentCity.setLongtitude(siteInfo.getLongitude());
            currentCity.setLatitude(siteInfo.getLatitude());
            LogUtil.i(TAG, "组装后当前位置:---->" + currentCity.toString());
        }
        return currentCity;
    }

    /**
     * 去除重复市的名称
     *
     * @param address
     * @return
     */
    private static String getAddress(String address){
        // Trims the address and collapses the region name when the SDK repeats it twice in a row;
        // null or empty input is returned as is.
        if (!StringUtil.isNull(address)) {
            address = address.trim();
            int index = address.indexOf("香港特别行政区香港特别行政区");
            if (index >= 0) {
                address = address.replaceAll("香港特别行政区香港特别行政区", "香港特别行政区");
            }
        }
        return address;
    }

    /**
     * 解析得到的city name
     *
     * @param dbCityName
     * @return
     */
    public static String parseDBCityName(String dbCityName) {
        // Keeps only the text before the first matching suffix, trying 特别行政区, then 自治区, then 市;
        // for example, 香港特别行政区 gives 香港. Null or empty input becomes the empty string, and a name
        // with none of these suffixes is returned unchanged.
        if (StringUtil.isNull(dbCityName)) {
            dbCityName = "";
        } else if (dbCityName.contains("特别行政区")){
            String[] split = dbCityName.split("特别行政区");
            dbCityName = split[0];
        } else if (dbCityName.contains("自治区")) {
            String[] split = dbCityName.split("自治区");
            dbCityName = split[0];
        } else if (dbCityName.contains("市")) {
            String[] split = dbCityName.split("市");
            dbCityName = split[0];
        }

        return dbCityName;
    }

    /**
     * 去掉省区市
     *
     * @param address
     * @return
     */
    public static String getShortAddress(String address) {
        if (StringUtil.isNull(address)) {
            address = "";
        } else {
            // Cuts everything up to and including the first 区, then the first 市, then the first 省
            // in what remains; a marker at position 0 is kept. Example: 广东省深圳市南山区科技园 becomes 科技园
            // at the first cut, and the later searches find nothing.
            int indexQu = address.indexOf("区");
            if (indexQu > 0) {
                address = address.substring(indexQu + 1);
            }
            int indexShi = address.indexOf("市");
            if (indexShi > 0) {
                address = address.substring(indexShi + 1);
            }

            int indexSheng = address.indexOf("省");
            if (indexSheng > 0) {
                address = address.substring(indexSheng + 1);
            }
        }

        return address;
    }

    /**
     * 去掉省市
     *
     * @param address
     * @return
     */
    public static String getShortAddress1(String address) {
        if (StringUtil.isNull(address)) {
            address = "";
        } else {
            // Like getShortAddress but keeps 区: 广东省深圳市南山区 becomes 南山区.
            int indexShi = address.indexOf("市");
            if (indexShi > 0) {
                address = address.substring(indexShi + 1);
            }

            int indexSheng = address.indexOf("省");
            if (indexSheng > 0) {
                address = address.substring(indexSheng + 1);
            }
        }

        return address;
    }

    /**
     * 从GCJ02（火星坐标系）转到BD09（百度坐标系）
     *
     * @param gcjLoc
     * @return
     */
    public static CityEntity gcj02Tbd09(CityEntity gcjLoc) {
        double gg_lat = gcjLoc.getLatitude();
        double gg_lon = gcjLoc.getLongtitude();
        double x = gg_lon, y = gg_lat;
        // Converts to polar form, perturbs the radius and the angle using x_pi, then shifts by the
        // fixed 0.0065 and 0.006 offsets.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        CityEntity bdLoc = new CityEntity();
        bdLoc.setLongtitude(bd_lon);
        bdLoc.setLatitude(bd_lat);

        return bdLoc;
    }

    /**
     * 从BD09（百度坐标系）转到GCJ02（火星坐标系）
     *
     * @param bdLoc
     * @return
     */
    public static CityEntity bd09Tgcj02(CityEntity bdLoc) {
        double bd_lat = bdLoc.getLatitude();
        double bd_lon = bdLoc.getLongtitude();
        // Reverses the forward steps in the opposite order: it subtracts the offsets first, then
        // removes the perturbations computed from the shifted values.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        CityEntity gcjLoc = new CityEntity();
        gcjLoc.setLongtitude(gg_lon);
        gcjLoc.setLatitude(gg_lat);

        return gcjLoc;
    }

    // PI * 3000 / 180
    private static double x_pi = 52.35987755982988;
}
