/*
 * Checks the system message screen, reached from the Me tab or built directly with the extra that
 * a JPush notification tap carries. Push extras are JSON strings. The tests vary the type,
 * siteName and reward fields, and also send text that is not JSON, then look at the latest dialog
 * and the message list. Messages load asynchronously, so every list check goes through
 * waitForMessages.
 */
package com.velvotix.app.customer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.user.ActivitySystemMessage;
import com.velvotix.app.customer.user.FindWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J62: system messages from the Me tab, and a push notice opened from its notification.
 */
public class MessageJobsTest extends AppTestBase {

    /** Waits until the list shows its message rows. */
    private ListView waitForMessages(ActivitySystemMessage screen) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.system_listView);
        // Waits only for at least one laid-out row. Callers read the adapter count for the full
        // number.
        waitUntil("messages shown", () -> list.getChildCount() > 0);
        return list;
    }

    /** The message screen as a tap on a JPush notification opens it, with the push's JSON extra. */
    private ActivitySystemMessage openFromPush(String json) {
        // The JSON goes under JPushInterface.EXTRA_EXTRA, the key the screen reads a push tap's
        // data from.
        Intent tap = new Intent().putExtra(JPushInterface.EXTRA_EXTRA, json);
        return Robolectric.buildActivity(ActivitySystemMessage.class, tap).setup().get();
    }

    @Test
    public void j62MessagesListedWithTheirLinks() throws Exception {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        // On the Me tab, rl_me_collection is the row that opens the messages.
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.rl_me_collection).performClick();
        ActivitySystemMessage screen = next(main, ActivitySystemMessage.class);
        ListView list = waitForMessages(screen);
        // The adapter count includes rows that are not laid out, unlike getChildCount.
        assertEquals(3, list.getAdapter().getCount());
        String shown = texts(list);
        assertTrue(shown.contains("合伙人收益到账"));
        assertTrue(shown.contains("春季钓赛报名"));

        View linked = null;
        // Keeps the last laid-out row whose link view is shown. If none is shown, linked stays
        // null and the click throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.more_text).getVisibility() == View.VISIBLE) {
                linked = list.getChildAt(i).findViewById(R.id.more_text);
            }
        }
        linked.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(FindWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The title extra is the screen's fixed title. The URL comes from the message's link.
        assertEquals("我的消息", web.getStringExtra("title"));
        assertEquals("http://disc.app.example/match.html", web.getStringExtra("url"));
    }

    @Test
    public void j62RewardPushShowsTheRewardDialog() throws Exception {
        logIn("13800000002");
        // A type 4 push with a reward shows its dialog straight after setup, before the messages
        // load.
        ActivitySystemMessage screen = openFromPush("{\"type\":4,\"siteName\":\"西丽湖钓场\",\"reward\":\"5\"}");
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("西丽湖钓场", ((TextView) tips.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals("5", ((TextView) tips.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.ll_reward).getVisibility());
        // The list keeps loading behind the dialog, and is awaited before the dialog is closed.
        waitForMessages(screen);
        tips.findViewById(R.id.rl_confirm).performClick();
        assertTrue(!tips.isShowing());
    }

    @Test
    public void j62OtherPushReloadsAndBadPushIsIgnored() throws Exception {
        logIn("13800000002");
        ActivitySystemMessage other = openFromPush("{\"type\":1}");
        assertEquals(2, waitForMessages(other).getAdapter().getCount());
        // The latest dialog has no site name view, so the reward dialog was not the one shown for
        // a type 1 push.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_site_name));

        // Text that is not JSON is ignored, and the list still loads as usual.
        ActivitySystemMessage bad = openFromPush("not json");
        assertEquals(2, waitForMessages(bad).getAdapter().getCount());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_site_name));

        ActivitySystemMessage noReward = openFromPush("{\"type\":4,\"siteName\":\"石岩水库钓场\",\"reward\":\"0\"}");
        // With a reward of "0" the dialog still appears, but its reward section is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_reward).getVisibility());
        waitForMessages(noReward);
    }
}
