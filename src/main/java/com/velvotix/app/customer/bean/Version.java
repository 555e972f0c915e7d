package com.velvotix.app.customer.bean;

/**
 * Answer of the version check.
 */
public class Version extends Entity {
}
