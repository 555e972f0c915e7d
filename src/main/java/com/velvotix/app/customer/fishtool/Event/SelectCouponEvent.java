/*
 * Carries one coupon choice, an id and an amount, as a plain mutable holder. FTCouponActivity
 * posts it on EventBus, with id 0 and amount 0.0 when the user chooses to use no coupon.
 */
package com.velvotix.app.customer.fishtool.Event;

public class SelectCouponEvent {

 private long userCouponId;

 private double couponMoney;

 public SelectCouponEvent(long userCouponId, double couponMoney) {
  this.userCouponId = userCouponId;
  this.couponMoney = couponMoney;
 }

 public long getUserCouponId() {
  return userCouponId;
 }

 public void setUserCouponId(long userCouponId) {
  this.userCouponId = userCouponId;
 }

 public double getCouponMoney() {
  return couponMoney;
 }

 public void setCouponMoney(double couponMoney) {
  this.couponMoney = couponMoney;
 }

}
