/*
 * Shows a pull-to-refresh list of sites for the current city, with a header and two dropdowns
 * (area and certification) that share one popup panel. Views are bound by ButterKnife and the
 * DataManager is injected. A FishPointPresenter2 built from both owns the site adapter and the
 * requests. The presenter reads the current filters back through getAreaRegionId, getCategory and
 * getCurrAuthType, and drives the screen through the IFishPointView2 callbacks. City changes
 * arrive through onActivityResult or an EventBus String event, and reload only when the region
 * number differs from the cached cityId. Edited or unfollowed sites come back as EventBus events
 * and replace rows in place, while resume and unhide trigger one-time city and region downloads
 * guarded by SharedPreferences flags.
 */
package com.velvotix.app.customer.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.interfaces.main.IFishPointView2;
import com.velvotix.app.customer.main.FishPointPresenter2;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionAdapter;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.city.SelectCityActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.receiver.HomeWatcherReceiver;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves both as the click listener for the area, certification and popup-background views and as
 * the IFishPointView2 that the presenter calls back.
 */
public class FishPointFragment2 extends BaseMainFragment implements IFishPointView2,View.OnClickListener{

    private static final String TAG = "FishPointFragment";

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.tv_header_city)
    TextView tvHeaderCity;
    @Bind(R.id.rl_header_city)
    RelativeLayout rlHeaderCity;
    @Bind(R.id.iv_header_weather)
    ImageView ivHeaderWeather;
    @Bind(R.id.tv_show_map)
    TextView tvShowMap;
    @Bind(R.id.iv_header_search)
    ImageView ivHeaderSearch;
    @Bind(R.id.iv_header_add)
    ImageView ivHeaderAdd;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.rl_area)
    RelativeLayout rlArea;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.rl_filter)
    RelativeLayout rlFilter;
    @Bind(R.id.tv_put_fish_info)
    TextView tvPutFishInfo;
    @Bind(R.id.list_view) LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout) PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.list_view_area) ListView listViewArea;
    @Bind(R.id.list_view_filter)
    ListView listViewFilter;
    @Bind(R.id.rl_popup_bg)
    RelativeLayout rlPopupBg;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.img_area_icon)
    ImageView imgAreaIcon;
    @Bind(R.id.img_filter_arrow)
    ImageView imgFilterArrow;
    @Bind(R.id.rl_no_data) RelativeLayout rlNoData;

    @Inject DataManager dataManager;

    private FishPointPresenter2 fishPointPresenter;
    private RegionAdapter regionAdapter;
    private RegionAdapter filterAdapter;
    /**
     * Certification options shown in the second dropdown. An option's index is what currAuthPos
     * stores and getCurrAuthType returns. Index 0 is the entry that puts tvFilter back to its
     * default label.
     */
    private static String[] AUTH_VALUE = { "不限","未认证","签约认证","实名认证","钓友认证" };
    /**
     * Index into AUTH_VALUE of the selected certification option. It is written only by
     * setFilterSelectStyle.
     */
    private int currAuthPos = 0;
    /**
     * These two flags record which dropdown is open. Both are false while the panel is hidden.
     * showPopup sets only one of them, because onClick always calls hidePopup first.
     */
    private boolean isAreaShowPop = false;
    private boolean isFilteraShowPop = false;
    /**
     * Region number sent as the area filter. The value 0 means nothing has been chosen yet, and
     * getAreaRegionId then falls back to the current city's region number.
     */
    private int areaRegionId = 0;
    /**
     * Becomes 3 only when a specific area row (position above 0) is picked. Any reset to position
     * 0 through setAreaSelectStyle restores 2.
     */
    private int category = 2 ;//（2：全部 3：其他）
    private boolean isChangeCity = false;
    /**
     * Starts at 0 and is compared with the current city's region number in getSiteData to decide
     * whether a city change needs a reload.
     */
    private int cityId; //记录当前城市的regionNum
    /**
     * Read by onEventMainThread to put an updated SiteList back into the row that was opened.
     */
    private int clickSiteItemPos = 0; //点击钓点的位置

    private LocationBroadcast locationBroadcast;

    /**
     * Request code that onActivityResult treats as a city selection.
     */
    private static final int SELECT_CITY = 4000;

    public static FishPointFragment2 newInstance() {
        Bundle args = new Bundle();
        FishPointFragment2 fragment = new FishPointFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fish_point2, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        if(dataManager==null){
            LogUtil.e(TAG, "------> datamanager == null");
        }else {
            LogUtil.e(TAG, "------> datamanager");
        }
        initData();
        setListener();
        initLocationBroadcast();
        return view;
    }

    /**
     * Every handler that leaves the screen or applies a selection also calls hidePopup. This
     * closes the dropdown panel and resets the label colours.
     */
    private void setListener() {
        rlArea.setOnClickListener(this);
        rlFilter.setOnClickListener(this);
        rlPopupBg.setOnClickListener(this);
        rlHeaderCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择城市的界面
                UIHelper.startActivity((Activity) mContext, SelectCityActivity2.class);
                hidePopup();
            }
        });
        tvPutFishInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity) mContext,PutFishActivity.class);
                hidePopup();
            }
        });

        ivHeaderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startActivity((Activity) mContext, SeachActivity.class);
                hidePopup();
            }
        });

        // Positions at or beyond the adapter's data size are ignored, so a row with no backing
        // SiteList opens nothing. The tapped index is stored before the detail screen opens so
        // that a returning update lands on the same row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "---------> pos = " + position);
                AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if (position < dataList.size()) {
                    clickSiteItemPos = position;
                    Bundle b = new Bundle();
                    b.putSerializable("site", dataList.get(position));
                    UIHelper.startActivity((Activity) mContext,SiteDetailActivity.class,b);
                }
            }
        });
        // Picking an area resets the certification filter to index 0 before reloading. Row 0 means
        // the whole city: areaRegionId becomes the current city's region number and category
        // becomes 2. Any other row uses that region's number and category 3. For example, tapping
        // row 2 shows that region's name in tvArea, highlights it in regionAdapter, and requests a
        // NEW page for that region with auth index 0.
        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Region> data = regionAdapter.getDataList();
                if(position < data.size()){
                    Region region = data.get(position);
                    setAreaSelectStyle(position, region.getRegionName());
                    setFilterSelectStyle(0, "认证");
                    if(position==0){
                        areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
                        category = 2;
                    }else {
                        areaRegionId = region.getRegionNum();
                        category = 3;
                    }
                    //按照区域id和过滤条件请求网络数据
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    hidePopup();
                }
            }
        });
        // The certification dropdown reuses RegionAdapter with Region objects that carry only a
        // name. The tapped position becomes currAuthPos while the area filter stays unchanged, and
        // the list is then reloaded from scratch.
        listViewFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Region> data = filterAdapter.getDataList();
                if(position < data.size()){
                    Region region = data.get(position);
                    setFilterSelectStyle(position, region.getRegionName());
                    //按照区域id和过滤条件请求网络数据
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    hidePopup();
                }
            }
        });
    }

    /**
     * Only RESULT_OK results are acted on. For SELECT_CITY, the reload still depends on the
     * current city's region number having changed (see getSiteData). super is called for every
     * result, whatever the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("tag","-----> resultCode = "+resultCode+"  - requestCode = "+requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    break;
                case SELECT_CITY:
                    //设置选择的城市
                    updateCityData();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so the subscribers live
     * exactly as long as the view. The certification list is filled before setFilterSelectStyle
     * runs, since that method uses filterAdapter. The area list starts empty and is filled only
     * when notifyRegionDataChange delivers regions. setAreaSelectStyle(0, ...) reads
     * HpApplication's currentCity, so currentCity must already be set at this point.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        fishPointPresenter = new FishPointPresenter2(mContext, this,this,dataManager,listView,ptrFrameLayout);
        fishPointPresenter.initView();
        ivHeaderWeather.setVisibility(View.INVISIBLE);
        tvShowMap.setText("钓点");
        //设置区域列表的数据
        regionAdapter = new RegionAdapter(mContext);
        listViewArea.setAdapter(regionAdapter);
        //设置过滤列表的数据
        setFilterListView();
        //设置样式
        setAreaSelectStyle(0, "区域");
        setFilterSelectStyle(0, "认证");
    }

    /**
     * Creates one Region per AUTH_VALUE entry, in order, so a list position equals its
     * certification index. With five entries, for example, the positions run from 0 to 4.
     */
    private void setFilterListView() {
        filterAdapter = new RegionAdapter(mContext);
        listViewFilter.setAdapter(filterAdapter);
        List<Region> datas = new ArrayList<>();
        for (int i = 0; i < AUTH_VALUE.length; i++) {
            Region region = new Region();
            region.setRegionName(AUTH_VALUE[i]);
            datas.add(region);
        }
        filterAdapter.addOrReplaceData(datas, SearchTypeEnum.NEW);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights one label by index: 0 the area label, 1 the certification label, any other value
     * the put-info label. It only adds colour, so callers clear the others first, as showPopup
     * does.
     */
    @Override
    public void setFilterStyle(int pos) {
        if (pos == 0) {
            tvArea.setTextColor(getResources().getColor(R.color.green_5fc9d6));
        } else if (pos == 1) {
            tvFilter.setTextColor(getResources().getColor(R.color.green_5fc9d6));
        } else {
            tvPutFishInfo.setTextColor(getResources().getColor(R.color.green_5fc9d6));
        }
    }

    @Override
    public void clearFilterStyle() {
        tvArea.setTextColor(getResources().getColor(R.color.text_color_gray_555555));
        tvFilter.setTextColor(getResources().getColor(R.color.text_color_gray_555555));
        tvPutFishInfo.setTextColor(getResources().getColor(R.color.text_color_gray_555555));
    }

    /**
     * Returns the panel to its closed state: both arrows point down, both open flags are false,
     * the panel is gone and all three labels are grey.
     */
    @Override
    public void hidePopup() {
        imgFilterArrow.setImageResource(R.drawable.img_city_down_arrow);
        imgAreaIcon.setImageResource(R.drawable.img_city_down_arrow);
        isAreaShowPop = false;
        isFilteraShowPop = false;
        llFilter.setVisibility(View.GONE);
        clearFilterStyle();
    }

    /**
     * pos 0 opens the area list and any other value opens the certification list. Both lists sit
     * inside llFilter, and only the chosen one is made visible.
     */
    @Override
    public void showPopup(int pos) {
        clearFilterStyle();
        setFilterStyle(pos);
        llFilter.setVisibility(View.VISIBLE);
        if (pos == 0) {
            imgAreaIcon.setImageResource(R.drawable.img_arrow_top_area);
            listViewArea.setVisibility(View.VISIBLE);
            listViewFilter.setVisibility(View.GONE);
            isAreaShowPop = true;
        } else {
            imgFilterArrow.setImageResource(R.drawable.img_arrow_top_area);
            listViewArea.setVisibility(View.GONE);
            listViewFilter.setVisibility(View.VISIBLE);
            isFilteraShowPop = true;
        }
    }

    /**
     * Presenter callback that fills the area dropdown. Whether rows are appended or replaced
     * depends on the searchType passed through to addOrReplaceData.
     */
    @Override
    public void notifyRegionDataChange(List<Region> regions, SearchTypeEnum searchType) {
        regionAdapter.addOrReplaceData(regions, searchType);
        regionAdapter.notifyDataSetChanged();
    }

    /**
     * For example, before any area choice areaRegionId is 0 and the current city's region number
     * is returned. After a district is picked, that district's number is returned instead.
     */
    @Override
    public int getAreaRegionId() {
        return areaRegionId == 0 ? HpApplication.getInstance().currentCity.getRegionNum() : areaRegionId;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public int getCurrAuthType() {
        return currAuthPos;
    }

    /**
     * Position 0 also resets the query to the whole current city (category 2 and the city's region
     * number). Callers that reset the label, such as initData and getSiteData, therefore reset the
     * filter too. For other positions only the label and the highlighted row change, and the
     * caller sets areaRegionId and category itself.
     */
    @Override
    public void setAreaSelectStyle(int pos,String selectName) {
        if(pos==0){
            category = 2;
            areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
        }
        if (pos == 0) {
            tvArea.setText("区域");
        } else {
            tvArea.setText(selectName);
        }
        regionAdapter.setSelectIndex(pos);
        regionAdapter.notifyDataSetChanged();
    }

    /**
     * Records pos as currAuthPos before updating the display, so the next presenter request reads
     * the new index. Index 0 shows the default label instead of the option's own name.
     */
    @Override
    public void setFilterSelectStyle(int pos, String selName) {
        currAuthPos = pos;
        if (pos == 0) {
            tvFilter.setText("认证");
        } else {
            tvFilter.setText(selName);
        }
        filterAdapter.setSelectIndex(pos);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * true shows the pull-to-refresh list and hides the empty-state layout. false does the
     * reverse.
     */
    @Override
    public void noSiteData(boolean hasData) {
        if(hasData){
            //可见
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }else {
            //不可见
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the area or certification header toggles its dropdown. If that dropdown is open, it
     * closes. Otherwise any open panel is closed first and this one is opened. The area branch
     * also calls loadArea, so regions are fetched when the list is first shown empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_area:
                if (isAreaShowPop) {
                    hidePopup();
                } else {
                    hidePopup();
                    showPopup(0);
                    loadArea();
                }
                break;
            case R.id.rl_filter:
                if (isFilteraShowPop) {
                    hidePopup();
                } else {
                    hidePopup();
                    showPopup(1);
                }
                break;
            case R.id.rl_popup_bg:
                hidePopup();
                break;
        }
    }

    /**
     * Requests the current city's regions only when the area adapter has no data and a current
     * city exists. Once the list is filled, reopening the dropdown sends no request.
     */
    private void loadArea() {
        List<Region> dataList = regionAdapter.getDataList();
        if(ValidateUtil.isNull(dataList) && HpApplication.getInstance().currentCity!=null){
            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }
    }

    /**
     * Each resume reruns init, which downloads the city and region lists only while their
     * preference flags are still false. It also restarts location and registers the home-key
     * receiver that onPause removes, then refreshes the header city name.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
        LocationUtil.startLocation();
        registerHomeKeyReceiver(mContext);
        LogUtil.e(TAG, "------onResume");
        //设置头部城市
        setHeadCity();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterHomeKeyReceiver(mContext);
    }
    /**
     * Shows a fixed city name when the current city's name is empty. Otherwise it shows the name
     * with every '市' character removed.
     */
    private void setHeadCity() {
        if(StringUtil.isNull(HpApplication.getInstance().currentCity.getRegionName())){
            tvHeaderCity.setText("深圳");
        }else{
            tvHeaderCity.setText(HpApplication.getInstance().currentCity.getRegionName().replace("市",""));
        }
    }
    //更新城市信息，切换到当前城市的全部
    private void updateCityData() {
        LogUtil.e(TAG, "------> cityId = " + cityId);
        LogUtil.e(TAG, "------> currentCity = " + HpApplication.getInstance().currentCity.getRegionNum());
        // Delegates to getSiteData, which decides whether anything is actually reloaded.
        getSiteData();
    }

    //设置当前的城市
    private void updateCurrentCity(CityEntity city){
        // Stores the city's name (with '市' removed), id, region number and parent id in
        // preferences under four separate keys.
        SPUtils.put(mContext, "currentCityName", city.getRegionName().replace("市", ""));
        SPUtils.put(mContext, "currentCityId", city.getId());
        SPUtils.put(mContext, "region_num", city.getRegionNum());
        SPUtils.put(mContext, "pid", city.getPid());
    }

    /**
     * 更新钓点列表的数据
     */
    private void getSiteData() {
        //当前城市变化时重新请求数据
        if(cityId != HpApplication.getInstance().currentCity.getRegionNum()) {
            //设置头部显示
            setAreaSelectStyle(0, "区域");
            // The reload happens only when the current city's region number differs from cityId;
            // for example, cityId is still 0 on the first city event. Both filters are reset to
            // index 0 before addItemInContainer(NEW), so the fresh request covers the whole new
            // city with no certification filter. cityId is then updated and the new city's regions
            // are requested for the area dropdown.
            setFilterSelectStyle(0, "认证");
            LogUtil.e(TAG, "------> updateCityData ");
            //钓点列表全部重新加载
            fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
            //把cityId 赋值
            cityId = HpApplication.getInstance().currentCity.getRegionNum();
            //加载当前城市的区域列表
            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what onCreateView set up: the bound view references, the EventBus registration
        // made in initData, and the LOCATION receiver from initLocationBroadcast.
        super.onDestroyView();
        ButterKnife.unbind(this);
        //解绑
        EventBus.getDefault().unregister(this);
        if(locationBroadcast!=null) {
            mContext.unregisterReceiver(locationBroadcast);
        }
    }

    /**
     * EventBus delivers every posted SiteList here by type, on the main thread. The object
     * replaces the row at clickSiteItemPos in place. If the list has shrunk below that index since
     * the tap, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteList event){
        if(event!=null){
            LogUtil.e(TAG,"-----> event = "+event.toString());
            AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
            List<SiteList> dataList = adapter.getDataList();
            if(clickSiteItemPos < dataList.size()){
                dataList.remove(clickSiteItemPos);
                dataList.add(clickSiteItemPos, event);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the first row whose fishSiteId matches the event's site and replaces that row with the
     * event's SiteList. If no row matches, index stays -1 and the list is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(UnFollowEvent event){
        if(event!=null){
            LogUtil.e(TAG,"-----> onUnFollowEvent = " + event.getSiteList());
            SiteList siteEvent = event.getSiteList();
            if(siteEvent!=null){
                //更新信息
                AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if(dataList!=null){
                    int index = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        SiteList site = dataList.get(i);
                        if(site.getFishSiteId() == siteEvent.getFishSiteId()){
                            index = i;
                            break;
                        }
                    }
                    if(index!=-1){
                        dataList.remove(index);
                        dataList.add(index,siteEvent);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Any String posted on EventBus reaches this method, whatever its content. The value is only
     * logged, and the city used is HpApplication's current city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(String event){
        LogUtil.e(TAG,"-----> selectCityEvent "+event);
        updateCityData();
    }

    //添加广播接收器
    private void initLocationBroadcast() {
        // Listens on mContext for intents with action LOCATION. onDestroyView unregisters the
        // receiver.
        IntentFilter filter=new IntentFilter("LOCATION");
        locationBroadcast = new LocationBroadcast();
        mContext.registerReceiver(locationBroadcast, filter);
    }

    /**
     * A successful location with cityLoc set triggers a NEW request using the current filters. A
     * failed location, or a missing cityLoc, leaves the list unchanged.
     */
    private class LocationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
            if(isSuccess){
                LogUtil.e(TAG, "------->定位成功");
                //设置钓点列表
                if(HpApplication.getInstance().cityLoc!=null){
                    int loc_city = HpApplication.getInstance().cityLoc.getId();
                    int curr_city = HpApplication.getInstance().currentCity.getId();
                    int loc_regionNum = HpApplication.getInstance().cityLoc.getRegionNum();
                    int curr_regionNum = HpApplication.getInstance().currentCity.getRegionNum();
                    //请求钓点的信息
                    isChangeCity = true;
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                }
            }else {
                LogUtil.e(TAG,"-------> 定位失败");
                if(HpApplication.getInstance().cityLoc==null){
                }
            }
        }
    }


    /**
     * When the fragment becomes visible again (hidden is false), the same one-time data loading as
     * in onResume is attempted.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            init();
        }
    }



    private Gson gson;
    private RegionDAO regionDAO;//地区列表的数据库操作类
    /**
     * Each download starts only while its preference flag is false, and the flag is set only after
     * a successful response. regionDAO is created just before loadRegion because that method's
     * doOnNext writes through it. gson is created first because loadCity serialises with it.
     */
    private void init() {
        gson = new Gson();
        //城市的数据
        boolean isLoadCity = (boolean) SPUtils.get(mContext, "is_load_city", false);
        if(!isLoadCity){
            loadCity();
        }
        boolean isLoadRegion = (boolean) SPUtils.get(mContext, "is_load_region", false);
        LogUtil.e(TAG,"------> isLoadRegion = "+isLoadRegion);
        if(!isLoadRegion){
            regionDAO = new RegionDAO(HpApplication.getInstance());
            //地区的列表数据
            LogUtil.e(TAG,"------开始加载区域列表");
            loadRegion();
        }
    }

    /**
     * doOnNext sits before observeOn, so the database insert runs on the emitting thread rather
     * than the main thread. is_load_region becomes true only when the status is 0 and saveRegion
     * reports success. An error resets the flag so the next init retries, and shows a toast on the
     * main thread.
     */
    private void loadRegion() {
        dataManager.region().doOnNext(new Action1<HttpResult<List<Region>>>() {
            @Override
            public void call(HttpResult<List<Region>> result) {
                if(result.getStatus()==0) {
                    LogUtil.e(TAG, "----- > 开始把数据插入数据库");
                    boolean b = regionDAO.saveRegion(result.getBody());
                    if(b==true){
                        SPUtils.put(mContext, "is_load_region", true);
                    }else {
                        SPUtils.put(mContext, "is_load_region", false);
                    }
                    LogUtil.e(TAG, "----- > 数据插入数据库完成");
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<Region>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e(TAG,"-----> 加载区域列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.put(mContext, "is_load_region", false);
                        UIHelper.ToastMessage(mContext,"msg = "+ e.getMessage());
                        LogUtil.e(TAG,"------> e "+e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<List<Region>> result) {

                    }
                });
    }

    /**
     * When the status is 0, the body is stored in HpApplication and saved as JSON under all_city,
     * and is_load_city is then set to true. Any other status leaves the flag false, so the next
     * init fetches again, and an error also shows a toast.
     */
    private void loadCity() {
        LogUtil.e(TAG,"-----开始加载城市列表");
        dataManager.citys().doOnNext(new Action1<HttpResult<List<CityEntity>>>() {
            @Override
            public void call(HttpResult<List<CityEntity>> result) {
                LogUtil.e(TAG,"-------> status = "+result.getStatus());
                if(result.getStatus()==0){
                    HpApplication.getInstance().setALL_CITY(result.getBody());
                    //把城市列表的数据保存到SP里面
                    String s = gson.toJson(result.getBody());
                    SPUtils.put(mContext, "all_city", s);
                    SPUtils.put(mContext, "is_load_city", true);
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<CityEntity>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e(TAG,"-----加载城市列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.put(mContext, "is_load_city", false);
                        UIHelper.ToastMessage(mContext,"msg = "+ e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<List<CityEntity>> result) {

                    }
                });
    }

    //Home watcher
    // 注册home键监听
    private static  HomeWatcherReceiver mHomeKeyReceiver = null;
    /**
     * Creates a new receiver for ACTION_CLOSE_SYSTEM_DIALOGS on each call and keeps it in the
     * static field for unregisterHomeKeyReceiver. onResume and onPause pair these two calls.
     */
    private static void registerHomeKeyReceiver(Context context) {

        LogUtil.i(TAG, "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);

    }

    // 移除HOME键监听
    private static void unregisterHomeKeyReceiver(Context context) {

        // Does nothing when no receiver has been created yet.
        LogUtil.i(TAG, "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {

            context.unregisterReceiver(mHomeKeyReceiver);

        }

    }
}
