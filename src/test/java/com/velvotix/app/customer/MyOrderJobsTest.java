/*
 * Exercises the order list, its local search and the screen for an unpaid order, all for one user.
 * Unpaid orders are made by posting straight to the server's orders/create endpoint with
 * HttpURLConnection, then found again through the app's list. The list's rows are read from its
 * adapter rather than from laid-out views. Alipay's test switch decides whether a payment succeeds
 * and is turned off after each test. server.confirmPayment marks an order paid on the server,
 * apart from the client.
 */
package com.velvotix.app.customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.user.MyOrderActivity;
import com.velvotix.app.customer.user.ToBePaidActivity;
import com.velvotix.app.customer.user.view.SearchView;
import com.velvotix.app.customer.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J60, J61: my orders with the local search, paying or cancelling an unpaid order.
 */
public class MyOrderJobsTest extends AppTestBase {

    @After
    public void unpay() {
        Alipay.setPaidForTest(false);
    }

    private MyOrderActivity openOrders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.rl_my_order).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // Orders load from the server. Any order-number label means at least one row is there.
        waitUntil("orders listed", () -> listed(orders).contains("订单号："));
        return orders;
    }

    /** Order number, status and goods of every order row the list holds, shown or scrolled away. */
    private static String listed(MyOrderActivity orders) {
        // Builds each group and child view from the adapter with no convert view, so rows scrolled
        // off screen are included too.
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.expand_list_view);
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < rows.getGroupCount(); g++) {
            View group = rows.getGroupView(g, true, null, list);
            sb.append(((TextView) group.findViewById(R.id.order_number)).getText()).append(' ')
                    .append(((TextView) group.findViewById(R.id.buyers_status)).getText()).append('\n');
            for (int c = 0; c < rows.getChildrenCount(g); c++) {
                View child = rows.getChildView(g, c, false, null, list);
                sb.append(((TextView) child.findViewById(R.id.tickets_msg)).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** An unpaid Alipay order for one 4-hour ticket of user 13800000002, as a cancelled payment leaves it. */
    private String createUnpaidOrder() throws Exception {
        // The request uses the API base from the app's string resources, so it reaches the server
        // the app talks to.
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "orders/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // One detail line of amount 1 for good 101, with order money and pay money both 60.
        c.getOutputStream().write(("{\"uId\":10002,\"fishSiteId\":1,\"ordersMoney\":60,\"payMoney\":60,\"tradePlatform\":2,"
                + "\"ordersDetails\":[{\"goodId\":\"101\",\"amount\":\"1\"}]}").getBytes(StandardCharsets.UTF_8));
        // Any answer other than 200 fails the test before an order id is looked up.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        // lastOrderId gives the newest order of user 10002, the one just created.
        return server.lastOrderId(10002);
    }

    private void search(MyOrderActivity orders, String text) {
        SearchView box = (SearchView) orders.findViewById(R.id.search_my_order);
        // SearchView's inner layout: the bar's first child wraps the input at index 0, and the
        // bar's second child is the search button. A different layout would break these casts.
        ViewGroup bar = (ViewGroup) box.getChildAt(0);
        EditText input = (EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        input.setText(text);
        bar.getChildAt(1).performClick();
    }

    /** Taps the newest order, which must be unpaid, and opens its payment screen. */
    private ToBePaidActivity openUnpaid(MyOrderActivity orders) {
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.expand_list_view);
        // Group position 0 is the first row, so the newest order has to sort first.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(ToBePaidActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ToBePaidActivity.class, intent).setup().get();
    }

    @Test
    public void j60OrdersListedAndSearchedById() throws Exception {
        logIn("13800000002");
        MyOrderActivity orders = openOrders();
        String all = listed(orders);
        assertTrue(all.contains("订单号：202312060900000002"));
        assertTrue(all.contains("订单号：202311220930000001"));
        assertTrue(all.contains("全天票"));

        search(orders, "202311220930000001");
        assertTrue(listed(orders).contains("订单号：202311220930000001"));
        // The search filters the loaded list, leaving only the order whose number matches.
        assertFalse(listed(orders).contains("202312060900000002"));
    }

    @Test
    public void j60SearchWithoutMatchAndEmptySearch() throws Exception {
        logIn("13800000002");
        MyOrderActivity orders = openOrders();
        search(orders, "999");
        // A search with no match keeps the list container visible but empty.
        assertEquals("搜素完成，没有相关数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ptr_frame_layout).getVisibility());
        assertFalse(listed(orders).contains("订单号："));

        search(orders, "");
        // An empty search brings every order back. It is awaited, since the list refills from the
        // server.
        waitUntil("all orders again", () -> listed(orders).contains("订单号：202311181000000003"));
    }

    @Test
    public void j61PayUnpaidOrder() throws Exception {
        logIn("13800000002");
        String orderId = createUnpaidOrder();
        MyOrderActivity orders = openOrders();
        assertTrue(listed(orders).contains("待支付"));
        ToBePaidActivity pay = openUnpaid(orders);
        assertEquals(orderId, ((TextView) pay.findViewById(R.id.order_number)).getText().toString());
        // The payment method shows as Alipay for an order created with tradePlatform 2.
        assertEquals("支付宝", ((TextView) pay.findViewById(R.id.pay_methond)).getText().toString());

        Alipay.setPaidForTest(true);
        pay.findViewById(R.id.pay_order).performClick();
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Marks the order paid on the server, so the reopened list no longer shows it as unpaid.
        server.confirmPayment(orderId);

        // A fresh activity loads the list again, rather than reusing the old screen's rows.
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitUntil("order paid", () -> listed(again).contains("订单号：" + orderId));
        assertFalse(listed(again).contains("待支付"));
    }

    @Test
    public void j61CancelUnpaidOrder() throws Exception {
        logIn("13800000002");
        String orderId = createUnpaidOrder();
        MyOrderActivity orders = openOrders();
        ToBePaidActivity pay = openUnpaid(orders);
        pay.findViewById(R.id.cancel_order).performClick();
        waitUntil("cancelled", pay::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The cancelled order stays in the list with a closed status.
        waitUntil("order closed", () -> listed(again).contains("交易关闭"));
        assertTrue(listed(again).contains("订单号：" + orderId));
    }

    @Test
    public void j61UnpaidPaymentThenPaidElsewhereAndNoLogin() throws Exception {
        logIn("13800000002");
        String orderId = createUnpaidOrder();
        ToBePaidActivity pay = openUnpaid(openOrders());
        pay.findViewById(R.id.pay_order).performClick();
        waitUntil("payment cancelled", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment keeps the screen open so the user can try again.
        assertFalse(pay.isFinishing());

        // Once the server has the order paid, the next pay click finishes the screen as paid, even
        // though the switch is still off.
        server.confirmPayment(orderId);
        pay.findViewById(R.id.pay_order).performClick();
        waitUntil("already paid counts as paid", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        Intent same = pay.getIntent();
        // Clearing the stored login flag and rebuilding from the same intent makes cancel report
        // the missing login instead of contacting the server.
        SPUtils.put(pay, "is_login", false);
        ToBePaidActivity loggedOut = Robolectric.buildActivity(ToBePaidActivity.class, same).setup().get();
        loggedOut.findViewById(R.id.cancel_order).performClick();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
