/*
 * Robolectric tests that run several app screens against the test server and assert on what users
 * see, what is logged and what is stored in SPUtils. Each test builds an activity with setup() and
 * then follows the screen that activity starts. Slow steps are handled by polling with waitUntil,
 * and by counting log lines so that each poll passes only on new output. The splash tests share
 * the launchToAd path: set the launch flag, wait for a fresh welcome answer, advance the clock and
 * take the advertisement screen it starts. Small recursive helpers search the view tree for a
 * TextView with given text or a view of a given type.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.velvotix.app.customer.AppTestBase;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.WBShareActivity;
import com.velvotix.app.customer.bean.Version;
import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity;
import com.velvotix.app.customer.fishtool.bean.Welcome;
import com.velvotix.app.customer.main.city.TestFragment;
import com.velvotix.app.customer.main.preview.NewPreViewVideoActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteMapLocationActivity;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J69–J72 and L03: the share callback, the SMS test screen, the version check, the static
 * screens and the splash advertisement.
 */
public class MiscJobsTest extends AppTestBase {

    /**
     * The splash screen must have stored exactly this value under "update_img_time"; launchToAd
     * reads it back with a default of "1", so a missing write fails the assertion.
     */
    private static final String AD_TIME = "20240101120000";

    @Test
    public void weiboShareCallbackOpensFromItsIntentAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBShareActivity.class);
        // Resolving the intent proves the activity is declared in the manifest; after setup() runs
        // create through resume, the activity must already have called finish() by itself.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity callback = Robolectric.buildActivity(WBShareActivity.class, intent).setup().get();
        assertTrue(callback.isFinishing());
    }

    @Test
    public void smsTestScreenSendsItsRequestAndLogsTheAnswer() throws Exception {
        Robolectric.buildActivity(MainActivity2.class).setup();
        // MainActivity2 sends its request on startup, so the test waits for the server to hold a
        // code for the number and then for the answer to be logged.
        waitUntil("test code issued", () -> server.lastSmsCode("10000000000") != null);
        waitUntil("answer logged", () -> loggedAnswer() != null);
        assertEquals("-------> data = 验证码已发送", loggedAnswer());

        // With the server stopped, the same request from a fresh screen must fail and show the
        // network-interruption toast instead of logging an answer.
        server.stop();
        Robolectric.buildActivity(MainActivity2.class).setup();
        waitUntil("network toast", () -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first message logged under tag "tag" with the answer prefix, or null until one
     * appears, which is the condition the waits poll.
     */
    private static String loggedAnswer() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
            if (item.msg.startsWith("-------> data = ")) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void versionCheckReachesTheServerOfTheBaseUrl() throws Exception {
        MainActivity2 screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // execute() runs the call on the test thread, so the raw request URL shows how the query
        // was built: source "android" and version 1 become base +
        // "v/check?source=android&vsion=1".
        Response<Version> answer = screen.dataManager.checkVersion("android", 1).execute();
        assertEquals(200, answer.code());
        assertNotNull(answer.body());
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        assertEquals(base + "v/check?source=android&vsion=1", answer.raw().request().url().toString());
    }

    @Test
    public void staticScreensShowTheirLayouts() throws Exception {
        // Both screens get a bare intent with no extras, so they must build their layouts without
        // any passed data.
        SiteMapLocationActivity map = Robolectric.buildActivity(SiteMapLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiteMapLocationActivity.class)).setup().get();
        assertTrue(texts(map.getWindow().getDecorView()).contains("钓场位置"));
        NewPreViewVideoActivity video = Robolectric.buildActivity(NewPreViewVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPreViewVideoActivity.class)).setup().get();
        assertNotNull(find(video.getWindow().getDecorView(), VideoView.class));

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView sites = (ListView) main.findViewById(R.id.list_view);
        // The site list is filled from the server after startup, so the click waits for at least
        // one row; the clicked row view is built fresh from the adapter.
        waitUntil("site list filled", () -> sites.getAdapter() != null && sites.getAdapter().getCount() > 0);
        sites.performItemClick(sites.getAdapter().getView(0, null, sites), 0, 0);
        // Each hop takes the activity the previous screen started: a list row opens the site
        // detail, and its auth button opens AuthSiteActivity.
        SiteDetailActivity detail = next(main, SiteDetailActivity.class);
        detail.findViewById(R.id.tv_auth_site).performClick();
        AuthSiteActivity auth = next(detail, AuthSiteActivity.class);
        assertTrue(texts(auth.getWindow().getDecorView()).contains("钓场认证"));
    }

    @Test
    public void cityDropDownDemoStoresTheChosenCity() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fragment is added only after the splash screen has set is_load_city, so the city
        // menu is built after the city data has been stored.
        waitUntil("cities stored", () -> (boolean) SPUtils.get(splash, "is_load_city", false));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TestFragment.newInstance()).commitNow();

        tab(host, "深圳").performClick();
        ListView list = (ListView) host.findViewById(R.id.lv_city);
        ListAdapter rows = list.getAdapter();
        // The scan starts after the header views, so a header is never matched; if no row reads
        // "广州市", row stays -1 and getView fails the test.
        int row = -1;
        for (int i = list.getHeaderViewsCount(); i < rows.getCount(); i++) {
            if ("广州市".equals(((TextView) rows.getView(i, null, list).findViewById(R.id.tv_Title)).getText().toString())) {
                row = i;
            }
        }
        // The row text "广州市" is stored as currentCityName "广州", with currentCityId 440100, and the
        // application's currentCity gets the same region number.
        list.performItemClick(rows.getView(row, null, list), row, row);
        assertEquals("广州", SPUtils.get(host, "currentCityName", ""));
        assertEquals(440100, SPUtils.get(host, "currentCityId", 0));
        assertEquals(440100, HpApplication.getInstance().currentCity.getRegionNum());

        ((EditText) host.findViewById(R.id.et_select_city_search_bar)).setText("东");
        // Typing "东" makes the list show filtered results without header views and with one match;
        // clicking it stores "东莞" and writes 441900 under "region_num".
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("东莞", SPUtils.get(host, "currentCityName", ""));
        assertEquals(441900, SPUtils.get(host, "region_num", 0));
    }

    @Test
    public void splashAdShowsTheServersImageAndSkips() throws Exception {
        AdvertisementActivity ad = launchToAd();
        // The ad screen shows the server's image decoded as a bitmap, which must be 1 pixel wide.
        assertEquals(1, adImage(ad).getWidth());
        TextView skip = (TextView) ad.findViewById(R.id.past_advertisement_img);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After the queued tasks run, no activity has been started while the skip button is
        // visible; only the click moves on to MainActivity and finishes the ad screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(ad).peekNextStartedActivity());
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(ad, MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adScreenJumpsAtOnceWithoutImageOrShowsTheCachedOne() throws Exception {
        // A Welcome with empty content has no image, so the skip button is GONE and the screen
        // moves to MainActivity once the looper idles, despite the delay of 3 and the show flag of
        // 1.
        Welcome noImage = new Welcome();
        noImage.setContent("");
        noImage.setButShowFlag(1);
        noImage.setDelayTime(3);
        AdvertisementActivity blank = Robolectric.buildActivity(AdvertisementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class).putExtra("welcome", noImage))
                .setup().get();
        assertEquals(View.GONE, blank.findViewById(R.id.past_advertisement_img).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        next(blank, MainActivity.class);

        // The first launch stores the server's image. On the second launch the intent's Welcome
        // has empty content, yet a 1-pixel-wide bitmap is still shown and nothing starts after
        // idling.
        launchToAd();
        AdvertisementActivity again = launchToAd();
        assertEquals("", ((Welcome) again.getIntent().getSerializableExtra("welcome")).getContent());
        assertEquals(1, adImage(again).getWidth());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /** A later launch of the app, as far as the advertisement screen. */
    private AdvertisementActivity launchToAd() throws Exception {
        // The count of welcome answers is taken before the splash screen is built, so the wait
        // passes only on an answer logged by this launch.
        SPUtils.put(RuntimeEnvironment.getApplication(), "first_open", true);
        final int received = welcomesReceived();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("welcome ad received", () -> welcomesReceived() > received);
        assertEquals(AD_TIME, SPUtils.get(splash, "update_img_time", "1"));
        // Advancing the main looper clock by two seconds lets the splash screen's delayed start of
        // the advertisement screen run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next(splash, AdvertisementActivity.class);
    }

    /**
     * Counts messages under tag "SplashActivity" that start with the URL prefix; because earlier
     * logs are kept, the count only grows across launches.
     */
    private static int welcomesReceived() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashActivity")) {
            n += item.msg.startsWith("basue url = ") ? 1 : 0;
        }
        return n;
    }

    private static Bitmap adImage(AdvertisementActivity ad) {
        // The ad is set as the view's background; the assertion fails early if that background is
        // not a BitmapDrawable.
        Drawable image = ad.findViewById(R.id.advertisement_img).getBackground();
        assertTrue(image instanceof BitmapDrawable);
        return ((BitmapDrawable) image).getBitmap();
    }

    /**
     * Searches only inside the dropDownMenu view, so matching text elsewhere on the screen is
     * never returned; returns null when no tab matches.
     */
    private static TextView tab(Activity screen, String text) {
        View menu = screen.findViewById(R.id.dropDownMenu);
        return findText(menu, text);
    }

    /**
     * Searches depth-first with children in index order and returns the first TextView whose text
     * equals the given string exactly, or null if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the same way by type: the root itself can match, subclasses match through
     * isInstance, and null means no view of that type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
