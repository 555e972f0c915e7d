/*
 * Exercises the account screens end to end under Robolectric against the ApiServer started by
 * AppTestBase. Each test builds a real activity, types into its fields and clicks, then polls with
 * waitUntil, because replies are posted back to the main looper from background threads.
 * Navigation is followed with next, and results a screen would normally receive are handed over by
 * hand with receiveResult. Success is judged by assertLoggedIn, which requires SharedPreferences,
 * CacheManger and HpApplication to hold the same login; refusals are judged by the latest toast
 * and by no login being stored.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.user.ForgetPasswordActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginActivity;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.user.LoginFragment;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.MySettingsActivity;
import com.velvotix.app.customer.user.QuickLoginForResultFragment;
import com.velvotix.app.customer.user.QuickLoginFragment;
import com.velvotix.app.customer.user.RegisterActivity;
import com.velvotix.app.customer.user.UserData;
import com.velvotix.app.customer.user.view.EditUserData;
import com.velvotix.app.customer.utils.SPUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J01-J05, J63, J64, J67: log in (password, SMS code, WeChat), register, reset the password, view
 * and edit the profile, log out.
 */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void j01PasswordLoginFromMeTab() throws Exception {
        // The Me tab opens logged out, so the not-logged-in row is the one that can be clicked.
        MainActivity main = meTab();
        main.findViewById(R.id.rl_no_login).performClick();
        LoginForResultActivity login = next(main, LoginForResultActivity.class);
        ViewPager pager = (ViewPager) login.findViewById(R.id.viewPager);
        // The login screen opens on page 1, the SMS code page, so the password page has to be
        // selected first.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        View tab = page(login, LoginForResultFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000002");
        ((EditText) tab.findViewById(R.id.et_password)).setText("abc123");
        tab.findViewById(R.id.btn_login).performClick();
        // The reply arrives asynchronously; the screen finishing is the sign that the server
        // accepted the login.
        waitUntil("login screen closed", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertLoggedIn("小鱼儿");
        // Robolectric does not deliver activity results by itself, so the OK result is passed to
        // the main screen by hand before its header is checked.
        shadowOf(main).receiveResult(new Intent(main, LoginForResultActivity.class), Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        // The logged-in header must show the nickname the server returned for this account.
        assertTrue(texts(main.findViewById(R.id.rl_login)).contains("小鱼儿"));
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        View tab = page(login, LoginForResultFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000002");
        tab.findViewById(R.id.btn_login).performClick();
        // An empty password is refused synchronously, so the toast can be read right after the
        // click without waiting.
        assertEquals("用户名或者密码为空", ShadowToast.getTextOfLatestToast());

        ((EditText) tab.findViewById(R.id.et_password)).setText("wrong1");
        tab.findViewById(R.id.btn_login).performClick();
        // A wrong password is only refused by the server, so the toast is awaited; the screen
        // stays open and nothing is cached.
        waitUntil("error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(CacheManger.getInstance().getLoginInfo(login));
    }

    @Test
    public void j02SmsCodeLoginOpensTheGatedScreen() throws Exception {
        MainActivity main = meTab();
        // The orders row needs a login, so clicking it while logged out opens the login screen,
        // already on the SMS page.
        main.findViewById(R.id.rl_me_order).performClick();
        LoginForResultActivity login = next(main, LoginForResultActivity.class);
        View tab = page(login, QuickLoginForResultFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000001");
        tab.findViewById(R.id.btn_send_authcode).performClick();
        // The server records each code it sends, and the test reads the code back from it instead
        // of receiving a message.
        waitUntil("code sent", () -> server.lastSmsCode("13800000001") != null);
        // After sending, the button turns into a countdown whose label starts with the sent prefix
        // and an opening bracket.
        assertTrue(((TextView) tab.findViewById(R.id.btn_send_authcode)).getText().toString().startsWith("已发送("));
        ((EditText) tab.findViewById(R.id.et_password)).setText(server.lastSmsCode("13800000001"));
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen closed", login::isFinishing);

        assertLoggedIn("老钓手");
        // Forwarding the login screen's own result code makes the main screen go on to the gated
        // screen that started this flow.
        shadowOf(main).receiveResult(new Intent(main, LoginForResultActivity.class), shadowOf(login).getResultCode(), null);
        assertEquals(MyFishTicketActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginRefusesBadPhoneWrongCodeAndNoNetwork() throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        View tab = page(login, QuickLoginForResultFragment.class);
        EditText phone = tab.findViewById(R.id.et_normal_login);
        // Seven digits are refused locally at once with the phone-number toast.
        phone.setText("1380000");
        tab.findViewById(R.id.btn_send_authcode).performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        ((EditText) tab.findViewById(R.id.et_password)).setText("000000");
        // A well-formed phone with a code that was never sent; the server refuses it and nothing
        // is stored.
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("error toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(CacheManger.getInstance().getLoginInfo(login));

        // With no active network, the send button answers at once with the network toast instead
        // of calling the server.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        tab.findViewById(R.id.btn_send_authcode).performClick();
        assertEquals("网络中断", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginActivityTabsLogInAndOpenMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = (ViewPager) login.findViewById(R.id.viewPager);
        // Unlike the for-result screen, this one has exactly two pages and opens the main screen
        // after a login.
        assertEquals(2, pager.getAdapter().getCount());
        View tab = page(login, LoginFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13900000001");
        ((EditText) tab.findViewById(R.id.et_password)).setText("abc123");
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen closed", login::isFinishing);
        assertLoggedIn("渔具王");
        next(login, MainActivity.class);

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        pager = (ViewPager) login.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        tab = page(login, QuickLoginFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000002");
        tab.findViewById(R.id.btn_send_authcode).performClick();
        waitUntil("code sent", () -> server.lastSmsCode("13800000002") != null);
        ((EditText) tab.findViewById(R.id.et_password)).setText(server.lastSmsCode("13800000002"));
        tab.findViewById(R.id.btn_login).performClick();
        // The wait must poll this second screen, because the first one has already finished.
        final LoginActivity second = login;
        waitUntil("login screen closed", second::isFinishing);
        assertLoggedIn("小鱼儿");
        next(login, MainActivity.class);
    }

    @Test
    public void j03WechatLoginRunsWhenCalled() throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        // This is page 1's fragment; wechatLogin is private, so it is reached by reflection.
        Fragment quick = login.getLoginInstance(1);
        Method wechat = QuickLoginForResultFragment.class.getDeclaredMethod("wechatLogin");
        wechat.setAccessible(true);
        wechat.invoke(quick);
        // The only visible effect checked is a toast of 32 lowercase hex characters.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("[0-9a-f]{32}"));
    }

    @Test
    public void j04RegisterFromTheLoginScreen() throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity reg = next(login, RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13700000009");
        reg.findViewById(R.id.btn_send_authcode).performClick();
        waitUntil("code sent", () -> server.lastSmsCode("13700000009") != null);
        ((EditText) reg.findViewById(R.id.et_auth_code)).setText(server.lastSmsCode("13700000009"));
        ((EditText) reg.findViewById(R.id.et_password)).setText("fish2024");
        ((EditText) reg.findViewById(R.id.et_confirm_password)).setText("fish2024");
        reg.findViewById(R.id.tv_register).performClick();
        waitUntil("registered", reg::isFinishing);

        // A new account gets a nickname made of a fixed prefix and the last four digits of the
        // phone, so a number ending 0009 gives the suffix 0009.
        assertLoggedIn("钓友0009");
        next(reg, MainActivity.class);
        // Logging in with the chosen password proves that the server stored both the account and
        // its password.
        assertEquals("钓友0009", passwordLogin("13700000009", "fish2024").getNickname());
    }

    @Test
    public void registerChecksInOrderThenServerCode() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View submit = reg.findViewById(R.id.tv_register);
        CheckBox protocol = reg.findViewById(R.id.cb_protocol);
        // The agreement box starts ticked; it is unticked so the first check can be seen.
        assertTrue(protocol.isChecked());
        protocol.performClick();
        submit.performClick();
        // Checks fail one at a time in a fixed order: agreement, phone, code, password format,
        // password match, and only then the server.
        assertEquals("请阅读用户协议", ShadowToast.getTextOfLatestToast());
        protocol.performClick();
        submit.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13700000009");
        submit.performClick();
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_auth_code)).setText("123456");
        ((EditText) reg.findViewById(R.id.et_password)).setText("abc");
        ((EditText) reg.findViewById(R.id.et_confirm_password)).setText("abc");
        submit.performClick();
        // Three characters fail the rule of 6 to 20 letters and digits before the match check is
        // reached.
        assertEquals("请输入6-20位纯英文和数字的组合", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_password)).setText("fish2024");
        ((EditText) reg.findViewById(R.id.et_confirm_password)).setText("fish2025");
        submit.performClick();
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_confirm_password)).setText("fish2024");
        submit.performClick();
        // All local checks pass, so the code reaches the server even though none was requested;
        // the server refuses it, the screen stays open and nothing is logged in.
        waitUntil("server refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertNull(CacheManger.getInstance().getLoginInfo(reg));
    }

    @Test
    public void j05ResetForgottenPassword() throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        // The forgotten-password link is on the password page of the login screen.
        page(login, LoginForResultFragment.class).findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity reset = next(login, ForgetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000002");
        reset.findViewById(R.id.btn_send_authcode).performClick();
        waitUntil("code sent", () -> server.lastSmsCode("13800000002") != null);
        ((EditText) reset.findViewById(R.id.et_auth_code)).setText(server.lastSmsCode("13800000002"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass9");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass9");
        reset.findViewById(R.id.rl_confirm_update).performClick();
        waitUntil("reset", reset::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A password login with the new password answers with the same account id, so the reset
        // changed this user's password.
        assertEquals(10002, passwordLogin("13800000002", "newpass9").getId());
    }

    @Test
    public void resetRefusesBadFormatMismatchAndWrongCode() throws Exception {
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) reset.findViewById(R.id.et_auth_code)).setText("123456");
        ((EditText) reset.findViewById(R.id.et_password)).setText("new pass");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("new pass");
        View submit = reset.findViewById(R.id.rl_confirm_update);
        // A space in the password fails the format check first, before the two fields are
        // compared.
        submit.performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass9");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass8");
        submit.performClick();
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass9");
        // With the format and the match both passing, the unsent code is refused by the server and
        // the screen stays open.
        submit.performClick();
        waitUntil("server refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void j63ViewMyProfile() throws Exception {
        // Logs in first so the Me tab opens in its logged-in state.
        logIn("13800000001");
        MainActivity main = meTab();
        main.findViewById(R.id.user_data).performClick();
        UserData profile = next(main, UserData.class);
        String shown = texts(profile.getWindow().getDecorView());
        // These are the values expected for account 10001: nickname, id, sex, signature and
        // region.
        for (String s : new String[]{"老钓手", "ID:10001", "男", "周末必出钓", "广东 深圳"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    @Test
    public void j64EditMyProfileAndAvatar() throws Exception {
        logIn("13800000001");
        MainActivity main = meTab();
        main.findViewById(R.id.edit_user_data).performClick();
        // The profile screen is built by hand from the captured intent, so its controller can be
        // paused and resumed later to reload it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserData.class.getName(), open.getComponent().getClassName());
        ActivityController<UserData> shown = Robolectric.buildActivity(UserData.class, open).setup();
        UserData profile = shown.get();
        profile.findViewById(R.id.save_fish).performClick();
        EditUserData edit = next(profile, EditUserData.class);
        ((EditText) edit.findViewById(R.id.user_nick_name)).setText("钓鱼老王");
        ((EditText) edit.findViewById(R.id.user_signature)).setText("夜钓鲫鱼");
        edit.findViewById(R.id.sex).performClick();
        // Picks the second option of the sex dialog, which is stored as 2 and later shown on the
        // profile as female.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_content2).performClick();
        edit.findViewById(R.id.save_fish).performClick();
        waitUntil("saved", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving finishes the editor and rewrites all three login copies with the new nickname and
        // sex.
        assertEquals("2", assertLoggedIn("钓鱼老王").getSex());

        profile.findViewById(R.id.save_fish).performClick();
        edit = next(profile, EditUserData.class);
        edit.findViewById(R.id.edit_head).performClick();
        // The avatar button opens the image selector for a result, and the chosen file comes back
        // in its outputList extra.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", smallImage()));
        // The stored login changes once the upload's key, prefixed with the user id and a slash,
        // is saved into it.
        waitUntil("portrait saved", () -> SPUtils.get(main, "login_info", "").toString().contains("10001/"));
        Login stored = assertLoggedIn("钓鱼老王");
        // The key has the form user id, slash, a hex name, then .jpg, and the object under that
        // key on the server must be non-empty.
        assertTrue(stored.getPortriat(), stored.getPortriat().matches("10001/[0-9a-f]+\\.jpg"));
        assertTrue(stored(stored.getPortriat()) > 0);

        // Pausing and resuming makes the profile screen read the stored login again and show the
        // edits.
        String text = texts(shown.pause().resume().get().getWindow().getDecorView());
        assertTrue(text, text.contains("钓鱼老王") && text.contains("女") && text.contains("夜钓鲫鱼"));
        assertUploadShown(profile.findViewById(R.id.user_head));
        assertUploadShown(meTab().findViewById(R.id.img_user_head));
        String kept = new Gson().toJson(stored);
        // A fresh server login must return exactly what was stored locally, so the server holds
        // the same edits.
        assertEquals(kept, new Gson().toJson(passwordLogin("13800000001", "abc123")));
    }

    @Test
    public void editRefusesEmptyNicknameAndUploadWithoutLogin() throws Exception {
        logIn("13800000002");
        EditUserData edit = Robolectric.buildActivity(EditUserData.class).setup().get();
        ((EditText) edit.findViewById(R.id.user_nick_name)).setText(" ");
        // A nickname of one space is sent and refused by the server; the cached nickname stays the
        // old one.
        edit.findViewById(R.id.save_fish).performClick();
        waitUntil("server refusal", () -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("小鱼儿", CacheManger.getInstance().getLoginInfo(edit).getNickname());

        // Clearing only the login flag, with the login data left in place, is enough for the
        // upload to be refused.
        SPUtils.put(edit, "is_login", false);
        edit.findViewById(R.id.edit_head).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", smallImage()));
        waitUntil("refused", () -> "登录信息缺失,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j67LogOutAndBackIn() throws Exception {
        logIn("13800000002");
        MainActivity main = meTab();
        // On the Me tab this row opens the settings screen.
        main.findViewById(R.id.rl_me_insurance_inquiry).performClick();
        MySettingsActivity settings = next(main, MySettingsActivity.class);
        settings.findViewById(R.id.login_out).performClick();

        assertFalse((boolean) SPUtils.get(settings, "is_login", true));
        // The default passed here differs from the expected value, so the assertion shows the key
        // was written, not merely missing.
        assertEquals("", SPUtils.get(settings, "login_info", "x"));
        assertNull(CacheManger.getInstance().getLoginInfo(settings));
        assertNull(HpApplication.getInstance().getLogin());
        // Logging out closes both the settings screen and the main screen behind it, then opens
        // the login screen with login_type 1.
        assertTrue(main.isFinishing() && settings.isFinishing());
        LoginForResultActivity login = next(settings, LoginForResultActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("login_type", 0));
        View tab = page(login, LoginForResultFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText("13800000001");
        ((EditText) tab.findViewById(R.id.et_password)).setText("abc123");
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen closed", login::isFinishing);
        assertLoggedIn("老钓手");
        next(login, MainActivity.class);

        settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        settings.findViewById(R.id.login_out).performClick();
        // The first click logs the new login out; the second finds nobody logged in and only shows
        // the not-logged-in toast.
        settings.findViewById(R.id.login_out).performClick();
        assertEquals("你还没登录", ShadowToast.getTextOfLatestToast());
    }

    private MainActivity meTab() {
        // Builds the main screen fresh and switches to the Me tab, where the account rows live.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        return main;
    }

    /**
     * Matches the exact class, so a subclass of the requested fragment type is not found; the test
     * fails if the page is missing.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** SP, CacheManger and HpApplication hold the same login; returns it. */
    private static Login assertLoggedIn(String nickname) {
        // A throwaway activity supplies a Context for reading preferences and the cache.
        Activity any = Robolectric.setupActivity(Activity.class);
        assertTrue((boolean) SPUtils.get(any, "is_login", false));
        Login sp = new Gson().fromJson((String) SPUtils.get(any, "login_info", ""), Login.class);
        Login cached = CacheManger.getInstance().getLoginInfo(any);
        assertEquals(nickname, sp.getNickname());
        // The logins are compared as Gson JSON, so every serialised field must match, not just the
        // nickname.
        assertEquals(new Gson().toJson(sp), new Gson().toJson(cached));
        assertEquals(new Gson().toJson(sp), new Gson().toJson(HpApplication.getInstance().getLogin()));
        return cached;
    }

    /** Logs in again through the password page and returns what the server answered. */
    private Login passwordLogin(String mobile, String password) throws Exception {
        LoginForResultActivity login = Robolectric.buildActivity(LoginForResultActivity.class).setup().get();
        View tab = page(login, LoginForResultFragment.class);
        ((EditText) tab.findViewById(R.id.et_normal_login)).setText(mobile);
        ((EditText) tab.findViewById(R.id.et_password)).setText(password);
        tab.findViewById(R.id.btn_login).performClick();
        waitUntil("login of " + mobile, login::isFinishing);
        // Reads the login only after the screen has finished, so the value comes from this login.
        return HpApplication.getInstance().getLogin();
    }

    private static ArrayList<String> smallImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // A 40 by 30 bitmap filled with one colour is written as a PNG to the app cache, so the
        // selector result can point at a real file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> list = new ArrayList<>();
        // The list takes the place of the selector's outputList extra and holds the one path.
        list.add(file.getPath());
        return list;
    }

    /**
     * The head shows the 40x30 upload fetched from the stand-in (cut to a 30px circle), faded in
     * over the placeholder.
     */
    private void assertUploadShown(ImageView head) throws Exception {
        waitUntil("uploaded portrait shown", () -> head.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the transition is the image faded in over the placeholder; getCurrent unwraps
        // any state wrapper around it.
        Drawable shown = ((TransitionDrawable) head.getDrawable()).getDrawable(1).getCurrent();
        Bitmap bitmap = ((GlideBitmapDrawable) shown).getBitmap();
        assertEquals("30x30", bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** Size of the object the stand-in storage holds under this key. */
    private int stored(String key) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Fetches the object by its key from the user-portrait path under the API base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "user-portrait/" + key).openConnection();
        try (InputStream in = c.getInputStream()) {
            int n = 0;
            // Counts bytes one read at a time until the end of the stream, so the count is the
            // object's size.
            while (in.read() >= 0) {
                n++;
            }
            return n;
        }
    }
}
