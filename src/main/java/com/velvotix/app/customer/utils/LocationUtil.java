/*
 * Drives the Baidu location client kept on the application singleton. initBaiduLocation must run
 * first, because it creates the client and registers the listener. startLocation then builds
 * options from the public static defaults and starts periodic fixes. stopLocation, isStarted and
 * requestLocation all call that same client.
 */
package com.velvotix.app.customer.utils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.listener.BaiduLocationListener;

public class LocationUtil {
    private static final String TAG = "LocationUtil";

    /**
     * 定位模式:高精度
     */
    public static LocationClientOption.LocationMode DEFAULT_LOCATION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;
    /**
     * 返回坐标类型:百度加密经纬度坐标
     */
    public static String DEFAULT_COOR_TYPE = "bd09ll";// 百度加密经纬度坐标
    /**
     * 定位模式:每1000ms发起定位请求
     */
    public static int DEFAULT_SCAN_SPAN = 1 * 1 * 1000;
    /**
     * 定位模式:每300000ms发起定位请求,5分钟
     */
    public static int FIVE_SCAN_SPAN = 5 * 60 * 1000;
    /**
     * 返回结果是否包含详细地址
     */
    public static boolean DEFAULT_ISNEED_ADDRESS = true;

    /**
     * 初始化百度定位
     */
    public static void initBaiduLocation() {
        HpApplication hpApplication = HpApplication.getInstance();
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(hpApplication);
        // The client and listener are stored on the application object so that calls from any
        // screen reach the same instance; calling this method again replaces both fields.
        hpApplication.mBaiduLocationClient = new LocationClient(hpApplication);
        hpApplication.mBaiduLocationListener = new BaiduLocationListener(hpApplication);
        hpApplication.mBaiduLocationClient.registerLocationListener(hpApplication.mBaiduLocationListener);
    }

    /**
     * 开始定位
     */
    public static void startLocation() {
        LogUtil.e(TAG, "------> 开启定位");
        HpApplication hpApplication = HpApplication.getInstance();
        // A fresh option object is built on each call, and setLocOption runs before start so the
        // first fix already uses these settings, including GPS, the 1000 ms interval and the 10 s
        // timeout.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);    //打开gps
        option.setLocationMode(DEFAULT_LOCATION_MODE);
        option.setCoorType(DEFAULT_COOR_TYPE);
        option.setScanSpan(DEFAULT_SCAN_SPAN);//每1000ms发起定位请求
        option.setIsNeedAddress(DEFAULT_ISNEED_ADDRESS);//返回结果是否包含详细地址
        option.setTimeOut(10000);//请求定位的超时时间
        option.setNeedDeviceDirect(true);//设置是否需要设备方向
        hpApplication.mBaiduLocationClient.setLocOption(option);
        hpApplication.mBaiduLocationClient.start();          // 开启定位
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        LogUtil.e(TAG, "------>停止定位");
        HpApplication hpApplication = HpApplication.getInstance();
        hpApplication.mBaiduLocationClient.stop();  // 停止定位
    }

    /**
     * 是否已经开启定位
     *
     * @return
     */
    public static boolean isStarted() {
        HpApplication hpApplication = HpApplication.getInstance();
        return hpApplication.mBaiduLocationClient.isStarted();
    }

    /**
     * 请求一次定位
     *
     * @return 调用的状态返回
     */
    public static int requestLocation() {
        LogUtil.e(TAG, "-----》 请求定位");
        HpApplication hpApplication = HpApplication.getInstance();
        // The SDK's status code is passed back unchanged to the caller; this method does not
        // interpret it.
        int ret = hpApplication.mBaiduLocationClient.requestLocation();
        return ret;
    }

}
