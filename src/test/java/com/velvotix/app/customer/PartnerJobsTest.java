/*
 * Exercises the partner features through Robolectric against the test server of AppTestBase:
 * gaining the partner identity, the dashboard and its privileges, coupon sending, claiming sites
 * and shops, the new-site form, partner files, signed sites and the bill. Tests reach screens as a
 * user would, clicking views and then building the started activity with started or next, which
 * take the next intent recorded by the starting screen. Server answers arrive asynchronously, so
 * waitUntil comes before reading lists, texts or toasts, and started waits for the intent itself.
 * Server state carries across steps within a test, such as a coupon count or a claim, so later
 * checks depend on earlier actions.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.VerifyDruingActivity;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity;
import com.velvotix.app.customer.fragment.main.BillFragment;
import com.velvotix.app.customer.fragment.main.SignedFragment;
import com.velvotix.app.customer.user.FishNameActivity;
import com.velvotix.app.customer.user.SignedActivity;
import com.velvotix.app.customer.user.view.SignedActivity1;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.view.ProgessDialog;
import com.velvotix.app.customer.find.cash.CashOutActivity;
import com.velvotix.app.customer.find.cash.CashRunningActivity;
import com.velvotix.app.customer.find.sendcoupon.CouponDetailActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponFailureActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponSuccussActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsFragment2;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.NoApplyActivity;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38-J48: the partner identity check with its four outcomes, the application, the dashboard,
 * sending coupons with their records, claiming sites and shops, a new site with photos, the partner
 * files, signed sites and the bill.
 */
public class PartnerJobsTest extends AppTestBase {

    /**
     * Without a login the same button starts the login screen; after logIn the click starts the
     * dashboard showing the partner's name, so the button's target depends on the login state at
     * click time.
     */
    @Test
    public void partnerEntersTheDashboard() throws Exception {
        MainActivity main = findTab();
        main.findViewById(R.id.rl_city_friend).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000001");
        main.findViewById(R.id.rl_city_friend).performClick();
        CityFriendActivity dashboard = started(main, CityFriendActivity.class);
        assertEquals("老钓手", ((TextView) dashboard.findViewById(R.id.tv_city_friend_name)).getText().toString());
    }

    /**
     * Walks one account's identity through its states: an application moves it to the review
     * screen, and once the test server approves it the same button opens the dashboard and the
     * cached login info carries a nonzero partner id.
     */
    @Test
    public void applicationMovesTheIdentityToUnderReviewThenApproved() throws Exception {
        logIn("13800000002");
        MainActivity main = findTab();
        main.findViewById(R.id.rl_city_friend).performClick();
        ApplyPartnerActivity form = started(main, ApplyPartnerActivity.class);
        fill(form, "李四", "13800000002", "30", "13800000002");
        form.findViewById(R.id.apply).performClick();
        started(form, VerifyDruingActivity.class);
        // The form finishes itself after starting the review screen, so it is gone from the back
        // stack.
        assertTrue(form.isFinishing());

        main.findViewById(R.id.rl_city_friend).performClick();
        started(main, VerifyDruingActivity.class);

        // reviewPartner changes only server state; the next click must fetch the identity again to
        // reach the dashboard.
        server.reviewPartner("13800000002", true);
        main.findViewById(R.id.rl_city_friend).performClick();
        started(main, CityFriendActivity.class);
        assertNotEquals(0, CacheManger.getInstance().getLoginInfo(main).getPartnerId());
    }

    @Test
    public void rejectedApplicantSeesTheNoticeScreen() throws Exception {
        logIn("13900000002");
        MainActivity main = findTab();
        main.findViewById(R.id.rl_city_friend).performClick();
        ApplyPartnerActivity form = started(main, ApplyPartnerActivity.class);
        fill(form, "王五", "13900000002", "40", "13900000002");
        form.findViewById(R.id.apply).performClick();
        started(form, VerifyDruingActivity.class);
        // A rejection sends the next click to NoApplyActivity instead of the dashboard.
        server.reviewPartner("13900000002", false);
        main.findViewById(R.id.rl_city_friend).performClick();
        started(main, NoApplyActivity.class);
    }

    @Test
    public void applicationFormChecksEachFieldInTurn() throws Exception {
        logIn("13800000002");
        ApplyPartnerActivity form = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        // Each row holds name, phone and age plus the expected toast; every row fills one more
        // field, so the toasts show the order in which the form checks its fields, with the short
        // phone refused before age is looked at.
        String[][] steps = {
                {"", "", "", "请输入名字"},
                {"李四", "", "", "请输入手机号码"},
                {"李四", "12345", "", "请输入正确的手机号码"},
                {"李四", "13800000002", "", "请输入年龄"},
                {"李四", "13800000002", "30", "请选择钓鱼年龄"},
        };
        for (String[] step : steps) {
            ((EditText) form.findViewById(R.id.apply_name)).setText(step[0]);
            ((EditText) form.findViewById(R.id.apply_phone)).setText(step[1]);
            ((EditText) form.findViewById(R.id.apply_age)).setText(step[2]);
            form.findViewById(R.id.apply).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // The radio choices are clicked after the loop because the table sets only text fields;
        // the address field is never filled, so the last attempt stops on the address check.
        form.findViewById(R.id.three_five_year).performClick();
        form.findViewById(R.id.apply).performClick();
        assertEquals("请选择是否有车", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.no).performClick();
        form.findViewById(R.id.apply).performClick();
        assertEquals("请输入现在居住地址", ShadowToast.getTextOfLatestToast());
        // No failed attempt may start a screen.
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // The form's save_fish view opens the partner page in FindWebViewActivity, checked by its
        // title and the prefix of the loaded URL.
        form.findViewById(R.id.save_fish).performClick();
        FindWebViewActivity page = next(form, FindWebViewActivity.class);
        assertEquals("城市合伙人", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http://mp.weixin.qq.com/"));
    }

    @Test
    public void dashboardShowsEarningsAndOpensCashOutProgressAndHelp() throws Exception {
        CityFriendActivity dashboard = dashboard("13800000001");
        final TextView income = (TextView) dashboard.findViewById(R.id.tv_income_money);
        // The income text is awaited rather than read, since it fills once the earnings request
        // returns; the cash button then passes the same amount, 2000, as the money extra.
        waitUntil("earnings shown", () -> "收益：2000漂币".equals(income.getText().toString()));
        dashboard.findViewById(R.id.tv_cash).performClick();
        Intent cash = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CashOutActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals(2000, cash.getIntExtra("money", 0));
        dashboard.findViewById(R.id.tv_cash_druing).performClick();
        next(dashboard, CashRunningActivity.class);
        // menuItem from the base class returns the dashboard's second menu entry, which opens the
        // policy page.
        menuItem(dashboard, 1).performClick();
        FindWebViewActivity page = next(dashboard, FindWebViewActivity.class);
        assertEquals("合伙人政策", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void dashboardRefusesCashOutWithoutEarnings() throws Exception {
        logIn("13800000002");
        CityFriendActivity dashboard = Robolectric.buildActivity(CityFriendActivity.class).setup().get();
        final TextView income = (TextView) dashboard.findViewById(R.id.tv_income_money);
        // This account earns zero, so the text could match before loading ends; waiting for every
        // ProgessDialog to close makes sure the value read is the loaded one.
        waitUntil("earnings loaded", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgessDialog && d.isShowing()));
        assertEquals("收益：0漂币", income.getText().toString());
        dashboard.findViewById(R.id.tv_cash).performClick();
        assertEquals("当前余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void sendSiteCouponByPhoneThenCountDrops() throws Exception {
        SendCouponsActivity send = sendCouponScreen();
        ((EditText) send.findViewById(R.id.et_password)).setText("13800000002");
        // sendCouponScreen already waited for a count of 5; after a successful send the reloaded
        // count shows 4.
        send.findViewById(R.id.rl_send_coupon).performClick();
        started(send, SendCouponSuccussActivity.class);
        final TextView count = (TextView) send.findViewById(R.id.tv_count);
        waitUntil("count reloaded", () -> "4张".equals(count.getText().toString()));
    }

    @Test
    public void sendShopCouponThenSeeBothInTheRecords() throws Exception {
        SendCouponsActivity send = sendCouponScreen();
        ((EditText) send.findViewById(R.id.et_password)).setText("13800000002");
        // The shop button rl_ft_send_coupon is used first, then the site button with another
        // phone; the records list both newest first, so the later phone is in row 0 and the total
        // reads 2.
        send.findViewById(R.id.rl_ft_send_coupon).performClick();
        started(send, SendCouponSuccussActivity.class);
        ((EditText) send.findViewById(R.id.et_password)).setText("13800000009");
        send.findViewById(R.id.rl_send_coupon).performClick();
        started(send, SendCouponSuccussActivity.class);

        send.findViewById(R.id.rl_title_right).performClick();
        CouponDetailActivity records = next(send, CouponDetailActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.list_view);
        waitUntil("records listed", () -> count(list) == 2);
        assertTrue(allTexts(row(list, 0)).contains("13800000009"));
        assertTrue(allTexts(row(list, 1)).contains("13800000002"));
        final TextView total = (TextView) records.findViewById(R.id.tv_total_coupon);
        waitUntil("count shown", () -> "2".equals(total.getText().toString()));
    }

    @Test
    public void sendingChecksThePhoneAndShowsRefusals() throws Exception {
        SendCouponsActivity send = sendCouponScreen();
        EditText phone = (EditText) send.findViewById(R.id.et_password);
        // Both send buttons apply the same phone checks: an empty field is refused through the
        // site button and a seven-digit number through the shop button, and neither starts a
        // screen.
        send.findViewById(R.id.rl_send_coupon).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        send.findViewById(R.id.rl_ft_send_coupon).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(send).getNextStartedActivity());

        // Sending to the partner's own logged-in number leads to SendCouponFailureActivity.
        phone.setText("13800000001");
        send.findViewById(R.id.rl_send_coupon).performClick();
        started(send, SendCouponFailureActivity.class);

        // Five sends to distinct numbers match the five coupons counted at the start; i runs 0 to
        // 4, giving numbers ending 1000 to 1004.
        for (int i = 0; i < 5; i++) {
            phone.setText("1390000100" + i);
            send.findViewById(R.id.rl_send_coupon).performClick();
            started(send, SendCouponSuccussActivity.class);
        }
        // The sixth send shows a dialog holding img_cancel instead of starting a screen; it is
        // searched among all shown dialogs because another may be the latest.
        phone.setText("13900001009");
        send.findViewById(R.id.rl_send_coupon).performClick();
        waitUntil("quota tips shown", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.img_cancel) != null));
        assertEquals(null, shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void claimASiteThenItIsAmongTheSignedSites() throws Exception {
        // The controller is kept so the dashboard can be paused and resumed later, which reloads
        // its signed list.
        ActivityController<CityFriendActivity> back = dashboardController("13800000001");
        CityFriendActivity dashboard = back.get();
        final ListView signed = (ListView) fragment(dashboard, SignedFragment.class).findViewById(R.id.signed_listView);
        waitUntil("signed sites listed", () -> count(signed) == 1);
        privilege(dashboard, "认领钓场").performClick();
        SignedActivity1 claim = next(dashboard, SignedActivity1.class);
        final ListView sites = (ListView) claim.findViewById(R.id.signed_listView);
        // The claim screen opens on 深圳市 with four sites; the unclaimed site's row is found by text
        // rather than by position, and must show the claim label before it is tapped.
        waitUntil("sites of the first open city listed", () -> count(sites) == 4);
        assertEquals("深圳市", ((TextView) claim.findViewById(R.id.city_name)).getText().toString());
        int pos = rowWith(sites, "梅林农家乐");
        assertTrue(allTexts(row(sites, pos)).contains("认领"));
        sites.performItemClick(row(sites, pos), pos, 0);
        waitUntil("claim answered", () -> ShadowToast.showedToast("认领成功"));

        // Pausing and resuming the dashboard reloads its signed list; the count rising from 1 to 2
        // with the new site first shows the claim reached the server.
        back.pause().resume();
        waitUntil("claimed site among the signed", () -> count(signed) == 2);
        assertTrue(allTexts(row(signed, 0)).contains("梅林农家乐"));
    }

    @Test
    public void claimFromTheSignedTabPicksACityAndSkipsClaimedSites() throws Exception {
        // Opened without a login, the claim screen only shows the login toast and leaves its list
        // empty.
        SignedActivity1 noLogin = Robolectric.buildActivity(SignedActivity1.class).setup().get();
        waitUntil("login asked for", () -> ShadowToast.showedToast("登录信息缺失,请重新登录"));
        assertEquals(0, count((ListView) noLogin.findViewById(R.id.signed_listView)));

        CityFriendActivity dashboard = dashboard("13800000001");
        fragment(dashboard, SignedFragment.class).findViewById(R.id.claim_fish).performClick();
        SignedActivity claim = next(dashboard, SignedActivity.class);
        final ListView sites = (ListView) claim.findViewById(R.id.signed_listView);
        waitUntil("sites listed", () -> count(sites) == 4);
        int taken = rowWith(sites, "石岩水库钓场");
        assertTrue(allTexts(row(sites, taken)).contains("已签约"));
        // Tapping a site already marked as signed is expected to send no claim, which the final
        // assertFalse checks by the absence of the refusal toast.
        sites.performItemClick(row(sites, taken), taken, 0);

        // The spinner is clicked before setSelection; selecting index 1 reloads the list with the
        // single site of the second city.
        claim.findViewById(R.id.select_city).performClick();
        Spinner city = (Spinner) claim.findViewById(R.id.select_city);
        city.setSelection(1);
        waitUntil("sites of the second city listed", () -> count(sites) == 1 && allTexts(row(sites, 0)).contains("天河湖泊钓场"));
        assertFalse(ShadowToast.showedToast("该钓场已被认领"));
    }

    @Test
    public void claimATackleShop() throws Exception {
        CityFriendActivity dashboard = dashboard("13800000001");
        privilege(dashboard, "认领渔具店").performClick();
        SignedFishToolActivity claim = next(dashboard, SignedFishToolActivity.class);
        final ListView shops = (ListView) claim.findViewById(R.id.signed_listView);
        // Three shops are listed, one already claimed; after claiming another, a fresh
        // SignedFishToolActivity must show it claimed too, so the state comes from the server and
        // not from the old screen.
        waitUntil("shops listed", () -> count(shops) == 3);
        assertTrue(allTexts(row(shops, rowWith(shops, "福田钓具行"))).contains("已认领"));
        int pos = rowWith(shops, "宝安渔具店");
        shops.performItemClick(row(shops, pos), pos, 0);
        waitUntil("claim answered", () -> ShadowToast.showedToast("认领成功"));

        privilege(dashboard, "认领渔具店").performClick();
        SignedFishToolActivity again = next(dashboard, SignedFishToolActivity.class);
        final ListView reloaded = (ListView) again.findViewById(R.id.signed_listView);
        waitUntil("shops listed again", () -> count(reloaded) == 3);
        assertTrue(allTexts(row(reloaded, rowWith(reloaded, "宝安渔具店"))).contains("已认领"));
    }

    @Test
    public void signedSitesAndTheBillBySite() throws Exception {
        CityFriendActivity dashboard = dashboard("13800000001");
        View signedTab = fragment(dashboard, SignedFragment.class);
        final ListView signed = (ListView) signedTab.findViewById(R.id.signed_listView);
        waitUntil("signed sites listed", () -> count(signed) == 1);
        assertTrue(allTexts(row(signed, 0)).contains("石岩水库钓场"));
        // The signed tab's help button opens a web page titled with the help label.
        signedTab.findViewById(R.id.help).performClick();
        assertEquals("帮助", ((TextView) next(dashboard, FindWebViewActivity.class).findViewById(R.id.text_title)).getText().toString());

        ((TabLayout) dashboard.findViewById(R.id.tab)).getTabAt(2).select();
        // Selecting the third tab attaches BillFragment through the main looper; idling it lets
        // the fragment's view exist before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View billTab = fragment(dashboard, BillFragment.class);
        final ListView bill = (ListView) billTab.findViewById(R.id.bill_listView);
        waitUntil("whole bill listed", () -> count(bill) == 2);

        billTab.findViewById(R.id.fishsite_bill).performClick();
        // The site picker is built from the intent the dashboard started and set up explicitly;
        // its list holds the one site this partner has signed.
        ActivityController<FishNameActivity> pick = Robolectric.buildActivity(FishNameActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        final ListView names = (ListView) pick.get().findViewById(R.id.fishname_listview);
        waitUntil("partner's sites listed", () -> count(names) == 1);
        names.performItemClick(row(names, 0), 0, 0);
        // Picking row 0 finishes the picker, and its index is found under position in SPUtils as 0
        // after the pause; the bill then narrows to that site's order share.
        assertTrue(pick.get().isFinishing());
        pick.pause();
        assertEquals(0, SPUtils.get(dashboard, "position", -1));
        waitUntil("bill of the site listed", () -> count(bill) == 1 && allTexts(row(bill, 0)).contains("石岩水库钓场订单分成"));

        // The other_bill filter shows only the non-site entry, so the two rows of the whole bill
        // split into one per filter.
        billTab.findViewById(R.id.other_bill).performClick();
        waitUntil("other bill listed", () -> count(bill) == 1 && allTexts(row(bill, 0)).contains("邀请好友奖励"));
    }

    @Test
    public void submitANewSiteWithPhotos() throws Exception {
        CityFriendActivity dashboard = dashboard("13800000001");
        privilege(dashboard, "提交钓场").performClick();
        AddSiteActivity form = next(dashboard, AddSiteActivity.class);
        // A valid K code and a filled pond pass the earlier checks; the photo button then opens
        // the image selector, whose result pickPhotos supplies before submitting.
        fillSite(form, "K12345678");
        fillPond(form, "一号塘");
        form.findViewById(R.id.img_add_resources).performClick();
        pickPhotos(form, photo("a"), photo("b"));
        form.findViewById(R.id.rl_add_site).performClick();
        waitUntil("site submitted", () -> ShadowToast.showedToast("添加成功"));
        // A successful submit shows the success toast and finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void newSiteFormChecksNameKCodePondAndPhotos() throws Exception {
        logIn("13800000001");
        AddSiteActivity form = Robolectric.buildActivity(AddSiteActivity.class).setup().get();
        // Each submit shows the first failing check: name, then the K code, where K1234 is refused
        // and K12345678 accepted, then pond name, then photos; no screen is started on any
        // failure.
        form.findViewById(R.id.rl_add_site).performClick();
        assertEquals("请填写钓场名称", ShadowToast.getTextOfLatestToast());
        fillSite(form, "K1234");
        form.findViewById(R.id.rl_add_site).performClick();
        assertEquals("请输入正确的k码", ShadowToast.getTextOfLatestToast());
        fillSite(form, "K12345678");
        form.findViewById(R.id.rl_add_site).performClick();
        assertEquals("请填写鱼塘名字", ShadowToast.getTextOfLatestToast());
        fillPond(form, "一号塘");
        form.findViewById(R.id.rl_add_site).performClick();
        assertEquals("请上传钓场图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void downloadAPartnerFileThenOpenIt() throws Exception {
        CityFriendActivity dashboard = dashboard("13800000001");
        privilege(dashboard, "合伙人资料库").performClick();
        PartnerInfoActivity files = next(dashboard, PartnerInfoActivity.class);
        final ListView list = (ListView) files.findViewById(R.id.list_view);
        // Row 0's download saves the file under the public DCIM directory as partner_file/1.txt
        // and relabels its button to the view label, while row 1 keeps the download label, so the
        // state is per row.
        waitUntil("files listed", () -> count(list) == 2);
        assertTrue(allTexts(row(list, 0)).contains("城市合伙人手册"));
        row(list, 0).findViewById(R.id.tv_download).performClick();
        waitUntil("file downloaded", () -> "立即查看".equals(((TextView) row(list, 0).findViewById(R.id.tv_download)).getText().toString()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "partner_file/1.txt");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("城市合伙人手册"));
        assertEquals("立即下载", ((TextView) row(list, 1).findViewById(R.id.tv_download)).getText().toString());

        // A second click on the downloaded row opens the saved file with ACTION_VIEW, its file Uri
        // and the text/plain type.
        row(list, 0).findViewById(R.id.tv_download).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved), view.getData());
        assertEquals("text/plain", view.getType());
    }

    /**
     * Fills every applicant field, choosing the one_three_year and yes radios and prefixing the
     * address with a district, so a submit passes all the form's checks.
     */
    private static void fill(ApplyPartnerActivity form, String name, String phone, String age, String address) {
        ((EditText) form.findViewById(R.id.apply_name)).setText(name);
        ((EditText) form.findViewById(R.id.apply_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.apply_age)).setText(age);
        form.findViewById(R.id.one_three_year).performClick();
        form.findViewById(R.id.yes).performClick();
        ((EditText) form.findViewById(R.id.apply_address)).setText("深圳市南山区" + address);
    }

    /** The partner dashboard, reached from the find tab after logging in. */
    private CityFriendActivity dashboard(String mobile) throws Exception {
        return dashboardController(mobile).get();
    }

    /**
     * The click only starts the dashboard after the identity request answers, so the started
     * intent is awaited before it is read; the returned controller is set up with that intent so
     * callers can drive its lifecycle.
     */
    private ActivityController<CityFriendActivity> dashboardController(String mobile) throws Exception {
        logIn(mobile);
        final MainActivity main = findTab();
        main.findViewById(R.id.rl_city_friend).performClick();
        waitUntil("dashboard started", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CityFriendActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CityFriendActivity.class, intent).setup();
    }

    /** The position of the list row showing the given text. */
    private static int rowWith(ListView list, String text) {
        // Searches every row's texts and fails the test with an AssertionError when none holds the
        // text, so callers can use the position without checking it.
        for (int i = 0; i < count(list); i++) {
            if (allTexts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError(text + " not listed");
    }

    /** The coupon-sending screen, from the dashboard's privileges tab, with the count shown. */
    private SendCouponsActivity sendCouponScreen() throws Exception {
        // Waits for the count of 5 before returning, so sending tests start from a loaded, known
        // count.
        CityFriendActivity dashboard = dashboard("13800000001");
        privilege(dashboard, "发券特权").performClick();
        SendCouponsActivity send = next(dashboard, SendCouponsActivity.class);
        final TextView count = (TextView) send.findViewById(R.id.tv_count);
        waitUntil("coupon count shown", () -> "5张".equals(count.getText().toString()));
        return send;
    }

    /** The row of the privileges tab with the given label. */
    private static View privilege(CityFriendActivity dashboard, String label) {
        // Only a SendCouponsFragment2 holds the privilege rows; each child of its layout is
        // matched by all its texts, and an AssertionError follows when no row has the label.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof SendCouponsFragment2) {
                ViewGroup rows = (ViewGroup) f.getView().findViewById(R.id.layout);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    if (allTexts(rows.getChildAt(i)).contains(label)) return rows.getChildAt(i);
                }
            }
        }
        throw new AssertionError(label + " not shown");
    }

    /**
     * Fills the site part of the new-site form with fixed values; only the K code varies, so
     * validation tests can pass a short or a full code.
     */
    private static void fillSite(AddSiteActivity form, String kCode) {
        ((EditText) form.findViewById(R.id.et_fish_site_name)).setText("新塘钓场");
        ((EditText) form.findViewById(R.id.et_site_location)).setText("深圳市宝安区新塘路1号");
        ((CheckBox) form.findViewById(R.id.cb_charge)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_time_pond)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_site_k_code)).setText(kCode);
        ((EditText) form.findViewById(R.id.et_site_phone)).setText("13712345678");
        ((EditText) form.findViewById(R.id.et_boss_name)).setText("赵老板");
    }

    /** Fills the form's first pond row, choosing the main and second fish in their dialogs. */
    private static void fillPond(AddSiteActivity form, String name) {
        ListView ponds = (ListView) form.findViewById(R.id.list_view);
        // The row view comes from the adapter's getView with no recycled view, rather than from
        // the list's children, so it exists even before the list lays out.
        View pond = ponds.getAdapter().getView(0, null, ponds);
        ((EditText) pond.findViewById(R.id.et_pond_name)).setText(name);
        ((EditText) pond.findViewById(R.id.et_admission_ticket)).setText("60");
        ((EditText) pond.findViewById(R.id.et_unit_price)).setText("15");
        ((EditText) pond.findViewById(R.id.et_area)).setText("10");
        ((EditText) pond.findViewById(R.id.et_depth_s)).setText("1");
        ((EditText) pond.findViewById(R.id.et_depth_e)).setText("3");
        ((EditText) pond.findViewById(R.id.et_capacity)).setText("40");
        // For each fish type the click opens a dialog taken as the latest; the main type picks
        // jifish and the vice type lifish, then surefish confirms.
        for (int type : new int[]{R.id.tv_main_fish_type, R.id.tv_vice_fish_type}) {
            pond.findViewById(type).performClick();
            Dialog fish = ShadowDialog.getLatestDialog();
            fish.findViewById(type == R.id.tv_main_fish_type ? R.id.jifish : R.id.lifish).performClick();
            fish.findViewById(R.id.surefish).performClick();
        }
    }

    /** Answers the image selector that the form opened with the given local photos. */
    private static void pickPhotos(AddSiteActivity form, String... paths) {
        // Takes the for-result intent the photo button started, checks it targets
        // ImageSelectorActivity, and answers it with RESULT_OK and the paths as an ArrayList under
        // outputList.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(Arrays.asList(paths))));
    }

    private static String photo(String name) throws Exception {
        // Writes a 40 by 30 bitmap as JPEG at quality 90 into the app's cache dir, named after the
        // argument, so the form receives a path to a real image file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The main screen on its find tab. */
    private static MainActivity findTab() {
        // The find tab holds rl_city_friend, the button every partner flow starts from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        return main;
    }

    /** Waits for the screen that an answer of the server makes the given one start, then builds it. */
    private <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        // Peeks first so the intent is not consumed while waiting; next then takes it and builds
        // the screen.
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }
}
