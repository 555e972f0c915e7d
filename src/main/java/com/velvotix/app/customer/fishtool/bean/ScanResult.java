package com.velvotix.app.customer.fishtool.bean;

/**
 * Answer of a pay-code scan: the shop the code belongs to.
 */
public class ScanResult extends FTShopList.ItemsBean {
}
