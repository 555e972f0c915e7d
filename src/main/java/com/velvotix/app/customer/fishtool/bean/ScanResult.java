package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Answer of a QR code scan.
 */
public class ScanResult extends Entity {
}
