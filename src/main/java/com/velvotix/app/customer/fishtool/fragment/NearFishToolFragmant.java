/*
 * Shows a shop list for the current city and opens a shop's detail screen when a row is tapped.
 * onCreateView binds the views and injects DataManager, then builds the adapter and a
 * NearFishToolPresenter, passes this fragment to it as the view, and asks for the first results.
 * Results come back through notifyFTShopList, which fills the adapter and shows or hides the
 * pull-to-refresh layout depending on whether the list is empty. A shop posted on the EventBus is
 * kept and replaces the tapped row's copy when their ids match. The view-interface getters return
 * fixed values plus the current city's region number.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.ShopHomeEvent;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.adapter.FTListAdapter;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.presenter.NearFishToolPresenter;
import com.velvotix.app.customer.fishtool.view.INearDaShiView;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearFishToolFragmant extends HeaderViewPagerFragment implements INearDaShiView{
    private static final String TAG = NearFishToolFragmant.class.getSimpleName();
    @Inject
    DataManager dataManager;
    /**
     * 列表
     */
    @Bind(R.id.fish_point_loadMoreListView)
    LoadMoreListView contentListView;
    @Bind(R.id.fish_point_ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    private FTListAdapter ftListAdapter;
    private NearFishToolPresenter daShiPresenter;
    /**
     * Shop from the latest ShopHomeEvent; it stays null until such an event arrives, and until
     * then taps always send the list's own item.
     */
    private FTShopList.ItemsBean mshop;
    private FTShopList origShopLists;
    private int authStatut = 3000;

    public static NearFishToolFragmant newInstance() {
        return new NearFishToolFragmant();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fishpoint_rim, container, false);
        // Binding and injection must both run before initData, which uses contentListView and
        // builds the presenter with dataManager.
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);

        initData();

        return view;
    }
    /**
     * Delivered on the main thread, so mshop is written on the same thread whose click listener
     * reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopHomeEvent(ShopHomeEvent shopHomeEvent) {
        mshop = shopHomeEvent.getShopHome();
        LogUtil.e(TAG, "mshop----->" + mshop.toString());
    }
    private void initData() {
        // This registers on every view creation, and onDestroyView unregisters. EventBus rejects a
        // second registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ftListAdapter = new FTListAdapter(getContext());
        contentListView.setAdapter(ftListAdapter);
        daShiPresenter = new NearFishToolPresenter(getContext(), this, dataManager);
        daShiPresenter.findFTShopList(SearchTypeEnum.NEW);

        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<FTShopList.ItemsBean> dataList = ftListAdapter.getDataList();

                // Positions at or beyond the adapter's data size are ignored, so the get below
                // cannot go out of range.
                if (position < dataList.size()) {
                    FTShopList.ItemsBean shop = dataList.get(position);
                    LogUtil.e(TAG, "shop ----->" + shop.toString());

                    Bundle bundle = new Bundle();
                    // When the event's shop has the same id as the tapped row, the event's object
                    // is sent under "shop"; otherwise, including when no event has arrived, the
                    // row's own item is sent.
                    if (mshop != null) {
                        if (mshop.getId() == shop.getId()) {
                            bundle.putSerializable("shop", mshop);}
                            else {bundle.putSerializable("shop", shop);
                        }
                    }       else {bundle.putSerializable("shop", shop);
                    }
                        bundle.putInt("type",0);
                    UIHelper.startActivity(getActivity(), FTMainActivity.class, bundle);

                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return contentListView;
    }
    @Override
    public void notifyRegionDataChange(List<Region> regions, SearchTypeEnum searchType) {

    }
    @Override
    public FTListAdapter getAdapter() {
        return ftListAdapter;
    }

    @Override
    public LoadMoreListView getListView() {
        return contentListView;
    }

    /**
     * Category 2 makes the query read the region id below as a city, as DashiFragment's whole-city
     * row does.
     */
    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public int getAuthStatut() {
        return 51;
    }

    @Override
    public int getAreaRegionId() {
          return HpApplication.getInstance().currentCity.getRegionNum();
    }

    @Override
    public void notifyFTShopList(FTShopList datas, SearchTypeEnum searchTypeEnum) {
        // Keeps the latest raw response. The adapter receives only its item list, together with
        // the search type.
        origShopLists = datas;
        LogUtil.e(datas.toString());
            ftListAdapter.addOrReplaceData(datas.getItems(), searchTypeEnum);
            ftListAdapter.notifyDataSetChanged();

            // Visibility is recomputed after every result, so a response that leaves the adapter
            // empty hides the whole pull-to-refresh container.
            noDataStyle();
    }

    @Override
    public String getKeyWord() {
        return "-";
    }

    @Override
    public String getOrder() {
        return "-";
    }

    @Override
    public int getRadius() {
        return 1;
    }

    private void noDataStyle() {
        // The null check skips the update once ButterKnife.unbind has cleared the field, for
        // example when a result arrives after the view was destroyed.
        if (ptrFrameLayout != null) {
            if (ValidateUtil.isNull(ftListAdapter.getDataList()))
                ptrFrameLayout.setVisibility(View.GONE);
            else
                ptrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound view fields, so later callbacks must not touch contentListView
        // without checking.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

 }
