/*
 * Singleton cache for the city list and the login info. It reads the in-memory copy on the
 * application object first and falls back to JSON saved through SPUtils. A value read from storage
 * is parsed with Gson and written back to the application, so later calls take the memory path.
 */
package com.velvotix.app.customer.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class CacheManger {

	private static final String TAG = "CacheManger";

	private HpApplication hpApplication;

	public static final String KEY_LOGIN_INFO = "login_info";
	public static final String KEY_IS_LOGIN = "is_login";

	/**
	 * Created eagerly at class load; the null check in getInstance and syncInit only serves as a
	 * fallback.
	 */
	private static CacheManger instance = new CacheManger();

	private static synchronized void syncInit() {
		if (instance == null) {
			instance = new CacheManger();
		}
	}

	public static CacheManger getInstance() {
		if (instance == null) {
			syncInit();
		}
		return instance;
	}

	private CacheManger() {
		hpApplication = HpApplication.getInstance();
	}

	/*****
	 * 获取城市信息
     */
	public List<CityEntity> getAllCity(Context context) {
		List<CityEntity> cityEntitys = new ArrayList<>();
		// Fetched again when the constructor got null from HpApplication.getInstance().
		if (hpApplication == null)
			hpApplication = HpApplication.getInstance();

		cityEntitys = hpApplication.getAllCity();
		Gson gson = new Gson();
		if (ValidateUtil.isNull(cityEntitys)) {

			String cityjson = (String) SPUtils.get(context, "all_city", "");

			cityEntitys = gson.fromJson(cityjson, new TypeToken<List<CityEntity>>() {
			}.getType());
			hpApplication.setALL_CITY(cityEntitys);

			LogUtil.e(TAG, "------> 从硬盘中获取城市信息 ： ---》 " + cityjson);

		} else {

			LogUtil.e(TAG, "------> 从内存中获取城市信息 ： ---》 " + cityEntitys.size());

		}

		return cityEntitys;
	}

	public Login getLoginInfo(Context context) {
		Login loginInfo = null;

		if (hpApplication == null) {
			hpApplication = (HpApplication) context.getApplicationContext();
		}

		// Without the stored is_login flag the method returns null, even if login JSON is still
		// saved.
		boolean isLogin = (boolean) SPUtils.get(context, KEY_IS_LOGIN, false);
		if (isLogin) {
			loginInfo = hpApplication.getLogin();
			if (loginInfo == null) {
				String infojson = (String) SPUtils.get(context, KEY_LOGIN_INFO, "");
				loginInfo = parseLoginInfo(infojson);
				// The parsed result is cached even when it is null, so a bad or empty record sends
				// every later call back to storage.
				hpApplication.setLogin(loginInfo);

				LogUtil.e(TAG, "------> 从硬盘中获取登录信息 ： ---》 " + loginInfo);


			} else {

				LogUtil.e(TAG, "------> 从内存中获取登录信息 ： ---》 " + loginInfo.toString());

			}
		}


		return loginInfo;
	}

	private Login parseLoginInfo(String jsObj) {
		Login info = null;
		if (StringUtil.isNull(jsObj))
			return info;

		Gson gson = new Gson();

		// Parse errors are swallowed and give null, the same result as a string that
		// StringUtil.isNull rejects.
		try {
			info = gson.fromJson(jsObj, Login.class);
		} catch (Exception ex) {

		}

		return info;
	}
}
