package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Home data of a tackle shop.
 */
public class ShopHome extends Entity {
}
