/*
 * Exercises the site detail screen and the screens around it against the sites, posts, catches,
 * comments and shops the test setup serves. Most tests enter through openSite, then switch tabs
 * with tab. Rows are located by content through row and find, because positions depend on the
 * order of the data. Screens that the UI does not open directly are built with Robolectric from an
 * Intent carrying a bean read from a live list adapter. Login state comes from the inherited logIn
 * and must be set before a screen is used for actions that need it.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.main.AuthSiteActivity;
import com.velvotix.app.customer.main.FishGetDetailActivity;
import com.velvotix.app.customer.main.FishGetDetailActivity2;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.activity.DynamicSiteDetailActivity;
import com.velvotix.app.customer.main.preview.PhotoPreviewActivity;
import com.velvotix.app.customer.main.sitedetail.activity.PublishVideoActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.LoginForResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12–J16: a site's page with its posts and catches, info, nearby shops, publishing a catch; the
 * other site-detail screens.
 */
public class SiteDetailJobsTest extends AppTestBase {


    /** Opens the main screen and taps the site row of the given name. */
    private SiteDetailActivity openSite(String name) throws Exception {
        // The wait uses find rather than row, because row throws while the list is still empty or
        // unset. The position is looked up once more for the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LoadMoreListView list = (LoadMoreListView) main.findViewById(R.id.list_view);
        waitUntil("site listed", () -> find(list, name) >= 0);
        list.performItemClick(null, find(list, name), 0);
        return next(main, SiteDetailActivity.class);
    }

    /** The position of the row whose item has the given name (site, catch, post or shop). */
    private static int row(AdapterView<?> list, String name) {
        // Turns a missing row into an AssertionError that names the text, so a test fails at the
        // lookup instead of clicking position -1.
        int pos = find(list, name);
        if (pos < 0) {
            throw new AssertionError("no row " + name);
        }
        return pos;
    }

    /**
     * Returns -1 both when no adapter is set yet and when nothing matches, so waiting code can
     * poll it before the list fills.
     */
    private static int find(AdapterView<?> list, String name) {
        if (list.getAdapter() == null) {
            return -1;
        }
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // Scans every adapter position, not only the attached children, so rows scrolled out of
        // view are found too. On duplicates the first match wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            // An item matches when it is one of five bean types and its name or content equals the
            // text exactly. && binds tighter than ||, so each instanceof guards its own cast.
            if (o instanceof SiteList && name.equals(((SiteList) o).getFishSiteName())
                    || o instanceof FishGet && name.equals(((FishGet) o).getContent())
                    || o instanceof DynamicSite && name.equals(((DynamicSite) o).getContent())
                    || o instanceof Comment && name.equals(((Comment) o).getContent())
                    || o instanceof FTShopList.ItemsBean && name.equals(((FTShopList.ItemsBean) o).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a tab of the detail screen and returns the fragment it shows. */
    private static View tab(SiteDetailActivity detail, int radioId, String tag) {
        // After the click, the tagged fragment must exist and be visible. The single assertion
        // covers both a missing fragment and one that was added but hidden. Because the assertion
        // runs first, f.getView is only reached when f is non-null.
        detail.findViewById(radioId).performClick();
        Fragment f = detail.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " shown", f != null && f.isVisible());
        return f.getView();
    }

    @Test
    public void j14SiteDetailShowsTheSiteAndItsTabs() throws Exception {
        SiteDetailActivity detail = openSite("西丽湖钓场");
        // The header values are present at once, while posts and catches load later and are waited
        // for separately.
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("平台认证") && shown.contains("25 关注") && shown.contains("剩余17张"));
        waitUntil("site posts and catches", () -> texts(detail.getWindow().getDecorView()).contains("今日放鲫鱼500斤")
                && texts(detail.getWindow().getDecorView()).contains("上午连竿,收获十斤鲫鱼"));
        // The cart bar is hidden on the home tab when the screen opens.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cart_bottom).getVisibility());

        // Only the ticket tab, MemberFragment, shows rl_cart_bottom. Going back to the home tab
        // must hide it again.
        tab(detail, R.id.rb_site_detail_nav_detail, "ImFragment");
        tab(detail, R.id.rb_site_detail_nav_strategy, "InterestFragment");
        tab(detail, R.id.rb_site_detail_nav_ticket, "MemberFragment");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_cart_bottom).getVisibility());
        tab(detail, R.id.rb_site_detail_nav_home, "HomeFragment");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cart_bottom).getVisibility());

        // The header image click is checked through the component of the started intent only, so
        // PhotoPreviewActivity is never built.
        detail.findViewById(R.id.tv_auth_site).performClick();
        next(detail, AuthSiteActivity.class);
        detail.findViewById(R.id.img_header).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void j15SiteInfoPondsCallAndNavigate() throws Exception {
        SiteDetailActivity detail = openSite("西丽湖钓场");
        View info = tab(detail, R.id.rb_site_detail_nav_detail, "ImFragment");
        // Pond lines arrive after the tab opens, so the test waits for the first one. It then
        // checks the rest in one assertion whose message is the whole visible text.
        waitUntil("ponds shown", () -> texts(info).contains("一号塘：面积约12亩"));
        String shown = texts(info);
        assertTrue(shown, shown.contains("深圳市南山区西丽湖路88号") && shown.contains("停车场,餐饮,遮阳钓位")
                && shown.contains("一号塘：钟塘，60元/15小时，限带10斤") && shown.contains("二号塘：斤塘，0元/次，带鱼25元/斤"));

        // The phone row starts the dialer with ACTION_DIAL and a tel: URI made from the site's
        // number.
        info.findViewById(R.id.rl_show_tel).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712340001", dial.getDataString());

        // No map client is installed under Robolectric, so the location row must show the
        // missing-client toast.
        info.findViewById(R.id.rl_loc).performClick();
        assertEquals("没有安装高德/百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j15PhoneAndCoordinateChecks() throws Exception {
        // This site's phone number fails the format check. Zeroing the latitude on the screen's
        // own site object before the info tab is built makes the coordinate check fail too.
        SiteDetailActivity detail = openSite("龙岗野塘");
        // As a site the server sends without coordinates.
        detail.getSite().setLatitude(0);
        View info = tab(detail, R.id.rb_site_detail_nav_detail, "ImFragment");
        info.findViewById(R.id.rl_show_tel).performClick();
        assertEquals("电话格式不对", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.rl_loc).performClick();
        assertEquals("坐标错误", ShadowToast.getTextOfLatestToast());
        // Neither failed check may start an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void j16TackleShopsNearTheSite() throws Exception {
        SiteDetailActivity detail = openSite("西丽湖钓场");
        // The shop list is limited to shops near the site: two fixture shops must show and a third
        // must not.
        View shops = tab(detail, R.id.rb_site_detail_nav_strategy, "InterestFragment");
        final LoadMoreListView list = (LoadMoreListView) shops.findViewById(R.id.fish_point_loadMoreListView);
        waitUntil("shops listed", () -> texts(list).contains("南山渔具大师"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("南山渔具大师") && shown.contains("宝安渔具店") && !shown.contains("天河钓具城"));

        // The row click opens FTMainActivity with the shop bean as the shop extra and type 0. The
        // default of -1 makes a missing extra fail the check.
        list.performItemClick(null, row(list, "南山渔具大师"), 0);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(FTMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("南山渔具大师", ((FTShopList.ItemsBean) open.getSerializableExtra("shop")).getName());
        assertEquals(0, open.getIntExtra("type", -1));

        // getChildAt indexes attached children, which equals the adapter position only while the
        // list is at the top with no headers. This holds here because the shop is in the first
        // rows.
        View pay = list.getChildAt(row(list, "南山渔具大师")).findViewById(R.id.rl_online_pay);
        pay.performClick();
        Intent payShop = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayPiaoActivity.class.getName(), payShop.getComponent().getClassName());
        assertEquals("南山渔具大师", ((FTShopList.ItemsBean) payShop.getSerializableExtra("shop")).getName());
    }

    /** The text of a view under the given one, by id. */
    private static String text(View in, int id) {
        // The id is looked up under the given view, so on a list row it reads that row's own label
        // and not another view with the same id.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    @Test
    public void j12LikeAndCommentACatchFromTheSitePage() throws Exception {
        // The user is logged in, since liking and commenting otherwise start the login screen, as
        // j12CommentAndLikeChecks shows.
        logIn("13800000001");
        SiteDetailActivity detail = openSite("西丽湖钓场");
        final ListView catches = (ListView) detail.findViewById(R.id.lv_fish_get);
        waitUntil("catches listed", () -> texts(catches).contains("上午连竿,收获十斤鲫鱼"));
        // pos is reused after returning from the detail screen, so the catch must stay at the same
        // row.
        final int pos = row(catches, "上午连竿,收获十斤鲫鱼");
        catches.performItemClick(null, pos, 0);
        final FishGetDetailActivity2 fishGet = next(detail, FishGetDetailActivity2.class);
        final View page = fishGet.getWindow().getDecorView();
        assertEquals("上午连竿,收获十斤鲫鱼", text(page, R.id.tv_title));

        page.findViewById(R.id.rl_fish_get_like).performClick();
        // One like takes the count to 4, so the fixture catch starts at 3. That is the count
        // j12CommentAndLikeChecks sees unchanged.
        waitUntil("catch liked", () -> "4".equals(text(page, R.id.tv_like_num)));
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("稳住,下次爆护");
        page.findViewById(R.id.tv_send_comment).performClick();
        final ListView comments = (ListView) page.findViewById(R.id.list_view_comment);
        // After sending, the new comment is listed and the header reads 2, the existing comment
        // plus the new one. The input box must then be empty.
        waitUntil("comment listed", () -> texts(comments).contains("稳住,下次爆护"));
        assertEquals("评论（2）", text(page, R.id.tv_comment));
        assertEquals("", text(page, R.id.et_comment_content));
        // The other, pre-existing comment is found by its text. After one like its own counter
        // must read 1.
        final View other = comments.getChildAt(row(comments, "厉害了!"));
        other.findViewById(R.id.rl_comment_like).performClick();
        waitUntil("comment liked", () -> "1".equals(text(other, R.id.tv_like_num)));

        // Back must finish the detail screen. The catch row on the site page must then show
        // comment count 2 and like count 4 without the test reloading the list.
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(fishGet.isFinishing());
        waitUntil("row updated", () -> "2".equals(text(catches.getChildAt(pos), R.id.tv_comment_num)));
        assertEquals("4", text(catches.getChildAt(pos), R.id.tv_like_num));

        // Reopening reads the comments again. The liked comment must keep count 1 and its icon
        // must come from img_like_press, so the like outlived the first screen.
        catches.performItemClick(null, pos, 0);
        FishGetDetailActivity2 again = next(detail, FishGetDetailActivity2.class);
        final ListView stored = (ListView) again.findViewById(R.id.list_view_comment);
        waitUntil("comments read back", () -> texts(stored).contains("稳住,下次爆护"));
        View liked = stored.getChildAt(row(stored, "厉害了!"));
        assertEquals("1", text(liked, R.id.tv_like_num));
        ImageView icon = (ImageView) liked.findViewById(R.id.img_like);
        assertEquals(R.drawable.img_like_press, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void j12CommentAndLikeChecks() throws Exception {
        SiteDetailActivity detail = openSite("西丽湖钓场");
        final ListView catches = (ListView) detail.findViewById(R.id.lv_fish_get);
        waitUntil("catches listed", () -> texts(catches).contains("上午连竿,收获十斤鲫鱼"));
        // No login here. The first detail screen is built directly from the FishGet taken out of
        // the live adapter, with the fish_get and site_name extras.
        FishGet share = (FishGet) catches.getAdapter().getItem(row(catches, "上午连竿,收获十斤鲫鱼"));
        Intent intent = new Intent(detail, FishGetDetailActivity.class)
                .putExtra("fish_get", share).putExtra("site_name", "西丽湖钓场");
        FishGetDetailActivity v1 = Robolectric.buildActivity(FishGetDetailActivity.class, intent).setup().get();
        final ListView comments = (ListView) v1.findViewById(R.id.list_view_comment);
        waitUntil("comments listed", () -> texts(comments).contains("厉害了!"));

        // An empty comment is rejected with a toast before any login check happens.
        v1.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) v1.findViewById(R.id.et_comment_content)).setText("学习了");
        // With text but no login, sending and liking each start LoginForResultActivity. The like
        // count stays at the fixture's 3.
        v1.findViewById(R.id.tv_send_comment).performClick();
        next(v1, LoginForResultActivity.class);
        v1.findViewById(R.id.rl_fish_get_like).performClick();
        next(v1, LoginForResultActivity.class);
        assertEquals("3", text(v1.getWindow().getDecorView(), R.id.tv_like_num));
    }

    @Test
    public void j12SitePostsOpenTheirDetail() throws Exception {
        SiteDetailActivity detail = openSite("西丽湖钓场");
        final ListView posts = (ListView) detail.findViewById(R.id.lv_dynamic);
        waitUntil("posts listed", () -> texts(posts).contains("放鱼现场视频"));
        // The video post is read from the posts list and handed over as dyna_site.
        DynamicSite video = (DynamicSite) posts.getAdapter().getItem(row(posts, "放鱼现场视频"));
        Intent intent = new Intent(detail, DynamicSiteDetailActivity.class)
                .putExtra("dyna_site", video).putExtra("site_name", "西丽湖钓场");
        DynamicSiteDetailActivity v1 = Robolectric.buildActivity(DynamicSiteDetailActivity.class, intent).setup().get();
        String shown = texts(v1.getWindow().getDecorView());
        assertTrue(shown, shown.contains("放鱼现场视频") && shown.contains("西丽湖钓场"));
        // For a video post the video view shows and the web view for text posts stays hidden.
        assertEquals(View.VISIBLE, v1.findViewById(R.id.rl_video_view).getVisibility());
        assertEquals(View.GONE, v1.findViewById(R.id.web_view_dyn_site).getVisibility());
    }

    @Test
    public void otherSiteDetailScreensShowASite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LoadMoreListView list = (LoadMoreListView) main.findViewById(R.id.list_view);
        waitUntil("site listed", () -> find(list, "石岩水库钓场") >= 0);
        // The same SiteList bean feeds three screens. Two read it from the site extra and
        // SiteDetailForPutFishActivity reads it from site_info.
        SiteList site = (SiteList) list.getAdapter().getItem(find(list, "石岩水库钓场"));
        Activity[] screens = {
                Robolectric.buildActivity(SiteDetailFollowSiteActivity.class,
                        new Intent(main, SiteDetailFollowSiteActivity.class).putExtra("site", site)).setup().get(),
                Robolectric.buildActivity(SiteDetailForPutFishActivity.class,
                        new Intent(main, SiteDetailForPutFishActivity.class).putExtra("site_info", site)).setup().get(),
                Robolectric.buildActivity(SiteDetailSearchResultActivity.class,
                        new Intent(main, SiteDetailSearchResultActivity.class).putExtra("site", site)).setup().get()};
        for (final Activity screen : screens) {
            // The screen's toString is part of the label, so a timeout names the screen that
            // failed. Each screen must show the site's stocking post once it loads, then the name,
            // auth label and 12 followers.
            waitUntil("site shown on " + screen, () -> texts(screen.getWindow().getDecorView()).contains("周六放鲢鳙2000斤"));
            String shown = texts(screen.getWindow().getDecorView());
            assertTrue(shown, shown.contains("石岩水库钓场") && shown.contains("塘主认证") && shown.contains("12 关注"));
        }
        // SiteDetailActivity2 is started with no extras, and only its tab labels are checked.
        SiteDetailActivity2 tabs = Robolectric.buildActivity(SiteDetailActivity2.class).setup().get();
        String shown = texts(tabs.getWindow().getDecorView());
        assertTrue(shown, shown.contains("主页") && shown.contains("购票"));
    }

    /** A recorded video as the camera screen would leave it, and the publish screen for it. */
    private PublishVideoActivity publishScreen() throws Exception {
        // A small file named catch.mp4 in the app's files directory stands in for the camera
        // output. Its path, a duration of 8, publish_type 1 and site_id 1 go in as extras.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "catch.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class)
                .putExtra("video_path", video.getPath()).putExtra("dur", 8)
                .putExtra("publish_type", 1).putExtra("site_id", 1);
        return Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
    }

    @Test
    public void j13PublishACatchVideo() throws Exception {
        // Publishing needs a login and content. With both, the upload toast shows, the screen
        // finishes and it returns RESULT_OK.
        logIn("13800000001");
        PublishVideoActivity publish = publishScreen();
        ((EditText) publish.findViewById(R.id.et_content)).setText("夜钓大板鲫");
        publish.findViewById(R.id.tv_publish).performClick();
        waitUntil("published", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // The published catch then appears in the site's catch list with its play icon visible,
        // and its detail screen shows the video placeholder.
        SiteDetailActivity detail = openSite("西丽湖钓场");
        final ListView catches = (ListView) detail.findViewById(R.id.lv_fish_get);
        waitUntil("catch listed", () -> texts(catches).contains("夜钓大板鲫"));
        int pos = row(catches, "夜钓大板鲫");
        assertEquals(View.VISIBLE, catches.getChildAt(pos).findViewById(R.id.img_play_icon).getVisibility());
        catches.performItemClick(null, pos, 0);
        FishGetDetailActivity2 shown = next(detail, FishGetDetailActivity2.class);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fl_img_placeholde).getVisibility());
    }

    @Test
    public void j13PublishChecks() throws Exception {
        PublishVideoActivity publish = publishScreen();
        // With no login, publish starts LoginForResultActivity first.
        publish.findViewById(R.id.tv_publish).performClick();
        Intent login = shadowOf(publish).getNextStartedActivity();
        assertEquals(LoginForResultActivity.class.getName(), login.getComponent().getClassName());
        logIn("13800000002");
        // After the login, feeding RESULT_OK back through receiveResult must resume publishing,
        // which then stops at the empty-content toast and leaves the screen open.
        shadowOf(publish).receiveResult(login, Activity.RESULT_OK, new Intent());
        waitUntil("content asked for", () -> "请输入发布内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
    }
}
