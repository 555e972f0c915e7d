package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Detail of a fishing site.
 */
public class Site extends Entity {
}
