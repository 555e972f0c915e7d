/*
 * Shows a filterable list of fishing sites under a three-tab drop-down menu for city, sub-area and
 * certification, and keeps the chosen city in step with the application object and
 * SharedPreferences. onCreateView binds the views and injects DataManager; initData then builds
 * the list content, the FishPointPresenter3 that loads sites into it, and the three popup views,
 * and setListener wires the popups. A selection in a popup updates areaRegionId, category or
 * authCode and then calls addItemInContainer(SearchTypeEnum.NEW) on the presenter. The presenter
 * is given this fragment as its IFishPointView2, whose getters expose those filters. EventBus
 * events replace list rows, a "LOCATION" broadcast updates the location header, and both
 * registrations are undone in onDestroyView.
 */
package com.velvotix.app.customer.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.fishtool.adapter.FTListAdapter;
import com.velvotix.app.customer.interfaces.main.IFishPointView2;
import com.velvotix.app.customer.main.FishPointPresenter3;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.CharacterToPinyinUtil;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.CitySortAdapter;
import com.velvotix.app.customer.main.city.ClearEditText;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionAdapter;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.city.SideBar;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.receiver.HomeWatcherReceiver;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.velvotix.app.customer.view.DropDownMenu;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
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
 * 钓点列表
 */
public class SiteListFragment extends BaseMainFragment implements View.OnClickListener, IFishPointView2 {

    private final static String IMAGE_URL = "TestFragment";

    private static final String TAG = SiteListFragment.class.getSimpleName();

    @Bind(R.id.tv_show_map)
    TextView tvShowMap;

    @Bind(R.id.iv_header_search)
    ImageView ivHeaderSearch;

    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;

    @Bind(R.id.img_jump_site)
    ImageView imgJumpSite;

    @Bind(R.id.tv_put_fish)
    TextView tvPutFish;

    @Bind(R.id.rl)
    RelativeLayout rl;

    @Bind(R.id.img_jump_map)
    ImageView imgJumpMap;

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Initial tab labels in popup order: city, area, certification. When a current city is set,
     * initData replaces the first label with that city's name.
     */
    private String headers[] = { "深圳", "区域", "认证" };

    // 认证
    private String auth[] = { "不限", "签约认证", "实名认证" };

    /**
     * Holds the two header rows of the city list in order. Its size, 2, is the offset between list
     * positions and indexes into cities while the headers are shown.
     */
    private List<View> headViewList = new ArrayList<>();

    /**
     * Injected in onCreateView before initData, which passes it to the presenter; loadCity and
     * loadRegion also read from it.
     */
    @Inject
    DataManager dataManager;

    /**
     * 城市列表
     */

    private List<CityEntity> cities;

    /**
     * Set in onAttach, which runs before onCreateView, so the adapters, list views and header
     * views built in initData can use it.
     */
    private Context context;

    /**
     * Cities matching the search text. filterData rebuilds it, and while isSearchAll is false,
     * list positions index it directly.
     */
    private List<CityEntity> filterDateList;

    /**
     * True while the search box is empty and the header rows are shown; onItemClickListener uses
     * it to choose how a tapped position maps to a city.
     */
    private boolean isSearchAll = true;

    private List<View> popupViews = new ArrayList<>();

    private RegionAdapter arAdapter;

    private View contentView;

    private LoadMoreListView contentListView;

    private RegionAdapter authAdapter;

    // 默认是当前城市
    private int areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();

    // 默认点击城市
    private int category = 2;

    /**
     * Certification filter returned by getCurrAuthType. -1 means no restriction, and the
     * certification popup sets 0 to 3 from the chosen label; complete resets it to -1.
     */
    private int authCode = -1;

    /**
     * List reloads and sub-region lookups in this class all go through this presenter. It is
     * created in initData once the list views it needs exist.
     */
    private FishPointPresenter3 fishPointPresenter;

    private FTListAdapter ftListAdapter;

    private PtrFrameLayout ptrFrameLayout;

    private RelativeLayout rlNoData;


    public static SiteListFragment newInstance() {

        SiteListFragment fragment = new SiteListFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_site_list, container, false);
        // The order matters here. Views must be bound and dataManager injected before initData,
        // which reads bound views and passes dataManager to the presenter. setListener must run
        // after initData because it uses listView2 and listView3, which initData creates.
        ButterKnife.bind(this, rootView);
        ComponentHolder.getAppComponent().inject(this);

        initData(inflater, container);

        setListener();
        return rootView;
    }

    private void setListener() {
        // 钓点列表点击事件
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                LogUtil.e("---------> pos = " + position);
                AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                // Only positions inside the presenter's data list open a detail page. The position
                // is kept in clickSiteItemPos so that a later SiteList event can replace that row.
                if (position < dataList.size()) {
                    clickSiteItemPos = position;
                    Bundle b = new Bundle();
                    b.putSerializable("site", dataList.get(position));
                    UIHelper.startActivity(((Activity) mContext), SiteDetailActivity.class, b);
                }
            }
        });

        // 区域筛选
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                List<Region> dataList = arAdapter.getDataList();
                if (pos < dataList.size()) {
                    // Row 0 stands for the whole current city (category 2 with the city's region
                    // number); any other row selects that sub-region (category 3). For example,
                    // tapping row 2 sets areaRegionId to dataList.get(2).getRegionNum().
                    if (pos == 0) {
                        areaRegionId = HpApplication.getInstance().currentCity.getRegionNum(); // 设置当前城市的ID;
                        category = 2;
                    } else {
                        areaRegionId = dataList.get(pos).getRegionNum(); // 设置子区域的ID;
                        category = 3;
                    }

                    // The row is highlighted, the tab relabelled and the menu closed before the
                    // list is reloaded from scratch with the new filter.
                    setAreaStyle(pos, dataList.get(pos).getRegionName());
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                }
            }
        });

        // 认证筛选
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                List<Region> dataList = authAdapter.getDataList();
                if (pos < dataList.size()) {
                    // The code is picked by matching the label text, so the ids set in
                    // notifyAuthData play no part here. Any label not listed, such as the first
                    // option, gives -1.
                    if ("未认证".equals(dataList.get(pos).getRegionName())) {
                        authCode = 0;
                    } else if ("签约认证".equals(dataList.get(pos).getRegionName())) {
                        authCode = 1;
                    } else if ("实名认证".equals(dataList.get(pos).getRegionName())) {
                        authCode = 2;
                    } else if ("钓友认证".equals(dataList.get(pos).getRegionName())) {
                        authCode = 3;
                    } else {
                        authCode = -1;
                    }

                    authAdapter.setSelectIndex(pos);
                    authAdapter.notifyDataSetChanged();
                    dropDownMenu.setTabText(dataList.get(pos).getRegionName());
                    dropDownMenu.closeMenu();
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                }
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(((Activity) mContext), SeachActivity.class);
                dropDownMenu.closeMenu();
            }
        });

        tvPutFish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(((Activity) mContext), PutFishActivity.class);
                dropDownMenu.closeMenu();
            }
        });
    }

    /**
     * Index of the last site row opened. It starts at 0, so a SiteList event that arrives before
     * any click replaces row 0 if the list has one.
     */
    private int clickSiteItemPos = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    private Gson gson;

    private RegionDAO regionDAO;

    /**
     * Marks row pos as selected in the area list, shows mainMenuStr on the menu tab and closes the
     * menu; the caller reloads the list afterwards.
     */
    private void setAreaStyle(int pos, String mainMenuStr) {
        arAdapter.setSelectIndex(pos);
        arAdapter.notifyDataSetChanged();
        dropDownMenu.setTabText(mainMenuStr);
        dropDownMenu.closeMenu();
    }

    private void initData(LayoutInflater inflater, ViewGroup container) {
        // Registered here and unregistered in onDestroyView, so each created view has one
        // registration; EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);

        tvShowMap.setText("钓点");
        imgJumpSite.setVisibility(View.GONE);
        imgJumpMap.setVisibility(View.GONE);
        tvPutFish.setVisibility(View.VISIBLE);

        // Loaded before initCityMenu because the location header may start this animation while it
        // is being built.
        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);

        initContentView(inflater, container);

        // Built after initContentView because it takes contentListView and ptrFrameLayout, and
        // before loadArea, which calls findRegionByPid on it.
        fishPointPresenter = new FishPointPresenter3(mContext, this, this, dataManager, contentListView,
                ptrFrameLayout);

        initCityMenu(inflater, container);

        // arAdapter starts empty, so loadArea will request the current city's sub-regions.
        // listView2 must exist before setListener attaches its click handler.
        arAdapter = new RegionAdapter(context);
        listView2 = new ListView(context);
        listView2.setDividerHeight(0);
        listView2.setAdapter(arAdapter);

        loadArea();

        authAdapter = new RegionAdapter(context);
        listView3 = new ListView(context);
        listView3.setDividerHeight(0);
        listView3.setAdapter(authAdapter);

        notifyAuthData();

        // The popup order must match headers: city picker, area list, certification list. Clearing
        // first stops a re-created view from appending a second set.
        popupViews.clear();
        popupViews.add(cityView);
        popupViews.add(listView2);
        popupViews.add(listView3);

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        fishPointPresenter.initView();

        if (HpApplication.getInstance().currentCity != null) {
            // Every "市" character is removed from the region name before it is shown on the first
            // tab.
            dropDownMenu.setTabText(HpApplication.getInstance().currentCity.getRegionName().replace("市", ""), 0);
        }

    }

    /**
     * Inflates the content shown under the menu and keeps its refresh layout, list and empty-state
     * view for the presenter and noSiteData.
     */
    private void initContentView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.item_dashi_content, container, false);
        ptrFrameLayout = (PtrFrameLayout) contentView.findViewById(R.id.ptr_frame_layout);
        contentListView = (LoadMoreListView) contentView.findViewById(R.id.list_view);
        rlNoData = (RelativeLayout) contentView.findViewById(R.id.rl_no_data);

    }


    /**
     * Replaces the row at clickSiteItemPos with the received site on the main thread. The bounds
     * check skips the update if the list has shrunk below that index since the click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(
            SiteList s) {
        if (s != null) {
            LogUtil.e("-----> event = " + s.toString());
            AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
            List<SiteList> dataList = adapter.getDataList();
            if (clickSiteItemPos < dataList.size()) {
                // 移除item
                dataList.remove(clickSiteItemPos);
                // 改变item的显示
                dataList.add(clickSiteItemPos, s);
                // 更新列表
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Finds the first row whose fishSiteId equals that of the event's site and puts the event's
     * object at the same index, so the list order is kept. Nothing changes when no row matches or
     * the list is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onUnFollowEvent(
            UnFollowEvent event) { // 调用ListView更新函数
        if (event != null) {
            LogUtil.e("-----> onUnFollowEvent = " + event.getSiteList().toString());
            SiteList siteEvent = event.getSiteList();
            if (siteEvent != null) {
                AbstractAdapter<SiteList> adapter = fishPointPresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if (dataList != null) {
                    int index = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        SiteList site = dataList.get(i);
                        if (site.getFishSiteId() == siteEvent.getFishSiteId()) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        LogUtil.e(TAG, "我取消点赞的index02 = " + index);
                        dataList.remove(index);
                        dataList.add(index, siteEvent);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }




    /**
     * Builds the five fixed certification options, with the unrestricted one first, and passes
     * them to authAdapter with SearchTypeEnum.NEW. The certification click handler maps these
     * labels to authCode.
     */
    private void notifyAuthData() {

        List<Region> authList = new ArrayList<>();
        Region rs1 = new Region();
        rs1.setId(-1);
        rs1.setRegionName("不限");

        authList.add(rs1);

        Region rs2 = new Region();
        rs2.setId(0);
        rs2.setRegionName("未认证");

        authList.add(rs2);

        Region rs3 = new Region();
        rs3.setId(1);
        rs3.setRegionName("签约认证");

        authList.add(rs3);

        Region rs4 = new Region();
        rs4.setId(2);
        rs4.setRegionName("实名认证");

        authList.add(rs4);

        Region rs5 = new Region();
        rs5.setId(2);
        rs5.setRegionName("钓友认证");

        authList.add(rs5);
        authAdapter.addOrReplaceData(authList, SearchTypeEnum.NEW);
        authAdapter.notifyDataSetChanged();
    }

    private View cityView;

    private ListView listView2;

    private ListView listView3;

    /**
     * Builds the city popup from a search box, a letter side bar and the city list, with two
     * header rows (location, then all cities) ahead of the cached cities. Header order and count
     * matter because click and side-bar positions are offset by headViewList.size(), so
     * headViewList is cleared first and holds exactly these two rows.
     */
    private void initCityMenu(LayoutInflater inflater, ViewGroup container) {
        cityView = inflater.inflate(R.layout.menu_select_city, container, false);
        mClearEditText = (ClearEditText) cityView.findViewById(R.id.et_select_city_search_bar);
        mClearEditText.clearFocus();
        mSideBar = (SideBar) cityView.findViewById(R.id.sidebar);
        cityListView = (ListView) cityView.findViewById(R.id.lv_city);

        cities = CacheManger.getInstance().getAllCity(context);

        // 添加头
        locationHeadView = getLocationHeadView();
        allCityHeadView = getAllCityHeadView();
        cityListView.addHeaderView(locationHeadView); // 0
        cityListView.addHeaderView(allCityHeadView); // 1

        headViewList.clear();
        headViewList.add(locationHeadView);
        headViewList.add(allCityHeadView);

        citySortAdapter = new CitySortAdapter(context, cities);
        cityListView.setAdapter(citySortAdapter);
        characterParser = CharacterToPinyinUtil.getInstance();

        mSideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
        cityListView.setOnItemClickListener(onItemClickListener);

        mClearEditText.addTextChangedListener(textWatcher);

        // The receiver is registered only after the location header views exist, because its
        // onReceive writes to them.
        initLocationBroadcast();
    }

    /**
     * Requests sub-regions only when ValidateUtil.isNull accepts the adapter's list and a current
     * city is known. arAdapter gets its rows only through notifyRegionDataChange.
     */
    private void loadArea() {
        List<Region> dataList = arAdapter.getDataList();
        if (ValidateUtil.isNull(dataList) == true && HpApplication.getInstance().currentCity != null) {
            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }
    }

    /**
     * Listens for broadcasts with the action "LOCATION"; onDestroyView unregisters this receiver.
     */
    private void initLocationBroadcast() {
        IntentFilter iF = new IntentFilter("LOCATION");
        locationBroadcast = new LocationBroadcast();
        context.registerReceiver(locationBroadcast, iF);
    }

    private void noDataStyle() {
        if (ptrFrameLayout != null) {
            if (ValidateUtil.isNull(ftListAdapter.getDataList())) {
                ptrFrameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Undoes the setup from onCreateView: the bound view fields, the EventBus subscription from
     * initData and the receiver from initCityMenu, so a later onCreateView can register again.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (locationBroadcast != null) {
            context.unregisterReceiver(locationBroadcast);
        }
    }

    /**
     * Runs when the fragment is shown again after being hidden. init then retries any city or
     * region download whose flag is not yet true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            init();
        }
    }

    /**
     * gson and regionDAO are created before their downloads start because the download callbacks
     * use them. Each flag in SharedPreferences becomes true only after a successful save, so each
     * later showing retries until one succeeds.
     */
    private void init() {
        gson = new Gson();

        boolean isLoadCity = (boolean) SPUtils.get(mContext, "is_load_city", false);
        if (!isLoadCity) {
            loadCity();
        }

        boolean isLoadRegion = (boolean) SPUtils.get(mContext, "is_load_region", false);
        LogUtil.e("------> isLoadRegion = " + isLoadRegion);
        if (!isLoadRegion) {
            regionDAO = new RegionDAO(HpApplication.getInstance());
            LogUtil.e("------开始加载区域列表");
            loadRegion();
        }
    }

    private void loadRegion() {
        // The database save runs in doOnNext, which comes before observeOn and so is not moved to
        // the main thread. Only status 0 is saved, and the flag follows saveRegion's result. Any
        // other status leaves the flag unchanged, and the subscriber's onNext has nothing left to
        // do.
        dataManager.region().doOnNext(new Action1<HttpResult<List<Region>>>() {
            @Override
            public void call(HttpResult<List<Region>> listHttpResult) {
                if (listHttpResult.getStatus() == 0) {
                    LogUtil.e("----- > 开始把数据插入数据库");
                    boolean b = regionDAO.saveRegion(listHttpResult.getBody());
                    if (b) {
                        SPUtils.put(mContext, "is_load_region", true);
                    } else {
                        SPUtils.put(mContext, "is_load_region", false);
                    }
                    LogUtil.e("----- > 数据插入数据库完成");

                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<Region>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("-----> 加载区域列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.put(mContext, "is_load_region", false);
                        UIHelper.ToastMessage(mContext, "msg = " + e.getMessage());
                        LogUtil.e("------> e " + e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<List<Region>> listHttpResult) {

                    }
                });
    }

    private void loadCity() {
        LogUtil.e("-----开始加载城市列表");
        // On status 0 the city list is stored in the application object and, as Gson JSON, under
        // "all_city". Only then is "is_load_city" set, so the flag is true only after the list has
        // been written. Errors set the flag to false and show the message as a toast.
        dataManager.citys().doOnNext(new Action1<HttpResult<List<CityEntity>>>() {
            @Override
            public void call(HttpResult<List<CityEntity>> listHttpResult) {
                LogUtil.e("-------> status = " + listHttpResult.getStatus());
                if (listHttpResult.getStatus() == 0) {
                    HpApplication.getInstance().setALL_CITY(listHttpResult.getBody());

                    //保存所有城市到SharedPreferences
                    String s = gson.toJson(listHttpResult.getBody());
                    SPUtils.put(mContext, "all_city", s);
                    SPUtils.put(mContext, "is_load_city", true);
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<CityEntity>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("-----加载城市列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.put(mContext, "is_load_city", false);
                        UIHelper.ToastMessage(mContext, "msg = " + e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<List<CityEntity>> listHttpResult) {

                    }
                });
    }

    //region 注册home广播

    private static void registerHomeKeyReceiver(Context context) {
        LogUtil.i("registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private static void unregisterHomeKeyReceiver(Context context) {
        LogUtil.i("unregisterHomeKeyReceiver");

        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    //endregion

    @Override
    public void onResume() {
        super.onResume();
        LocationUtil.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private static HomeWatcherReceiver mHomeKeyReceiver = null;

    private RelativeLayout rl_location;

    private ListView cityListView;
    private SideBar mSideBar;
    private ClearEditText mClearEditText;
    /**
     * 获得根据城市首字母对应的城市集合
     */

    private CitySortAdapter citySortAdapter;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterToPinyinUtil characterParser;

    /**
     * Location定位相关
     */
    private TextView tv_location_city;
    private TextView tv_location_tips;
    private ImageView ivRotate;
    private ImageView img_location_icon;

    private View locationHeadView;
    private View allCityHeadView;
    /**
     * 定位旋转动画
     */
    private Animation rotateAnim;

    /**
     * Location定位广播
     */
    private LocationBroadcast locationBroadcast;

    /**
     * The only click handled here is the location header row, whose listener is set to this
     * fragment in getLocationHeadView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location:
                locate();
                break;
            default:
                break;
        }
    }

    /**
     * Filters on every change of the search text, so clearing the box brings back the full list
     * with its header rows.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterData(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    @Override
    public void setFilterStyle(int pos) {

    }

    @Override
    public void clearFilterStyle() {

    }

    @Override
    public void hidePopup() {

    }

    @Override
    public void showPopup(int pos) {

    }

    @Override
    public int getCurrAuthType() {
        return authCode;
    }


    /**
     * The only place arAdapter receives region rows; searchType is passed to addOrReplaceData
     * unchanged.
     */
    @Override
    public void notifyRegionDataChange(List<Region> regions, SearchTypeEnum searchType) {
        arAdapter.addOrReplaceData(regions, searchType);
        arAdapter.notifyDataSetChanged();
    }

    @Override
    public int getAreaRegionId() {
        return areaRegionId;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public void setAreaSelectStyle(int pos, String selectName) {

    }

    @Override
    public void setFilterSelectStyle(int pos, String selName) {

    }

    /**
     * When hasData is true the pull-to-refresh list is shown; when it is false the empty-state
     * view replaces it.
     */
    @Override
    public void noSiteData(boolean hasData) {
        if (hasData) {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        } else {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing isSuccess extra counts as failure. A failure with no earlier located city shows
     * the retry text "重新定位", and locate() compares against that exact text to decide whether to
     * request location again. Otherwise the located city is shown with "市" removed.
     */
    private class LocationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //region 处理Location广播
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            if (!isSuccess && HpApplication.getInstance().cityLoc == null) {
                tv_location_tips.setText("未定位到城市，请选择");
                ivRotate.clearAnimation();
                ivRotate.setVisibility(View.GONE);
                tv_location_city.setVisibility(View.VISIBLE);
                tv_location_city.setText("重新定位");
                img_location_icon.setVisibility(View.GONE);
            } else {
                mHandler.sendEmptyMessageDelayed(10, 2000);
                tv_location_tips.setText("当前城市");
                ivRotate.clearAnimation();
                ivRotate.setVisibility(View.GONE);
                img_location_icon.setVisibility(View.VISIBLE);
                tv_location_city.setVisibility(View.VISIBLE);
                if (HpApplication.getInstance().cityLoc != null)
                    tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
            }
            //endregion
        }
    }

    /**
     * Applies a newly chosen current city. It requests that city's sub-regions, relabels the tabs
     * and selects row 0 in the area and certification lists. It then resets the filters to the
     * whole city (category 2, the city's region number) and no certification (-1) before reloading
     * the list. Nothing happens when no current city is set.
     */
    private void complete(boolean isSameCity) {
        if (HpApplication.getInstance().currentCity != null) {
            CommonUtils.closeSoftKeyboard(context);

            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());

            String cityString = HpApplication.getInstance().currentCity.getRegionName().replace("市", "");
            dropDownMenu.setTabText(cityString); // 0
            dropDownMenu.setTabText("区域", 2);

            arAdapter.setSelectIndex(0);
            arAdapter.notifyDataSetChanged();

            dropDownMenu.setTabText("认证", 4);

            authAdapter.setSelectIndex(0);
            authAdapter.notifyDataSetChanged();

            category = 2; // 默认点击城市
            authCode = -1;
            areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();

            dropDownMenu.closeMenu();

            fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
        }
    }

    /**
     * While the headers are shown, positions below headViewList.size() are header rows and change
     * no city; for example, position 5 selects cities.get(3). While filtering, the headers are
     * removed, so the position indexes filterDateList directly. complete runs in every case, so
     * tapping a header still resets the filters for the current city.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            boolean isSameCity = false;
            if (isSearchAll) {
                LogUtil.e("tag", "------> isSearchAll");
                if (position >= headViewList.size()) {
                    isSameCity = checkIsSameCity(HpApplication.getInstance().currentCity, cities.get(position - headViewList.size()));
                    int i = position - headViewList.size();
                    HpApplication.getInstance().currentCity = cities.get(i);
                    LogUtil.e("tag", "------> currCity = " + HpApplication.getInstance().currentCity.getId());
                    updateCurrentCity(cities.get(i));
                }
            } else {
                // 点击listview
                LogUtil.e("tag", "------> 点击listview ittem");
                isSameCity = checkIsSameCity(HpApplication.getInstance().currentCity, filterDateList.get(position));
                HpApplication.getInstance().currentCity = filterDateList.get(position);
                updateCurrentCity(filterDateList.get(position));

            }
            complete(isSameCity);
        }
    };

    /**
     * Jumps to the first city under the touched letter, adding the header count to the adapter
     * position; for example, adapter position 4 becomes list position 6. A result of -1 leaves the
     * list where it is.
     */
    private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // 该字母首次出现的位置
            int position = citySortAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                cityListView.setSelection(headViewList.size() + position);
            }
        }
    };

    /**
     * A city matches when its name contains the text or when the string getSelling returns for the
     * name starts with it. While filtering, the side bar and both header rows are removed so that
     * positions match filterDateList. Empty text puts back the side bar, then the headers in their
     * original order, and every city.
     */
    private void filterData(String filterStr) {
        if (!TextUtils.isEmpty(filterStr)) {
            isSearchAll = false;
            filterDateList = new ArrayList<>();

            for (CityEntity city : cities) {
                String name = city.getRegionName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(city);
                }
            }

            mSideBar.setVisibility(View.GONE);
            cityListView.setOnScrollListener(null);
            cityListView.removeHeaderView(allCityHeadView);
            cityListView.removeHeaderView(locationHeadView);
            citySortAdapter.updateListView(filterDateList);
        } else {
            isSearchAll = true;
            mSideBar.setVisibility(View.VISIBLE);
            cityListView.addHeaderView(locationHeadView);
            cityListView.addHeaderView(allCityHeadView);
            citySortAdapter.updateListView(cities);
        }
    }

    /**
     * Stores the chosen city under four SharedPreferences keys: the name with "市" removed, and the
     * id, region number and parent id as given.
     */
    private void updateCurrentCity(CityEntity city) {
        SPUtils.put(context, "currentCityName", city.getRegionName().replace("市", ""));
        SPUtils.put(context, "currentCityId", city.getId());

        SPUtils.put(context, "region_num", city.getRegionNum());
        SPUtils.put(context, "pid", city.getPid());
    }

    /**
     * If the header shows the retry text, the spinner restarts and a new location fix is
     * requested. Otherwise the located city becomes the current city, is stored, and is applied
     * through complete. Without a located city the tap does nothing.
     */
    private void locate() {
        if ("重新定位".equals(tv_location_city.getText().toString())) {
            tv_location_tips.setText("正在定位");
            tv_location_city.setVisibility(View.GONE);
            ivRotate.setVisibility(View.VISIBLE);
            ivRotate.startAnimation(rotateAnim);
            LocationUtil.requestLocation();
        } else {
            if (HpApplication.getInstance().cityLoc != null) {
                HpApplication.getInstance().currentCity = HpApplication.getInstance().cityLoc;
                updateCurrentCity(HpApplication.getInstance().currentCity);
                complete(false);
            }
        }

    }

    /**
     * Compares the two cities by id; both must be non-null.
     */
    private boolean checkIsSameCity(CityEntity cityOne, CityEntity cityTwo) {
        return cityOne.getId() == cityTwo.getId();
    }

    /**
     * Builds the location header in one of three states. Offline, it shows the retry text with a
     * network message. Online with a located city, it shows that city. Online without one, it
     * starts the spinner and requests location, leaving LocationBroadcast to finish the header.
     * rotateAnim must already be loaded for the spinning case.
     */
    private View getLocationHeadView() {

        // Location模块
        View view = View.inflate(context, R.layout.headview_city_select_location, null);
        tv_location_city = (TextView) view.findViewById(R.id.tv_location_city);
        ivRotate = (ImageView) view.findViewById(R.id.iv_rotate);
        img_location_icon = (ImageView) view.findViewById(R.id.img_location_icon);
        tv_location_tips = (TextView) view.findViewById(R.id.tv_location_tips);

        rl_location = (RelativeLayout) view.findViewById(R.id.rl_location);
        rl_location.setOnClickListener(this);

        if (NetworkUtil.isConnected(HpApplication.getInstance())) {
            if (HpApplication.getInstance().cityLoc != null) {
                img_location_icon.setVisibility(View.VISIBLE);
                tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
                tv_location_tips.setText("当前定位城市");
            } else {
                if (ivRotate != null) {

                    img_location_icon.setVisibility(View.GONE);
                    tv_location_city.setVisibility(View.GONE);
                    ivRotate.startAnimation(rotateAnim);
                    ivRotate.setVisibility(View.VISIBLE);
                    tv_location_tips.setText("正在定位");
                } else {
                    LogUtil.e("ivRotate == null");
                }

                LocationUtil.requestLocation();
            }
        } else {
            img_location_icon.setVisibility(View.GONE);
            tv_location_city.setText("重新定位");
            tv_location_tips.setText("网络不给力，请重试");
        }

        return view;
    }

    /**
     * A plain header row with no listeners. It still counts in headViewList, which sets the offset
     * between list positions and city indexes.
     */
    private View getAllCityHeadView() {

        // 全部城市模块
        View view = View.inflate(context, R.layout.headview_city_select_all, null);

        return view;
    }

}
