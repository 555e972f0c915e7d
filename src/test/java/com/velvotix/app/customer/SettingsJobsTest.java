/*
 * Drives the settings screens end to end under Robolectric. Each test reaches MySettingsActivity
 * through the me tab of the main screen, clicks a row, and checks three things: which activity
 * starts next, what text it shows, and which files remain on disk. The private helpers share no
 * state. openSettings and open both rely on the inherited next to pick up the activity that the
 * preceding click started, so every call to them must follow a click. The cache tests write real
 * files before the settings screen is built, because the size label is filled when that screen
 * opens.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velvotix.app.customer.user.AboutActivity;
import com.velvotix.app.customer.user.AccountActivity;
import com.velvotix.app.customer.user.MySettingsActivity;
import com.velvotix.app.customer.user.NewMesageNoticeActivity;
import com.velvotix.app.customer.user.PhotoActivity;
import com.velvotix.app.customer.user.UserAgreementActivity;
import com.velvotix.app.customer.user.UsualQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J65, J66, J68: the settings screens, clearing the cache, and About.
 */
public class SettingsJobsTest extends AppTestBase {

    /**
     * The settings screen can only be reached through MeFragment, so the me tab is clicked first
     * and the fragment is looked up by tag. The rl_me_insurance_inquiry row is the one that leads
     * to MySettingsActivity, as the returned type requires.
     */
    private MySettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.rl_me_insurance_inquiry).performClick();
        return next(main, MySettingsActivity.class);
    }

    /**
     * Casts to TextView, so an id of any other kind of view fails with ClassCastException rather
     * than with an assertion message.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Every row is opened from the same settings instance. Pairing each click with next makes the
     * activity under check the one this click started.
     */
    private <T extends Activity> T open(MySettingsActivity settings, int row, Class<T> type) {
        settings.findViewById(row).performClick();
        return next(settings, type);
    }

    /**
     * Creates the directory first, because FileOutputStream fails when the parent is missing. The
     * file holds exactly the given number of zero bytes, so its length equals bytes.
     */
    private static File write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void j65SettingsScreens() throws Exception {
        // Logging in gives the account screen a phone number. The expected text keeps the first
        // three and last four digits and stars out the middle four.
        logIn("13800000002");
        MySettingsActivity settings = openSettings();
        assertEquals("138****0002", text(open(settings, R.id.my_settings_account, AccountActivity.class), R.id.user_phone));
        assertEquals("新消息通知", text(open(settings, R.id.my_settings_new_message, NewMesageNoticeActivity.class), R.id.text_title));
        assertEquals("常见问题", text(open(settings, R.id.my_settings_question, UsualQuestionActivity.class), R.id.tv_header_mid_txt));

        // net_status carries its state in the right-hand compound drawable, which is index 2 in
        // left, top, right, bottom order. The first click must show open_private and the second
        // close_privite, so every click flips the state.
        PhotoActivity photo = open(settings, R.id.my_settings_photo, PhotoActivity.class);
        TextView net = (TextView) photo.findViewById(R.id.net_status);
        net.performClick();
        Drawable on = net.getCompoundDrawables()[2];
        assertEquals(R.drawable.open_private, shadowOf(on).getCreatedFromResId());
        net.performClick();
        assertEquals(R.drawable.close_privite, shadowOf(net.getCompoundDrawables()[2]).getCreatedFromResId());

        // The feedback row must start no activity at all.
        settings.findViewById(R.id.my_settings_feedback).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void j66ClearCacheEmptiesItAndMeasuresAgain() throws Exception {
        // The image is 3072 bytes, and 3072 / 1024 gives the expected 3KB. The 1024-byte internal
        // file is not part of that figure, yet clearing must still remove it.
        File external = RuntimeEnvironment.getApplication().getExternalCacheDir();
        File image = write(new File(external, "images"), "a.jpg", 3072);
        File internal = write(RuntimeEnvironment.getApplication().getCacheDir(), "b.dat", 1024);
        MySettingsActivity settings = openSettings();
        assertEquals("3KB", text(settings, R.id.cache_data));

        // Clicking the wipe row only raises the confirmation dialog. The image must still exist
        // while the dialog shows, so nothing may be deleted before the positive button.
        settings.findViewById(R.id.my_settings_wipe_cache).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(image.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast is the signal that clearing has finished, so the label and file checks
        // come only after it appears.
        waitUntil("cleared", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0KB", text(settings, R.id.cache_data));
        assertFalse(image.exists());
        assertFalse(internal.exists());
        // A freshly built settings screen must also read 0KB, which proves the size is measured
        // again from disk and not kept on the first screen.
        assertEquals("0KB", text(Robolectric.buildActivity(MySettingsActivity.class).setup().get(), R.id.cache_data));
    }

    @Test
    public void j66CancelKeepsTheCache() throws Exception {
        // 2048 bytes gives a 2KB label, and the same label must still show after the dialog is
        // cancelled.
        File image = write(RuntimeEnvironment.getApplication().getExternalCacheDir(), "a.jpg", 2048);
        MySettingsActivity settings = openSettings();
        settings.findViewById(R.id.my_settings_wipe_cache).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waiting until the dialog closes ensures the negative button has been handled before the
        // label and file are checked.
        waitUntil("dialog closed", () -> !confirm.isShowing());
        assertEquals("2KB", text(settings, R.id.cache_data));
        assertTrue(image.exists());
    }

    @Test
    public void j68AboutHandsOnMarketAndDialer() throws Exception {
        MySettingsActivity settings = openSettings();
        AboutActivity about = open(settings, R.id.my_settings_about_velvotix, AboutActivity.class);
        // The About text is a fixed prefix followed by the versionName from the package manager,
        // so the expectation follows whatever version the build declares.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("黑漂" + version, text(about, R.id.text));

        // getNextStartedActivity pops intents in order, so the market intent is read before the
        // dial row is clicked.
        about.findViewById(R.id.praise).performClick();
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + about.getPackageName()), market.getData());
        about.findViewById(R.id.phone_me).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:000000000000"), dial.getData());
        about.findViewById(R.id.user_agreement).performClick();
        next(about, UserAgreementActivity.class);
    }

    @Test
    public void j68NoMarketAppShowsToast() throws Exception {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent. The About screen must then show the no-market toast
        // instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.praise).performClick();
        assertEquals("您没有安装应用市场", ShadowToast.getTextOfLatestToast());
    }
}
