/*
 * Drives the Find tab and the screens it opens under Robolectric, using the logIn, next,
 * waitUntil, count, row, allTexts and menuItem helpers inherited from AppTestBase. Each test
 * builds an activity and clicks views the way a user would. It waits for asynchronous loads with
 * waitUntil, then reads the next started activity, a WebView's last loaded URL or the latest toast
 * from Robolectric shadows. Login-gated pages are completed by hand: the login screen is built
 * from the gate's intent, the credentials are typed in, and its result is handed back with
 * receiveResult.
 */
package com.velvotix.app.customer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.find.HpAttitudeActivity;
import com.velvotix.app.customer.find.InviteFriendActivity;
import com.velvotix.app.customer.find.RecommendAppActivity;
import com.velvotix.app.customer.fragment.main.FindFragment;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34-J37: the find menu pages, the article list, recommending the app and the invited friends. */
public class FindJobsTest extends AppTestBase {

    @Test
    public void findMenuOpensPagesAndAsksForLoginWhenThePageNeedsTheUser() throws Exception {
        // FindFragment is hosted in a bare FragmentActivity so it can be checked without
        // MainActivity. commitNow attaches it synchronously, so getView is non-null on the next
        // lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = FindFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        final ListView list = (ListView) find.getView().findViewById(R.id.my_find_listView);
        // The menu fills asynchronously. All four rows must exist before the clicks below, or
        // row(list, 2) would have nothing to return.
        waitUntil("find menu filled", () -> count(list) == 4);
        assertTrue(allTexts(row(list, 0)).contains("黑漂寻人"));

        // Row 0 opens its page with nobody logged in. The WebView's last loaded URL shows which
        // page was requested.
        list.performItemClick(row(list, 0), 0, 0);
        FindWebViewActivity page = next(host, FindWebViewActivity.class);
        assertEquals("http://disc.app.example/findPeople.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Row 2 needs a user, so with nobody logged in the fragment starts the login screen for a
        // result instead of the page.
        list.performItemClick(row(list, 2), 2, 0);
        ShadowActivity.IntentForResult gate = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginForResultActivity.class.getName(), gate.intent.getComponent().getClassName());
        // The login screen is built from the exact intent the gate started, so it gets whatever
        // extras the fragment put on it.
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class, gate.intent).setup().get();
        // The form lives in a LoginForResultFragment. get() throws if no such fragment is attached
        // to the login activity.
        View form = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginForResultFragment).findFirst().get().getView();
        ((EditText) form.findViewById(R.id.et_normal_login)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        form.findViewById(R.id.btn_login).performClick();
        // Clicking login sends a request. The screen finishing marks that the login answer came
        // back and a result was set.
        waitUntil("logged in", login::isFinishing);
        // Hands the login screen's result code and data back to the host. This is what lets the
        // fragment go on to the gated page.
        shadowOf(host).receiveResult(gate.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        page = next(host, FindWebViewActivity.class);
        // The page URL now carries the logged-in user's id, which shows the login result reached
        // the fragment.
        assertEquals("http://disc.app.example/match.html?uid=10002", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void articlesListOpensTheArticlePage() throws Exception {
        // The article list is reached from MainActivity's Find tab, so the tab is opened first and
        // its fragment's view is searched for the entry row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        findTab(main).findViewById(R.id.rl_rl_hp_attitude).performClick();
        HpAttitudeActivity articles = next(main, HpAttitudeActivity.class);
        final ListView list = (ListView) articles.findViewById(R.id.list_view);
        // Position 1 is the second of the three listed articles. The title and URL checked below
        // belong to it.
        waitUntil("articles listed", () -> count(list) == 3);
        list.performItemClick(row(list, 1), 1, 0);
        HpAttitudeDetailActivity detail = next(articles, HpAttitudeDetailActivity.class);
        assertEquals("保护水源倡议", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals("http://disc.app.example/article/12.html", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void recommendTheAppSharesTheInviteAndSavesThePoster() throws Exception {
        // logIn runs before the screens are built, so RecommendAppActivity sees a user instead of
        // redirecting to login as in the next test.
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        findTab(main).findViewById(R.id.rl_recomment_hp).performClick();
        RecommendAppActivity recommend = next(main, RecommendAppActivity.class);
        assertEquals("小鱼儿", ((TextView) recommend.findViewById(R.id.recom_use_name)).getText().toString());
        // A non-null drawable shows that the QR code image was produced for this user.
        assertNotNull(((ImageView) recommend.findViewById(R.id.recom_qr_code)).getDrawable());

        // The share target must be registered before the share entry is tapped, or no app could
        // take the text.
        canShareText();
        // Menu entries are picked by position: index 2 shares here, index 5 saves the poster and
        // index 7 opens the invited friends.
        menuItem(recommend, 2).performClick();
        waitUntil("shared", () -> ShadowToast.showedToast(" 分享成功"));
        // The share goes through a chooser, and the actual ACTION_SEND intent is wrapped in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(recommend).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐有礼", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked: the invite link with the user's id follows whatever
        // message text comes before it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://disc.app.example/invite.jsp?uid=10002"));

        menuItem(recommend, 5).performClick();
        // The save answers without waiting, so the latest toast can be read right after the click.
        assertEquals("保存成功,可以前去图册查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendTheAppWithoutLoginOpensTheLoginScreen() {
        // No logIn call is made, so the screen finds no user.
        RecommendAppActivity recommend = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(recommend).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after starting login rather than waiting for a login result.
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void invitedFriendsListWithTheRewardRule() throws Exception {
        // Logs in as the other user, whose invite list the server answers with two friends.
        logIn("13800000001");
        RecommendAppActivity recommend = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        menuItem(recommend, 7).performClick();
        InviteFriendActivity friends = next(recommend, InviteFriendActivity.class);
        final ListView list = (ListView) friends.findViewById(R.id.list_view);
        waitUntil("friends listed", () -> count(list) == 2);
        final TextView rule = (TextView) friends.findViewById(R.id.tv_notify);
        // The reward rule text is filled separately from the list, so it gets its own wait.
        waitUntil("rule shown", () -> rule.getText().toString().startsWith("受邀好友登录后可获得200漂币"));
        assertTrue(allTexts(row(list, 0)).contains("13800000002"));
        // The total shown is 2, the same as the two listed friends.
        assertEquals("2", ((TextView) friends.findViewById(R.id.tv_total_coupon)).getText().toString());
    }

    /** Lets an app take text shares, as a messenger on the device would. */
    private static void canShareText() {
        // Registers one activity for ACTION_SEND intents of type text/plain with Robolectric's
        // package manager, so a text share can resolve a target.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.messenger";
        info.activityInfo.name = "ShareActivity";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    private static View findTab(MainActivity main) {
        // findFragmentByTag returns null until the Find tab has been opened, and getView would
        // then throw, so callers click tv_tab_find first.
        return main.getSupportFragmentManager().findFragmentByTag("FindFragment2").getView();
    }

}
