/*
 * A plain data holder for a city: its id, name, sort letters, longitude, latitude and address.
 * toString prints every field except the address.
 */
package com.velvotix.app.customer.main.city;

/**
 * 城市实体类
 * 
 */
public class City {

	/** 城市id */
	public int cityId;

	/** 城市名 */
	public String cityName;

	/** 简拼 */
	public String sortLetters;

	/** 经度 */
	public double longtitude;

	/** 纬度 */
	public double latitude;
	
	/**  地址  */
	public String address;

	@Override
	public String toString() {
		return "City [cityId=" + cityId + ", cityName=" + cityName + ", sortLetters=" + sortLetters + ", longtitude=" + longtitude + ", latitude=" + latitude + "]";
	}

}
