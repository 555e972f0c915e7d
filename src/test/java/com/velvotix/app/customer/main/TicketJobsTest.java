/*
 * Robolectric tests that drive the customer app screen by screen as a user would. The main site
 * list leads to a site's ticket tab, whose cart bar leads to OrderActivity, and from there the
 * coupon picker and payment start; DepositsActivity is driven on its own. The private helpers
 * chain in that same order: openSite feeds ticketTab, tap fills the cart, and checkout wraps all
 * three up to a loaded order screen. Login, the test server, waitUntil, next and texts come from
 * AppTestBase. Data loads asynchronously, so each read of a list or label first waits for the
 * expected text.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.AppTestBase;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.main.sitedetail.activity.CouponActivity;
import com.velvotix.app.customer.main.sitedetail.activity.DepositsActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.bean.MyOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17–J20: the ticket cart, checkout and payment, coupon choice and stored fish.
 */
public class TicketJobsTest extends AppTestBase {


    /** Opens the main screen and taps the site row of the given name. */
    private SiteDetailActivity openSite(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LoadMoreListView list = (LoadMoreListView) main.findViewById(R.id.list_view);
        // The list fills only after setup, so the click waits until the named row is present.
        waitUntil("site listed", () -> find(list, name) >= 0);
        // Only the position matters to this click; the view is null and the id is 0.
        list.performItemClick(null, find(list, name), 0);
        // The site screen is the activity that main started in response to the click.
        return next(main, SiteDetailActivity.class);
    }

    /** The position of the site or goods of the given name in the list, or -1. */
    private static int find(AdapterView<?> list, String name) {
        // A null adapter skips the loop and gives -1, and the adapter is read afresh on each pass.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            // && binds tighter than ||, so each type check is paired with its own name check, and
            // rows of any other type never match.
            if (o instanceof SiteList && name.equals(((SiteList) o).getFishSiteName())
                    || o instanceof Goods && name.equals(((Goods) o).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View in, int id) {
        // The view under id must be a TextView, or the cast throws.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The ticket tab of the site screen, with its goods listed. */
    private View ticketTab(SiteDetailActivity detail, String goodsName) throws Exception {
        detail.findViewById(R.id.rb_site_detail_nav_ticket).performClick();
        // The ticket tab's fragment is found by the tag "MemberFragment" after the tab click.
        Fragment f = detail.getSupportFragmentManager().findFragmentByTag("MemberFragment");
        final ListView goods = (ListView) f.getView().findViewById(R.id.list_view);
        // Its list fills asynchronously, and the presence of one known goods name is taken as the
        // sign that the rows are there.
        waitUntil("goods listed", () -> texts(goods).contains(goodsName));
        return f.getView();
    }

    /** Taps + (add true) or - on the goods row of the given name. */
    private static void tap(View tab, String name, boolean add) {
        ListView goods = (ListView) tab.findViewById(R.id.list_view);
        // The adapter position is used as the child index, which holds only while the list's first
        // visible row is position 0; a name that is not listed gives -1 and a null row.
        View row = goods.getChildAt(find(goods, name));
        row.findViewById(add ? R.id.img_add_black : R.id.imt_sub).performClick();
    }

    /**
     * Taps the view where it lies on screen, as a finger would, after checking it lies inside the
     * window. Advancing the clock lets the pending layout pass run first.
     */
    private static void tapOnScreen(Activity screen, View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        // Window coordinates are used so the check below can compare against the decor view's own
        // bounds. For example, a 100×48 view at (10, 592) gives the rectangle (10, 592, 110, 640),
        // which counts as inside a window 640 high because Rect.contains accepts shared edges.
        v.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        assertTrue(place + " outside the window", v.isShown() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place));
        // A down and then an up at the centre are sent through the decor view, so whatever view is
        // on top at that point receives them, unlike performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, place.exactCenterX(), place.exactCenterY(), 0));
        }
        // A view runs its click from a message posted on ACTION_UP, so the looper is drained for
        // the click to happen before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j17PickTicketsIntoTheCartAndGoToPay() throws Exception {
        logIn("13800000002");
        SiteDetailActivity detail = openSite("西丽湖钓场");
        View tab = ticketTab(detail, "全天票");
        String shown = texts(tab.findViewById(R.id.list_view));
        // The list must show the four-hour ticket with its price and must leave out 夜钓票.
        assertTrue(shown, shown.contains("4小时票") && shown.contains("60元/4小时") && !shown.contains("夜钓票"));

        tap(tab, "4小时票", true);
        tap(tab, "4小时票", true);
        tap(tab, "全天票", true);
        View bar = detail.findViewById(R.id.rl_cart_bottom);
        // Two four-hour tickets at 60 plus one 全天票 make 3 items and 240.00, so the full-day ticket
        // costs 120.
        assertEquals("3", text(bar, R.id.tv_ticket_num));
        assertEquals("240.00", text(bar, R.id.tv_goods_money));

        bar.findViewById(R.id.img_cart).performClick();
        ListView sheet = (ListView) detail.findViewById(R.id.lv_product);
        // The sheet has one row per goods rather than per unit, so the 3 items give 2 rows.
        assertEquals(2, sheet.getAdapter().getCount());
        // A fresh row is built from the sheet's adapter and its minus button is clicked, which
        // drops one full-day ticket: 240.00 − 120 = 120.00.
        sheet.getAdapter().getView(find(sheet, "全天票"), null, sheet).findViewById(R.id.tv_product_sub).performClick();
        assertEquals("2", text(bar, R.id.tv_ticket_num));
        assertEquals("120.00", text(bar, R.id.tv_goods_money));

        bar.findViewById(R.id.img_cart).performClick(); // closes the sheet
        // The button is tapped on screen, so the pay button must really be reachable once the
        // sheet is closed.
        tapOnScreen(detail, bar.findViewById(R.id.tv_to_pay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(120.0, pay.getDoubleExtra("total_money", 0), 0.001);
        assertEquals(1, pay.getIntExtra("site_id", 0));
        // The cart travels keyed by goods; after the minus only key 101 remains, holding the two
        // four-hour tickets, and 2 × 60 = 120.0 total.
        SparseArray<Goods> cart = pay.getExtras().getSparseParcelableArray("select_shop");
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(101).getNum());

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, pay).setup().get();
        // Leaving checkout by its back row empties the site screen's cart and makes the goods list
        // load again.
        order.findViewById(R.id.rl_back).performClick();
        assertEquals("0", text(bar, R.id.tv_ticket_num));
        waitUntil("goods reloaded", () -> texts(tab.findViewById(R.id.list_view)).contains("全天票"));
    }

    @Test
    public void j17CartChecks() throws Exception {
        // No user is logged in here, so the first check is the empty cart: paying with nothing
        // picked only shows a toast.
        SiteDetailActivity detail = openSite("西丽湖钓场");
        View tab = ticketTab(detail, "全天票");
        View bar = detail.findViewById(R.id.rl_cart_bottom);
        bar.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("请选购商品", ShadowToast.getTextOfLatestToast());

        // Twenty one-unit taps reach the full-day ticket's limit; the 21st shows the 库存不足 toast
        // and leaves the count at 20.
        for (int i = 0; i < 20; i++) {
            tap(tab, "全天票", true);
        }
        assertEquals("20", text(bar, R.id.tv_ticket_num));
        tap(tab, "全天票", true);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(bar, R.id.tv_ticket_num));

        // With goods picked but no user, paying opens the login screen for a result instead of
        // checkout.
        bar.findViewById(R.id.tv_to_pay).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginForResultActivity.class.getName(), login.getComponent().getClassName());
        // The login must exist before the result is delivered, because receiving RESULT_OK resumes
        // checkout; the total is then 20 × 120 = 2400.0.
        logIn("13800000002");
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2400.0, pay.getDoubleExtra("total_money", 0), 0.001);
    }

    /** Picks the goods (one tap each) on the site's ticket tab and goes to checkout. */
    private OrderActivity checkout(String site, String... goods) throws Exception {
        SiteDetailActivity detail = openSite(site);
        // Only the first name is waited for; the other goods are expected to arrive in the same
        // load.
        View tab = ticketTab(detail, goods[0]);
        for (String g : goods) {
            tap(tab, g, true);
        }
        detail.findViewById(R.id.rl_cart_bottom).findViewById(R.id.tv_to_pay).performClick();
        final OrderActivity order = next(detail, OrderActivity.class);
        // The coin label starts with 总共 only once the balances have been read, so callers find
        // them filled.
        waitUntil("balances shown", () -> text(order.getWindow().getDecorView(), R.id.tv_gold_coin).startsWith("总共"));
        return order;
    }

    /** The id of the user's latest unpaid ticket order, read through the app's own order list. */
    private String latestUnpaidOrder(OrderActivity order, long uid) throws Exception {
        final List<List<MyOrder>> got = new ArrayList<>();
        // A failure is raised as an AssertionError inside the callback; each emitted list is
        // collected and only the first is used.
        order.dataManager.setMyOrder(uid, 0, 0, 10, new Subscriber<List<MyOrder>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            public void onNext(List<MyOrder> orders) {
                got.add(orders);
            }
        });
        waitUntil("orders read", () -> !got.isEmpty());
        // The first order of the first list is taken; an empty list throws
        // IndexOutOfBoundsException.
        return got.get(0).get(0).getOrderId();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j18FullDeductionCompletesWithoutPayment() throws Exception {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LoadMoreListView sites = (LoadMoreListView) main.findViewById(R.id.list_view);
        waitUntil("site listed", () -> find(sites, "石岩水库钓场") >= 0);
        // Scrolling the site into view lays its row out, so its child index below is the position
        // minus the first visible position.
        sites.setSelection(find(sites, "石岩水库钓场"));
        waitUntil("site shown", () -> texts(sites).contains("石岩水库钓场"));
        sites.getChildAt(find(sites, "石岩水库钓场") - sites.getFirstVisiblePosition())
                .findViewById(R.id.tv_buy_ticket).performClick();
        final BuyTicketActivity buy = next(main, BuyTicketActivity.class);
        final View tab = buy.getWindow().getDecorView();
        waitUntil("goods listed", () -> texts(tab).contains("计斤票"));
        tap(tab, "计斤票", true);
        // One 计斤票 costs 25.00.
        assertEquals("25.00", text(tab, R.id.tv_goods_money));
        tapOnScreen(buy, tab.findViewById(R.id.tv_to_pay));
        final OrderActivity order = next(buy, OrderActivity.class);
        final View page = order.getWindow().getDecorView();
        // The label is compared exactly, so this user's coin balance must start at 5000.00.
        waitUntil("coins shown", () -> text(page, R.id.tv_gold_coin).equals("总共5000.00漂币"));
        order.findViewById(R.id.rl_my_money).performClick();
        // Coins cover the whole 25.0 at a cost of 2500 coins, that is 100 coins per yuan, so
        // nothing is left to pay.
        assertEquals("还需支付¥ 0元", text(page, R.id.tv_other_pay_money));
        assertEquals("总价25.0元-优惠券0.0元-存鱼0.0元-漂币抵扣2500个", text(page, R.id.tv_user_money_detail));
        // With nothing left to pay, no payment way is chosen, yet the order still completes and
        // opens the ticket list.
        order.findViewById(R.id.tv_to_pay).performClick();
        waitUntil("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        final Activity tickets = next(order, MyFishTicketActivity.class);
        waitUntil("ticket listed", () -> texts(tickets.getWindow().getDecorView()).contains("计斤票"));

        OrderActivity again = checkout("石岩水库钓场", "计斤票");
        // The second checkout reads the balance back from the server: 5000 − 2500 = 2500.00.
        assertEquals("总共2500.00漂币", text(again.getWindow().getDecorView(), R.id.tv_gold_coin));
    }

    @Test
    public void j18PayTheRestByWeChatOrAlipay() throws Exception {
        long uid = logIn("13800000002").getId();
        final OrderActivity order = checkout("西丽湖钓场", "4小时票");
        View page = order.getWindow().getDecorView();
        waitUntil("stored fish shown", () -> text(page, R.id.tv_user_deposits_money).equals("总共50.0存鱼"));
        order.findViewById(R.id.rl_user_deposits).performClick();
        order.findViewById(R.id.rl_my_money).performClick();
        // The 60 for the ticket, less 50 of stored fish, leaves 10; coins take 3.00 of that,
        // leaving 7.00.
        assertEquals("还需支付¥ 7.00元", text(page, R.id.tv_other_pay_money));

        order.findViewById(R.id.rl_wechat_pay).performClick();
        order.findViewById(R.id.tv_to_pay).performClick();
        // The WeChat path answers with a cancellation here and starts no activity.
        waitUntil("WeChat answered", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(order).getNextStartedActivity());

        order.findViewById(R.id.rl_alipay).performClick();
        // The flag is static, so finally resets it even when the wait fails, keeping it off for
        // later tests.
        Alipay.setPaidForTest(true);
        try {
            order.findViewById(R.id.tv_to_pay).performClick();
            waitUntil("Alipay answered", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Alipay.setPaidForTest(false);
        }
        Intent tickets = shadowOf(order).getNextStartedActivity();
        assertEquals(MyFishTicketActivity.class.getName(), tickets.getComponent().getClassName());
        // The order is confirmed on the test server before the ticket list is built, so the new
        // ticket is there when the list loads.
        server.confirmPayment(latestUnpaidOrder(order, uid));
        // Below, splitting with limit -1 keeps empty ends, so n occurrences give n + 1 pieces, and
        // 3 pieces means exactly two tickets.
        final Activity mine = Robolectric.buildActivity(MyFishTicketActivity.class, tickets).setup().get();
        // The seeded unused 4小时票 and the one just bought.
        waitUntil("ticket listed", () -> texts(mine.getWindow().getDecorView()).split("4小时票", -1).length == 3);

        OrderActivity again = checkout("西丽湖钓场", "4小时票");
        // The 50.0 of stored fish spent above is read back as 0.0.
        waitUntil("stored fish read back", () -> text(again.getWindow().getDecorView(), R.id.tv_user_deposits_money).equals("总共0.0存鱼"));
    }

    /** Opens the coupon picker from the order, as its coupon row does. */
    private CouponActivity coupons(OrderActivity order) throws Exception {
        order.findViewById(R.id.rl_coupon).performClick();
        final CouponActivity picker = next(order, CouponActivity.class);
        // The wait is for a coupon text tied to 西丽湖钓场, so this helper only suits orders at that
        // site.
        waitUntil("coupons listed", () -> texts(picker.getWindow().getDecorView()).contains("西丽湖钓场专用"));
        return picker;
    }

    /** Hands the picker's result back to the order, as the system does when it finishes. */
    private static void back(OrderActivity order, Activity picker) {
        // Only a picker that has called finish has a result to hand back.
        assertTrue(picker.isFinishing());
        // Peeking leaves the request queued, and its intent lets receiveResult match the request.
        Intent request = shadowOf(order).peekNextStartedActivityForResult().intent;
        shadowOf(order).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void j19ChooseACouponForTheOrder() throws Exception {
        logIn("13800000002");
        OrderActivity order = checkout("西丽湖钓场", "4小时票");
        View page = order.getWindow().getDecorView();
        // The user starts with one usable coupon.
        waitUntil("usable coupons counted", () -> text(page, R.id.coupon_account).equals("1张可用"));
        CouponActivity picker = coupons(order);
        picker.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no coupon picked only shows a toast.
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        ((ListView) picker.findViewById(R.id.list_view_coupon)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals(9001, shadowOf(picker).getResultIntent().getLongExtra("user_coupon_id", 0));
        back(order, picker);
        assertEquals("10.0元", text(page, R.id.tv_coupon_moeny));
        // A 10.0 coupon on the 60 ticket leaves 50.00, as nothing else is deducted.
        assertEquals("还需支付¥ 50.00元", text(page, R.id.tv_other_pay_money));

        CouponActivity again = coupons(order);
        // The chosen coupon is passed back in when the picker reopens, so confirming without a new
        // pick returns the same one.
        assertEquals(9001, again.getIntent().getLongExtra("user_coupon_id", 0));
        again.findViewById(R.id.tv_confirm).performClick();
        assertEquals(10.0, shadowOf(again).getResultIntent().getDoubleExtra("coupon_money", 0), 0.001);

        CouponActivity none = coupons(order);
        // The title's right button finishes the picker with a result that clears the choice, as
        // the two labels below show.
        none.findViewById(R.id.rl_title_right).performClick();
        back(order, none);
        assertEquals("不使用", text(page, R.id.tv_coupon_moeny));
        assertEquals("还需支付¥ 60.00元", text(page, R.id.tv_other_pay_money));
    }

    @Test
    public void j18CheckoutChecks() throws Exception {
        logIn("13800000002");
        OrderActivity order = checkout("西丽湖钓场", "4小时票");
        View page = order.getWindow().getDecorView();
        waitUntil("stored fish shown", () -> text(page, R.id.tv_user_deposits_money).equals("总共50.0存鱼"));
        CouponActivity picker = coupons(order);
        ((ListView) picker.findViewById(R.id.list_view_coupon)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.tv_confirm).performClick();
        back(order, picker);
        order.findViewById(R.id.rl_user_deposits).performClick();
        // Stored fish and a coupon exclude each other: each row refuses with a toast while the
        // other is in use, and the coupon row then starts no picker.
        assertEquals("存鱼不能与优惠券共同使用", ShadowToast.getTextOfLatestToast());

        CouponActivity none = coupons(order);
        none.findViewById(R.id.rl_title_right).performClick();
        back(order, none);
        order.findViewById(R.id.rl_user_deposits).performClick();
        order.findViewById(R.id.rl_coupon).performClick();
        assertEquals("优惠券不能与存鱼共同使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());

        order.findViewById(R.id.tv_to_pay).performClick();
        // Stored fish leaves 10 to pay, so a payment way is still needed.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // These orders are built straight from an intent with one extra missing: without site_id
        // the pay check shows 请去登录, and without goods it shows 你还没购买商品.
        OrderActivity noSite = Robolectric.buildActivity(OrderActivity.class, new Intent(order, OrderActivity.class)
                .putExtra("total_money", 60.0)).setup().get();
        noSite.findViewById(R.id.rl_alipay).performClick();
        noSite.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("请去登录", ShadowToast.getTextOfLatestToast());
        OrderActivity noGoods = Robolectric.buildActivity(OrderActivity.class, new Intent(order, OrderActivity.class)
                .putExtra("site_id", 1)).setup().get();
        noGoods.findViewById(R.id.rl_alipay).performClick();
        noGoods.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("你还没购买商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j20SpendStoredFish() throws Exception {
        logIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositsActivity.class)
                .putExtra("site_id", 1).putExtra("df_deposits", "20");
        final DepositsActivity screen = Robolectric.buildActivity(DepositsActivity.class, intent).setup().get();
        waitUntil("balance shown", () -> text(screen.getWindow().getDecorView(), R.id.tv_deposites_money).equals("当前存鱼总额为：50.0元"));
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(20.0, shadowOf(screen).getResultIntent().getDoubleExtra("deposits_money", 0), 0.001);
    }

    @Test
    public void j20StoredFishChecks() throws Exception {
        logIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositsActivity.class).putExtra("site_id", 1);
        final DepositsActivity screen = Robolectric.buildActivity(DepositsActivity.class, intent).setup().get();
        waitUntil("balance shown", () -> text(screen.getWindow().getDecorView(), R.id.tv_deposites_money).contains("50.0"));
        EditText amount = (EditText) screen.findViewById(R.id.et_deposits);
        amount.setText("1.2345");
        // The field keeps at most two decimals, so 1.2345 becomes 1.23.
        assertEquals("1.23", amount.getText().toString());
        amount.setText("abc");
        screen.findViewById(R.id.tv_confirm).performClick();
        // Text that is not a number is refused with a toast.
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        amount.setText("50.01");
        screen.findViewById(R.id.tv_confirm).performClick();
        // 50.01 exceeds the 50.0 balance, so the screen shows a toast and stays open.
        assertEquals("你存鱼总额只有50.0元", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
