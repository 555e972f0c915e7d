/*
 * An entity with one integer flag, existStatus, whose existing comment defines 0 and 1; toString
 * prints it in braces.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

public class ApplyPartner extends Entity {
	//0 不存在合作商，1 已存在合作商
	private int existStatus;

	public int getExistStatus() {
		return existStatus;
	}

	public void setExistStatus(int existStatus) {
		this.existStatus = existStatus;
	}

	@Override
	public String toString() {
		return "ApplyPartner{" +
				"existStatus=" + existStatus +
				'}';
	}
}
