/*
 * Resolves the current site from whichever of four host activities holds the fragment, then asks
 * SiteDetailPretener for the first posts and catches. The presenter answers through the
 * ISiteDetailView callbacks, which feed the two adapters, resize their lists and show or hide the
 * "more" links. Both ListViews sit in one ScrollView, so every data change is followed by
 * setListViewHeight. EventBus registration spans onCreate to onDestroy, so a catch change can
 * arrive before the adapters exist.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.FishGetDetailActivity2;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.DynamicSiteAdapter;
import com.velvotix.app.customer.main.sitedetail.FishGetAdapter;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.ISiteDetailView;
import com.velvotix.app.customer.main.sitedetail.SiteDetailPretener;
import com.velvotix.app.customer.main.sitedetail.activity.DynamicSiteDetailActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab of the site detail screens: the site's posts (three at first, more on demand) and the
 * anglers' catches with their like and comment counts, both lists inside one scroll view. A catch
 * opened and liked or commented on comes back through EventBus and updates its row.
 */
public class ScrollViewFragment extends HeaderViewPagerFragment implements ISiteDetailView {

    /** All kinds of catches. */
    private static final int FISH_GET_TYPE_ALL = 0;
    /**
     * Page size for catches and for every post page after the first; a shorter page marks the end.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The first post page is smaller, so a first page of three counts as full and keeps the "more"
     * link.
     */
    private static final int FIRST_DYN_PAGE_SIZE = 3;

    @Inject
    DataManager dataManager;

    private Activity activity;
    private ScrollView scrollView;
    private ListView lvDynamic;
    private ListView lvFishGet;
    private TextView tvDynMore;
    private TextView tvFishGetMore;
    private DynamicSiteAdapter dynamicSiteAdapter;
    private FishGetAdapter fishGetAdapter;
    private SiteDetailPretener pretener;
    /**
     * Starts as an empty SiteList. If the host is none of the four known activities, requests run
     * with that empty object's values rather than failing on null.
     */
    private SiteList site = new SiteList();

    public static ScrollViewFragment newInstance() {
        return new ScrollViewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initData builds the presenter with dataManager.
        ComponentHolder.getAppComponent().inject(this);
        // Registered once per fragment instance, and unregistered in onDestroy rather than with
        // the view, so the pair stays balanced when the view is re-created.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_site_home, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        lvDynamic = (ListView) view.findViewById(R.id.lv_dynamic);
        lvFishGet = (ListView) view.findViewById(R.id.lv_fish_get);
        tvDynMore = (TextView) view.findViewById(R.id.tv_dyn_more);
        tvFishGetMore = (TextView) view.findViewById(R.id.tv_fish_get_more);
        initData();
        return view;
    }

    private void initData() {
        if (activity instanceof SiteDetailActivity) {
            site = ((SiteDetailActivity) activity).getSite();
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            site = ((SiteDetailForPutFishActivity) activity).getSite();
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            site = ((SiteDetailSearchResultActivity) activity).getSite();
        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            site = ((SiteDetailFollowSiteActivity) activity).getSite();
        }
        pretener = new SiteDetailPretener(activity, this, dataManager);
        dynamicSiteAdapter = new DynamicSiteAdapter(activity);
        fishGetAdapter = new FishGetAdapter(activity);
        lvDynamic.setAdapter(dynamicSiteAdapter);
        lvFishGet.setAdapter(fishGetAdapter);

        lvDynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                b.putSerializable("dyna_site", dynamicSiteAdapter.getItem(position));
                b.putString("site_name", site.getFishSiteName());
                UIHelper.startActivity(activity, DynamicSiteDetailActivity2.class, b);
            }
        });
        lvFishGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FishGet fishGet = fishGetAdapter.getItem(position);
                // The presenter is told about the opened catch before the detail screen starts.
                pretener.fishGetAddOne(fishGet.getId());
                Bundle b = new Bundle();
                b.putSerializable("fish_get", fishGet);
                b.putString("site_name", site.getFishSiteName());
                UIHelper.startActivity(activity, FishGetDetailActivity2.class, b);
            }
        });
        tvDynMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OLD asks for the next page. The presenter hands the same SearchTypeEnum back in
                // the callback, where addOrReplaceData uses it to choose between adding and
                // replacing.
                pretener.findDynSiteList(site.getFishSiteId(), SearchTypeEnum.OLD);
            }
        });
        tvFishGetMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pretener.findFishGet(FISH_GET_TYPE_ALL, site.getFishSiteId(), SearchTypeEnum.OLD);
            }
        });

        // First loads for both lists. They are sent only after the site is resolved, because both
        // requests use its id.
        pretener.findDynSiteList(site.getFishSiteId(), SearchTypeEnum.NEW);
        pretener.findFishGet(FISH_GET_TYPE_ALL, site.getFishSiteId(), SearchTypeEnum.NEW);
    }

    /**
     * nowPos is the page just loaded: page 1 holds up to 3 posts, later pages up to 10; a shorter
     * page is the last one.
     */
    @Override
    public void notifyDynamicSiteDataChange(List<DynamicSite> datas, int nowPos, SearchTypeEnum searchType) {
        // Ignores a reply that arrives before onCreateView has found the list.
        if (lvDynamic == null) {
            return;
        }
        dynamicSiteAdapter.addOrReplaceData(datas, searchType);
        setListViewHeight(lvDynamic);
        // For example, nowPos 1 with 2 posts is below 3 and hides the link, while nowPos 1 with 3
        // posts keeps it. nowPos 2 with 9 posts is below 10 and hides it, and a null list hides it
        // too. Nothing in this class shows the link again.
        if (datas == null || datas.size() < (nowPos == 1 ? FIRST_DYN_PAGE_SIZE : PAGE_SIZE)) {
            hideDynLoadMore();
        }
    }

    @Override
    public void notifyFishGetDataChange(List<FishGet> datas, SearchTypeEnum searchTypeEnum) {
        if (lvFishGet == null) {
            return;
        }
        fishGetAdapter.addOrReplaceData(datas, searchTypeEnum);
        setListViewHeight(lvFishGet);
        // Unlike the post link, this one is recomputed on every reply: 10 catches show it, and 7
        // catches or null hide it.
        tvFishGetMore.setVisibility(datas != null && datas.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
    }

    /**
     * A list inside a scroll view shows only one row unless its height is set to that of all its
     * rows.
     */
    @Override
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Before the first layout getWidth() is 0, so the screen width is used instead. AT_MOST
        // lets each row wrap within that width, and the wrapping decides the row's height.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated afresh with no recycled view, so the cost of every call grows
            // with the row count.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Rows of 120, 140 and 100 px with a 2 px divider give 360
        // + 2 × 2 = 364. An empty list gives 0, with Math.max keeping the divider count from
        // reaching -1.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public void hideDynLoadMore() {
        tvDynMore.setVisibility(View.GONE);
    }

    @Override
    public ListView getDynamicListView() {
        return lvDynamic;
    }

    @Override
    public ListView getFishGetListView() {
        return lvFishGet;
    }

    /**
     * The catch detail screens post their FishGet on leaving, with its new like and comment counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFishGetChanged(FishGet changed) {
        // Events can arrive from onCreate on, before initData has built the adapter; any such
        // event is dropped.
        if (fishGetAdapter == null) {
            return;
        }
        // Only the first item with the same id is updated, with a single redraw, and an unknown id
        // changes nothing. The counts are written into the existing item, so the row keeps its
        // other fields.
        for (FishGet fishGet : fishGetAdapter.getDataList()) {
            if (fishGet.getId() == changed.getId()) {
                fishGet.setLikesNum(changed.getLikesNum());
                fishGet.setLikeFlag(changed.getLikeFlag());
                fishGet.setCommentNum(changed.getCommentNum());
                fishGetAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public View getScrollableView() {
        // The scroll view, not either list, is what scrolls on this tab, because both lists are
        // expanded to their full height.
        return scrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
