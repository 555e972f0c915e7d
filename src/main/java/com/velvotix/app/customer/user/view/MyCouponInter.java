/*
 * Declares a single callback that is handed a MyCoupon value.
 */
package com.velvotix.app.customer.user.view;

import com.velvotix.app.customer.user.bean.MyCoupon;

public interface MyCouponInter {
	 void getMyCoupon(MyCoupon myCoupon);
}
