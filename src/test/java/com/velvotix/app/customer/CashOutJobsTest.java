/*
 * Drives the cash-out screens end to end through Robolectric. Each test logs in through the shared
 * base, opens the partner dashboard or the Me tab of MainActivity, fills in and submits a
 * withdrawal, and reads the outcome from toasts and view text. The account pickers are started for
 * a result, so chooseAccount builds BankActivity from the captured intent, clicks a row and hands
 * the result back by hand. Server answers arrive after the click returns, so every check on them
 * goes through waitUntil. Each flow starts from a shown balance of 2000 coins, worth ¥20.00.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.cash.AcountList;
import com.velvotix.app.customer.find.cash.BankActivity;
import com.velvotix.app.customer.find.cash.CashOutActivity;
import com.velvotix.app.customer.find.cash.CashRunningActivity;
import com.velvotix.app.customer.user.FTApplyCashActivity;
import com.velvotix.app.customer.user.IncomeCashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49-J52: cashing out partner earnings, the withdrawal account, cash-out progress and income from Me. */
public class CashOutJobsTest extends AppTestBase {

    /**
     * Balance arithmetic traced by the assertions: 2000 coins convert to ¥20.00, so 100 coins make
     * one yuan. Withdrawing ¥5 therefore leaves 2000 − 500 = 1500 coins, which the dashboard shows
     * after reloading.
     */
    @Test
    public void cashOutPartOfTheEarningsThenTheDashboardShowsTheRest() throws Exception {
        CityFriendActivity dashboard = dashboard();
        CashOutActivity cash = cashOut(dashboard);
        assertEquals("当前漂币余额：2000，可折算￥20.00元", ((TextView) cash.findViewById(R.id.tv_all_money)).getText().toString());
        // The whole-amount button copies the full convertible 20.00 into the amount field; the
        // test then overwrites it with 5.
        cash.findViewById(R.id.tv_all_cash_out).performClick();
        assertEquals("20.00", ((EditText) cash.findViewById(R.id.et_cash_out_money)).getText().toString());
        ((EditText) cash.findViewById(R.id.et_cash_out_money)).setText("5");
        cash.findViewById(R.id.tv_account_card).performClick();
        // The account field was clicked just above, which queues the BankActivity request that
        // chooseAccount consumes.
        chooseAccount(cash, 0);
        assertEquals("微信钱包(张强)", ((TextView) cash.findViewById(R.id.tv_account_card)).getText().toString());
        cash.findViewById(R.id.tv_cash_out).performClick();
        waitUntil("cash-out answered", () -> ShadowToast.showedToast("提现成功"));
        // A successful withdrawal closes the cash-out screen.
        assertTrue(cash.isFinishing());

        final TextView income = (TextView) dashboard.findViewById(R.id.tv_income_money);
        // The dashboard refreshes its earnings by itself after the cash-out screen finishes; the
        // test only waits for the new text.
        waitUntil("earnings reloaded", () -> "收益：1500漂币".equals(income.getText().toString()));
        dashboard.findViewById(R.id.tv_cash).performClick();
        // A second cash-out in the same month is refused on the dashboard itself, before any
        // cash-out screen opens.
        assertEquals("一个月只能提现一次", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks run in this order: amount format, then account choice, and only then the server,
     * whose refusal keeps the screen open.
     */
    @Test
    public void cashOutChecksAccountAndAmountAndShowsTheServerRefusal() throws Exception {
        CashOutActivity cash = cashOut(dashboard());
        EditText amount = (EditText) cash.findViewById(R.id.et_cash_out_money);
        // A trailing decimal point with no digits after it is rejected locally as a malformed
        // amount.
        amount.setText("12.");
        cash.findViewById(R.id.tv_cash_out).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // 30 passes the format check, so the next local check, the missing account, is reported.
        // Once an account is chosen, 30 exceeds the ¥20.00 balance and the server refuses it.
        amount.setText("30");
        cash.findViewById(R.id.tv_cash_out).performClick();
        assertEquals("请选择账号", ShadowToast.getTextOfLatestToast());
        cash.findViewById(R.id.tv_account_card).performClick();
        chooseAccount(cash, 0);
        cash.findViewById(R.id.tv_cash_out).performClick();
        waitUntil("refusal shown", () -> ShadowToast.showedToast("当前余额不足"));
        assertFalse(cash.isFinishing());
    }

    @Test
    public void bindAWeChatAccountThenChooseIt() throws Exception {
        CashOutActivity cash = cashOut(dashboard());
        cash.findViewById(R.id.tv_account_card).performClick();
        // The request is captured so the same intent can start BankActivity and later be matched
        // by receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(cash).getNextStartedActivityForResult();
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, pick.intent).setup().get();
        final ListView accounts = (ListView) bank.findViewById(R.id.listview_account);
        // One account exists before binding; the first menu item adds a second one, which lands at
        // index 1.
        waitUntil("accounts listed", () -> count(accounts) == 1);
        menuItem(bank, 0).performClick();
        waitUntil("bound account listed", () -> count(accounts) == 2);
        accounts.performItemClick(accounts.getAdapter().getView(1, null, accounts), 1, 0);
        assertTrue(bank.isFinishing());
        // Robolectric does not route results between separately built activities, so
        // BankActivity's result code and intent are delivered to the cash-out screen explicitly.
        shadowOf(cash).receiveResult(pick.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("微信钱包(张强)", ((TextView) cash.findViewById(R.id.tv_account_card)).getText().toString());
        // The account handed back under account_info must not hold the raw number as its bound
        // number.
        assertNotEquals("oWx1234567890abcd",
                ((AcountList) shadowOf(bank).getResultIntent().getSerializableExtra("account_info")).getBindAccountNum());
    }

    @Test
    public void accountAndProgressScreensWithoutLoginAskForIt() throws Exception {
        // Built without a prior logIn, so no login state exists; this screen complains only when
        // the bind item is tapped.
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        menuItem(bank, 0).performClick();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion can pass only on a toast raised by
        // CashRunningActivity.
        ShadowToast.reset();
        // Unlike the account screen, the progress screen checks login while it is being set up.
        Robolectric.buildActivity(CashRunningActivity.class).setup();
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashOutProgressListsTheWithdrawal() throws Exception {
        CityFriendActivity dashboard = dashboard();
        CashOutActivity cash = cashOut(dashboard);
        ((EditText) cash.findViewById(R.id.et_cash_out_money)).setText("8.5");
        cash.findViewById(R.id.tv_account_card).performClick();
        chooseAccount(cash, 0);
        cash.findViewById(R.id.tv_cash_out).performClick();
        waitUntil("cash-out answered", () -> ShadowToast.showedToast("提现成功"));

        // This dashboard entry opens CashRunningActivity, whose list fills from the server after
        // start.
        dashboard.findViewById(R.id.tv_cash_druing).performClick();
        CashRunningActivity progress = next(dashboard, CashRunningActivity.class);
        final ListView list = (ListView) progress.findViewById(R.id.list_view);
        waitUntil("withdrawal listed", () -> count(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("8.50", ((TextView) row.findViewById(R.id.tv_cash_money)).getText().toString());
        // The withdrawal just made is the only entry, and it is still in progress.
        assertEquals("提现中", ((TextView) row.findViewById(R.id.direction)).getText().toString());
    }

    @Test
    public void withdrawIncomeFromMe() throws Exception {
        // Income withdrawal from the Me tab works on the same 2000-coin balance as the partner
        // dashboard.
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        main.findViewById(R.id.rl_my_income).performClick();
        IncomeCashActivity income = next(main, IncomeCashActivity.class);
        final TextView total = (TextView) income.findViewById(R.id.total_describe);
        waitUntil("balance shown", () -> "当前漂币余额：2000，可折算￥20.00元".equals(total.getText().toString()));
        // Withdraws the whole balance; the summary below shows it as ¥20.0, with one decimal.
        income.findViewById(R.id.income_cash_whole).performClick();
        income.findViewById(R.id.cashout_account_name).performClick();
        chooseAccount(income, 0);
        income.findViewById(R.id.sure_cash_money).performClick();
        waitUntil("cash-out answered", () -> ShadowToast.showedToast("提现成功"));
        // Success opens a summary screen rather than only closing this one.
        FTApplyCashActivity summary = next(income, FTApplyCashActivity.class);
        assertEquals("微信钱包", ((TextView) summary.findViewById(R.id.apply_cash_method)).getText().toString());
        // The account number is masked, keeping its first four and last four characters.
        assertEquals("张强（oWx1***abcd）", ((TextView) summary.findViewById(R.id.apply_cash_account)).getText().toString());
        assertEquals("￥20.0", ((TextView) summary.findViewById(R.id.apply_cash_price)).getText().toString());
        // The fee is shown on its own line, apart from the ¥20.0 requested amount.
        assertEquals("￥1.20", ((TextView) summary.findViewById(R.id.apply_poundage)).getText().toString());

        // A freshly built income screen reloads from the server: 2000 coins minus the whole ¥20 at
        // 100 coins per yuan leaves 0.
        IncomeCashActivity again = Robolectric.buildActivity(IncomeCashActivity.class).setup().get();
        final TextView left = (TextView) again.findViewById(R.id.total_describe);
        waitUntil("balance reloaded", () -> left.getText().toString().startsWith("当前漂币余额：0，"));
    }

    @Test
    public void incomeWithdrawalChecksTheAmountAndAccount() throws Exception {
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        // This login's Me tab hides the income row, yet the screen opened directly still runs its
        // local checks.
        assertFalse(main.findViewById(R.id.rl_my_income).isShown());

        IncomeCashActivity income = Robolectric.buildActivity(IncomeCashActivity.class).setup().get();
        EditText amount = (EditText) income.findViewById(R.id.income_cash_money);
        // Each pair is an input and the toast expected for it. Empty input is caught before
        // format, and format before the account. "12" passes the amount checks, so only the
        // missing account is reported.
        String[][] steps = {{"", "请输入提现金额"}, {"abc", "请输入正确的金额"}, {"12.", "请输入正确的金额"}, {"12", "请选择账号"}};
        for (String[] step : steps) {
            amount.setText(step[0]);
            income.findViewById(R.id.sure_cash_money).performClick();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Picks the account at the position in the account screen that the given one opened for a result. */
    private void chooseAccount(Activity from, int position) throws Exception {
        // Precondition: the caller has just clicked a view that starts BankActivity for a result;
        // otherwise pick is null and the next line fails.
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(BankActivity.class.getName(), pick.intent.getComponent().getClassName());
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, pick.intent).setup().get();
        final ListView accounts = (ListView) bank.findViewById(R.id.listview_account);
        // Waits for more rows than the position, so getView below has an item at that index.
        waitUntil("accounts listed", () -> count(accounts) > position);
        accounts.performItemClick(accounts.getAdapter().getView(position, null, accounts), position, 0);
        shadowOf(from).receiveResult(pick.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
    }

    /** The partner dashboard of the seeded partner, from the find tab, with its earnings shown. */
    private CityFriendActivity dashboard() throws Exception {
        // The dashboard is reached from the find tab, the way a user would open it.
        logIn("13800000001");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        main.findViewById(R.id.rl_city_friend).performClick();
        // The dashboard is not started within the click, so the test polls until its intent is
        // queued before next consumes it.
        waitUntil("dashboard started", () -> shadowOf(main).peekNextStartedActivity() != null);
        final CityFriendActivity dashboard = next(main, CityFriendActivity.class);
        final TextView income = (TextView) dashboard.findViewById(R.id.tv_income_money);
        // Returning only after the 2000-coin earnings appear gives every caller the same starting
        // balance on screen.
        waitUntil("earnings shown", () -> "收益：2000漂币".equals(income.getText().toString()));
        return dashboard;
    }

    private CashOutActivity cashOut(CityFriendActivity dashboard) {
        // Unlike the dashboard start, this click needs no waiting before the started screen is
        // taken.
        dashboard.findViewById(R.id.tv_cash).performClick();
        return next(dashboard, CashOutActivity.class);
    }

}
