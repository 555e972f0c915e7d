/*
 * Builds its views in code, a LoadMoreListView under a centred empty-state label, and loads
 * articles one page at a time through DataManager.findHpAttitudeList. A NEW load restarts at page
 * 1. Reaching the end of the list asks for the next page only while the last page came back full.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.sendcoupon.HpAttitudeAdapter;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Strategy (攻略) tab of the older site detail screens: the paged list of fishing articles; a row
 * opens the article page.
 */
public class StrategyFragment extends HeaderViewPagerFragment {

    /**
     * Requested page size; any reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    DataManager dataManager;

    private Activity activity;
    private LoadMoreListView listView;
    private TextView tvNoData;
    private HpAttitudeAdapter adapter;
    /** Page of the latest request, 1-based. */
    private int currPage = 0;
    /** Size of the latest page; a short page ends loading more. */
    private int lastPageSize = 0;

    public static StrategyFragment newInstance() {
        return new StrategyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both children fill the frame, so the label covers the list area when shown. It stays
        // hidden until a reply leaves the list empty.
        FrameLayout root = new FrameLayout(activity);
        listView = new LoadMoreListView(activity);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvNoData = new TextView(activity);
        tvNoData.setText("暂无攻略");
        tvNoData.setGravity(Gravity.CENTER);
        tvNoData.setVisibility(View.GONE);
        root.addView(tvNoData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new HpAttitudeAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's url, title, image and subtitle are passed on as extras under fixed
                // keys.
                MyFind find = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", find.getUrl());
                bundle.putString("title", find.getTitle());
                bundle.putString("main_img", find.getImg());
                bundle.putString("text", find.getSubtitle());
                UIHelper.startActivity(activity, HpAttitudeDetailActivity.class, bundle);
            }
        });
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // lastPageSize starts at 0, so a load-more before the first reply finishes at once
                // without a request. After a reply of 7 the load also ends; after a reply of 10 it
                // asks for the next page.
                if (lastPageSize < PAGE_SIZE) {
                    listView.onLoadMoreComplete();
                } else {
                    findArticles(SearchTypeEnum.OLD);
                }
            }
        });
        findArticles(SearchTypeEnum.NEW);
        return root;
    }

    private void findArticles(final SearchTypeEnum searchType) {
        // For example, NEW sets 0 and then 1, and each OLD adds one (2, 3, and so on). The page
        // advances before the request, so the value sent is the page being fetched.
        if (searchType == SearchTypeEnum.NEW) {
            currPage = 0;
        }
        currPage++;
        SubscriberOnNextListener<List<MyFind>> s = new SubscriberOnNextListener<List<MyFind>>() {
            @Override
            public void onNext(List<MyFind> finds) {
                // The load-more spinner is cleared on both success and error, so the list can ask
                // again.
                listView.onLoadMoreComplete();
                // A null reply counts as an empty page, which stops further loads.
                lastPageSize = finds == null ? 0 : finds.size();
                adapter.addOrReplaceData(finds, searchType);
                // Checks the adapter count after the merge, so an empty OLD page still keeps the
                // rows already shown.
                tvNoData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the advance after a failed next page, so a retry asks for the same page.
                // For example, if page 3 fails, currPage goes back to 2 and the retry sends 3.
                if (searchType == SearchTypeEnum.OLD) {
                    currPage--;
                }
                listView.onLoadMoreComplete();
            }
        };
        dataManager.findHpAttitudeList(currPage, PAGE_SIZE, new ProgressSubscriber<List<MyFind>>(s, activity));
    }

    @Override
    public View getScrollableView() {
        // The list itself scrolls on this tab.
        return listView;
    }
}
