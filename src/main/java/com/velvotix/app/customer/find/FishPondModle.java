/*
 * Declares a class with no fields, no declared constructors and no methods.
 */
package com.velvotix.app.customer.find;

public class FishPondModle {
}
