/*
 * Covers the Me tab, the account screen and coin recharge, mostly as flows started from
 * MainActivity's Me tab. No payment app is involved: Alipay and WXPay each have a static test
 * switch that decides whether a payment reports paid. The @After hook turns both off, so one
 * test's setting never carries into the next. Login-gated rows are finished through logInThrough
 * and then receiveResult on the caller. server.confirmPayment marks an order paid on the server,
 * separately from what the client reports.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.pay.WXPay;
import com.velvotix.app.customer.main.preview.PhotoPreviewActivity;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.user.MyCountActivity;
import com.velvotix.app.customer.user.MyCouponActivity;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.RechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J53–J55: the Me tab's counts and balance, the account screen with its bill, coin recharge.
 */
public class MeJobsTest extends AppTestBase {

    @After
    public void unpay() {
        // The switches are static, so they would outlive the test that set them.
        Alipay.setPaidForTest(false);
        WXPay.setPaidForTest(false);
    }

    /** Builds the main screen and opens the Me tab (index 3). */
    private MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        return main;
    }

    private static View meView(MainActivity main) {
        // The MeFragment tag only resolves after the Me tab was opened, which openMeTab does.
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the last loading dialog (a request's progress) has closed. */
    private void waitLoaded(String what) throws Exception {
        // Counts as loaded when no dialog was ever shown or the latest one is closed. An earlier
        // dialog that is still open is not checked.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j53DashboardShowsCountsBalanceAndAvatar() throws Exception {
        logIn("13800000002");
        MainActivity main = openMeTab();
        View me = meView(main);
        // The balance arrives from the server, so the other fields are read only after it shows.
        waitUntil("balance shown", () -> "300".equals(text(me, R.id.tv_money)));
        // Once the message count is shown, the coupon and ticket counts are read directly without
        // another wait.
        waitUntil("counts shown", () -> "2".equals(text(me, R.id.my_message_count)));
        assertEquals("1", text(me, R.id.my_coupon_count));
        assertEquals("1", text(me, R.id.my_ticket_count));
        // For this user the fish count field stays empty rather than showing a number.
        assertEquals("", text(me, R.id.my_fish_count));
        assertEquals("小鱼儿", text(me, R.id.tv_user_nick_name));
        // With a user logged in, the not-logged-in row is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.rl_no_login).getVisibility());

        me.findViewById(R.id.img_user_head).performClick();
        // A tap on the avatar starts the photo preview, not the login screen.
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    /** Logs in as 13800000002 on the login screen the gate started, which then closes with RESULT_OK. */
    private void logInThrough(Intent gate) throws Exception {
        // Fails early if the gated row started anything other than the login screen.
        assertEquals(LoginForResultActivity.class.getName(), gate.getComponent().getClassName());
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class, gate).setup().get();
        View tab = null;
        // Keeps the last LoginForResultFragment found. If there is none, tab stays null and the
        // next line throws.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == LoginForResultFragment.class) {
                tab = f.getView();
            }
        }
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000002");
        ((EditText) tab.findViewById(R.id.et_password)).setText("abc123");
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen closes", login::isFinishing);
        // RESULT_OK confirms the login succeeded before the caller is handed the result.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void j53LoginRowShowsTheUserAfterLogin() throws Exception {
        MainActivity main = openMeTab();
        View me = meView(main);
        // Before any login the logged-in row is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.rl_login).getVisibility());
        me.findViewById(R.id.rl_no_login).performClick();
        Intent gate = shadowOf(main).getNextStartedActivityForResult().intent;
        logInThrough(gate);
        // Delivers RESULT_OK with no data. The fragment has to refresh from the stored login
        // alone, and the asserts below show it does.
        shadowOf(main).receiveResult(gate, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals("小鱼儿", text(me, R.id.tv_user_nick_name));
    }

    @Test
    public void j53GatedRowOpensItsScreenAfterLogin() throws Exception {
        MainActivity main = openMeTab();
        // The order row is gated. After the login result the tab goes on to the ticket screen,
        // which next then finds.
        meView(main).findViewById(R.id.rl_me_order).performClick();
        Intent gate = shadowOf(main).getNextStartedActivityForResult().intent;
        logInThrough(gate);
        shadowOf(main).receiveResult(gate, Activity.RESULT_OK, null);
        next(main, MyFishTicketActivity.class);
    }

    @Test
    public void j54AccountShowsBalanceAndBill() throws Exception {
        logIn("13800000001");
        MainActivity main = openMeTab();
        // This user's balance is 5000, and the same value must reach the account screen.
        waitUntil("balance shown", () -> "5000".equals(text(meView(main), R.id.tv_money)));
        meView(main).findViewById(R.id.rl_me_money).performClick();
        MyCountActivity account = next(main, MyCountActivity.class);
        View root = account.getWindow().getDecorView();
        assertEquals("5000", text(root, R.id.piao_bi));
        ListView bill = (ListView) account.findViewById(R.id.my_count_listView);
        waitUntil("bill shown", () -> texts(bill).contains("5000漂币"));

        // Both buttons only start activities, so the next started activity is read right after
        // each click.
        account.findViewById(R.id.immediately_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.my_coupon).performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j54AccountWithoutLoginAsksToLogIn() {
        // No logIn is done, so the screen reports the missing login even though a coin extra is
        // given.
        Intent intent = new Intent().putExtra("coin", 0);
        Robolectric.buildActivity(MyCountActivity.class, intent).setup();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j55RechargePaidOpensAccountWithNewBalance() throws Exception {
        logIn("13800000002");
        MainActivity main = openMeTab();
        waitUntil("balance shown", () -> "300".equals(text(meView(main), R.id.tv_money)));
        meView(main).findViewById(R.id.tv_confirm).performClick();
        RechargeActivity recharge = next(main, RechargeActivity.class);
        // The screen first requests the coin balance. Waiting for its dialog to close keeps later
        // clicks from racing that request.
        waitLoaded("coin balance read");
        GridView grid = (GridView) recharge.findViewById(R.id.gridview);
        // Grid position 0 is the first amount option. Starting from 300 coins the account later
        // shows 5300, so this option adds 5000.
        grid.performItemClick(null, 0, 0);
        recharge.findViewById(R.id.rl_alipay).performClick();
        // The switch only matters when the pay button is clicked, so it is set just before.
        Alipay.setPaidForTest(true);
        recharge.findViewById(R.id.tv_recharge).performClick();
        // A paid recharge finishes the screen and starts the account screen.
        waitUntil("paid", recharge::isFinishing);

        Intent account = shadowOf(recharge).getNextStartedActivity();
        assertEquals(MyCountActivity.class.getName(), account.getComponent().getClassName());
        // The coin extra is the new total: 300 + 5000 = 5300.
        assertEquals(5300, account.getIntExtra("coin", 0));

        // User 10002 is the id of the logged-in user. Confirming their last order on the server
        // lets the bill list the recharge.
        server.confirmPayment(server.lastOrderId(10002));
        MyCountActivity screen = Robolectric.buildActivity(MyCountActivity.class, account).setup().get();
        // The account screen shows the coin extra it was started with.
        assertEquals("5300", text(screen.getWindow().getDecorView(), R.id.piao_bi));
        ListView bill = (ListView) screen.findViewById(R.id.my_count_listView);
        waitUntil("recharge billed", () -> texts(bill).contains("5000漂币"));
    }

    @Test
    public void j55RechargeChecksAndUnpaidPayment() throws Exception {
        logIn("13800000002");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitLoaded("coin balance read");
        View pay = recharge.findViewById(R.id.tv_recharge);
        GridView grid = (GridView) recharge.findViewById(R.id.gridview);

        // Each click trips one check in turn: no amount chosen, then no payment method, then no
        // valid amount typed.
        pay.performClick();
        assertEquals("请选择充值数额", ShadowToast.getTextOfLatestToast());
        // After position 5 and a method are chosen, the screen still asks for an amount, so this
        // option needs one typed into tv_money.
        grid.performItemClick(null, 5, 5);
        pay.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.rl_wxpay).performClick();
        pay.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        EditText amount = (EditText) recharge.findViewById(R.id.tv_money);
        amount.setText("0");
        // The reset makes the next assertion prove a new toast was shown for "0" rather than
        // reading the previous one.
        ShadowToast.reset();
        pay.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        // 8 passes the amount check. With WXPay's switch off, the payment reports as cancelled.
        amount.setText("8");
        pay.performClick();
        waitUntil("payment answered", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment starts no account screen.
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());
    }
}
