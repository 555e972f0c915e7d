/*
 * Tests the tackle-shop features end to end against the server at api_base_url: browsing and
 * filtering the shop tab, keyword search with stored history, a shop's home and owner pages,
 * praise, collect, like and follow, paying a shop, and the scan screen. Each test builds
 * activities with Robolectric, taps views, and turns each started intent into the next activity
 * through next. Asynchronous loads are awaited by waitUntil polls on view state and not by fixed
 * delays. openShop finds a shop row by the id of its adapter bean; tab, menuTab and panel reach
 * into fragment and DropDownMenu view trees by tag and child index. Server data keeps earlier
 * changes, so counts read later in a test depend on taps made before them.
 */
package com.velvotix.app.customer.fishtool;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvotix.app.customer.AppTestBase;
import com.velvotix.app.customer.LoadingActivity;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.FTSeachActivity;
import com.velvotix.app.customer.fishtool.activity.FTSearchResultActivity;
import com.velvotix.app.customer.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.customer.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoErrorActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoSuccussActivity;
import com.velvotix.app.customer.fishtool.activity.ScanActivity;
import com.velvotix.app.customer.fishtool.activity.ScanResultActivity;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.main.pay.WXPay;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.view.DropDownMenu;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25-J33: tackle shops, their pages and owners, paying a shop, scanning a code. */
public class ShopJobsTest extends AppTestBase {

    @Test
    public void browseShopsByCityAreaAndCertification() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls the is_load_region flag, false by default, until the splash has stored it as true;
        // the looper is idled only afterwards.
        waitUntil("regions stored", () -> (boolean) SPUtils.get(splash, "is_load_region", false));
        // Two seconds of main-looper time let the tasks the splash posted run, so it has started
        // the guide screen before next looks for it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoadingActivity guide = next(splash, LoadingActivity.class);
        guide.findViewById(R.id.tv_guide_skip).performClick();
        MainActivity main = next(guide, MainActivity.class);
        main.findViewById(R.id.tv_tab_shop).performClick();
        // The tab's view is found through the fragment manager by its tag; a wrong tag makes tab
        // throw a NullPointerException.
        View tab = tab(main, "DashiFragment");
        ListView shops = (ListView) tab.findViewById(R.id.list_view);
        // names counts only ItemsBean rows, so other adapter entries cannot make the size reach 3
        // early.
        waitUntil("shop list filled", () -> names(shops).size() == 3);
        assertEquals("[福田钓具行, 南山渔具大师, 宝安渔具店]", names(shops).toString());
        // Row 0 keeps its online-pay area invisible, while row 1's area opens the pay screen; this
        // is checked only by the class of the started intent.
        assertEquals(View.INVISIBLE, shops.getAdapter().getView(0, null, shops).findViewById(R.id.rl_online_pay).getVisibility());
        shops.getAdapter().getView(1, null, shops).findViewById(R.id.rl_online_pay).performClick();
        assertEquals(PayPiaoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Menu tabs 0, 1 and 2 act below as the city, area and certification filters, and they
        // combine. Area alone leaves one of the three shops; area plus certification leaves none;
        // the unrestricted area row with the certification kept leaves a different single shop.
        DropDownMenu menu = (DropDownMenu) tab.findViewById(R.id.dropDownMenu);
        menuTab(menu, 1).performClick();
        ListView areas = (ListView) panel(menu, 1);
        clickRow(areas, "南山区");
        waitUntil("area filtered", () -> names(shops).toString().equals("[南山渔具大师]"));
        menuTab(menu, 2).performClick();
        clickRow((ListView) panel(menu, 2), "实名认证");
        View noData = tab.findViewById(R.id.rl_no_data);
        // An empty result shows the no-data view; isShown also needs every parent to be visible.
        waitUntil("nothing certified by name in the area", () -> noData.isShown());
        menuTab(menu, 1).performClick();
        clickRow(areas, "不限");
        waitUntil("certified by name in the city", () -> names(shops).toString().equals("[福田钓具行]"));

        // Picking another city reloads the list for that city. It stores the city name without its
        // last character under currentCityName, and puts the certification tab back to its default
        // label even though a certification was chosen before.
        menuTab(menu, 0).performClick();
        clickRow((ListView) tab.findViewById(R.id.lv_city), "广州市");
        waitUntil("other city listed", () -> names(shops).toString().equals("[天河钓具城]"));
        assertEquals("广州", SPUtils.get(main, "currentCityName", ""));
        assertEquals("认证", menuTab(menu, 2).getText().toString());

        // A tap on the whole row opens the shop with type 0. openShopFromList with rl_left_img
        // gives type 1, which shows the owner fragment first, as shopHomeShowsNearbySitesAndPhotos
        // checks.
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        FTMainActivity shop = next(main, FTMainActivity.class);
        assertEquals(0, shop.getIntent().getIntExtra("type", -1));
        assertEquals("天河钓具城", ((TextView) shop.findViewById(R.id.shop_home_name)).getText().toString());
    }

    @Test
    public void searchShopsKeepsHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        tab(main, "DashiFragment").findViewById(R.id.rl_search).performClick();
        FTSeachActivity search = next(main, FTSeachActivity.class);
        // With an empty search box the button only shows a toast and starts no activity.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_searchbar)).setText("钓具");
        search.findViewById(R.id.tv_search).performClick();
        FTSearchResultActivity result = next(search, FTSearchResultActivity.class);
        ListView list = (ListView) result.findViewById(R.id.list_view);
        waitUntil("results listed", () -> names(list).size() == 2);
        assertEquals("[福田钓具行, 天河钓具城]", names(list).toString());
        // History is kept as one comma-separated string under ft_history in the search_ft_history
        // preferences; after one search it holds just that word.
        assertEquals("钓具", RuntimeEnvironment.getApplication().getSharedPreferences("search_ft_history", 0).getString("ft_history", ""));

        // The controller is kept so this screen can be paused and resumed further down; its
        // history list is checked only after that.
        ActivityController<FTSeachActivity> againScreen = Robolectric.buildActivity(FTSeachActivity.class).setup();
        FTSeachActivity again = againScreen.get();
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        assertTrue(again.findViewById(R.id.layout).isShown());
        // A tap on the first history row searches that word again and opens the result screen,
        // just like typing it.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        FTSearchResultActivity fromHistory = next(again, FTSearchResultActivity.class);
        ListView list2 = (ListView) fromHistory.findViewById(R.id.list_view);
        waitUntil("results listed again", () -> names(list2).size() == 2);
        list2.performItemClick(list2.getAdapter().getView(1, null, list2), 1, 0);
        FTMainActivity shop = next(fromHistory, FTMainActivity.class);
        assertEquals("天河钓具城", ((TextView) shop.findViewById(R.id.shop_home_name)).getText().toString());

        SharedPreferences sp = again.getSharedPreferences("search_ft_history", 0);
        // Searching one new word and then the earlier word again turns the stored value into the
        // earlier word followed by the new one. The newest key goes first, and a repeated key
        // moves to the front and does not appear twice.
        for (String key : new String[]{"南山", "钓具"}) {
            ((EditText) again.findViewById(R.id.et_searchbar)).setText(key);
            again.findViewById(R.id.tv_search).performClick();
        }
        assertEquals("钓具,南山", sp.getString("ft_history", ""));
        // Pausing and resuming makes the screen show the updated history. The loop stops before
        // the footer rows because a ListView with footers wraps its adapter and counts the footers
        // as items, so getCount alone would include them.
        againScreen.pause().resume();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount() - history.getFooterViewsCount(); i++) {
            shown.add(history.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("钓具", "南山"), shown);
        // Clearing shows a toast, sets the stored string to empty, and hides the history layout
        // again.
        again.findViewById(R.id.btn_clear_history).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp.getString("ft_history", ""));
        assertFalse(again.findViewById(R.id.layout).isShown());
    }

    @Test
    public void shopHomeShowsNearbySitesAndPhotos() throws Exception {
        // Opening through the row's left image gives type 1, so the owner fragment is on screen
        // before rl_shop switches to the shop-home fragment.
        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, R.id.rl_left_img);
        assertEquals(1, shop.getIntent().getIntExtra("type", -1));
        assertTrue(fragment(shop, FTBossFragment.class).isShown());
        shop.findViewById(R.id.rl_shop).performClick();
        View home = fragment(shop, ShopHomeFragment.class);
        assertEquals("深圳市南山区科技路12号", ((TextView) home.findViewById(R.id.shop_home_address)).getText().toString());
        ListView near = (ListView) home.findViewById(R.id.fishSiteListView);
        // Nearby sites load asynchronously. A row tap opens site detail and the row's buy-ticket
        // button opens the ticket screen; both are checked only by the class of the started
        // intent.
        waitUntil("nearby sites listed", () -> near.getAdapter().getCount() > 0);
        assertTrue(allTexts(near.getAdapter().getView(0, null, near)).contains("西丽湖钓场"));
        near.performItemClick(near.getAdapter().getView(0, null, near), 0, 0);
        assertEquals(SiteDetailActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        near.getAdapter().getView(0, null, near).findViewById(R.id.tv_buy_ticket).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // Robolectric has no map apps installed, so the location button can only show the toast
        // that no map client is present.
        home.findViewById(R.id.shop_home_location).performClick();
        assertEquals("没有安装高德/百度地图客户端", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.shop_home_photo).performClick();
        FTSelelctPicActivity photos = next(shop, FTSelelctPicActivity.class);
        GridView grid = (GridView) photos.findViewById(R.id.gridview);
        // The grid starts with three cells, the first being the shop's first image URL. Tapping
        // cell 2 starts the image selector for a result; the path in the returned outputList is
        // inserted at index 2, so the grid grows from 3 to 4 cells.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("http://img.example/shop/1a.jpg", grid.getAdapter().getItem(0));
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putExtra("outputList", new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg")));
        // receiveResult hands the made-up selector result to onActivityResult with the recorded
        // request, as if the picker had returned.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("/sdcard/DCIM/a.jpg", grid.getAdapter().getItem(2));
    }

    @Test
    public void shopScreenNeedsAShopWithCoordinatesTheServerKnows() throws Exception {
        // Without a shop extra the shop screen finishes during setup.
        assertTrue(Robolectric.buildActivity(FTMainActivity.class).setup().get().isFinishing());
        // A shop parsed from JSON with id 99 and no coordinates: the server's refusal appears as a
        // toast, and the location button reports an unclear destination and opens no map.
        FTShopList.ItemsBean gone = new Gson().fromJson(
                "{\"id\":99,\"uid\":0,\"name\":\"已关闭的店\",\"authStatut\":2}", FTShopList.ItemsBean.class);
        FTMainActivity shop = Robolectric.buildActivity(FTMainActivity.class,
                new Intent().putExtra("shop", gone).putExtra("type", 1)).setup().get();
        waitUntil("server refusal shown", () -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        shop.findViewById(R.id.rl_shop).performClick();
        fragment(shop, ShopHomeFragment.class).findViewById(R.id.shop_home_location).performClick();
        assertEquals("终点坐标不明确，请确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void praiseAndCollectAShop() throws Exception {
        // As a guest, praise sends the user to the login screen and changes no count.
        FTMainActivity guest = openShopFromList(2, 0);
        fragment(guest, ShopHomeFragment.class).findViewById(R.id.shop_home_praise).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Praise goes from 8 to 9 and collect from 3 to 4. Opening the same shop again from the
        // same main screen shows 4, so the new count is not kept only in the screen that made it.
        FTMainActivity shop = openShop(main, 2, 0);
        View home = fragment(shop, ShopHomeFragment.class);
        TextView praise = (TextView) home.findViewById(R.id.like_count);
        TextView collect = (TextView) home.findViewById(R.id.attention_count);
        assertEquals("点赞店铺 8", praise.getText().toString());
        home.findViewById(R.id.shop_home_praise).performClick();
        waitUntil("praised", () -> "点赞店铺 9".equals(praise.getText().toString()));
        home.findViewById(R.id.shop_home_coll).performClick();
        waitUntil("collected", () -> "关注店铺 4".equals(collect.getText().toString()));
        View fromRow = fragment(openShop(main, 2, 0), ShopHomeFragment.class);
        assertEquals("关注店铺 4", ((TextView) fromRow.findViewById(R.id.attention_count)).getText().toString());

        // searchAndOpen reaches the same shop through search, where praise is still 9. A second
        // collect tap takes it back from 4 to 3, and a third opening confirms 3, so collect
        // toggles.
        View again = fragment(searchAndOpen("福田"), ShopHomeFragment.class);
        assertEquals("点赞店铺 9", ((TextView) again.findViewById(R.id.like_count)).getText().toString());
        again.findViewById(R.id.shop_home_coll).performClick();
        TextView collect2 = (TextView) again.findViewById(R.id.attention_count);
        waitUntil("collect taken back", () -> "关注店铺 3".equals(collect2.getText().toString()));
        View third = fragment(searchAndOpen("福田"), ShopHomeFragment.class);
        assertEquals("关注店铺 3", ((TextView) third.findViewById(R.id.attention_count)).getText().toString());
    }

    @Test
    public void ownerPageShowsCountsLabelsAndArticles() throws Exception {
        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, R.id.rl_left_img);
        // Owner counts, nickname, impression labels with their counts, field labels and article
        // rows load separately, so one poll waits until all three adapters are filled.
        View boss = fragment(shop, FTBossFragment.class);
        TextView likes = (TextView) boss.findViewById(R.id.tv_like_num);
        waitUntil("counts shown", () -> "点赞大师 0".equals(likes.getText().toString()));
        assertEquals("关注大师 0", ((TextView) boss.findViewById(R.id.tv_focus_num)).getText().toString());
        assertEquals("渔具王", ((TextView) boss.findViewById(R.id.tv_nick_name)).getText().toString());
        GridView impressions = (GridView) boss.findViewById(R.id.gridview_impression);
        GridView fields = (GridView) boss.findViewById(R.id.gridview_field);
        ListView articles = (ListView) boss.findViewById(R.id.list_view);
        waitUntil("labels and articles shown", () -> impressions.getCount() == 2 && fields.getCount() == 2 && articles.getCount() == 3);
        // The expected strings hold one newline-ended line of text per cell, in adapter order.
        assertEquals("专业(12)\n热情(8)\n", cells(impressions));
        assertEquals("路亚\n台钓\n", cells(fields));
        assertTrue(allTexts(articles.getAdapter().getView(0, null, articles)).contains("【夏季夜钓装备清单】"));

        // Row 2 is clicked as a view and not through performItemClick. It opens the full article
        // list with shop_id 1 and the owner's nickname as extras, and that list has two articles.
        articles.getAdapter().getView(2, null, articles).performClick();
        MoreArticleActivity more = next(shop, MoreArticleActivity.class);
        assertEquals(1, more.getIntent().getLongExtra("shop_id", 0));
        assertEquals("渔具王", more.getIntent().getStringExtra("nickname"));
        ListView all = (ListView) more.findViewById(R.id.list_view);
        waitUntil("articles listed", () -> all.getCount() == 2);
        assertTrue(allTexts(all.getAdapter().getView(1, null, all)).contains("【台钓调漂四步】"));
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        // The article page starts only after an asynchronous step, so the test waits for a queued
        // intent; peek leaves it in place for next to take.
        waitUntil("article page opened", () -> shadowOf(more).peekNextStartedActivity() != null);
        HpAttitudeDetailActivity page = next(more, HpAttitudeDetailActivity.class);
        assertEquals("http://disc.app.example/article/503.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void likeAndFollowTheOwnerAndAddToAnImpression() throws Exception {
        // As a guest, liking the owner sends the user to the login screen.
        FTMainActivity guest = openShopFromList(1, R.id.rl_left_img);
        fragment(guest, FTBossFragment.class).findViewById(R.id.rl_like).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, R.id.rl_left_img);
        View boss = fragment(shop, FTBossFragment.class);
        TextView likes = (TextView) boss.findViewById(R.id.tv_like_num);
        TextView focus = (TextView) boss.findViewById(R.id.tv_focus_num);
        GridView impressions = (GridView) boss.findViewById(R.id.gridview_impression);
        // Baseline of zero likes and two impression labels. Like and follow each add one, and
        // tapping the first impression raises its count from 12 to 13.
        waitUntil("counts and labels shown", () -> "点赞大师 0".equals(likes.getText().toString()) && impressions.getCount() == 2);
        boss.findViewById(R.id.rl_like).performClick();
        waitUntil("owner liked", () -> "点赞大师 1".equals(likes.getText().toString()));
        boss.findViewById(R.id.rl_focus).performClick();
        waitUntil("owner followed", () -> "关注大师 1".equals(focus.getText().toString()));
        impressions.performItemClick(impressions.getAdapter().getView(0, null, impressions), 0, 0);
        waitUntil("impression raised", () -> cells(impressions).startsWith("专业(13)"));

        // A fresh shop screen reads like, follow and impression counts back from the server. A
        // second like tap takes the like back from 1 to 0.
        View again = fragment(openShopFromList(1, R.id.rl_left_img), FTBossFragment.class);
        TextView likes2 = (TextView) again.findViewById(R.id.tv_like_num);
        GridView impressions2 = (GridView) again.findViewById(R.id.gridview_impression);
        waitUntil("stored counts read back", () -> "点赞大师 1".equals(likes2.getText().toString()) && impressions2.getCount() == 2);
        assertEquals("关注大师 1", ((TextView) again.findViewById(R.id.tv_focus_num)).getText().toString());
        assertEquals("专业(13)\n热情(8)\n", cells(impressions2));
        again.findViewById(R.id.rl_like).performClick();
        waitUntil("like taken back", () -> "点赞大师 0".equals(likes2.getText().toString()));
    }

    @Test
    public void impressionRemovedByTheOwnerShowsTheServerMessage() throws Exception {
        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, R.id.rl_left_img);
        GridView impressions = (GridView) fragment(shop, FTBossFragment.class).findViewById(R.id.gridview_impression);
        waitUntil("labels shown", () -> impressions.getCount() == 2);
        // Deletes the second impression label on the server, as the owner's own device would,
        // while the grid still lists it; the label is URI-encoded into the path. Tapping it then
        // gives the server's refusal toast and leaves both labels and counts unchanged.
        call("DELETE", "brand/field/20001/" + Uri.encode("热情"), null);
        impressions.performItemClick(impressions.getAdapter().getView(1, null, impressions), 1, 0);
        waitUntil("refused", () -> "印象不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("专业(12)\n热情(8)\n", cells(impressions));
    }

    @Test
    public void readAndLikeTheOwnersArticles() throws Exception {
        FTMainActivity guest = openShopFromList(1, R.id.rl_left_img);
        ListView guestList = (ListView) fragment(guest, FTBossFragment.class).findViewById(R.id.list_view);
        waitUntil("articles listed", () -> guestList.getCount() == 3);
        // As a guest, the like button of an article row sends the user to the login screen.
        guestList.getAdapter().getView(0, null, guestList).findViewById(R.id.tv_focus).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, R.id.rl_left_img);
        ListView articles = (ListView) fragment(shop, FTBossFragment.class).findViewById(R.id.list_view);
        waitUntil("articles listed", () -> articles.getCount() == 3);
        // Liking article row 1 reloads the list: that row then shows the liked label followed by a
        // user name, and row 0 still shows the plain like label.
        articles.getAdapter().getView(1, null, articles).findViewById(R.id.tv_focus).performClick();
        waitUntil("list reloaded with the like", () -> allTexts(articles.getAdapter().getView(1, null, articles)).contains("已点赞\n小鱼儿"));
        assertTrue(allTexts(articles.getAdapter().getView(0, null, articles)).contains("点赞\n"));

        // Opening the liked article passes type 2 and its main image as extras; the page shows the
        // title and loads the article's URL in its web view.
        articles.performItemClick(articles.getAdapter().getView(1, null, articles), 1, 0);
        waitUntil("article page opened", () -> shadowOf(shop).peekNextStartedActivity() != null);
        HpAttitudeDetailActivity page = next(shop, HpAttitudeDetailActivity.class);
        assertEquals(2, page.getIntent().getIntExtra("type", 0));
        assertEquals("台钓调漂四步", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertEquals("article/2.jpg", page.getIntent().getStringExtra("main_img"));
        assertEquals("http://disc.app.example/article/502.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void payAShopAndSeeTheReward() throws Exception {
        logIn("13800000002");
        FTMainActivity shop = openShopFromList(1, 0);
        fragment(shop, ShopHomeFragment.class).findViewById(R.id.shop_home_pay).performClick();
        PayPiaoActivity pay = next(shop, PayPiaoActivity.class);
        TextView coins = (TextView) pay.findViewById(R.id.paiobi_count);
        // The balance line shows 300 coins deductible as ¥3. With no coin option chosen, the whole
        // ¥50 is still to pay.
        waitUntil("coins shown", () -> "余额300个，可以抵扣¥3元".equals(coins.getText().toString()));
        ((EditText) pay.findViewById(R.id.et_pay_price)).setText("50");
        assertEquals("还需支付¥ 50.00元", ((TextView) pay.findViewById(R.id.tv_other_pay)).getText().toString());
        // Makes WXPay report success without a real payment; unpay clears it after every test.
        WXPay.setPaidForTest(true);
        pay.findViewById(R.id.rl_wechat_pay).performClick();
        pay.findViewById(R.id.tv_to_pay).performClick();
        // The pay screen finishes once payment is confirmed. The success screen shows the shop,
        // the amount with two decimals and a reward of 50 coins for ¥50.
        waitUntil("payment confirmed", pay::isFinishing);
        PayPiaoSuccussActivity done = next(pay, PayPiaoSuccussActivity.class);
        assertEquals("向商家南山渔具大师付款", ((TextView) done.findViewById(R.id.tv_pay_shop_name)).getText().toString());
        assertEquals("￥50.00", ((TextView) done.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("50", ((TextView) done.findViewById(R.id.tv_song_pb)).getText().toString());
        assertTrue(done.findViewById(R.id.rl_reward).isShown());

        // A pay screen rebuilt from the same intent reads the balance again: 300 plus the 50
        // reward gives 350, while the deductible amount shown stays ¥3.
        PayPiaoActivity again = Robolectric.buildActivity(PayPiaoActivity.class, pay.getIntent()).setup().get();
        TextView coins2 = (TextView) again.findViewById(R.id.paiobi_count);
        waitUntil("reward in the balance", () -> "余额350个，可以抵扣¥3元".equals(coins2.getText().toString()));
    }

    @Test
    public void payChecksLoginAmountMethodAndCancel() throws Exception {
        FTMainActivity guest = openShopFromList(1, 0);
        fragment(guest, ShopHomeFragment.class).findViewById(R.id.shop_home_pay).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // A pay screen built directly for a guest also sends the pay button to login, so the check
        // is made on this screen as well as on the shop page.
        PayPiaoActivity guestPay = Robolectric.buildActivity(PayPiaoActivity.class,
                new Intent().putExtra("shop", guest.getShop())).setup().get();
        ((EditText) guestPay.findViewById(R.id.et_pay_price)).setText("20");
        guestPay.findViewById(R.id.tv_to_pay).performClick();
        assertEquals(LoginForResultActivity.class.getName(), shadowOf(guestPay).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000002");
        // Shop 2 has no pay enabled: its pay button gives a toast and starts nothing.
        FTMainActivity uncertified = openShopFromList(2, 0);
        fragment(uncertified, ShopHomeFragment.class).findViewById(R.id.shop_home_pay).performClick();
        assertEquals("暂未开通漂支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(uncertified).getNextStartedActivity());

        FTMainActivity shop = openShopFromList(1, 0);
        fragment(shop, ShopHomeFragment.class).findViewById(R.id.shop_home_pay).performClick();
        PayPiaoActivity pay = next(shop, PayPiaoActivity.class);
        TextView coins = (TextView) pay.findViewById(R.id.paiobi_count);
        waitUntil("coins shown", () -> coins.getText().toString().startsWith("余额300个"));
        // Checks come in order: an empty amount is refused first, then a missing payment method.
        pay.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("输入支付金额", ShadowToast.getTextOfLatestToast());
        EditText amount = (EditText) pay.findViewById(R.id.et_pay_price);
        amount.setText("20");
        pay.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // The Alipay path ends as cancelled here and opens the failure screen asynchronously; the
        // amount is kept for the coin payment that follows.
        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitUntil("payment cancelled", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PayPiaoErrorActivity failed = next(pay, PayPiaoErrorActivity.class);
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.tv_header_mid_txt)).getText().toString());

        // Paying 2.5 with coins leaves nothing to pay. The balance drops from 300 to 50, i.e. 250
        // coins for ¥2.50, and no reward is shown for a coin payment.
        amount.setText("2.5");
        pay.findViewById(R.id.rl_piaobi).performClick();
        assertEquals("还需支付¥ 0元", ((TextView) pay.findViewById(R.id.tv_other_pay)).getText().toString());
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitUntil("paid with coins", pay::isFinishing);
        PayPiaoSuccussActivity done = next(pay, PayPiaoSuccussActivity.class);
        assertEquals("￥2.50", ((TextView) done.findViewById(R.id.tv_pay_money)).getText().toString());
        assertFalse(done.findViewById(R.id.rl_reward).isShown());
        PayPiaoActivity again = Robolectric.buildActivity(PayPiaoActivity.class, pay.getIntent()).setup().get();
        TextView coins2 = (TextView) again.findViewById(R.id.paiobi_count);
        waitUntil("coins spent", () -> coins2.getText().toString().startsWith("余额50个"));
    }

    @Test
    public void scanAPayCodeOrALink() throws Exception {
        logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_find).performClick();
        tab(main, "FindFragment2").findViewById(R.id.rl_scan).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        // Scanned content is typed into et_scan_text and confirmed; empty text only gives a toast.
        scan.findViewById(R.id.tv_scan_confirm).performClick();
        assertEquals("请输入扫描内容", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.et_scan_text)).setText("P1001");
        // A code the server links to a shop finishes the scan screen and opens the pay screen for
        // that shop.
        scan.findViewById(R.id.tv_scan_confirm).performClick();
        waitUntil("shop found", scan::isFinishing);
        PayPiaoActivity pay = next(scan, PayPiaoActivity.class);
        assertEquals("向商家南山渔具大师付款", ((TextView) pay.findViewById(R.id.tv_pay_shop_name)).getText().toString());

        // Text that is neither a pay code nor a link finishes the scan and shows the text on the
        // result screen, without its open button.
        ScanActivity unknown = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ((EditText) unknown.findViewById(R.id.et_scan_text)).setText("HELLO");
        unknown.findViewById(R.id.tv_scan_confirm).performClick();
        waitUntil("no pay code", unknown::isFinishing);
        ScanResultActivity text = next(unknown, ScanResultActivity.class);
        assertEquals("HELLO", ((TextView) text.findViewById(R.id.tv_result)).getText().toString());
        assertFalse(text.findViewById(R.id.tv_start).isShown());

        // A web link shows the open button, which fires ACTION_VIEW with that link as the data.
        ScanActivity link = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ((EditText) link.findViewById(R.id.et_scan_text)).setText("https://fish.example/a");
        link.findViewById(R.id.tv_scan_confirm).performClick();
        ScanResultActivity page = next(link, ScanResultActivity.class);
        page.findViewById(R.id.tv_start).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://fish.example/a", view.getDataString());
    }

    @After
    public void unpay() {
        // Runs after every test, failing ones too, so a pay flag set in one test cannot make a
        // payment in another succeed.
        WXPay.setPaidForTest(false);
    }

    /** Calls the API straight, as the shop owner's own device would. */
    private void call(String method, String path, String json) throws Exception {
        // The URL is the base and the path joined as strings, so the base must end with a slash. A
        // JSON body is sent only when one is given, and any status other than 200 fails the test.
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; if the assertion fails, disconnect is never reached.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static String cells(GridView grid) {
        // Builds a fresh view for every cell from the adapter and joins their texts, so the result
        // does not depend on what the grid has laid out.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) sb.append(allTexts(grid.getAdapter().getView(i, null, grid)));
        return sb.toString();
    }

    private FTMainActivity searchAndOpen(String key) throws Exception {
        // Opens the result screen directly with the search_ft_key extra, skipping the search
        // screen and its history. It waits until exactly one shop is listed and then opens it.
        FTSearchResultActivity result = Robolectric.buildActivity(FTSearchResultActivity.class,
                new Intent().putExtra("search_ft_key", key)).setup().get();
        ListView list = (ListView) result.findViewById(R.id.list_view);
        waitUntil("results listed", () -> names(list).size() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return next(result, FTMainActivity.class);
    }

    /** Opens the shop from the tackle-shop tab by a tap on its row (0) or on a view of the row. */
    private FTMainActivity openShopFromList(long shopId, int viewId) throws Exception {
        // Builds a new main screen on each call, so every call reloads the shop list.
        return openShop(Robolectric.buildActivity(MainActivity.class).setup().get(), shopId, viewId);
    }

    /**
     * Selects the shop tab and waits for its list. The row is found by comparing each adapter
     * item's id with shopId; the loop has no bound, so the id must be in the list.
     */
    private FTMainActivity openShop(MainActivity main, long shopId, int viewId) throws Exception {
        main.findViewById(R.id.tv_tab_shop).performClick();
        ListView shops = (ListView) tab(main, "DashiFragment").findViewById(R.id.list_view);
        waitUntil("shop list filled", () -> names(shops).size() > 0);
        int i = 0;
        while (((FTShopList.ItemsBean) shops.getAdapter().getItem(i)).getId() != shopId) i++;
        View row = shops.getAdapter().getView(i, null, shops);
        // viewId 0 means a tap on the row through performItemClick; any other id clicks that child
        // view of a freshly built row.
        if (viewId == 0) shops.performItemClick(row, i, 0);
        else row.findViewById(viewId).performClick();
        return next(main, FTMainActivity.class);
    }

    private static View tab(MainActivity main, String tag) {
        // findFragmentByTag returns null for an unknown tag, so this throws a
        // NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static TextView menuTab(DropDownMenu menu, int i) {
        // Tab titles are at even child indices of the menu's first child; for example tab 2 is
        // child 4.
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(2 * i);
    }

    private static View panel(DropDownMenu menu, int i) {
        // The menu's third child is taken as the container, and that container's third child holds
        // one panel per tab, in tab order.
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        return ((ViewGroup) container.getChildAt(2)).getChildAt(i);
    }

    /** Taps the row of a region, city or certification list that shows the name. */
    private static void clickRow(ListView list, String name) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            // Newlines are added around both sides, so the name must match a whole newline-ended
            // line of the row's text and not just part of a longer name; the first matching row is
            // clicked.
            if (("\n" + allTexts(row)).contains("\n" + name + "\n")) {
                list.performItemClick(row, i, 0);
                return;
            }
        }
        // No matching row fails the test with the name in the message.
        throw new AssertionError(name + " not in list");
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // The null check gives an empty list before an adapter is set, so waitUntil polls don't
        // throw; rows that are not ItemsBean are skipped.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) instanceof FTShopList.ItemsBean) out.add(((FTShopList.ItemsBean) a.getItem(i)).getName());
        }
        return out;
    }

}
