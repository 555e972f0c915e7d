/*
 * Drives the customer's ticket screens end to end through Robolectric, against the test server and
 * helpers of AppTestBase. Most tests log in and reach MyFishTicketActivity from the me tab of
 * MainActivity through openTickets. They then use waitForRow to block until the server's answer
 * fills a list before clicking rows, buttons and dialogs. Outcomes are read from list texts, the
 * latest dialog and the latest toast, so each check must follow the action whose toast or dialog
 * it expects.
 */
package com.velvotix.app.customer;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.MySaveFishActivity;
import com.velvotix.app.customer.user.MySaveFishListActivity;
import com.velvotix.app.customer.view.ProgessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J56–J59: my fishing tickets on three pages, a ticket's QR code, refunding a ticket, stored fish.
 */
public class MyTicketJobsTest extends AppTestBase {

    /**
     * Goes through the UI rather than building the screen directly: the me tab must be clicked
     * first so the fragment tagged MeFragment exists and has a view, and next then builds the
     * ticket screen from the intent MainActivity started.
     */
    private MyFishTicketActivity openTickets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.rl_me_order).performClick();
        return next(main, MyFishTicketActivity.class);
    }

    /** Waits until the list of the given id shows a row with the text. */
    private ListView waitForRow(final android.app.Activity screen, final int listId, final String text) throws Exception {
        // Polls until the list exists and shows the text, since rows appear only after the server
        // answers; the list is looked up again after the wait and handed to the caller.
        waitUntil(text + " listed", () -> {
            ListView list = (ListView) screen.findViewById(listId);
            return list != null && texts(list).contains(text);
        });
        return (ListView) screen.findViewById(listId);
    }

    @Test
    public void j56TicketsOnThreePages() throws Exception {
        // Each page is a separate list id: the unused list shows first, and clicking the
        // yes_consume and failure tabs brings up the other two, each expected to hold exactly one
        // row for this account.
        logIn("13800000002");
        MyFishTicketActivity tickets = openTickets();
        ListView unused = waitForRow(tickets, R.id.not_consume_listView, "4小时票");
        assertEquals(1, unused.getAdapter().getCount());
        tickets.findViewById(R.id.yes_consume).performClick();
        ListView used = waitForRow(tickets, R.id.yes_consume_listView, "计斤票");
        assertEquals(1, used.getAdapter().getCount());
        tickets.findViewById(R.id.failure).performClick();
        ListView expired = waitForRow(tickets, R.id.failure_consume_listView, "全天票");
        assertEquals(1, expired.getAdapter().getCount());
        assertTrue(texts(expired).contains("已过期"));
    }

    @Test
    public void j57UnusedTicketShowsItsQrCode() throws Exception {
        logIn("13800000002");
        MyFishTicketActivity tickets = openTickets();
        ListView unused = waitForRow(tickets, R.id.not_consume_listView, "4小时票");
        // Places a location on the application singleton before the row click, so the QR dialog
        // path runs with cityLoc set.
        CityEntity here = new CityEntity();
        here.setLatitude(22.58);
        here.setLongtitude(113.95);
        here.setAddress("深圳市南山区西丽湖路");
        HpApplication.getInstance().cityLoc = here;
        unused.performItemClick(unused.getChildAt(0), 0, 0);
        // Checking for QRCode_number tells the QR dialog apart from any other dialog, such as a
        // progress dialog, that may be the latest one.
        waitUntil("QR code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.QRCode_number) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals("5281-6034", ((TextView) qr.findViewById(R.id.QRCode_number)).getText().toString());
        assertTrue(((ImageView) qr.findViewById(R.id.QRCode_image)).getDrawable() != null);
        // Waits until no ProgessDialog is showing, so the request made around the code display has
        // finished before asserting that it raised no toast.
        waitUntil("view logged", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgessDialog && d.isShowing()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j58RefundMovesTicketToInvalidPage() throws Exception {
        logIn("13800000002");
        MyFishTicketActivity tickets = openTickets();
        ListView unused = waitForRow(tickets, R.id.not_consume_listView, "4小时票");
        // The refund button sits inside the row, so it is clicked on the row's child view instead
        // of through an item click.
        unused.getChildAt(0).findViewById(R.id.refund_ticket).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        // Picks the re2 option in the refund dialog before confirming; the stale-screen test
        // confirms without it and still expects a successful refund.
        refund.findViewById(R.id.re2).performClick();
        refund.findViewById(R.id.confirm_ticket).performClick();
        waitUntil("refunded", () -> "退票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The unused list reloads after the refund, and its count reaching zero shows the ticket
        // left that page; the failure page then lists it marked as refunded.
        waitUntil("unused list empties", () -> unused.getAdapter().getCount() == 0);

        tickets.findViewById(R.id.failure).performClick();
        ListView invalid = waitForRow(tickets, R.id.failure_consume_listView, "4小时票");
        assertTrue(texts(invalid).contains("已退票"));
    }

    @Test
    public void j57j58StaleScreenIsRefusedForRefundedTicket() throws Exception {
        logIn("13800000002");
        MyFishTicketActivity first = openTickets();
        // Built directly and loaded before the refund, this second screen keeps showing the ticket
        // as unused, so its row can still be tapped after the server has refunded it.
        MyFishTicketActivity stale = Robolectric.buildActivity(MyFishTicketActivity.class).setup().get();
        ListView staleList = waitForRow(stale, R.id.not_consume_listView, "4小时票");
        ListView list = waitForRow(first, R.id.not_consume_listView, "4小时票");
        list.getChildAt(0).findViewById(R.id.refund_ticket).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ticket).performClick();
        waitUntil("refunded", () -> "退票成功".equals(ShadowToast.getTextOfLatestToast()));

        // Both actions on the stale row must now be refused by the server: the code request ends
        // in a toast and leaves no QR dialog as the latest, and a second refund is refused with
        // its own toast.
        staleList.performItemClick(staleList.getChildAt(0), 0, 0);
        waitUntil("code refused", () -> "门票已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.QRCode_number));

        staleList.getChildAt(0).findViewById(R.id.refund_ticket).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ticket).performClick();
        waitUntil("refund refused", () -> "该门票不能退票".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j59StoredFishAndItsRecords() throws Exception {
        logIn("13800000002");
        MyFishTicketActivity tickets = openTickets();
        // The stored-fish screen is reached from the ticket screen's save_fish button; its site
        // row shows the remaining amount and opens the per-site record list, which holds one
        // entry.
        tickets.findViewById(R.id.save_fish).performClick();
        MySaveFishActivity stored = next(tickets, MySaveFishActivity.class);
        ListView sites = waitForRow(stored, R.id.my_save_fish_listView, "西丽湖钓场");
        assertTrue(texts(sites).contains("剩余存鱼：50.0"));
        sites.performItemClick(sites.getChildAt(0), 0, 0);
        MySaveFishListActivity records = next(stored, MySaveFishListActivity.class);
        ListView list = waitForRow(records, R.id.my_save_fish_list_ListView, "＋50.0");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void ticketScreensWithoutLoginAskToLogIn() {
        // Built without logIn, both screens show the missing-login toast; reset clears the first
        // toast so the second assert reads only the one raised by MySaveFishActivity.
        Robolectric.buildActivity(MyFishTicketActivity.class).setup();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(MySaveFishActivity.class).setup();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
