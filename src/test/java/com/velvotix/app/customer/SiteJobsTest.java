package com.velvotix.app.customer;

import android.content.Context;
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
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.SelectCityActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * §2 Sites: browse by city, area and auth (J06, J06b), choose the city (J07), search (J08),
 * follow (J09), followed sites (J10) and fish-stocking posts (J11).
 */
public class SiteJobsTest extends AppTestBase {

    private static final List<String> SHENZHEN = Arrays.asList("梅林农家乐", "西丽湖钓场", "石岩水库钓场", "龙岗野塘");

    @Test
    public void j06_browseSitesByCityAreaAndAuth() throws Exception {
        MainActivity main = launchMain();
        View tab = siteTab(main).getView();
        ListView list = (ListView) tab.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);

        openMenu(tab, 1);
        pick(panel(tab, 1), "宝安区");
        waitForSites(list, Arrays.asList("石岩水库钓场"));

        openMenu(tab, 2);
        pick(panel(tab, 2), "签约认证");
        waitForSites(list, new ArrayList<String>());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_no_data).getVisibility());

        openMenu(tab, 1);
        pick(panel(tab, 1), "不限");
        waitForSites(list, Arrays.asList("西丽湖钓场"));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_no_data).getVisibility());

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
        pick(panel(tab, 0).findViewById(R.id.lv_city), "广州市");
        waitForSites(list, Arrays.asList("天河湖泊钓场"));
        assertEquals("广州", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());
        assertEquals("广州", SPUtils.get(main, "currentCityName", ""));
        assertEquals(440100, SPUtils.get(main, "region_num", 0));
        assertEquals(440100, HpApplication.getInstance().currentCity.getRegionNum());
        openMenu(tab, 1);
        pick(panel(tab, 1), "天河区");
        waitForSites(list, Arrays.asList("天河湖泊钓场"));

        simulateFix(22.586, 113.956, "深圳市");
        TextView located = (TextView) panel(tab, 0).findViewById(R.id.tv_location_city);
        waitUntil("located city shown", () -> "深圳".equals(located.getText().toString()));
        openMenu(tab, 0);
        panel(tab, 0).findViewById(R.id.rl_location).performClick();
        waitForSites(list, Arrays.asList("西丽湖钓场", "梅林农家乐", "石岩水库钓场", "龙岗野塘"));
        assertEquals("深圳", ((TextView) menu(tab, 0).getChildAt(0)).getText().toString());
        assertEquals(440300, SPUtils.get(main, "region_num", 0));
        assertTrue(rowTexts(row(list, 0)).toString(), rowTexts(row(list, 0)).contains("0.15 公里"));
    }

    @Test
    public void j06b_fishPointFragmentFiltersApplyOnConfirm() throws Exception {
        FishPointFragment f = host(FishPointFragment.newInstance());
        View v = f.getView();
        ListView list = (ListView) v.findViewById(R.id.list_view);
        waitForSites(list, SHENZHEN);

        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_type_njl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHENZHEN, names(list));
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("梅林农家乐"));

        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_type_unlimited).performClick();
        v.findViewById(R.id.tv_need_money).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("西丽湖钓场", "石岩水库钓场"));
        v.findViewById(R.id.rl_filter).performClick();
        v.findViewById(R.id.tv_auth_boss).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        waitForSites(list, Arrays.asList("石岩水库钓场"));

        waitUntil("regions stored", () -> (boolean) SPUtils.get(f.getActivity(), "is_load_region", false));
        v.findViewById(R.id.rl_area).performClick();
        pick(v.findViewById(R.id.list_view_area), "南山区");
        waitForSites(list, Arrays.asList("西丽湖钓场"));

        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals("西丽湖钓场", ((SiteList) detail.getSerializableExtra("site")).getFishSiteName());

        v.findViewById(R.id.rl_header_city).performClick();
        SelectCityActivity2 select = next(f.getActivity(), SelectCityActivity2.class);
        pick(select.findViewById(R.id.lv_city), "广州市");
        assertTrue(select.isFinishing());
        waitForSites(list, Arrays.asList("天河湖泊钓场"));
        assertEquals("广州", SPUtils.get(select, "currentCityName", ""));
    }

    // ---- helpers ----

    /** Hosts a tab fragment that nothing else hosts in a plain FragmentActivity. */
    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A location fix from the network provider; Geocoder finds nothing here, so the city rides on the extras. */
    private static void simulateFix(double lat, double lng, String city) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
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
        waitUntil("cities and regions stored", () -> (boolean) SPUtils.get(splash, "is_load_city", false)
                && (boolean) SPUtils.get(splash, "is_load_region", false));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoadingActivity guide = next(splash, LoadingActivity.class);
        guide.findViewById(R.id.tv_guide_skip).performClick();
        return next(guide, MainActivity.class);
    }

    private static SiteListFragment siteTab(MainActivity main) {
        return (SiteListFragment) main.getSupportFragmentManager().findFragmentByTag("SiteListFragment");
    }

    /** The DropDownMenu's tab row and panels: tabs are children 0, 2, 4 of the row. */
    private static ViewGroup menu(View tab, int child) {
        return (ViewGroup) ((ViewGroup) tab.findViewById(R.id.dropDownMenu)).getChildAt(child);
    }

    private static void openMenu(View tab, int index) {
        menu(tab, 0).getChildAt(index * 2).performClick();
    }

    private static View panel(View tab, int index) {
        return ((ViewGroup) menu(tab, 2).getChildAt(2)).getChildAt(index);
    }

    /** Taps the row of the list whose shown text is the given one. */
    private static void pick(View listView, String text) {
        ListView list = (ListView) listView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (rowTexts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of a row's TextViews (the row need not be attached). */
    private static List<String> rowTexts(View view) {
        List<String> out = new ArrayList<>();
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
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? new ArrayList<T>() : ((AbstractAdapter<T>) a).getDataList();
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (Object s : data(list)) {
            out.add(((SiteList) s).getFishSiteName());
        }
        return out;
    }

    private void waitForSites(final ListView list, final List<String> expected) throws Exception {
        try {
            waitUntil("sites " + expected, () -> names(list).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown " + names(list));
        }
    }
}
