package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.VerifyDruingActivity;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.NoApplyActivity;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38-J39: the partner identity check with its four outcomes and the partner application. */
public class PartnerJobsTest extends AppTestBase {

    /** The login cache is a singleton holding the first test's application: point it at this one. */
    @Before
    public void freshLoginCache() throws Exception {
        Field instance = CacheManger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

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

    @Test
    public void applicationMovesTheIdentityToUnderReviewThenApproved() throws Exception {
        logIn("13800000002");
        MainActivity main = findTab();
        main.findViewById(R.id.rl_city_friend).performClick();
        ApplyPartnerActivity form = started(main, ApplyPartnerActivity.class);
        fill(form, "李四", "13800000002", "30", "13800000002");
        form.findViewById(R.id.apply).performClick();
        started(form, VerifyDruingActivity.class);
        assertTrue(form.isFinishing());

        main.findViewById(R.id.rl_city_friend).performClick();
        started(main, VerifyDruingActivity.class);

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
        server.reviewPartner("13900000002", false);
        main.findViewById(R.id.rl_city_friend).performClick();
        started(main, NoApplyActivity.class);
    }

    @Test
    public void applicationFormChecksEachFieldInTurn() throws Exception {
        logIn("13800000002");
        ApplyPartnerActivity form = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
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
        form.findViewById(R.id.three_five_year).performClick();
        form.findViewById(R.id.apply).performClick();
        assertEquals("请选择是否有车", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.no).performClick();
        form.findViewById(R.id.apply).performClick();
        assertEquals("请输入现在居住地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        form.findViewById(R.id.save_fish).performClick();
        FindWebViewActivity page = next(form, FindWebViewActivity.class);
        assertEquals("城市合伙人", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http://mp.weixin.qq.com/"));
    }

    private static void fill(ApplyPartnerActivity form, String name, String phone, String age, String address) {
        ((EditText) form.findViewById(R.id.apply_name)).setText(name);
        ((EditText) form.findViewById(R.id.apply_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.apply_age)).setText(age);
        form.findViewById(R.id.one_three_year).performClick();
        form.findViewById(R.id.yes).performClick();
        ((EditText) form.findViewById(R.id.apply_address)).setText("深圳市南山区" + address);
    }

    /** The main screen on its find tab. */
    private static MainActivity findTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        return main;
    }

    /** Waits for the screen that an answer of the server makes the given one start, then builds it. */
    private <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }
}
