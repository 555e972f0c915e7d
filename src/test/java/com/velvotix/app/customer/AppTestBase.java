/*
 * Shared base for the Robolectric tests. Before each test it clears app singletons that would
 * outlive the per-test application and starts an ApiServer on the port taken from api_base_url,
 * and after each test it stops that server. Tests drive screens through its helpers: waitUntil
 * pumps the main looper until asynchronous replies land, next follows the last started activity,
 * and logIn signs in through the password page. The text, list, fragment and menu helpers read
 * what a screen shows.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.utils.AppDBHelperManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in API server on the port of the app's api_base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server is made for every test, and tests read back from it the codes it sent, such as
     * lastSmsCode.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Setting the log system property sends Robolectric's log output to standard out.
        if (System.getProperty("log") != null) {
            ShadowLog.stream = System.out;
        }
        // Singletons are cleared before anything in this test can create them.
        resetAppSingletons();
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        server = new ApiServer(base.getPort());
        server.start();
    }

    /**
     * Robolectric makes a new application per test, but app singletons outlive it: CacheManger
     * keeps the first application (and its login), the default EventBus keeps earlier tests'
     * screens subscribed, and the region database lives at a fixed device path shared by every
     * test and run here. Give this test fresh ones, the database in its own data folder.
     */
    private static void resetAppSingletons() throws Exception {
        setStatic(CacheManger.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // FILE_NAME is replaced before instance is cleared, so whatever builds the helper next
        // sees the per-test path.
        setStatic(AppDBHelperManager.class, "FILE_NAME",
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "area.db").getPath());
        setStatic(AppDBHelperManager.class, "instance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because the fields are static.
        field.set(null, value);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on background threads and
     * are posted back to it.
     */
    protected void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // Fails the test after 30 seconds instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each pass runs the main-thread work posted so far, then sleeps 20 ms so background
            // threads can deliver more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after success runs work posted alongside the change the condition saw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds, starts and resumes the activity that the given one started last, which must be of
     * the given type.
     */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent out of the shadow's queue, so each started activity is followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The captured intent is passed in, so the new screen sees the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in as a seeded user (password abc123) through the password tab of the login screen, as
     * a login-gated action would, and returns the stored login.
     */
    protected Login logIn(String mobile) throws Exception {
        final LoginForResultActivity screen = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        View tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // With no match, tab stays null and the findViewById call below throws.
            if (f.getClass() == LoginForResultFragment.class) {
                tab = f.getView();
            }
        }
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText(mobile);
        ((EditText) tab.findViewById(R.id.et_password)).setText("abc123");
        tab.findViewById(R.id.btn_login).performClick();
        // Waits on the cache rather than on the screen finishing.
        waitUntil("login of " + mobile, () -> CacheManger.getInstance().getLoginInfo(screen) != null);
        return CacheManger.getInstance().getLoginInfo(screen);
    }

    /** Every text shown under the view, for asserting what a screen displays. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Hidden text views are skipped, but the children of a group are still walked and each one
        // checks isShown itself.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Rows of data in a list, without header and footer rows. */
    protected static int count(ListView list) {
        // No adapter counts as 0; with one header and one footer, an adapter count of 5 gives 3
        // rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A list row as its adapter builds it (it need not be attached). */
    protected static View row(ListView list, int position) {
        // A null convert view makes the adapter build a fresh row on every call.
        return list.getAdapter().getView(position, null, list);
    }

    /** Every text under the view, shown or not. */
    protected static String allTexts(View v) {
        StringBuilder sb = new StringBuilder();
        // Unlike texts, views that are gone or invisible are included.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The view of the screen's fragment of the given type. */
    protected static View fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses, unlike the exact-class page lookup in
            // AccountJobsTest.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The title-bar menu row at the given position, after opening the menu. */
    protected static View menuItem(Activity screen, int position) {
        screen.findViewById(R.id.rl_title_right).performClick();
        // This is the content view of the most recently shown popup window, and position counts
        // its children from 0.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return items.getChildAt(position);
    }
}
