/*
 * Starts the app from SplashActivity and follows it to the main screen, once on a first run and
 * once on a later run. Progress is observed through flags that SPUtils keeps in shared
 * preferences, through the region database and through screens started in turn. The Robolectric
 * main looper is advanced by hand so that the splash's and the ad's timed hand-offs fire.
 */
package com.velvotix.app.customer;

import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * L01/L02: the launcher loads cities and regions, shows the guide on the first run and the main
 * screen with sites from the server afterwards.
 */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsGuideThenMainScreenWithSites() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash loads cities and regions in the background and sets one flag for each. Both
        // must be true before the stored data is checked.
        waitUntil("cities and regions stored", new Callable<Boolean>() {
            public Boolean call() {
                return (boolean) SPUtils.get(splash, "is_load_city", false)
                        && (boolean) SPUtils.get(splash, "is_load_region", false);
            }
        });
        assertEquals(3, HpApplication.getInstance().getAllCity().size());
        // Regions are looked up by parent id. A non-empty result shows they were written to the
        // database.
        assertFalse(new RegionDAO(splash).findRegionByPid(440300).isEmpty());

        // The splash moves on after a delay, so the main looper is run two seconds ahead before
        // the next screen is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoadingActivity guide = next(splash, LoadingActivity.class);
        guide.findViewById(R.id.tv_guide_skip).performClick();
        final MainActivity main = next(guide, MainActivity.class);
        waitUntil("site list filled", new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.findViewById(R.id.list_view)).contains("西丽湖钓场");
            }
        });
        // The site is looked for again across the whole window, not only inside the list view.
        assertTrue(texts(main.getWindow().getDecorView()).contains("西丽湖钓场"));
    }

    @Test
    public void laterRunShowsTheAdThenMainScreen() throws Exception {
        // Marks the app as opened before, so the splash takes the ad path instead of the guide.
        SPUtils.put(RuntimeEnvironment.getApplication(), "first_open", true);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("welcome ad received", new Callable<Boolean>() {
            public Boolean call() {
                // SPUtils returns the default "1" until the ad answer stores an update time, so
                // any other value means the ad arrived.
                return !"1".equals(SPUtils.get(splash, "update_img_time", "1"));
            }
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AdvertisementActivity ad = next(splash, AdvertisementActivity.class);
        // The ad screen moves to the main screen after its own timer, and ten seconds of looper
        // time covers it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        next(ad, MainActivity.class);
    }
}
