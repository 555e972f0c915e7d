/*
 * Drives the fishing-site list screen: a header with city, search and add actions, two tabs that
 * open either an area list or a four-group filter panel, and a pull-to-refresh list of sites.
 * onCreateView binds the views, builds a FishPointPresenter around the list and this fragment, and
 * registers for EventBus events and a "LOCATION" broadcast; onDestroyView undoes all three. The
 * selected area and filter chips are kept in fields that the IFishPointView getters expose. Each
 * change that should refresh the list calls addItemInContainer(SearchTypeEnum.NEW). On resume, and
 * when the fragment is shown again, init downloads the city and region lists until
 * SharedPreferences flags record that each was stored.
 */
package com.velvotix.app.customer.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.velvotix.app.customer.interfaces.main.IFishPointView;
import com.velvotix.app.customer.main.FishPointPresenter;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionAdapter;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.city.SelectCityActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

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
 * Implements View.OnClickListener itself, so one onClick switch handles the tab headers, the popup
 * backdrop and all filter chips. Other views get their own anonymous listeners in setListener.
 */
public class FishPointFragment extends BaseMainFragment implements IFishPointView, View.OnClickListener {
    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, so these fields can be used only while the view exists.
     */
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
    @Bind(R.id.tv_my_follow)
    TextView tvMyFollow;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    /**
     * The site list and its pull-to-refresh wrapper are passed to the presenter in initData. The
     * item click handler and the SiteList event handler also read the list's adapter as an
     * AbstractAdapter<SiteList>.
     */
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    /**
     * Shows the regions of the current city through regionAdapter. Its row 0 stands for the whole
     * city, as the click handler in setListener treats it.
     */
    @Bind(R.id.list_view_area)
    ListView listViewArea;
    @Bind(R.id.rl_popup_bg)
    RelativeLayout rlPopupBg;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_type_unlimited)
    TextView tvTypeUnlimited;
    @Bind(R.id.tv_type_time_fish_pool)
    TextView tvTypeTimeFishPool;
    @Bind(R.id.tv_type_weight_fish_pool)
    TextView tvTypeWeightFishPool;
    @Bind(R.id.tv_type_njl)
    TextView tvTypeNjl;
    @Bind(R.id.tv_type_river)
    TextView tvTypeRiver;
    @Bind(R.id.tv_type_lake)
    TextView tvTypeLake;
    @Bind(R.id.tv_type_yt)
    TextView tvTypeYt;
    @Bind(R.id.tv_free_type)
    TextView tvFreeType;
    @Bind(R.id.tv_free_unlimited)
    TextView tvFreeUnlimited;
    @Bind(R.id.tv_need_money)
    TextView tvNeedMoney;
    @Bind(R.id.tv_for_free)
    TextView tvForFree;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.tv_auth_unlimited)
    TextView tvAuthUnlimited;
    @Bind(R.id.tv_auth_fish_friend)
    TextView tvAuthFishFriend;
    @Bind(R.id.tv_auth_boss)
    TextView tvAuthBoss;
    @Bind(R.id.tv_auth_platfrom)
    TextView tvAuthPlatfrom;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.tv_other_unlimited)
    TextView tvOtherUnlimited;
    @Bind(R.id.tv_other_high_sale)
    TextView tvOtherHighSale;
    @Bind(R.id.tv_other_new_create)
    TextView tvOtherNewCreate;
    @Bind(R.id.tv_other_monty_high_to_low)
    TextView tvOtherMontyHighToLow;
    @Bind(R.id.tv_other_low_to_high)
    TextView tvOtherLowToHigh;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Popup container. showPopup makes it visible and hidePopup hides it; showPopup also makes
     * exactly one of listViewArea and layoutFilter visible.
     */
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.img_area_icon)
    ImageView imgAreaIcon;
    @Bind(R.id.img_filter_arrow)
    ImageView imgFilterArrow;

    private static final String TAG = "FishPointFragment";

    /**
     * Filter labels indexed by chip position, with index 0 of each array being the unlimited
     * choice. onClick stores entry n of an array when the chip that it passes n for is tapped, so
     * array order must match chip order. For example, tapping tv_type_river calls setTypeStyle(4)
     * and stores TYPE_VALUE[4].
     */
    private static String[] TYPE_VALUE = {"不限","钟塘","斤塘","农家乐","江河","湖泊","野塘"};
    private static String[] FREE_VALUE = {"不限","收费","免费"};
    private static String[] AUTH_VALUE = {"不限","钓友认证","塘主认证","平台认证"};
    private static String[] OTHER_VALUE = {"不限","销量最高","最新创建","价格由高到低","价格由低到高"};

    /**
     * currTypePos holds the highlighted type chip's index, or -1 after clearTypeStyle. currFreePos
     * and currAuthPos hold remapped codes from setFreeStyle and setAuthStyle, which
     * getCurrFreeType and getCurrAuthType return.
     */
    private int currTypePos = -1;
    private int currFreePos = -1;
    private int currAuthPos = -1;
    private int currOtherPos = -1;
    /**
     * Label of the selected chip in each group, returned by getFishType, getFreeType, getAuthType
     * and getOther. initData sets all four to index 0 through setFilterSelectStyle.
     */
    private String currTypeValue = "";
    private String currFreeValue = "";
    private String currAuthValue = "";
    private String currOtherValue = "";

    /**
     * Toggle state for the two tabs. showPopup sets the matching flag and hidePopup clears both,
     * so a second tap on the same tab closes its popup.
     */
    private boolean isAreaShowPop = false;
    private boolean isFilteraShowPop = false;
    private FishPointPresenter fishPointPresenter;
    /**
     * Decides which text and arrow setFollowSiteText shows.
     */
    private boolean isShowMyFollowSite = true;
    /**
     * Receiver for the "LOCATION" broadcast. It is registered in onCreateView and unregistered in
     * onDestroyView when non-null.
     */
    private LocationBroadcast locationBroadcast;
    /**
     * Region number of the selected area. A value of 0 means none is chosen, and getAreaRegionId
     * then falls back to the current city's region number.
     */
    private int areaRegionId = 0;
    /**
     * 2 while the whole city is selected and 3 after a specific region row is picked. The area
     * list click handler sets it, and setAreaSelectStyle(0, ...) resets it to 2.
     */
    private int category = 2;
    private RegionDAO regionDAO;
    /**
     * Set on the first successful location broadcast, so later broadcasts are neither compared nor
     * prompted for while this fragment instance lives.
     */
    private boolean isChangeCity = false;
    /**
     * Region number of the city whose data getSiteData last loaded. It starts at 0, so the first
     * call with any non-zero city region number triggers a reload.
     */
    private int cityId;
    private View layoutFilter;
    /**
     * Row index of the last opened site, so onEventMainThread can replace that row with the
     * updated SiteList it receives.
     */
    private int clickSiteItemPos = 0;

    /**
     * Created in init, which calls loadCity afterwards, so it is set by the time the city
     * subscriber's onNext serialises the list.
     */
    private Gson gson;

    /**
     * Filled by ComponentHolder.getAppComponent().inject(this) in onCreateView. The presenter,
     * loadRegion and loadCity all use it.
     */
    @Inject
    DataManager dataManager;

    /**
     * Request code matched in onActivityResult; a RESULT_OK result for it triggers updateCityData.
     */
    private static final int SELECT_CITY = 4000;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static FishPointFragment newInstance() {
        Bundle args = new Bundle();

        FishPointFragment fragment = new FishPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. Views are bound first because every later step touches them, and
        // injection runs before initData because the presenter is built with dataManager.
        View view = inflater.inflate(R.layout.fragment_fish_point, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        if (dataManager == null){
            LogUtil.e(TAG, "------> datamanager == null");
        }else {
            LogUtil.e(TAG, "------> datamanager");
        }
        // Looked up directly because no bound field exists for this id; showPopup needs it.
        layoutFilter = view.findViewById(R.id.layout_filter);
        // initData registers with EventBus and needs HpApplication's currentCity to be set,
        // because setAreaSelectStyle(0, ...) reads its region number.
        initData();
        setListener();
        initLocationBroadcast();
        return view;
    }

    /**
     * Wires every interactive view. The two tabs, the backdrop and the filter chips go to this
     * fragment's onClick. The header actions, the confirm button and both lists get their own
     * listeners, and actions that open another screen also close any open popup.
     */
    private void setListener() {
         rlArea.setOnClickListener(this);
         rlFilter.setOnClickListener(this);
         rlPopupBg.setOnClickListener(this);

         tvTypeUnlimited.setOnClickListener(this);
         tvTypeTimeFishPool.setOnClickListener(this);
         tvTypeWeightFishPool.setOnClickListener(this);
         tvTypeNjl.setOnClickListener(this);
         tvTypeRiver.setOnClickListener(this);
         tvTypeLake.setOnClickListener(this);
         tvTypeYt.setOnClickListener(this);

         tvFreeUnlimited.setOnClickListener(this);
         tvNeedMoney.setOnClickListener(this);
         tvForFree.setOnClickListener(this);

         tvAuthUnlimited.setOnClickListener(this);
         tvAuthFishFriend.setOnClickListener(this);
         tvAuthBoss.setOnClickListener(this);
         tvAuthPlatfrom.setOnClickListener(this);

         tvOtherUnlimited.setOnClickListener(this);
         tvOtherHighSale.setOnClickListener(this);
         tvOtherNewCreate.setOnClickListener(this);
         tvOtherMontyHighToLow.setOnClickListener(this);
         tvOtherLowToHigh.setOnClickListener(this);

        //选择城市
        rlHeaderCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity)mContext, SelectCityActivity2.class);
                hidePopup();
            }
        });
        //投放渔塘信息
        tvPutFishInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity)mContext, PutFishActivity.class);
                hidePopup();
            }
        });
        //筛选点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip labels were already stored by onClick, so applying the filters only
                // needs the popup closed and a fresh list requested from the presenter.
                hidePopup();
                fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
            }
        });
        //搜索点击事件
        ivHeaderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity)mContext, SeachActivity.class);
                hidePopup();
            }
        });
        //listview 条目点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "---------> pos = "+ position);
                // Reads the backing list from the adapter that the presenter installed. Positions
                // at or past the list's size are ignored, so a tap on any extra row does nothing.
                AbstractAdapter<SiteList> adapter = (AbstractAdapter<SiteList>)listView.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if(position < dataList.size()){
                    // Remembered so that an edited site posted back through EventBus replaces this
                    // same row.
                    clickSiteItemPos = position;
                    Bundle b = new Bundle();
                    // The whole SiteList is passed as a Serializable extra under the key "site".
                    b.putSerializable("site",dataList.get(position));
                    UIHelper.startActivity((Activity)mContext, SiteDetailActivity.class,b);
                }
            }
        });
        //选择区域，点击事件
        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an area resets every filter group to its unlimited chip before
                // reloading, so each new area starts with all filter groups at index 0.
                List<Region> data = regionAdapter.getDataList();
                if(position < data.size()){
                    Region region = data.get(position);
                    setAreaSelectStyle(position, region.getRegionName());
                    setFilterSelectStyle();
                    // Row 0 means the whole city, so the query uses the current city's region
                    // number with category 2. Any other row uses that region's own number with
                    // category 3; for example, tapping row 2 sets areaRegionId to
                    // data.get(2).getRegionNum() and category to 3.
                    if(position == 0){
                        areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
                        category = 2;
                    }else{
                        areaRegionId = region.getRegionNum();
                        category = 3;
                    }
                    fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    hidePopup();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("tag", "-----> resultCode = " + resultCode + "  - requestCode = " + requestCode);
        // -1 is Activity.RESULT_OK. Results for request code 100 skip the switch and go straight
        // to super, and SELECT_CITY is the only code handled.
        if (resultCode == -1 && requestCode != 100) {
            switch (requestCode) {
                case SELECT_CITY:
                    updateCityData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs once per view creation. The EventBus registration here is balanced by the unregister in
     * onDestroyView; EventBus throws if the same subscriber registers twice.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        fishPointPresenter = new FishPointPresenter(mContext,this,this,dataManager,listView,ptrFrameLayout);
        // initView runs right after construction, before the area list adapter and the default
        // filters below are set up.
        fishPointPresenter.initView();
        ivHeaderWeather.setVisibility(View.INVISIBLE);
        tvShowMap.setText("钓场列表");
        regionAdapter = new RegionAdapter(mContext);
        listViewArea.setAdapter(regionAdapter);
        // Starts with the whole-city area and every filter group on its unlimited chip.
        setAreaSelectStyle(0,"区域");
        setFilterSelectStyle();
    }

    /**
     * Returns null; the area is instead described by getAreaRegionId and getCategory.
     */
    @Override
    public String getArea() {
        return null;
    }

    /**
     * These four getters return the labels stored when chips were tapped, which are entries of
     * TYPE_VALUE, FREE_VALUE, AUTH_VALUE and OTHER_VALUE.
     */
    @Override
    public String getFishType() {
        return currTypeValue;
    }

    @Override
    public String getFreeType() {
        return currFreeValue;
    }

    @Override
    public String getAuthType() {
        return currAuthValue;
    }

    @Override
    public String getOther() {
        return currOtherValue;
    }

    /**
     * Highlights one tab label: 0 is the area tab, 1 is the filter tab, and any other value is the
     * put-fish tab. It never un-highlights, so callers clear first, as showPopup does.
     */
    @Override
    public void setFilterStyle(int pos) {
        if(pos == 0){
            tvArea.setTextColor(getResources().getColor(R.color.green_5fc9d6));
        }else if(pos == 1){
            tvFilter.setTextColor(getResources().getColor(R.color.green_5fc9d6));
        }else {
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
     * Highlights one type chip and records its index. It only adds a highlight, so callers run
     * clearTypeStyle first. Values above 5, and negative values, all land on the last chip.
     */
    @Override
    public void setTypeStyle(int pos) {
        currTypePos = pos;
        if(pos == 0){
            tvTypeUnlimited.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeUnlimited.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 1){
            tvTypeTimeFishPool.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeTimeFishPool.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 2){
            tvTypeWeightFishPool.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeWeightFishPool.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 3){
            tvTypeNjl.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeNjl.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 4){
            tvTypeRiver.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeRiver.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 5){
            tvTypeLake.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeLake.setTextColor(getResources().getColor(R.color.white));
        }else{
            tvTypeYt.setBackgroundResource(R.drawable.shape_black_frame);
            tvTypeYt.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns every type chip to the gray frame and dark text, and marks no type as selected with
     * -1.
     */
    @Override
    public void clearTypeStyle() {
        currTypePos = -1;
        tvTypeUnlimited.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeTimeFishPool.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeWeightFishPool.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeNjl.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeRiver.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeLake.setBackgroundResource(R.drawable.shape_gray_frame);
        tvTypeYt.setBackgroundResource(R.drawable.shape_gray_frame);

        tvTypeUnlimited.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeTimeFishPool.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeWeightFishPool.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeNjl.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeRiver.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeLake.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
        tvTypeYt.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
    }

    /**
     * Highlights one free-type chip and stores a remapped code instead of the index: 0 gives 2, 1
     * gives 1, and anything else gives 0. So the unlimited chip yields getCurrFreeType() == 2, and
     * tv_for_free, which passes 2, yields 0.
     */
    @Override
    public void setFreeStyle(int pos) {
        if(pos == 0){
            currFreePos = 2;
            tvFreeUnlimited.setBackgroundResource(R.drawable.shape_black_frame);
            tvFreeUnlimited.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 1){
            currFreePos = 1;
            tvNeedMoney.setBackgroundResource(R.drawable.shape_black_frame);
            tvNeedMoney.setTextColor(getResources().getColor(R.color.white));
        }else{
            currFreePos = 0;
            tvForFree.setBackgroundResource(R.drawable.shape_black_frame);
            tvForFree.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Only removes highlights; currFreePos keeps its last value until the next setFreeStyle call.
     */
    @Override
    public void clearFreeStyle() {

        tvFreeUnlimited.setBackgroundResource(R.drawable.shape_gray_frame);
        tvFreeUnlimited.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvForFree.setBackgroundResource(R.drawable.shape_gray_frame);
        tvForFree.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvNeedMoney.setBackgroundResource(R.drawable.shape_gray_frame);
        tvNeedMoney.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
    }

    /**
     * Highlights one auth chip and stores a remapped code: 0 gives -1, 1 gives 3, 2 gives 2, and 3
     * gives 1. A value outside 0 to 3 changes neither the code nor any chip.
     */
    @Override
    public void setAuthStyle(int pos) {
        if(pos == 0){
            currAuthPos = -1;
            tvAuthUnlimited.setBackgroundResource(R.drawable.shape_black_frame);
            tvAuthUnlimited.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 1){
            currAuthPos = 3;
            tvAuthFishFriend.setBackgroundResource(R.drawable.shape_black_frame);
            tvAuthFishFriend.setTextColor(getResources().getColor(R.color.white));
        }else if (pos == 2){
            currAuthPos = 2;
            tvAuthBoss.setBackgroundResource(R.drawable.shape_black_frame);
            tvAuthBoss.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 3){
            currAuthPos = 1;
            tvAuthPlatfrom.setBackgroundResource(R.drawable.shape_black_frame);
            tvAuthPlatfrom.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Like clearFreeStyle, this leaves currAuthPos as it was.
     */
    @Override
    public void clearAuthStyle() {
        tvAuthUnlimited.setBackgroundResource(R.drawable.shape_gray_frame);
        tvAuthUnlimited.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvAuthFishFriend.setBackgroundResource(R.drawable.shape_gray_frame);
        tvAuthFishFriend.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvAuthBoss.setBackgroundResource(R.drawable.shape_gray_frame);
        tvAuthBoss.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvAuthPlatfrom.setBackgroundResource(R.drawable.shape_gray_frame);
        tvAuthPlatfrom.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
    }

    /**
     * Follows the same pattern as setTypeStyle but records no position; the stored choice is
     * currOtherValue, which onClick sets. Any value above 3, or a negative one, highlights the
     * last chip.
     */
    @Override
    public void setOtherStyle(int pos) {
        if(pos == 0){
            tvOtherUnlimited.setBackgroundResource(R.drawable.shape_black_frame);
            tvOtherUnlimited.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 1){
            tvOtherHighSale.setBackgroundResource(R.drawable.shape_black_frame);
            tvOtherHighSale.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 2){
            tvOtherNewCreate.setBackgroundResource(R.drawable.shape_black_frame);
            tvOtherNewCreate.setTextColor(getResources().getColor(R.color.white));
        }else if(pos == 3){
            tvOtherMontyHighToLow.setBackgroundResource(R.drawable.shape_black_frame);
            tvOtherMontyHighToLow.setTextColor(getResources().getColor(R.color.white));
        }else {
            tvOtherLowToHigh.setBackgroundResource(R.drawable.shape_black_frame);
            tvOtherLowToHigh.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void clearOtherStyle() {
        tvOtherUnlimited.setBackgroundResource(R.drawable.shape_gray_frame);
        tvOtherUnlimited.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvOtherHighSale.setBackgroundResource(R.drawable.shape_gray_frame);
        tvOtherHighSale.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvOtherNewCreate.setBackgroundResource(R.drawable.shape_gray_frame);
        tvOtherNewCreate.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvOtherMontyHighToLow.setBackgroundResource(R.drawable.shape_gray_frame);
        tvOtherMontyHighToLow.setTextColor(getResources().getColor(R.color.text_color_gray_333333));

        tvOtherLowToHigh.setBackgroundResource(R.drawable.shape_gray_frame);
        tvOtherLowToHigh.setTextColor(getResources().getColor(R.color.text_color_gray_333333));
    }

    /**
     * Closes whichever popup is open: both arrows point down again, both toggle flags clear, the
     * container is hidden and no tab stays highlighted. Calling it with nothing open just
     * reapplies the same state.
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
     * Opens one popup: 0 shows the area list and any other value shows the filter panel. It sets
     * only the flag for the tab it opens, so onClick calls hidePopup first to clear the other
     * flag.
     */
    @Override
    public void showPopup(int pos) {
        clearFilterStyle();
        setFilterStyle(pos);
        llFilter.setVisibility(View.VISIBLE);
        if(pos == 0){
            imgAreaIcon.setImageResource(R.drawable.img_arrow_top_area);
            listViewArea.setVisibility(View.VISIBLE);
            layoutFilter.setVisibility(View.GONE);
            isAreaShowPop = true;
        }else {
            imgFilterArrow.setImageResource(R.drawable.img_arrow_top_area);
            listViewArea.setVisibility(View.GONE);
            layoutFilter.setVisibility(View.VISIBLE);
            isFilteraShowPop = true;
        }
    }

    /**
     * Returns the remapped code from setFreeStyle, not the chip index.
     */
    @Override
    public int getCurrFreeType() {
        return currFreePos;
    }

    @Override
    public int getCurrAuthType() {
        return currAuthPos;
    }

    /**
     * The text and arrow depend only on isShowMyFollowSite; this method does not flip it.
     */
    @Override
    public void setFollowSiteText() {
        if(isShowMyFollowSite){
            tvMyFollow.setText("收起我的关注");
            imgArrow.setImageResource(R.drawable.img_arrow_top);
        }else {
            tvMyFollow.setText("显示我的关注");
            imgArrow.setImageResource(R.drawable.img_allow_bottom);
        }
    }

    /**
     * Hands the regions and the search type to addOrReplaceData, then redraws the area list.
     */
    @Override
    public void notifyRegionDataChange(List<Region> regions, SearchTypeEnum searchType) {
        regionAdapter.addOrReplaceData(regions,searchType);
        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public int getAreaRegionId() {
        // 0 means no area has been chosen yet, so the current city's region number is used. For
        // example, with areaRegionId 0 and a city region number of 7, this returns 7; currentCity
        // must be non-null.
        return areaRegionId == 0? HpApplication.getInstance().currentCity.getRegionNum():areaRegionId;
    }

    @Override
    public int getCategory() {
        return category;
    }

    /**
     * Row 0 is the whole city, so choosing it also resets category to 2 and areaRegionId to the
     * city's region number; for other rows the caller sets both. The label and the adapter's
     * highlighted row are updated in every case.
     */
    @Override
    public void setAreaSelectStyle(int pos, String selectName) {
        if(pos == 0){
            category = 2;
            areaRegionId = HpApplication.getInstance().currentCity.getRegionNum();
        }
        tvArea.setText(selectName);
        regionAdapter.setSelectIndex(pos);
        regionAdapter.notifyDataSetChanged();
    }

    /**
     * Resets all four filter groups to their unlimited chip. It clears the highlights, stores
     * index 0 of each label array, then highlights chip 0, which also sets currTypePos to 0,
     * currFreePos to 2 and currAuthPos to -1.
     */
    @Override
    public void setFilterSelectStyle() {
        clearTypeStyle();
        clearFreeStyle();
        clearAuthStyle();
        clearOtherStyle();

        currTypeValue = TYPE_VALUE[0];
        currFreeValue = FREE_VALUE[0];
        currAuthValue = AUTH_VALUE[0];
        currOtherValue = OTHER_VALUE[0];

        setTypeStyle(0);
        setFreeStyle(0);
        setAuthStyle(0);
        setOtherStyle(0);
    }

    /**
     * Chip taps only change highlights and stored labels. Nothing is reloaded until tv_confirm is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_area://区域
                // Tapping the open tab again closes it. Otherwise hidePopup runs first, so the
                // other tab's popup and flag are cleared before this one opens, and the region
                // list is fetched if it is still empty.
                if(isAreaShowPop){
                    hidePopup();
                }else{
                    hidePopup();
                    showPopup(0);
                    loadArea();
                }
                break;
            case R.id.rl_filter://筛选
                if(isFilteraShowPop){
                    hidePopup();
                }else {
                    hidePopup();
                    showPopup(1);
                }
                break;
            case R.id.rl_popup_bg://popup点击背影隐藏
                hidePopup();
                break;

            // Each chip case clears its group, highlights the chosen chip and stores the label at
            // the same index, which keeps exactly one chip lit per group.
            case R.id.tv_type_unlimited://类型不限
                clearTypeStyle();
                setTypeStyle(0);
                currTypeValue = TYPE_VALUE[0];
                break;
            case R.id.tv_type_time_fish_pool://计时塘
                clearTypeStyle();
                setTypeStyle(1);
                currTypeValue = TYPE_VALUE[1];
                break;
            case R.id.tv_type_weight_fish_pool://计斤塘
                clearTypeStyle();
                setTypeStyle(2);
                currTypeValue = TYPE_VALUE[2];
                break;
            case R.id.tv_type_njl://农家乐
                clearTypeStyle();
                setTypeStyle(3);
                currTypeValue = TYPE_VALUE[3];
                break;
            case R.id.tv_type_river://江河
                clearTypeStyle();
                setTypeStyle(4);
                currTypeValue = TYPE_VALUE[4];
                break;
            case R.id.tv_type_lake://湖泊
                clearTypeStyle();
                setTypeStyle(5);
                currTypeValue = TYPE_VALUE[5];
                break;
            case R.id.tv_type_yt://野塘
                clearTypeStyle();
                setTypeStyle(6);
                currTypeValue = TYPE_VALUE[6];
                break;

            case R.id.tv_free_unlimited://收费不限
                clearFreeStyle();
                setFreeStyle(0);
                currFreeValue = FREE_VALUE[0];
                break;
            case R.id.tv_need_money://钓塘要钱
                clearFreeStyle();
                setFreeStyle(1);
                currFreeValue = FREE_VALUE[1];
                break;
            case R.id.tv_for_free://免费
                clearFreeStyle();
                setFreeStyle(2);
                currFreeValue = FREE_VALUE[2];
                break;

            case R.id.tv_auth_unlimited://认证不限
                clearAuthStyle();
                setAuthStyle(0);
                currAuthValue = AUTH_VALUE[0];
                break;
            case R.id.tv_auth_fish_friend://钓友认证
                clearAuthStyle();
                setAuthStyle(1);
                currAuthValue = AUTH_VALUE[1];
                break;
            case R.id.tv_auth_boss://塘主认证
                clearAuthStyle();
                setAuthStyle(2);
                currAuthValue = AUTH_VALUE[2];
                break;
            case R.id.tv_auth_platfrom://平台认证
                clearAuthStyle();
                setAuthStyle(3);
                currAuthValue = AUTH_VALUE[3];
                break;

            case R.id.tv_other_unlimited://不限
                clearOtherStyle();
                setOtherStyle(0);
                currOtherValue = OTHER_VALUE[0];
                break;
            case R.id.tv_other_high_sale://销量最高
                clearOtherStyle();
                setOtherStyle(1);
                currOtherValue = OTHER_VALUE[1];
                break;
            case R.id.tv_other_new_create://最新创建
                clearOtherStyle();
                setOtherStyle(2);
                currOtherValue = OTHER_VALUE[2];
                break;
            case R.id.tv_other_monty_high_to_low://价格由高到低
                clearOtherStyle();
                setOtherStyle(3);
                currOtherValue = OTHER_VALUE[3];
                break;
            case R.id.tv_other_low_to_high://价格由低到高
                clearOtherStyle();
                setOtherStyle(4);
                currOtherValue = OTHER_VALUE[4];
                break;
        }
    }

    /**
     * Asks the presenter for the current city's regions only when the adapter has none and a
     * current city exists. Once rows are present, reopening the tab reuses them.
     */
    private void loadArea() {
        List<Region> dataList = regionAdapter.getDataList();
        if(ValidateUtil.isNull(dataList) && HpApplication.getInstance().currentCity != null){
            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, so a city or region download that did not finish storing is
        // tried again. The header city is then refreshed from currentCity.
        init();
        LogUtil.e(TAG, "------onResume");
        setHeadCity();
    }

    /**
     * Falls back to a fixed city label when the current name is empty; otherwise it shows the name
     * with the character passed to replace removed. currentCity itself must be non-null.
     */
    private void setHeadCity() {
        if(StringUtil.isNull(HpApplication.getInstance().currentCity.getRegionName())){
            tvHeaderCity.setText("深圳");
        }else {
            tvHeaderCity.setText(HpApplication.getInstance().currentCity.getRegionName().replace("市",""));
        }
    }

    /**
     * Only logs and then defers to getSiteData, which decides whether anything reloads.
     */
    private void updateCityData(){
        LogUtil.e(TAG, "------> cityId = " + cityId);
        LogUtil.e(TAG, "------> currentCity = " + HpApplication.getInstance().currentCity.getRegionNum());
        getSiteData();
    }

    /**
     * Persists the chosen city's name, id, region number and parent id in SharedPreferences under
     * the four keys shown.
     */
    private void updateCurrentCity(CityEntity city) {
        SPUtils.put(mContext, "currentCityName", city.getRegionName().replace("市", ""));
        SPUtils.put(mContext, "currentCityId", city.getId());
        SPUtils.put(mContext, "region_num", city.getRegionNum());
        SPUtils.put(mContext, "pid", city.getPid());
    }

    /**
     * Reloads only when the current city's region number differs from cityId, the one last loaded.
     * It resets area and filters, requests a fresh site list, records the new number and fetches
     * its regions; a repeated call for the same city does nothing.
     */
    private void getSiteData() {
        if(cityId != HpApplication.getInstance().currentCity.getRegionNum()) {
            setAreaSelectStyle(0, "区域");
            setFilterSelectStyle();
            LogUtil.e(TAG, "------> updateCityData ");
            fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
            // Recorded after the reload request, so the next call for the same city is skipped.
            cityId = HpApplication.getInstance().currentCity.getRegionNum();
            fishPointPresenter.findRegionByPid(HpApplication.getInstance().currentCity.getRegionNum());
        }
    }

    /**
     * Undoes what onCreateView set up: fields are unbound, the EventBus registration from initData
     * is removed and the location receiver is unregistered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if(locationBroadcast != null)
            mContext.unregisterReceiver(locationBroadcast);
    }

    /**
     * Receives an updated SiteList on the main thread and swaps it into the row that was last
     * opened. The bound check skips the swap if the list has shrunk since then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteList event) {
        if(event != null){
            LogUtil.e(TAG,"-----> event = "+ event.toString());
            AbstractAdapter<SiteList> adapter = (AbstractAdapter<SiteList>)listView.getAdapter();
            List<SiteList> dataList = adapter.getDataList();
            if(clickSiteItemPos < dataList.size()){
                // Removing and then adding at the same index replaces the row without shifting the
                // others.
                dataList.remove(clickSiteItemPos);
                dataList.add(clickSiteItemPos,event);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any String posted on EventBus reaches this handler, whatever its content. The text is only
     * logged before updateCityData checks whether the city changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(String event) {
        LogUtil.e(TAG,"-----> selectCityEvent "+event);
        updateCityData();
    }

    /**
     * Listens on the fragment's context for broadcasts with action "LOCATION"; the matching
     * unregister is in onDestroyView.
     */
    private void initLocationBroadcast(){
        IntentFilter filter = new IntentFilter("LOCATION");
        locationBroadcast = new LocationBroadcast();
        mContext.registerReceiver(locationBroadcast,filter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment brought back by show/hide gets no onResume call, so the one-time downloads
        // are retried here as well.
        if(!hidden){
            init();
        }
    }

    /**
     * Downloads the city and region lists until each has been stored once. The SharedPreferences
     * flags is_load_city and is_load_region record success and are written as false on errors, so
     * the next call tries again.
     */
    private void init() {
        // Created before loadCity so that its subscriber can serialise the city list.
        gson = new Gson();
        boolean isLoadCity = (boolean) SPUtils.get(mContext, "is_load_city", false);
        if(!isLoadCity){
            loadCity();
        }

        boolean isLoadRegion = (boolean) SPUtils.get(mContext, "is_load_region", false);
        LogUtil.e(TAG, "------> isLoadRegion = "+isLoadRegion);
        if(!isLoadRegion){
            // regionDAO is created only on this path, right before loadRegion, which needs it.
            regionDAO = new RegionDAO(HpApplication.getInstance());
            LogUtil.e(TAG, "------开始加载区域列表");
            loadRegion();
        }
    }

    private void loadRegion(){
        // The save is done in doOnNext, before observeOn switches to the main thread, so the
        // database write runs on the emitting thread rather than the main thread. The subscriber
        // below only reports completion or errors.
        dataManager.region().doOnNext(new Action1<HttpResult<List<Region>>>() {
            @Override
            public void call(HttpResult<List<Region>> result) {
                if (result.getStatus() == 0) {
                    LogUtil.e(TAG,"----- > 开始把数据插入数据库");
                    // The flag becomes true only when the DAO reports a successful save; a
                    // non-zero status leaves the flag as it was.
                    boolean b = regionDAO.saveRegion(result.getBody());
                    if(b)
                        SPUtils.put(mContext, "is_load_region", true);
                    else
                        SPUtils.put(mContext, "is_load_region", false);
                    LogUtil.e(TAG,"----- > 数据插入数据库完成");
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResult<List<Region>>>() {
            @Override
            public void onCompleted() {
                LogUtil.e(TAG, "-----> 加载区域列表完成");
            }

            @Override
            public void onError(Throwable e) {
                // Marks regions as not loaded so the next init tries again, and shows the error
                // message as a toast.
                SPUtils.put(mContext, "is_load_region", false);
                UIHelper.ToastMessage(mContext,"msg = "+e.getMessage());
                LogUtil.e(TAG, "------> e "+ e.getMessage());
            }

            @Override
            public void onNext(HttpResult<List<Region>> result) {
            }
        });
    }

    /**
     * Fetches all cities. On status 0 the list goes to HpApplication and is also cached as JSON
     * under all_city; is_load_city is written only at the end, from the saved field.
     */
    private void loadCity(){
        LogUtil.e(TAG,"-----开始加载城市列表");
        dataManager.citys().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResult<List<CityEntity>>>() {
            // Becomes true in onNext after a status-0 result is stored, and onCompleted persists
            // it. A stream that completes without such a result leaves is_load_city false.
            private boolean saved = false;

            @Override
            public void onCompleted() {
                SPUtils.put(mContext, "is_load_city", saved);
                LogUtil.e(TAG,"-----加载城市列表完成");
            }

            @Override
            public void onError(Throwable e) {
                SPUtils.put(mContext, "is_load_city", false);
                UIHelper.ToastMessage(mContext,"msg = "+e.getMessage());
            }

            @Override
            public void onNext(HttpResult<List<CityEntity>> result) {
                LogUtil.e(TAG,"-------> status = "+result.getStatus());
                if(result.getStatus() == 0){
                    HpApplication.getInstance().setALL_CITY(result.getBody());
                    String s = gson.toJson(result.getBody());
                    SPUtils.put(mContext, "all_city", s);
                    saved = true;
                }
            }
        });
    }

    /**
     * Adapter for listViewArea, created in initData. An empty data list in it is what makes
     * loadArea fetch regions.
     */
    private RegionAdapter regionAdapter;

    /**
     * Handles the "LOCATION" broadcast. It acts only on the first successful fix, and only when
     * HpApplication holds a located city.
     */
    private class LocationBroadcast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as failure.
            boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
            if(isSuccess){
                LogUtil.e(TAG, "------->定位成功");
                if(HpApplication.getInstance().cityLoc != null && !isChangeCity){
                    int locCityId = HpApplication.getInstance().cityLoc.getId();
                    int currCityId = HpApplication.getInstance().currentCity.getId();

                    int locRegionId = HpApplication.getInstance().cityLoc.getRegionNum();
                    int currRegionId = HpApplication.getInstance().currentCity.getRegionNum();
                    // Set before the comparison, so even a fix that changes nothing stops later
                    // broadcasts from being checked.
                    isChangeCity = true;
                    // Same region number but a different city id: the located city replaces the
                    // current one without asking and the list reloads, while the header and cityId
                    // are left alone. A different id and region number: the user is asked. Equal
                    // city ids: nothing happens.
                    if(locCityId != currCityId && locRegionId == currRegionId){
                        HpApplication.getInstance().currentCity = HpApplication.getInstance().cityLoc;
                        fishPointPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    }else if(locCityId != currCityId && locRegionId != currRegionId){
                        new AlertDialog.Builder(mContext)
                                .setTitle("切换城市")
                                .setMessage("当前定位的城市为:"+HpApplication.getInstance().cityLoc.getRegionName())
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Confirming switches to the located city, persists it,
                                        // refreshes the header and calls getSiteData, which
                                        // reloads if the new region number differs from cityId.
                                        HpApplication.getInstance().currentCity = HpApplication.getInstance().cityLoc;
                                        updateCurrentCity(HpApplication.getInstance().currentCity);
                                        setHeadCity();
                                        getSiteData();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                }
            }else {
                LogUtil.e(TAG, "-------> 定位失败");
                if(HpApplication.getInstance().cityLoc == null){

                }
            }
        }
    }
}
