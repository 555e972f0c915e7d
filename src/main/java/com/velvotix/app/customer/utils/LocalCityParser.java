/*
 * Turns JSON text into a flat City list grouped by key. It reads only the first object of the
 * "result" array and takes that object's keys as group labels. It sorts the labels and emits each
 * group's entries in array order, tagging every City with its group label as sortLetters.
 */
package com.velvotix.app.customer.utils;

import com.velvotix.app.customer.main.city.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：城市列表解析
 *
 */
public class LocalCityParser {

	public List<City> getCities(String res) {
		List<City> cities = new ArrayList<City>();
		try {
			JSONObject obj = new JSONObject(res);
			JSONArray results = obj.getJSONArray("result");
			JSONObject result = results.getJSONObject(0);

			JSONArray orderArray = result.names();
			String[] strs = new String[orderArray.length()];
			for (int i = 0; i < orderArray.length(); i++) {
				strs[i] = orderArray.getString(i);
			}
			// Uses natural String order, so the keys sort by character code: "A" comes before "B",
			// and "B" comes before "a".
			Arrays.sort(strs);

			for (int i = 0; i < strs.length; i++) {
				JSONArray array = result.getJSONArray(strs[i]);
				for (int j = 0; j < array.length(); j++) {
					JSONObject object = array.getJSONObject(j);
					City city = new City();
					// An absent or non-numeric cityId makes parseInt throw NumberFormatException,
					// which the JSONException handler does not catch.
					city.cityId = Integer.parseInt(object.optString("cityId"));
					city.cityName = object.optString("cityName");
					city.sortLetters = strs[i];
					cities.add(city);
				}
			}
		} catch (JSONException e) {
			// On malformed JSON the stack trace is printed and the cities parsed so far are
			// returned, which may be an empty list.
			e.printStackTrace();
		}
		return cities;
	}

}
