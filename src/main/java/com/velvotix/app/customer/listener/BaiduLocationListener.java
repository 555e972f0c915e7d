/*
 * Matches each location fix to a cached city and shares the result. onReceiveLocation looks up the
 * fix's city name in the city list. checkCity stores a new cityLoc on the application object on
 * the first match or after a large move, and updateCityInfo copies it into currentCity and
 * preferences. The per-fix result is held in isSuccess, which is reset on every fix. It is
 * broadcast each time, and a failed fix calls LocationUtil.stopLocation.
 */
package com.velvotix.app.customer.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

public class BaiduLocationListener implements BDLocationListener {
    private static final String TAG = "BaiduLocationListener";
    /**
     * Loaded at construction, and reloaded in checkCity whenever ValidateUtil.isNull reports it.
     */
    private List<CityEntity> cities;
    private boolean isSuccess = false;
    private Context mContext;

    public BaiduLocationListener(Context context) {
        this.mContext = context;
        cities = CacheManger.getInstance().getAllCity(mContext);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtil.e(TAG, "-------> 定位类型 type= " + location.getLocType());

        // Reset so that an earlier success cannot carry over into a fix whose city name is empty
        // or unmatched.
        isSuccess = false;

        String cityNameLoc = location.getCity();

        if (!TextUtils.isEmpty(cityNameLoc)) {

            checkCity(cityNameLoc, location);
        }

        if (!isSuccess) {
            LocationUtil.stopLocation();
        } else {

            updateCityInfo();
        }
        /////////发送定位结果广播
        sendBroadCast(isSuccess);


    }

    ////////////////更新城市
    private void updateCityInfo() {

        // Only reached right after checkCity has assigned cityLoc, so currentCity always follows
        // the latest accepted fix.
        HpApplication.getInstance().currentCity = HpApplication.getInstance().cityLoc;
        updateCurrentCity(HpApplication.getInstance().currentCity);

    }

    private void updateCurrentCity(CityEntity currentCity) {
        // Saves the name with '市' removed and the ids, plus the coordinates that checkCity took
        // from the fix rather than from the cached city.
        SPUtils.put(mContext, "currentCityName", currentCity.getRegionName().replace("市", ""));
        SPUtils.put(mContext, "currentCityId", currentCity.getId());
        SPUtils.put(mContext, "region_num", currentCity.getRegionNum());
        SPUtils.put(mContext, "pid", currentCity.getPid());

        SPUtils.put(mContext, CommonCons.LAST_LNG, currentCity.getLongtitude());
        SPUtils.put(mContext, CommonCons.LAST_LAT, currentCity.getLatitude());

    }

    private void checkCity(String cityNameLoc, BDLocation location) {
        if (ValidateUtil.isNull(cities)) {
            cities = CacheManger.getInstance().getAllCity(mContext);
        }
        if (cities != null) {
            for (CityEntity city : cities) {

                // Every '市' is removed from both names, so names that differ only by that
                // character match; the break keeps only the first match.
                if (city.getRegionName().replace("市", "").equals(cityNameLoc.replace("市", ""))) {

                    /////////////////重新赋值
                    CityEntity cityLoc = new CityEntity();
                    cityLoc.setId(city.getId());
                    cityLoc.setRegionName(city.getRegionName());
                    cityLoc.setLatitude(location.getLatitude());
                    cityLoc.setLongtitude(location.getLongitude());
                    cityLoc.setAddress(location.getAddrStr());
                    cityLoc.setRegionNum(city.getRegionNum());
                    cityLoc.setPid(city.getPid());

                    ////////////////判断逻辑
                    if (HpApplication.getInstance().cityLoc == null) {
                        //////////定位成功
                        HpApplication.getInstance().cityLoc = cityLoc;

                        isSuccess = true;

                    } else {
                        // Example: with a stored cityLoc, a fix 1500 away replaces it and
                        // succeeds. A fix 800 away keeps the old cityLoc and fails, so location is
                        // stopped.
                        double mDate = CommonUtil.distanceOfTwoPoints(HpApplication.getInstance().cityLoc.getLatitude(), HpApplication.getInstance().cityLoc.getLongtitude(), cityLoc.getLatitude(), cityLoc.getLongtitude());
                        LogUtil.e(TAG, "------》定位的距离 = " + mDate);
                        //////如果定位的距离大于1000米，就执行获取地址的逻辑。否则不做任何操作

                        if (mDate > 1000) {
                            HpApplication.getInstance().cityLoc = cityLoc;

                            isSuccess = true;
                        } else {
                            isSuccess = false;
                        }


                    }

                    LogUtil.i(TAG, HpApplication.getInstance().cityLoc == null ? "" : HpApplication.getInstance().cityLoc.toString());
                    break;
                }
            }
        }

    }

    /**
     * Turns on GPS and sets the given scan interval and a 10000 ms timeout, then applies these
     * options to the application's client and starts it.
     */
    private void setLocationOption(int interval) {

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationUtil.DEFAULT_LOCATION_MODE);
        option.setCoorType(LocationUtil.DEFAULT_COOR_TYPE);
        ///////////////扫描周期
        option.setScanSpan(interval);
        option.setIsNeedAddress(LocationUtil.DEFAULT_ISNEED_ADDRESS);
        option.setTimeOut(1000 * 10);
        option.setNeedDeviceDirect(true);
        HpApplication.getInstance().mBaiduLocationClient.setLocOption(option);
        HpApplication.getInstance().mBaiduLocationClient.start();

    }

    /////////////////////////////////发送定位结果广播
    private void sendBroadCast(boolean isSuccess) {
        // Sent for matched and unmatched fixes alike; receivers for the "LOCATION" action read the
        // boolean extra "isSuccess".
        Intent intent = new Intent("LOCATION");
        intent.putExtra("isSuccess", isSuccess);
        mContext.sendBroadcast(intent);
    }

}
