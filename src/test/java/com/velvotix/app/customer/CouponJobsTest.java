/*
 * Exercises coupon flows through Robolectric: grabbing from the coupon dialog opened on the site
 * list, the shop list, a shop screen or a site detail; listing coupons under Me; and choosing a
 * coupon when paying a shop. The dialog is found among the shown dialogs by its img_cancel view.
 * List rows are found by the site or shop id of their adapter item, so the tests do not depend on
 * list order. grabElsewhere posts straight to the server so that a coupon becomes taken behind an
 * open screen. The static Alipay test flag set during payment is reset after every test.
 */
package com.velvotix.app.customer;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.fishtool.activity.FTCouponActivity;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoSuccussActivity;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.user.MyCouponActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21-J24: grabbing site and shop coupons, my coupons, choosing a coupon for a shop payment. */
public class CouponJobsTest extends AppTestBase {

    /**
     * The chosen site offers exactly one coupon. After the server accepts, its label changes from
     * the grab prompt to the taken text within the same open dialog.
     */
    @Test
    public void grabSiteCouponFromSiteList() throws Exception {
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView sites = (ListView) main.findViewById(R.id.list_view);
        waitUntil("site list filled", () -> count(sites) > 0);
        // Picks the row whose item has site id 2 rather than a fixed position, then taps its
        // coupon icon.
        row(sites, siteRow(sites, 2)).findViewById(R.id.img_qianquan).performClick();

        final ListView coupons = couponDialogList();
        waitUntil("coupons listed", () -> count(coupons) == 1);
        assertEquals("点击领取", getDes(coupons, 0));
        coupons.performItemClick(row(coupons, 0), 0, 0);
        // The grab answer arrives after the click, so the test waits for the success toast before
        // reading the label again.
        waitUntil("grab answered", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", getDes(coupons, 0));
    }

    @Test
    public void grabShopCouponFromShopListThenSeeItInMyCoupons() throws Exception {
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        // The shop list lives in the fragment tagged DashiFragment, which is looked up only after
        // its tab was clicked.
        final ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> count(shops) > 0);
        row(shops, shopRow(shops, 1)).findViewById(R.id.img_qianquan).performClick();

        final ListView coupons = couponDialogList();
        waitUntil("coupons listed", () -> count(coupons) == 1);
        coupons.performItemClick(row(coupons, 0), 0, 0);
        waitUntil("grab answered", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", getDes(coupons, 0));

        main.findViewById(R.id.tv_tab_me).performClick();
        tab(main, "MeFragment").findViewById(R.id.rl_me_coupon).performClick();
        MyCouponActivity mine = next(main, MyCouponActivity.class);
        final ListView unused = (ListView) mine.findViewById(R.id.no_use_coupon_listview);
        // Two unused coupons: the one just grabbed plus the site coupon this login already holds,
        // which is listed alone in myCouponsBehindLoginShowThreePages.
        waitUntil("unused coupons listed", () -> count(unused) == 2);
        assertTrue(rowTexts(unused, 0).contains("渔具满100减15"));
    }

    /**
     * Trace: a coupon of 15 off with a 100 minimum, against a paid amount of 120, leaves 120 − 15
     * = 105.00. After paying, that coupon moves from the unused list to the used list.
     */
    @Test
    public void payAShopWithAGrabbedCouponThenItIsUsed() throws Exception {
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        final ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> count(shops) > 0);
        // The row view is kept so that its online-pay button can be tapped later, after the shop
        // screen was opened from it.
        View shopRow = row(shops, shopRow(shops, 1));
        shopRow.findViewById(R.id.rl_left_img).performClick();
        FTMainActivity shopScreen = next(main, FTMainActivity.class);
        // Here the coupon is grabbed through the boss fragment of the shop screen instead of the
        // list icon.
        fragment(shopScreen, FTBossFragment.class).findViewById(R.id.rl_rob).performClick();
        final ListView coupons = couponDialogList();
        waitUntil("coupons listed", () -> count(coupons) == 1);
        coupons.performItemClick(row(coupons, 0), 0, 0);
        waitUntil("grab answered", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        shopRow.findViewById(R.id.rl_online_pay).performClick();
        PayPiaoActivity pay = next(main, PayPiaoActivity.class);
        final TextView usable = (TextView) pay.findViewById(R.id.much_coupon_use);
        // Waits until the pay screen has loaded the user's coupons for this shop and counts
        // exactly one.
        waitUntil("usable coupons counted", () -> "1张可用".equals(usable.getText().toString()));
        ((EditText) pay.findViewById(R.id.et_pay_price)).setText("120");
        pay.findViewById(R.id.rl_coupon).performClick();
        FTCouponActivity choose = next(pay, FTCouponActivity.class);
        ListView list = (ListView) choose.findViewById(R.id.list_view_coupon);
        assertTrue(rowTexts(list, 0).contains("渔具满100减15"));
        list.performItemClick(row(list, 0), 0, 0);
        choose.findViewById(R.id.tv_confirm).performClick();
        assertTrue(choose.isFinishing());
        // Lets queued main-thread work run, so the choice made in the finished coupon screen
        // reaches the pay screen's labels before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15.0元", ((TextView) pay.findViewById(R.id.no_user_coupon)).getText().toString());
        assertEquals("还需支付¥ 105.00元", ((TextView) pay.findViewById(R.id.tv_other_pay)).getText().toString());

        // Static flag switched on for this payment only; unpay puts it back to false after each
        // test.
        Alipay.setPaidForTest(true);
        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.tv_to_pay).performClick();
        // The pay screen finishes once payment is confirmed, and by then the success screen must
        // have been started.
        waitUntil("payment confirmed", () -> pay.isFinishing());
        next(pay, PayPiaoSuccussActivity.class);

        main.findViewById(R.id.tv_tab_me).performClick();
        tab(main, "MeFragment").findViewById(R.id.rl_me_coupon).performClick();
        MyCouponActivity mine = next(main, MyCouponActivity.class);
        final ListView unused = (ListView) mine.findViewById(R.id.no_use_coupon_listview);
        // The site coupon stays unused, while the shop coupon now counts as used.
        waitUntil("unused coupons listed", () -> count(unused) == 1);
        assertTrue(rowTexts(unused, 0).contains("西丽湖满50减10"));
        mine.findViewById(R.id.use_coupon).performClick();
        final ListView used = (ListView) mine.findViewById(R.id.use_coupon_listview);
        waitUntil("used coupons listed", () -> count(used) == 1);
        assertTrue(rowTexts(used, 0).contains("渔具满100减15"));
    }

    @Test
    public void myCouponsBehindLoginShowThreePages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        tab(main, "MeFragment").findViewById(R.id.rl_me_coupon).performClick();
        // Without login, the coupon entry starts the login screen for a result instead of
        // MyCouponActivity.
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginForResultActivity.class.getName(), gate.intent.getComponent().getClassName());
        final LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class, gate.intent).setup().get();
        View form = fragment(login, LoginForResultFragment.class);
        ((EditText) form.findViewById(R.id.et_normal_login)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        form.findViewById(R.id.btn_login).performClick();
        // The login screen finishing marks a completed login; its result is then passed to main by
        // hand.
        waitUntil("logged in", login::isFinishing);
        shadowOf(main).receiveResult(gate.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // main starts MyCouponActivity in answer to the login result.
        MyCouponActivity mine = next(main, MyCouponActivity.class);
        final ListView unused = (ListView) mine.findViewById(R.id.no_use_coupon_listview);
        waitUntil("unused coupons listed", () -> count(unused) == 1);
        assertTrue(rowTexts(unused, 0).contains("西丽湖满50减10"));
        // Each page has its own empty view; with one unused coupon, this page's view stays hidden.
        assertFalse(emptyView(unused).isShown());
        mine.findViewById(R.id.last_coupon).performClick();
        final ListView last = (ListView) mine.findViewById(R.id.last_coupon_listview);
        // The about-to-expire page has no entries, so its empty view shows and its list count is
        // zero.
        waitUntil("no coupon about to expire", () -> emptyView(last).isShown());
        assertEquals(0, count(last));
        mine.findViewById(R.id.use_coupon).performClick();
        final ListView used = (ListView) mine.findViewById(R.id.use_coupon_listview);
        waitUntil("no used coupon", () -> emptyView(used).isShown());
        assertEquals(0, count(used));

        // This button opens an explanation dialog, which its cancel view closes.
        mine.findViewById(R.id.save_content).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.cancel).performClick();
        assertFalse(explain.isShowing());
    }

    /**
     * Without login, both coupon icons start the login screen and no dialog appears. After login,
     * a coupon already taken shows as taken, and tapping it raises no toast.
     */
    @Test
    public void couponDialogNeedsLoginAndIgnoresATakenCoupon() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView sites = (ListView) main.findViewById(R.id.list_view);
        waitUntil("site list filled", () -> count(sites) > 0);
        row(sites, siteRow(sites, 1)).findViewById(R.id.img_qianquan).performClick();
        // getNextStartedActivity consumes the intent, so the check on the shop icon below sees
        // only the second start.
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_tab_shop).performClick();
        final ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> count(shops) > 0);
        row(shops, shopRow(shops, 1)).findViewById(R.id.img_qianquan).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(couponDialogShown());

        // Logs in straight through the base, without the login screen, so the site list already
        // shown is reused.
        logIn("13800000002");
        // The whole row is clicked this time, which opens the site detail instead of the dialog.
        sites.performItemClick(row(sites, siteRow(sites, 1)), siteRow(sites, 1), 0);
        SiteDetailActivity detail = next(main, SiteDetailActivity.class);
        detail.findViewById(R.id.rl_rob).performClick();
        final ListView coupons = couponDialogList();
        waitUntil("coupons listed", () -> count(coupons) == 1);
        assertEquals("已领取", getDes(coupons, 0));
        // Cleared so that the zero count below covers only the tap on the taken coupon and the
        // reopening.
        ShadowToast.reset();
        coupons.performItemClick(row(coupons, 0), 0, 0);
        ((View) coupons.getParent()).findViewById(R.id.img_cancel).performClick();
        detail.findViewById(R.id.rl_rob).performClick();
        final ListView again = couponDialogList();
        waitUntil("coupons listed again", () -> count(again) == 1);
        assertEquals("已领取", getDes(again, 0));
        // A zero count means the tap on the taken coupon showed no message at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Trace: the dialog lists the coupon as grabbable, then grabElsewhere takes it at the server.
     * The stale tap is refused with the server's message, and the label stays unchanged.
     */
    @Test
    public void shopCouponTakenElsewhereShowsTheServerMessage() throws Exception {
        Login me = logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        final ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> count(shops) > 0);
        row(shops, shopRow(shops, 1)).findViewById(R.id.rl_left_img).performClick();
        FTMainActivity shopScreen = next(main, FTMainActivity.class);
        // Switches to the shop's home page, so the coupon entry of ShopHomeFragment is used.
        shopScreen.findViewById(R.id.rl_shop).performClick();
        fragment(shopScreen, ShopHomeFragment.class).findViewById(R.id.rl_rob).performClick();
        final ListView coupons = couponDialogList();
        waitUntil("coupons listed", () -> count(coupons) == 1);
        assertEquals("点击领取", getDes(coupons, 0));

        // The coupon is taken after the dialog loaded, so the dialog's label is out of date.
        grabElsewhere(me.getId(), 3, 1);
        coupons.performItemClick(row(coupons, 0), 0, 0);
        waitUntil("grab refused", () -> "已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击领取", getDes(coupons, 0));
    }

    /**
     * Trace for a coupon of 15 off with a 100 minimum: at 50 the choice is refused and 50.00
     * remains. At 100 the minimum is met exactly, leaving 100 − 15 = 85.00. Choosing no coupon
     * restores 100.00.
     */
    @Test
    public void couponChoiceChecksSelectionAndMinimumSpend() throws Exception {
        Login me = logIn("13800000002");
        // Grabbed before the pay screen opens, so the screen counts one usable coupon.
        grabElsewhere(me.getId(), 3, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        final ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> count(shops) > 0);
        row(shops, shopRow(shops, 1)).findViewById(R.id.rl_online_pay).performClick();
        PayPiaoActivity pay = next(main, PayPiaoActivity.class);
        final TextView usable = (TextView) pay.findViewById(R.id.much_coupon_use);
        waitUntil("usable coupons counted", () -> "1张可用".equals(usable.getText().toString()));
        TextView chosen = (TextView) pay.findViewById(R.id.no_user_coupon);
        TextView rest = (TextView) pay.findViewById(R.id.tv_other_pay);

        ((EditText) pay.findViewById(R.id.et_pay_price)).setText("50");
        pay.findViewById(R.id.rl_coupon).performClick();
        FTCouponActivity choose = next(pay, FTCouponActivity.class);
        // Confirming with nothing selected raises a toast.
        choose.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) choose.findViewById(R.id.list_view_coupon);
        list.performItemClick(row(list, 0), 0, 0);
        choose.findViewById(R.id.tv_confirm).performClick();
        // 50 is under the 100 minimum, so the choice is refused and the screen stays open.
        assertEquals("满100.0元使用", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        // The title's right button leaves without a coupon, and the remaining amount stays the
        // full 50.00.
        choose.findViewById(R.id.rl_title_right).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("还需支付¥ 50.00元", rest.getText().toString());

        ((EditText) pay.findViewById(R.id.et_pay_price)).setText("100");
        pay.findViewById(R.id.rl_coupon).performClick();
        choose = next(pay, FTCouponActivity.class);
        list = (ListView) choose.findViewById(R.id.list_view_coupon);
        list.performItemClick(row(list, 0), 0, 0);
        choose.findViewById(R.id.tv_confirm).performClick();
        // 100 equals the minimum, so the coupon is accepted.
        assertEquals("15.0元", chosen.getText().toString());
        assertEquals("还需支付¥ 85.00元", rest.getText().toString());
        pay.findViewById(R.id.rl_coupon).performClick();
        next(pay, FTCouponActivity.class).findViewById(R.id.rl_title_right).performClick();
        // Leaving through the title's right button after a coupon was chosen clears the choice,
        // bringing back the full price.
        assertEquals("不使用", chosen.getText().toString());
        assertEquals("还需支付¥ 100.00元", rest.getText().toString());
    }

    /** Grabs a shop coupon for the user straight at the server, as another device of the user would. */
    private void grabElsewhere(long uid, long couponId, long shopId) throws Exception {
        // The path is appended to the base URL text as is, so the base must end with a slash.
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        HttpURLConnection c = (HttpURLConnection) new URL(base + "coupon/user/getShopCoupon").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The JSON is built by hand with keys from ReqParamsCons, and every value is sent as a
        // quoted string; the values are numbers, so none needs escaping.
        String body = "{\"" + ReqParamsCons.ID + "\":\"" + couponId + "\",\"" + ReqParamsCons.SHOP_ID + "\":\"" + shopId
                + "\",\"" + ReqParamsCons.U_ID + "\":\"" + uid + "\"}";
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Only the status code is checked; the response body is not read.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static boolean couponDialogShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The coupon dialog is told apart from other dialogs by its img_cancel view.
            if (d.isShowing() && d.findViewById(R.id.img_cancel) != null) return true;
        }
        return false;
    }

    /** The "暂无优惠券" view of the page that holds the list. */
    private static View emptyView(ListView list) {
        // The list's grandparent is the page that also holds rl_no_data.
        return ((View) list.getParent().getParent()).findViewById(R.id.rl_no_data);
    }

    @After
    public void unpay() {
        // Runs after every test, so the static flag set in payAShopWithAGrabbedCouponThenItIsUsed
        // cannot carry into another test.
        Alipay.setPaidForTest(false);
    }

    private static View tab(MainActivity main, String tag) {
        // findFragmentByTag returns null for a tag that is not found, so callers click the tab
        // first.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static int shopRow(ListView list, long shopId) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            // Items that are not shop beans are skipped; matching by id keeps the helper
            // independent of row order.
            if (item instanceof FTShopList.ItemsBean && ((FTShopList.ItemsBean) item).getId() == shopId) return i;
        }
        // Fails the test with the missing id rather than returning a bad index.
        throw new AssertionError("shop " + shopId + " not listed");
    }

    /** Every text of a list row, shown or not. */
    private static String rowTexts(ListView list, int position) {
        return allTexts(row(list, position));
    }

    /** The list of the coupon dialog (dialog_qq_list) shown last. */
    private static ListView couponDialogList() {
        ListView found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last match in getShownDialogs order, so the latest coupon dialog wins over
            // an earlier one that is still showing.
            if (d.isShowing() && d.findViewById(R.id.img_cancel) != null) found = (ListView) d.findViewById(R.id.list_view);
        }
        // Fails with a message when no coupon dialog is showing.
        assertTrue("no coupon dialog shown", found != null);
        return found;
    }

    private static int siteRow(ListView list, long siteId) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            // Same id lookup as shopRow, over SiteList items by fishSiteId.
            if (item instanceof SiteList && ((SiteList) item).getFishSiteId() == siteId) return i;
        }
        throw new AssertionError("site " + siteId + " not listed");
    }

    private static String getDes(ListView coupons, int position) {
        // Reads the grab-status label of a freshly obtained row.
        return ((TextView) row(coupons, position).findViewById(R.id.tv_get_des)).getText().toString();
    }

}
