/*
 * Sets up the process when the app starts and holds state shared by every screen. onCreate stores
 * the singleton, reads the version name, builds the Dagger component through ComponentHolder,
 * restores the current city from SPUtils and only then starts location, so currentCity is already
 * set when location begins. Activities join activityStack through addActivity and leave through
 * finishActivity or finishAllActivity. The city list and the login are plain holders that other
 * code sets and reads.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.baidu.location.LocationClient;
import com.velvotix.app.customer.dagger2.AppModule;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DaggerAppComponent;
import com.velvotix.app.customer.listener.BaiduLocationListener;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: builds the Dagger component, sets up location and keeps app-wide state (open
 * activities, city list, current and located city, login).
 */
public class HpApplication extends Application {
    private static final String TAG = "HpApplication";

    /**
     * Set in onCreate; getInstance returns null until Application.onCreate has run.
     */
    private static HpApplication instance;

    /** Version name of the installed app. */
    public static String currVersion;

    /** City chosen by the user (or located); never null once onCreate has run. */
    public CityEntity currentCity;
    /** City of the last location fix; null until a fix matched the city list. */
    public CityEntity cityLoc;

    public LocationClient mBaiduLocationClient;
    public BaiduLocationListener mBaiduLocationListener;

    /**
     * Kept in the order of addActivity calls; entries leave only through finishActivity and
     * finishAllActivity, so an activity that reaches neither stays referenced here.
     */
    private final List<Activity> activityStack = new ArrayList<>();
    private List<CityEntity> allCity;
    private Login login;

    public static HpApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached by the calls below can already use getInstance.
        instance = this;
        try {
            // On failure currVersion stays null and the error is only logged.
            currVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "------> version name", e);
        }
        // Built before location setup, so ComponentHolder.getAppComponent works for everything
        // started afterwards, such as MainActivity's injection.
        ComponentHolder.setAppComponent(DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build());
        restoreCurrentCity();
        LocationUtil.initBaiduLocation();
    }

    /**
     * Reads back the city stored by the city pickers and the location listener. Without one, the
     * default is Shenzhen, the place of the fallback coordinates CommonCons.LAT/LNG.
     */
    private void restoreCurrentCity() {
        currentCity = new CityEntity();
        String name = (String) SPUtils.get(this, "currentCityName", "");
        // A missing or empty stored name means no city was saved, and the other keys are then
        // ignored.
        if (StringUtil.isNull(name)) {
            currentCity.setId(440300);
            currentCity.setRegionName("深圳市");
            currentCity.setRegionNum(440300);
            currentCity.setPid("440000");
        } else {
            // Each key falls back on its own: a stored name with no id or number gives 0, and a
            // missing pid gives an empty string.
            currentCity.setId((int) SPUtils.get(this, "currentCityId", 0));
            currentCity.setRegionName(name);
            currentCity.setRegionNum((int) SPUtils.get(this, "region_num", 0));
            currentCity.setPid((String) SPUtils.get(this, "pid", ""));
        }
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Drops the activity from the list and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed even when the activity is already finishing, so the list drops it either
            // way.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Loops over a copy, so removals from activityStack during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, including activities that were already finishing.
        activityStack.clear();
    }

    public List<CityEntity> getAllCity() {
        return allCity;
    }

    /**
     * Keeps the caller's list itself; getAllCity returns that same list, and null until this has
     * been called.
     */
    public void setALL_CITY(List<CityEntity> allCity) {
        this.allCity = allCity;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
