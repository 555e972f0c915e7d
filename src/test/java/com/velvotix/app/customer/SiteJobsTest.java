/*
 * Robolectric tests that drive the fishing-site screens end to end: browsing and filtering the
 * site list, choosing or locating a city, searching with history, following and unfollowing, and
 * reading fish-stocking posts. Each test builds real activities or hosts a fragment, taps views,
 * then waits with the inherited waitUntil for the list data to match the expected site names.
 * Follow state is checked twice: in the adapters' SiteList items and in the raw text that the
 * server returns for the user. Login state comes from the inherited logIn, and screens opened by
 * taps are fetched with the inherited next. Most list checks go through the small helpers at the
 * end, which read adapter data, not the views drawn on screen.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.SitesListAdapter;
import com.velvotix.app.customer.main.SitesListAdapter3;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.main.sitedetail.activity.DynamicSiteDetailActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.FollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SearchResultActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.main.city.SelectCityActivity;
import com.velvotix.app.customer.main.city.SelectCityActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * §2 Sites: browse by city, area and auth (J06, J06b), choose the city (J07), search (J08),
 * follow (J09), followed sites (J10) and fish-stocking posts (J11).
 */
public class SiteJobsTest extends AppTestBase {

    /**
     * Site names for the starting city, in the order the site tab first shows them. waitForSites
     * compares order too, so any test that expects a different sort has to spell its own list out.
     */
    private static final List<String> SHENZHEN = Arrays.asList("梅林农家乐", "西丽湖钓场", "石岩水库钓场", "龙岗野塘");

    @Test
    public void j06_browseSitesByCityAreaAndAuth() throws Exception {
        MainActivity main = launchMain();
        View tab = siteTab(main).getView();
        ListView list = (ListView) tab.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);

        // Menu index 1 is the area panel and index 2 is the auth panel. Picks stay in force as
        // later ones are added: the area narrows the list to one site, and adding the auth filter
        // on top of it empties the list.
        openMenu(tab, 1);
        pick(panel(tab, 1), "宝安区");
        waitForSites(list, Arrays.asList("石岩水库钓场"));

        openMenu(tab, 2);
        pick(panel(tab, 2), "签约认证");
        // An empty expected list passes only once the adapter holds no sites, and at that point
        // the no-data layout must be visible.
        waitForSites(list, new ArrayList<String>());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_no_data).getVisibility());

        openMenu(tab, 1);
        // Clearing the area while the auth filter is still set leaves only the sites that pass the
        // auth filter by itself.
        pick(panel(tab, 1), "不限");
        waitForSites(list, Arrays.asList("西丽湖钓场"));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_no_data).getVisibility());

        // Position 0 of the list is the first site, so the detail screen receives that SiteList
        // under the "site" extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("西丽湖钓场", ((SiteList) detail.getSerializableExtra("site")).getFishSiteName());

        tab.findViewById(R.id.tv_put_fish).performClick();
        assertEquals(PutFishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.rl_search).performClick();
        assertEquals(SeachActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j07_chooseCityThenRelocateFromTheFix() throws Exception {
        MainActivity main = launchMain();
        View tab = siteTab(main).getView();
        ListView list = (ListView) tab.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);

        openMenu(tab, 0);
        // The city panel holds its own ListView, so pick searches that inner list and not the
        // panel. The header shows the city without its last character, while the numeric region
        // code is written to both SPUtils and the application's currentCity.
        pick(panel(tab, 0).findViewById(R.id.lv_city), "广州市");
        waitForSites(list, Arrays.asList("天河湖泊钓场"));
        assertEquals("广州", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());
        assertEquals("广州", SPUtils.get(main, "currentCityName", ""));
        assertEquals(440100, SPUtils.get(main, "region_num", 0));
        assertEquals(440100, HpApplication.getInstance().currentCity.getRegionNum());
        openMenu(tab, 1);
        pick(panel(tab, 1), "天河区");
        waitForSites(list, Arrays.asList("天河湖泊钓场"));

        // The extras carry the city name because this fix has no Geocoder result. The located-city
        // label updates on its own, but the list switches back only when the location row is
        // tapped.
        simulateFix(22.586, 113.956, "深圳市");
        TextView located = (TextView) panel(tab, 0).findViewById(R.id.tv_location_city);
        waitUntil("located city shown", () -> "深圳".equals(located.getText().toString()));
        openMenu(tab, 0);
        panel(tab, 0).findViewById(R.id.rl_location).performClick();
        // After relocating, the expected order differs from SHENZHEN, and row 0 shows a distance
        // of 0.15 km.
        waitForSites(list, Arrays.asList("西丽湖钓场", "梅林农家乐", "石岩水库钓场", "龙岗野塘"));
        assertEquals("深圳", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());
        assertEquals(440300, SPUtils.get(main, "region_num", 0));
        assertTrue(rowTexts(row(list, 0)).toString(), rowTexts(row(list, 0)).contains("0.15 公里"));
    }

    @Test
    public void j06b_fishPointFragmentFiltersApplyOnConfirm() throws Exception {
        // The fragment is hosted alone, so the test is not tied to whichever tab MainActivity
        // uses.
        FishPointFragment f = host(FishPointFragment.newInstance());
        View v = f.getView();
        ListView list = (ListView) v.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);
        row(list, 1).findViewById(R.id.rl_follow).performClick();
        // While the user is logged out, the follow tap starts a login screen for a result and does
        // not change the follow state.
        ShadowActivity.IntentForResult login = shadowOf(f.getActivity()).getNextStartedActivityForResult();
        assertEquals(LoginForResultActivity.class.getName(), login.intent.getComponent().getClassName());
        // Requests started from a support-library fragment carry the fragment's index in the upper
        // 16 bits of the request code, so only the low 16 bits are compared with the adapter's
        // key.
        assertEquals(SitesListAdapter.FOLLOW_KEY, login.requestCode & 0xffff);
        Login me = logIn("13800000002");
        row(list, 1).findViewById(R.id.rl_follow).performClick();
        waitUntil("follow answered", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row count goes to 26 after the follow, and the distance label is shown next to it.
        assertTrue(rowTexts(row(list, 1)).containsAll(Arrays.asList("26", "11.89 公里")));
        assertTrue(followed(me).contains("西丽湖钓场"));

        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_type_njl).performClick();
        // Choosing a type only marks it in the filter panel. Draining the main looper proves that
        // nothing reloads until tv_confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHENZHEN, names(list));
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("梅林农家乐"));

        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_type_unlimited).performClick();
        // Tapping tv_type_unlimited clears the type and tv_need_money adds the paid filter, so two
        // sites pass. The auth filter added next narrows the paid results further.
        v.findViewById(R.id.tv_need_money).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("西丽湖钓场", "石岩水库钓场"));
        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_auth_boss).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("石岩水库钓场"));

        // The area list is filled from the regions stored during loading, so the test waits for
        // the stored flag before opening it.
        waitUntil("regions stored", () -> (boolean) SPUtils.get(f.getActivity(), "is_load_region", false));
        v.findViewById(R.id.rl_area).performClick();
        pick(v.findViewById(R.id.list_view_area), "南山区");
        waitForSites(list, Arrays.asList("西丽湖钓场"));

        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals("西丽湖钓场", ((SiteList) detail.getSerializableExtra("site")).getFishSiteName());

        v.findViewById(R.id.rl_header_city).performClick();
        // The header city opens SelectCityActivity2. Picking a city finishes that screen, and the
        // fragment then reloads for the chosen city.
        SelectCityActivity2 select = next(f.getActivity(), SelectCityActivity2.class);
        pick(select.findViewById(R.id.lv_city), "广州市");
        assertTrue(select.isFinishing());
        waitForSites(list, Arrays.asList("天河湖泊钓场"));
        assertEquals("广州", SPUtils.get(select, "currentCityName", ""));
    }

    @Test
    public void j06b_fishPointFragment2AreaAndAuthLists() throws Exception {
        // The user logs in before the fragment is created, so the follow tap later in this test
        // goes straight to the server with no login screen.
        Login me = logIn("13800000002");
        FishPointFragment2 f = host(FishPointFragment2.newInstance());
        View v = f.getView();
        ListView list = (ListView) v.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);

        v.findViewById(R.id.rl_filter).performClick();
        // In this fragment the filter is a single-choice list and takes effect on pick. The chosen
        // label replaces the header text.
        pick(v.findViewById(R.id.list_view_filter), "实名认证");
        waitForSites(list, Arrays.asList("石岩水库钓场"));
        assertEquals("实名认证", ((TextView) v.findViewById(R.id.tv_filter)).getText().toString());

        waitUntil("regions stored", () -> (boolean) SPUtils.get(f.getActivity(), "is_load_region", false));
        v.findViewById(R.id.rl_area).performClick();
        pick(v.findViewById(R.id.list_view_area), "龙岗区");
        waitForSites(list, Arrays.asList("龙岗野塘"));
        // After the area pick the test expects the filter header to read 认证 again.
        assertEquals("认证", ((TextView) v.findViewById(R.id.tv_filter)).getText().toString());

        row(list, 0).findViewById(R.id.rl_follow).performClick();
        // The toast and the new count of 3 are checked with no wait, so the row is updated
        // locally. The server copy is polled afterwards.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rowTexts(row(list, 0)).contains("3"));
        waitUntil("follow stored", () -> followed(me).contains("龙岗野塘"));

        v.findViewById(R.id.iv_header_search).performClick();
        assertEquals(SeachActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j07_citySearchAndAFailedFix() throws Exception {
        MainActivity main = launchMain();
        View tab = siteTab(main).getView();
        ListView list = (ListView) tab.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);
        View cities = panel(tab, 0);
        TextView located = (TextView) cities.findViewById(R.id.tv_location_city);

        // A fix at 0,0 with no city extra stands for a failed lookup. The panel then offers a
        // retry in place of a city name.
        simulateFix(0, 0, null);
        waitUntil("failed fix shown", () -> "重新定位".equals(located.getText().toString()));
        assertEquals("未定位到城市，请选择", ((TextView) cities.findViewById(R.id.tv_location_tips)).getText().toString());
        openMenu(tab, 0);
        cities.findViewById(R.id.rl_location).performClick();
        // Tapping retry after a failed fix only shows the locating tip. The current city and
        // header stay on the previous choice.
        assertEquals("正在定位", ((TextView) cities.findViewById(R.id.tv_location_tips)).getText().toString());
        assertEquals(440300, HpApplication.getInstance().currentCity.getRegionNum());
        assertEquals("深圳", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());

        ((EditText) cities.findViewById(R.id.et_select_city_search_bar)).setText("dong");
        ListView found = (ListView) cities.findViewById(R.id.lv_city);
        // A Latin search string narrows the city panel to one match. The same query gives the same
        // single result in the standalone SelectCityActivity below.
        assertEquals(1, found.getAdapter().getCount());
        pick(found, "东莞市");
        // This city has no sites, so the test waits for the no-data view and not for a list of
        // names.
        waitUntil("no sites in 东莞", () -> tab.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("东莞", SPUtils.get(main, "currentCityName", ""));
        assertEquals("东莞", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());

        SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_select_city_search_bar)).setText("dong");
        ListView matches = (ListView) screen.findViewById(R.id.lv_city);
        assertEquals(1, matches.getAdapter().getCount());
        assertTrue(rowTexts(row(matches, 0)).contains("东莞市"));
    }

    @Test
    public void j08_searchChecksHistoryRulesAndLoginForFollow() throws Exception {
        SeachActivity search = Robolectric.buildActivity(SeachActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty query shows a toast and starts no screen.
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        EditText key = (EditText) search.findViewById(R.id.et_searchbar);
        // Eleven searches followed by a repeat of k5 trace the history rules. The newest entry
        // goes first, comma-separated. After k11 the list holds k11 down to k2, because the cap of
        // ten drops k1. Searching k5 again moves it to the front with no duplicate, which gives
        // the stored string checked below.
        for (int i = 1; i <= 11; i++) {
            key.setText("k" + i);
            search.findViewById(R.id.tv_search).performClick();
        }
        key.setText("k5");
        search.findViewById(R.id.tv_search).performClick();
        SharedPreferences sp = search.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        assertEquals("k5,k11,k10,k9,k8,k7,k6,k4,k3,k2", sp.getString("history", ""));

        SeachActivity again = Robolectric.buildActivity(SeachActivity.class).setup().get();
        // A fresh screen reads the stored history, so the history layout starts visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout).getVisibility());
        again.findViewById(R.id.btn_clear_history).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The "x" default shows that clearing keeps the key and stores an empty string.
        assertEquals("", sp.getString("history", "x"));
        assertEquals(View.GONE, again.findViewById(R.id.layout).getVisibility());

        Intent byName = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_key", "西丽");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, byName).setup().get();
        ListView list = (ListView) result.findViewById(R.id.list_view);
        waitForSites(list, Arrays.asList("西丽湖钓场"));
        row(list, 0).findViewById(R.id.rl_follow).performClick();
        // SearchResultActivity handles a logged-out follow differently from the site tab: it shows
        // a toast and opens no login screen, and the item's focus stays 0.
        assertEquals("登录信息缺失,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((SiteList) data(list).get(0)).getFocus());
    }

    @Test
    public void j08_searchSitesByNameWithHistory() throws Exception {
        Login me = logIn("13800000002");
        MainActivity main = launchMain();
        siteTab(main).getView().findViewById(R.id.rl_search).performClick();
        SeachActivity search = next(main, SeachActivity.class);
        ((EditText) search.findViewById(R.id.et_searchbar)).setText("水库");
        search.findViewById(R.id.tv_search).performClick();
        // A single search stores just its key, with no separator.
        assertEquals("水库", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", ""));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        ListView list = (ListView) result.findViewById(R.id.list_view);
        waitForSites(list, Arrays.asList("石岩水库钓场"));

        row(list, 0).findViewById(R.id.rl_follow).performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The row count reads 13 right after the follow; the server copy is polled afterwards.
        assertTrue(rowTexts(row(list, 0)).contains("13"));
        waitUntil("follow stored", () -> followed(me).contains("石岩水库钓场"));
        row(list, 0).findViewById(R.id.tv_buy_ticket).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("石岩水库钓场", ((SiteList) shadowOf(result).getNextStartedActivity().getSerializableExtra("site")).getFishSiteName());

        SeachActivity again = Robolectric.buildActivity(SeachActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        // Tapping a history row runs the same search again. The result item then has focus 1,
        // since the server now holds the follow made above.
        pick(history, "水库");
        SearchResultActivity fromHistory = next(again, SearchResultActivity.class);
        waitForSites((ListView) fromHistory.findViewById(R.id.list_view), Arrays.asList("石岩水库钓场"));
        assertEquals(1, data((ListView) fromHistory.findViewById(R.id.list_view)).size());
        assertEquals(1, ((SiteList) data((ListView) fromHistory.findViewById(R.id.list_view)).get(0)).getFocus());
    }

    @Test
    public void j09_followAndUnfollowFromTheSiteListDetailAndShop() throws Exception {
        Login me = logIn("13800000002");
        MainActivity main = launchMain();
        ListView list = (ListView) siteTab(main).getView().findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);
        row(list, 1).findViewById(R.id.rl_follow).performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rowTexts(row(list, 1)).contains("26"));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_follow).getVisibility());
        waitUntil("follow stored", () -> followed(me).contains("西丽湖钓场"));

        // A second MainActivity loads the list anew from the server, so the visible follow mark
        // shows the state the server kept.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView again = (ListView) siteTab(later).getView().findViewById(R.id.list_view);
        waitForSites(again, SHENZHEN);
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.img_follow).getVisibility());
        again.performItemClick(row(again, 1), 1, 0);
        SiteDetailActivity detail = next(later, SiteDetailActivity.class);
        TextView count = (TextView) detail.findViewById(R.id.tv_site_follow);
        assertEquals("26 关注", count.getText().toString());
        detail.findViewById(R.id.rl_follow_site).performClick();
        // Unfollowing on the detail screen lowers its count by one. The test also expects the
        // SiteList held by the earlier list's adapter to read focus 0.
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("25 关注", count.getText().toString());
        assertEquals(0, ((SiteList) data(again).get(1)).getFocus());
        waitUntil("unfollow stored", () -> !followed(me).contains("西丽湖钓场"));

        later.findViewById(R.id.tv_tab_shop).performClick();
        // Shop-tab and Me-tab fragments are found by their fragment tags, so a changed tag makes
        // these lookups return null.
        ListView shops = (ListView) later.getSupportFragmentManager().findFragmentByTag("DashiFragment").getView()
                .findViewById(R.id.list_view);
        waitUntil("shops shown", () -> !data(shops).isEmpty());
        shops.performItemClick(row(shops, 0), 0, 0);
        FTMainActivity shop = next(later, FTMainActivity.class);
        ListView near = (ListView) shop.findViewById(R.id.fishSiteListView);
        waitUntil("nearby sites shown", () -> !data(near).isEmpty());
        row(near, 0).findViewById(R.id.rl_follow).performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The nearby-site names are not fixed, so the name is read from the adapter before the
        // server is polled.
        String name = ((SiteList) data(near).get(0)).getFishSiteName();
        waitUntil("follow stored", () -> followed(me).contains(name));
    }

    @Test
    public void j10_myFollowedSitesFromMeTab() throws Exception {
        Login me = logIn("13800000002");
        MainActivity main = launchMain();
        ListView sites = followSecondSite(me, main);

        main.findViewById(R.id.tv_tab_me).performClick();
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView()
                .findViewById(R.id.rl_me_follow_site).performClick();
        FollowSiteActivity follows = next(main, FollowSiteActivity.class);
        ListView list = (ListView) follows.findViewById(R.id.list_view);
        waitForSites(list, Arrays.asList("西丽湖钓场"));
        assertEquals(View.GONE, follows.findViewById(R.id.rl_no_data).getVisibility());
        assertTrue(rowTexts(row(list, 0)).contains("11.89 公里"));

        // Position 1 has no site row in a one-item list, and tapping it must start no screen, even
        // though the view passed is null.
        list.performItemClick(null, 1, 0);
        assertNull(shadowOf(follows).getNextStartedActivity());
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("西丽湖钓场", ((SiteList) shadowOf(follows).getNextStartedActivity().getSerializableExtra("site")).getFishSiteName());
        row(list, 0).findViewById(R.id.tv_buy_ticket).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());

        row(list, 0).findViewById(R.id.rl_follow).performClick();
        waitUntil("unfollow confirmed", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(followed(me).contains("西丽湖钓场"));
        // A confirmed unfollow removes the row from this list and also clears focus on the
        // matching item in the main site list.
        assertTrue(names(list).isEmpty());
        assertEquals(0, ((SiteList) data(sites).get(1)).getFocus());
    }

    @Test
    public void j10_unfollowThatTheServerDoesNotTakeKeepsTheSiteListed() throws Exception {
        Login me = logIn("13800000002");
        MainActivity main = launchMain();
        ListView sites = followSecondSite(me, main);
        FollowSiteActivity follows = Robolectric.buildActivity(FollowSiteActivity.class).setup().get();
        ListView list = (ListView) follows.findViewById(R.id.list_view);
        waitForSites(list, Arrays.asList("西丽湖钓场"));

        // With the server stopped the unfollow request fails, so the row stays and the main list's
        // item keeps focus 1.
        server.stop();
        row(list, 0).findViewById(R.id.rl_follow).performClick();
        waitUntil("unfollow refused", () -> "取消关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("西丽湖钓场"), names(list));
        assertEquals(1, ((SiteList) data(sites).get(1)).getFocus());
    }

    @Test
    public void j09_j10_followAndFollowedSitesAskForLoginFirst() throws Exception {
        MainActivity main = launchMain();
        ListView sites = (ListView) siteTab(main).getView().findViewById(R.id.list_view);
        waitForSites(sites, SHENZHEN);
        row(sites, 1).findViewById(R.id.rl_follow).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginForResultActivity.class.getName(), login.intent.getComponent().getClassName());
        // The site tab uses SitesListAdapter3's key, while FishPointFragment uses
        // SitesListAdapter's key. The same 16-bit mask applies.
        assertEquals(SitesListAdapter3.FOLLOW_KEY, login.requestCode & 0xffff);
        assertEquals(0, ((SiteList) data(sites).get(1)).getFocus());

        main.findViewById(R.id.tv_tab_me).performClick();
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView()
                .findViewById(R.id.rl_me_follow_site).performClick();
        login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginForResultActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is stored before the OK result is delivered, so the pending action opens
        // FollowSiteActivity. An account with no follows shows the empty view.
        logIn("13800000002");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        FollowSiteActivity follows = next(main, FollowSiteActivity.class);
        waitUntil("empty view", () -> follows.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(data((ListView) follows.findViewById(R.id.list_view)).isEmpty());
    }

    @Test
    public void j11_fishStockingPostsAndOnePost() throws Exception {
        MainActivity main = launchMain();
        siteTab(main).getView().findViewById(R.id.tv_put_fish).performClick();
        PutFishActivity posts = next(main, PutFishActivity.class);
        ListView list = (ListView) posts.findViewById(R.id.list_view);
        // The test waits on the count of posts, because posts are DynamicSite items and names only
        // reads SiteList.
        waitUntil("posts shown", () -> data(list).size() == 3);
        assertEquals(Arrays.asList("周六放鲢鳙2000斤", "放鱼现场视频", "今日放鲫鱼500斤,欢迎来钓!"), contents(list));
        assertTrue(rowTexts(row(list, 0)).containsAll(Arrays.asList("石岩水库钓场", "20.50 公里")));

        // Row 2 is a text post: its detail page shows the web view. Row 1 is a video post: its
        // detail page hides the web view and shows a placeholder until play is tapped.
        list.performItemClick(row(list, 2), 2, 0);
        DynamicSiteDetailActivity2 text = next(posts, DynamicSiteDetailActivity2.class);
        assertEquals("今日放鲫鱼500斤,欢迎来钓!", ((TextView) text.findViewById(R.id.tv_site_des)).getText().toString());
        assertEquals("西丽湖钓场", ((TextView) text.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals(View.VISIBLE, text.findViewById(R.id.web_view_dyn_site).getVisibility());

        list.performItemClick(row(list, 1), 1, 0);
        DynamicSiteDetailActivity2 video = next(posts, DynamicSiteDetailActivity2.class);
        assertEquals(View.VISIBLE, video.findViewById(R.id.fl_img_placeholde).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.web_view_dyn_site).getVisibility());
        video.findViewById(R.id.play_btn).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.play_btn).getVisibility());
    }

    // ---- helpers ----

    private static List<String> contents(ListView list) {
        // Returns post texts in adapter order. Every item must be a DynamicSite or the cast
        // throws.
        List<String> out = new ArrayList<>();
        for (Object d : data(list)) {
            out.add(((DynamicSite) d).getContent());
        }
        return out;
    }

    /** The names of the sites the server holds as followed by the user (read straight from it). */
    /** Follows 西丽湖钓场, the second row of the sites tab, and returns that list. */
    private ListView followSecondSite(Login me, MainActivity main) throws Exception {
        // Waits until the server lists the site, so callers can check follow state without racing
        // the request.
        ListView sites = (ListView) siteTab(main).getView().findViewById(R.id.list_view);
        waitForSites(sites, SHENZHEN);
        row(sites, 1).findViewById(R.id.rl_follow).performClick();
        waitUntil("follow stored", () -> followed(me).contains("西丽湖钓场"));
        return sites;
    }

    private static String followed(Login me) throws Exception {
        // The path segments after the user id are fixed. The same query serves every check, so
        // results depend only on the user's follows.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
                + "sites/focus/" + me.getId() + "/22.54/114.06/0/50");
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter makes the whole response one token, and an empty body yields "".
            // Callers use contains on this raw text, so a match is a substring match.
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Hosts a tab fragment that nothing else hosts in a plain FragmentActivity. */
    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so getView is not null when the caller reads it
        // right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A location fix from the network provider; Geocoder finds nothing here, so the city rides on the extras. */
    private static void simulateFix(double lat, double lng, String city) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamps the fix with the current time. A null city leaves the extras unset, which the
        // failed-fix test relies on.
        fix.setTime(System.currentTimeMillis());
        if (city != null) {
            Bundle extras = new Bundle();
            extras.putString("city", city);
            fix.setExtras(extras);
        }
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
    }

    /** From the launcher through the first-run guide to the main screen. */
    private MainActivity launchMain() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both city and region lists must be stored before the guide screen is taken; the city and
        // area panels read from them later.
        waitUntil("cities and regions stored", () -> (boolean) SPUtils.get(splash, "is_load_city", false)
                && (boolean) SPUtils.get(splash, "is_load_region", false));
        // Runs main-looper work posted for up to two seconds ahead, so the splash screen has
        // started the guide by the time next is called.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoadingActivity guide = next(splash, LoadingActivity.class);
        guide.findViewById(R.id.tv_guide_skip).performClick();
        return next(guide, MainActivity.class);
    }

    private static SiteListFragment siteTab(MainActivity main) {
        // Looks the fragment up by tag, so it returns null until MainActivity has added it.
        return (SiteListFragment) main.getSupportFragmentManager().findFragmentByTag("SiteListFragment");
    }

    /** The DropDownMenu's tab row and panels: tabs are children 0, 2, 4 of the row. */
    private static ViewGroup menu(View tab, int child) {
        // Child 0 is the tab row, and child 2 holds the container of panels used by panel.
        return (ViewGroup) ((ViewGroup) tab.findViewById(R.id.dropDownMenu)).getChildAt(child);
    }

    private static void openMenu(View tab, int index) {
        // Tabs sit at even children, so index 1 clicks child 2 and index 2 clicks child 4.
        menu(tab, 0).getChildAt(index * 2).performClick();
    }

    private static View panel(View tab, int index) {
        // Panels are indexed directly, unlike tabs: index 1 is the second panel in the container.
        return ((ViewGroup) menu(tab, 2).getChildAt(2)).getChildAt(index);
    }

    /** Taps the row of the list whose shown text is the given one. */
    private static void pick(View listView, String text) {
        ListView list = (ListView) listView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter with no view to reuse, so rows off screen are
            // matched too. The click passes the adapter's item id for that position.
            View row = list.getAdapter().getView(i, null, list);
            if (rowTexts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Fails the test when no row shows the text, and names the list in the message.
        throw new AssertionError("no row " + text + " in " + list);
    }

    /** The texts of a row's TextViews (the row need not be attached). */
    private static List<String> rowTexts(View view) {
        List<String> out = new ArrayList<>();
        // Collects texts depth first. A view that is neither a TextView nor a ViewGroup adds
        // nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(ListView list) {
        Adapter a = list.getAdapter();
        // Lists with headers or footers wrap their adapter, so it is unwrapped before the cast. A
        // list with no adapter yet reads as empty, and a non-AbstractAdapter fails the cast.
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? new ArrayList<T>() : ((AbstractAdapter<T>) a).getDataList();
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        // Every item must be a SiteList; post lists go through contents.
        for (Object s : data(list)) {
            out.add(((SiteList) s).getFishSiteName());
        }
        return out;
    }

    private void waitForSites(final ListView list, final List<String> expected) throws Exception {
        try {
            // The match is exact list equality, order included. On timeout the rethrown error adds
            // the names actually shown.
            waitUntil("sites " + expected, () -> names(list).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown " + names(list));
        }
    }
}
