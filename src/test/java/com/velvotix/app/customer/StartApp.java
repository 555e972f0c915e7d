/*
 * Drives a first launch under Robolectric as the system would: it builds the splash screen, runs
 * two seconds of main-looper time, then builds by hand each activity the previous one started and
 * prints the visible text of every screen. The guide screen is left through its skip button. The
 * main screen is printed only once its list holds the expected site, so the output shows loaded
 * data and not an empty list.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import com.velvotix.app.customer.user.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): does the host's part for a first launch — builds the launcher activity,
 * follows the activities it starts, advances the looper — and prints what each screen shows.
 * Runs only when asked for: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Runs tasks posted to the main looper within the next two seconds; without this the
        // splash may not have started anything yet, and follow would get a null intent.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen = show(follow(screen));
        screen.findViewById(R.id.tv_guide_skip).performClick();
        final Activity main = follow(screen);
        waitUntil("the site list", new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.findViewById(R.id.list_view)).contains("西丽湖钓场");
            }
        });
        show(main);
    }

    /**
     * Robolectric only records startActivity calls, so the next screen is built and set up from
     * the recorded intent, extras included. If the screen started nothing, the intent is null and
     * classOf fails with a NullPointerException.
     */
    private Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        // The unchecked cast assumes the intent's component is an Activity; a class name that
        // doesn't resolve is rethrown as IllegalStateException.
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints a header with the simple class name and then all text under the decor view, and
     * returns the same screen so calls can be chained.
     */
    private Activity show(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
        System.out.println(texts(screen.getWindow().getDecorView()).trim());
        return screen;
    }
}
