/*
 * Shows a paged, filterable list of shops (FTShopList items) under a three-tab drop-down menu for
 * city, area and certification, with pull-to-refresh and load-more. The fragment serves as the
 * IDaShiView for DaShiPresenter. Each filter change stores its choice in category, areaRegionId or
 * authStatut and calls findFTShopList, and the presenter reads those values back through the
 * getters. Results return through notifyFTShopList and notifyRegionDataChange into the two
 * adapters. Choosing a city rewrites HpApplication's currentCity and the saved preferences, and
 * complete() then resets the other filters and reloads. All menus and lists are built in
 * onCreateView, so the listeners depend on initData running before setListener.
 */
package com.velvotix.app.customer.fishtool.fragment;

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

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.ShopHomeEvent;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.FTSeachActivity;
import com.velvotix.app.customer.fishtool.adapter.FTListAdapter2;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.presenter.DaShiPresenter;
import com.velvotix.app.customer.fishtool.view.IDaShiView;
import com.velvotix.app.customer.main.city.CharacterToPinyinUtil;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.CitySortAdapter;
import com.velvotix.app.customer.main.city.ClearEditText;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionAdapter;
import com.velvotix.app.customer.main.city.SideBar;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.velvotix.app.customer.view.DropDownMenu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashiFragment extends BaseMainFragment implements View.OnClickListener,IDaShiView {

    private static final String TAG = DashiFragment.class.getSimpleName();

    private static final String IMAGE_URL = "TestFragment";

    @Bind(R.id.iv_header_search)
    ImageView ivHeaderSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_show_map)
    TextView tvShowMap;
    @Bind(R.id.img_jump_site)
    ImageView imgJumpSite;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.img_jump_map)
    ImageView imgJumpMap;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Tab titles, in the same order as popupViews: city panel, area list, certification list. The
     * first title is replaced by the current city's name when one is set.
     */
    private String headers[] = {"深圳", "区域", "认证"};
    private String auth[] = {"不限", "签约认证", "实名认证"};
    private List<View> popupViews = new ArrayList<>();
    private RegionAdapter areaAdapter;
    private RegionAdapter authAdapter;
    private FTListAdapter2 ftListAdapter;
    private PtrFrameLayout ptrFrameLayout;
    private View contentView;

    private ListView cityListView;
    private List<CityEntity> cities;
    private View allCityHeadView;
    private View locationHeadView;
    private CharacterToPinyinUtil characterParser;
    private ClearEditText mClearEditText;
    private List<View> headViewList = new ArrayList<>();
    private CitySortAdapter citySortAdapter;
    /**
     * True while the city list shows all cities under its two header views. False while it shows
     * filterDateList without headers, which changes how a clicked position maps to a city.
     */
    private boolean isSearchAll = true;
    private SideBar mSideBar;
    private List<CityEntity> filterDateList;
    private ImageView iv_rotate, img_location_icon;
    private TextView tv_location_city, tv_location_tips;
    private RelativeLayout rl_location;
    private Animation rotateAnim;
    private Context context;
    private LoadMoreListView contentListView;

    @Inject
    DataManager dataManager;

    private DaShiPresenter daShiPresenter;
    /**
     * Last page received from the presenter. Load-more reads its item count to decide whether
     * another page may exist.
     */
    private FTShopList origShopLists;
    /**
     * 2 while the search covers the whole current city, 3 once a single area is chosen from the
     * area list. The presenter reads it through getCategory.
     */
    private int category = 2;
    /**
     * 888 means no certification filter. 0, 1 and 2 are set from the chosen certification name.
     */
    private int authStatut = 888;
    /**
     * Evaluated when the fragment object is built. It stays 0 when HpApplication's currentCity is
     * not set yet, and is filled in once a city is chosen.
     */
    private int areaRegionId = HpApplication.getInstance().currentCity != null
            ? HpApplication.getInstance().currentCity.getRegionNum() : 0;


    private LocationBroadcast locationBroadcast;
    private ListView authView;
    private ListView areaListView;
    private View cityView;
    private RelativeLayout rlNoData;
    /**
     * Latest shop delivered by a ShopHomeEvent. It replaces the list's own item when the user
     * opens a shop with the same id.
     */
    private FTShopList.ItemsBean mshop;




    public static DashiFragment newInstance() {
        DashiFragment fragment = new DashiFragment();

        return fragment;
    }

    /**
     * The EventBus registration lasts from here to onDestroy, which spans the fragment's life
     * rather than its view's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Order matters here. ButterKnife must bind the fields before initData uses tvShowMap and
     * dropDownMenu. Injection must fill dataManager before initData builds the presenter.
     * setListener needs the list views that initData creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashi, container, false);
        ButterKnife.bind(this, rootView);
        ComponentHolder.getAppComponent().inject(this);
        initData(inflater, container);
        setListener();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It only stores the shop, which the next tap on a list row with
     * the same id opens in place of the list copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopHomeEvent(ShopHomeEvent shopHomeEvent){
         mshop = shopHomeEvent.getShopHome();
        LogUtil.e(TAG,"mshop----->"+mshop.toString());
    }

    private void setListener() {
        // A position at or beyond the adapter's data size opens nothing. Otherwise the chosen shop
        // is passed as "shop" with type 0 to FTMainActivity.
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<FTShopList.ItemsBean> dataList = ftListAdapter.getDataList();
                if (position < dataList.size()) {
                    FTShopList.ItemsBean shop = dataList.get(position);
                    LogUtil.e(TAG,"shop ----->"+shop.toString());
                    Bundle bundle=new Bundle();
                    if (mshop!=null) {
                        if (mshop.getId()==shop.getId()){
                            bundle.putSerializable("shop",mshop);
                        }else {
                            bundle.putSerializable("shop",shop);
                        }
                    }else {
                        bundle.putSerializable("shop",shop);
                    }
                    bundle.putInt("type",0);
                    UIHelper.startActivity((Activity) context,FTMainActivity.class,bundle);
                }
            }
        });
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Region> dataList = areaAdapter.getDataList();
                if (position < dataList.size()) {
                    // Position 0 selects the whole current city: areaRegionId returns to the
                    // city's region number and category to 2. Any other row selects that area with
                    // category 3. For example, tapping row 3 sets areaRegionId to
                    // dataList.get(3).getRegionNum() and category to 3, and then a fresh list is
                    // requested.
                    if (position == 0) {
                        areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
                        category = 2;
                    } else {

                        areaRegionId = dataList.get(position).getRegionNum();
                        category = 3;
                    }
                    setAreaStyle(position, dataList.get(position).getRegionName());
                    daShiPresenter.findFTShopList(SearchTypeEnum.NEW);
                }
            }
        });
        authView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Region> dataList = authAdapter.getDataList();
                if (position < dataList.size()) {
                    // The chosen name is mapped to authStatut: 漂友认证 gives 0, 实名认证 gives 1, 签约认证
                    // gives 2, and any other name, including 不限, gives 888.
                    if ("漂友认证".equals(dataList.get(position).getRegionName())) {
                        authStatut = 0;
                    } else if ("实名认证".equals(dataList.get(position).getRegionName())) {
                        authStatut = 1;
                    } else if ("签约认证".equals(dataList.get(position).getRegionName())) {
                        authStatut = 2;
                    } else {
                        authStatut = 888;
                    }
                    authAdapter.setSelectIndex(position);
                    authAdapter.notifyDataSetChanged();
                    dropDownMenu.setTabText(dataList.get(position).getRegionName());
                    dropDownMenu.closeMenu();
                    daShiPresenter.findFTShopList(SearchTypeEnum.NEW);
                }
            }
        });

        contentListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page with fewer than 10 items is taken as the last one, so loading stops, and
                // only a full page asks for the next one with OLD. For example, 7 items ends
                // loading while 10 items requests more. A null result or null item list also just
                // ends loading.
                if (origShopLists == null) {
                    contentListView.onLoadMoreComplete();
                } else if (origShopLists.getItems() == null) {
                    contentListView.onLoadMoreComplete();
                } else {
                    LogUtil.e(origShopLists.getItems().size() + "");
                    if (origShopLists.getItems().size() < 10) {
                        contentListView.onLoadMoreComplete();
                    } else {
                        daShiPresenter.findFTShopList(SearchTypeEnum.OLD);
                    }
                }
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity)mContext,FTSeachActivity.class);
                dropDownMenu.closeMenu();
            }
        });
    }


    /**
     * Marks the chosen row in the area list, shows its name on the open tab and closes the menu.
     * The area click handler calls it before requesting a new list.
     */
    private void setAreaStyle(int position, String name) {
        areaAdapter.setSelectIndex(position);
        areaAdapter.notifyDataSetChanged();
        dropDownMenu.setTabText(name);
        dropDownMenu.closeMenu();
    }

    private void initData(LayoutInflater inflater, ViewGroup container) {
        tvShowMap.setText("大师(渔具店)");
        imgJumpSite.setVisibility(View.GONE);
        imgJumpMap.setVisibility(View.GONE);


        // Loaded before initCityMenu because building the location header may start this animation
        // at once.
        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);

        // Built after dataManager is injected and before loadArea and initContentView, which both
        // use it.
        daShiPresenter = new DaShiPresenter(context, this, dataManager);

        initCityMenu(inflater, container);

        areaListView = new ListView(context);
        areaAdapter = new RegionAdapter(context);
        areaListView.setDividerHeight(0);
        areaListView.setAdapter(areaAdapter);

        // The area list stays empty until the presenter answers through notifyRegionDataChange.
        loadArea();

        authView = new ListView(context);
        authView.setDividerHeight(0);
        authAdapter = new RegionAdapter(context);
        authView.setAdapter(authAdapter);

        notifyAuthData();


        // Cleared first so that a later onCreateView on the same fragment does not add the panels
        // twice; the list must hold exactly three panels in header order.
        popupViews.clear();
        popupViews.add(cityView);
        popupViews.add(areaListView);
        popupViews.add(authView);


        initContentView(inflater, container);
        // The drop-down takes the titles, the three panels and the list content, which is why
        // initContentView runs just before this call.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        daShiPresenter.findFTShopList(SearchTypeEnum.NEW);

        // The first tab shows the current city's name with 市 removed. With no current city it
        // keeps the initial title.
        if (HpApplication.getInstance().currentCity != null) {
            dropDownMenu.setTabText(HpApplication.getInstance().currentCity.getRegionName().replace("市", ""), 0);
        }
    }

    /**
     * Inflates the list content shown under the tabs. ftListAdapter receives the presenter, so the
     * presenter must already exist when this runs.
     */
    private void initContentView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.item_dashi_content, container, false);
        ptrFrameLayout = (PtrFrameLayout) contentView.findViewById(R.id.ptr_frame_layout);
        contentListView = (LoadMoreListView) contentView.findViewById(R.id.list_view);
        rlNoData = (RelativeLayout) contentView.findViewById(R.id.rl_no_data);

        initUItraPTR();

        ftListAdapter = new FTListAdapter2(context, daShiPresenter);

        contentListView.setAdapter(ftListAdapter);
    }


    protected void initUItraPTR() {
        MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The header stays in its loading state for at least 1000 ms and takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                daShiPresenter.findFTShopList(SearchTypeEnum.NEW);

                // The header closes after a fixed 2000 ms whether the request has answered or not.
                // The list itself changes only when notifyFTShopList is called.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds the certification entries. 不限 sits at index 0 because complete() resets the selection
     * to index 0 and the default authStatut 888 matches it.
     */
    private void notifyAuthData() {
        List<Region> authList = new ArrayList<>();

        Region r0 = new Region();
        r0.setId(1);
        r0.setRegionName("不限");
        authList.add(r0);

        Region r1 = new Region();
        r1.setId(2);
        r1.setRegionName("签约认证");
        authList.add(r1);

        Region r3 = new Region();
        r3.setId(3);
        r3.setRegionName("实名认证");
        authList.add(r3);

        authAdapter.addOrReplaceData(authList, SearchTypeEnum.NEW);
        authAdapter.notifyDataSetChanged();


    }

    /**
     * Builds the city panel: all cached cities under two header views (location, then all cities),
     * an index sidebar and a search box. headViewList records the headers, so click and sidebar
     * positions are shifted by their count, 2. It also registers the location receiver that
     * onDestroyView removes.
     */
    private void initCityMenu(LayoutInflater inflater, ViewGroup container) {
        cityView = inflater.inflate(R.layout.menu_select_city, container, false);
        mClearEditText = (ClearEditText) cityView.findViewById(R.id.et_select_city_search_bar);
        mClearEditText.clearFocus();
        mSideBar = (SideBar) cityView.findViewById(R.id.sidebar);
        cityListView = (ListView) cityView.findViewById(R.id.lv_city);
        cities = CacheManger.getInstance().getAllCity(context);
        locationHeadView = getLocationHeadView();
        allCityHeadView = getAllCityHeadView();
        cityListView.addHeaderView(locationHeadView);
        cityListView.addHeaderView(allCityHeadView);

        headViewList.clear();
        headViewList.add(locationHeadView);
        headViewList.add(allCityHeadView);

        citySortAdapter = new CitySortAdapter(context, cities);
        cityListView.setAdapter(citySortAdapter);
        characterParser = CharacterToPinyinUtil.getInstance();

        mSideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);

        cityListView.setOnItemClickListener(onItemClickListener);

        mClearEditText.addTextChangedListener(textWatcher);

        initLocationBroadcast();
    }

    private void loadArea() {
        List<Region> dataList = areaAdapter.getDataList();
        // Asks for the current city's areas only while the adapter is still empty and a current
        // city exists.
        if (ValidateUtil.isNull(dataList) && HpApplication.getInstance().currentCity != null) {
            daShiPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }

    }

    private void initLocationBroadcast() {
        // Registered on the attached context here and unregistered in onDestroyView, which gives
        // one registration per created view.
        IntentFilter filter = new IntentFilter("LOCATION");
        locationBroadcast = new LocationBroadcast();
        context.registerReceiver(locationBroadcast, filter);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    break;
            }
        }

        ;
    };

    /**
     * Called by the presenter with a city's areas. complete() triggers it again after every city
     * change.
     */
    @Override
    public void notifyRegionDataChange(List<Region> regions, SearchTypeEnum searchType) {
        areaAdapter.addOrReplaceData(regions, searchType);
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    public AbstractAdapter<FTShopList.ItemsBean> getAdapter() {
        return ftListAdapter;
    }

    @Override
    public LoadMoreListView getListView() {
        return contentListView;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public int getAuthStatut() {
        return authStatut;
    }

    @Override
    public int getAreaRegionId() {
        return areaRegionId;
    }

    /**
     * Keeps the page for the load-more check and passes its items to the adapter with the
     * request's search type, NEW or OLD. It then switches between the list and the empty view.
     */
    @Override
    public void notifyFTShopList(FTShopList datas, SearchTypeEnum searchTypeEnum) {
        this.origShopLists = datas;
        LogUtil.e(datas.toString());
        ftListAdapter.addOrReplaceData(datas.getItems(), searchTypeEnum);
        ftListAdapter.notifyDataSetChanged();
        noDataStyle();
    }

    /**
     * This view has no keyword, order or radius input. It reports "-" for keyword and order, and 0
     * for radius.
     */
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
        return 0;
    }

    /**
     * Shows rlNoData in place of the pull-to-refresh frame when the adapter holds no data, and the
     * reverse otherwise. The null check skips this before initContentView has run.
     */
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

    /**
     * Applies the chosen city. It reloads the city's areas, puts its name on the first tab, resets
     * the area and certification tabs and selections to index 0, and restores category 2,
     * authStatut 888 and areaRegionId to the city's region number. It then requests a fresh list.
     * Nothing happens while currentCity is null.
     */
    private void complete(boolean isSameCity) {
        if (HpApplication.getInstance().currentCity != null) {
            CommonUtils.closeSoftKeyboard(context);

            daShiPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());

            String regionName = HpApplication.getInstance().currentCity.getRegionName().replace("市", "");

            dropDownMenu.setTabText(regionName);

            //区域
            dropDownMenu.setTabText("区域", 2);
            areaAdapter.setSelectIndex(0);
            areaAdapter.notifyDataSetChanged();

            //认证
            dropDownMenu.setTabText("认证", 4);
            authAdapter.setSelectIndex(0);
            authAdapter.notifyDataSetChanged();

            category = 2;
            authStatut = 888;
            areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
            dropDownMenu.closeMenu();
            daShiPresenter.findFTShopList(SearchTypeEnum.NEW);

        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on every text change, so each keystroke rebuilds filterDateList.
            filterData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In the full list, the first two positions are the header views, so the city index is
            // position minus 2. For example, position 5 gives cities.get(3). A position below 2
            // changes no city but still calls complete(). In filtered mode the headers are
            // removed, so the position indexes filterDateList directly.
            boolean isSameCity = false;
            if (isSearchAll) {
                LogUtil.e("tag", "------> isSearchAll");
                if (position >= headViewList.size()) {
                    // Compared before currentCity is overwritten on the next lines.
                    isSameCity = checkIsSameCity(HpApplication.getInstance().currentCity, (CityEntity) cities.get(position - headViewList.size()));
                    int i = position - headViewList.size();
                    HpApplication.getInstance().currentCity = (CityEntity) cities.get(i);
                    LogUtil.e("tag", "------> currCity = " + HpApplication.getInstance().currentCity.getId());
                    updateCurrentCity((CityEntity) cities.get(i));
                }
            } else {
                LogUtil.e("tag", "------> 点击listview ittem");
                isSameCity = checkIsSameCity(HpApplication.getInstance().currentCity, filterDateList.get(position));
                HpApplication.getInstance().currentCity = (CityEntity) filterDateList.get(position);
                updateCurrentCity((CityEntity) filterDateList.get(position));
            }
            complete(isSameCity);
        }
    };

    private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // getPositionForSection gives the first row under the touched letter, or -1 when there
            // is none. The header count is added because list positions include the two header
            // views.
            int position = citySortAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                cityListView.setSelection(headViewList.size() + position);
            }
        }
    };

    /**
     * A non-empty filter keeps cities whose name contains the text or whose getSelling string
     * starts with it. It hides the sidebar and removes both headers, so positions map straight
     * into filterDateList. An empty filter shows the sidebar, adds the headers back in location
     * then all-cities order, and shows every city again.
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
     * Saves the chosen city in preferences under four keys. The name is stored with 市 removed; the
     * other values are stored as the entity gives them.
     */
    private void updateCurrentCity(CityEntity city) {
        SPUtils.put(context, "currentCityName", city.getRegionName().replace("市", ""));
        SPUtils.put(context, "currentCityId", city.getId());
        SPUtils.put(context, "region_num", city.getRegionNum());
        SPUtils.put(context, "pid", city.getPid());
    }


    /**
     * The location header's text doubles as state. When it reads 重新定位, a tap starts the spinner
     * and a new location request. Otherwise a tap makes the located city current, saves it and
     * applies it through complete(false). Nothing happens when no city has been located.
     */
    private void locate() {
        if ("重新定位".equals(tv_location_city.getText().toString())) {
            tv_location_tips.setText("正在定位");
            tv_location_city.setVisibility(View.GONE);
            iv_rotate.setVisibility(View.VISIBLE);
            iv_rotate.startAnimation(rotateAnim);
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
     * Updates the location header when a location result arrives. A failure with no earlier
     * located city shows the retry text 重新定位 that locate() checks for. Any other case stops the
     * spinner and shows the located city's name; this includes a failure while cityLoc is already
     * set.
     */
    private class LocationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            if (!isSuccess && HpApplication.getInstance().cityLoc == null) {
                tv_location_tips.setText("未定位到城市，请选择");
                iv_rotate.clearAnimation();
                iv_rotate.setVisibility(View.GONE);
                tv_location_city.setVisibility(View.VISIBLE);
                tv_location_city.setText("重新定位");
                img_location_icon.setVisibility(View.GONE);
            } else {
                mHandler.sendEmptyMessageDelayed(10, 2000);
                tv_location_tips.setText("当前城市");
                iv_rotate.clearAnimation();
                iv_rotate.setVisibility(View.GONE);
                img_location_icon.setVisibility(View.VISIBLE);
                tv_location_city.setVisibility(View.VISIBLE);
                if (HpApplication.getInstance().cityLoc != null)
                    tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
            }
        }
    }


    private boolean checkIsSameCity(CityEntity cityOne, CityEntity cityTwo) {
        return cityOne.getId() == cityTwo.getId();
    }

    /**
     * Fills the location header from the current state. With network and a located city, it shows
     * that city. With network but no city, it starts the spinner and a location request. Without
     * network, it shows 重新定位 so that a tap retries. rotateAnim must be loaded before this runs.
     */
    private View getLocationHeadView() {
        View view = View.inflate(context, R.layout.headview_city_select_location, null);
        tv_location_city = (TextView) view.findViewById(R.id.tv_location_city);
        iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
        img_location_icon = (ImageView) view.findViewById(R.id.img_location_icon);
        tv_location_tips = (TextView) view.findViewById(R.id.tv_location_tips);
        rl_location = (RelativeLayout) view.findViewById(R.id.rl_location);
        // Taps on this row go to the fragment's onClick, which calls locate().
        rl_location.setOnClickListener(this);
        if (NetworkUtil.isConnected(HpApplication.getInstance())) {
            if (HpApplication.getInstance().cityLoc != null) {
                img_location_icon.setVisibility(View.VISIBLE);
                tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
                tv_location_tips.setText("当前定位城市");
            } else {
                img_location_icon.setVisibility(View.GONE);
                tv_location_city.setVisibility(View.GONE);
                iv_rotate.startAnimation(rotateAnim);
                iv_rotate.setVisibility(View.VISIBLE);
                tv_location_tips.setText("正在定位");
                LocationUtil.requestLocation();
            }
        } else {
            img_location_icon.setVisibility(View.GONE);
            tv_location_city.setText("重新定位");
            tv_location_tips.setText("网络不给力，请重试");
        }
        return view;
    }

    private View getAllCityHeadView() {
        View view = View.inflate(context, R.layout.headview_city_select_all, null);

        return view;
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreateView, and every view that initData
        // builds uses this context.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the receiver registered in initCityMenu, so each
        // registration is matched by one removal.
        ButterKnife.unbind(this);
        if (locationBroadcast != null)
            context.unregisterReceiver(locationBroadcast);
    }

    @Override
    public void onClick(View v) {
        // Only the location row is handled; other views sent here are ignored.
        switch (v.getId()) {
            case R.id.rl_location:
                locate();
                break;
        }
    }


}
