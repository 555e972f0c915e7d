/*
 * Drives a paged list of sites shown in a LoadMoreListView inside a pull-to-refresh frame, plus a
 * coupon dialog. initView sets up the refresh header and the adapter, then asks for the first
 * page. Pull-to-refresh and the load-more listener both go through addItemInContainer to
 * reLoadData. reLoadData sends the login id, category, region, filter string, location and page
 * number to DataManager, and feeds the returned page into the adapter. currPage is shared state: a
 * NEW load resets it before incrementing, and an error rolls it back. showNotifyTips opens a
 * coupon dialog, whose list is filled back through notifyCoupon by a lazily created
 * RobCouponPresenter.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.interfaces.main.IFishPointView2;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IRobCoupon so the RobCouponPresenter it creates can push coupon lists back into the
 * dialog adapter through notifyCoupon.
 */
public class FishPointPresenter3   implements IRobCoupon {

    private static final String TAG = "FishPointPresenter";
    protected Context context;
    protected View view;
    private IFishPointView2 iFishPointView;
    private BaseMainFragment baseMainFragment;
    protected AbstractAdapter adapter;
    protected LoadMoreListView listView;
    /**
     * Rows asked for per request, and also the load-more threshold: a page with fewer rows than
     * this means there is nothing more to fetch.
     */
    protected static int PAGE_SIZE = 10;
    protected PtrFrameLayout ptrFrameLayout;
    private RegionDAO regionDAO;
    private DataManager dataManager;
    /**
     * List handed to the adapter by hideFollowSites. filteStarSite rebuilds it with focused sites
     * first, and a keyword search replaces it.
     */
    private List<SiteList> siteLists = new ArrayList<>();
    /**
     * Last page returned by the server. Its size decides whether load-more asks for another page,
     * and it is set to null after a keyword search so paging stops.
     */
    private List<SiteList> origSiteLists = new ArrayList<>();
    private List<SiteList> starSiteLists = new ArrayList<>();
    private List<SiteList> noStarSiteLists = new ArrayList<>();
    private boolean isShowMyFollowSite = true;
    private int startIndex= 0;
    private SearchTypeEnum searchType;
    /**
     * Page number sent with each request, counting from 1. It is reset to 0 and then incremented,
     * so a NEW load always asks for page 1.
     */
    private int currPage = 0 ;
    /**
     * addItemInContainer only starts a reload while this is false.
     */
    private boolean isLoading = false;
    private ListView robListView;
    private RobCouponAdapter robCouponAdapter;
    private RobCouponPresenter robCouponPresenter;
    /**
     * Only stores collaborators and builds the RegionDAO; no views are touched until initView
     * runs.
     */
    public FishPointPresenter3(Context context, BaseMainFragment baseMainFragment, IFishPointView2 iFishPointView, DataManager dataManager,
                               LoadMoreListView listView, PtrFrameLayout ptrFrameLayout){
        this.context = context;
        this.iFishPointView = iFishPointView;
        this.baseMainFragment = baseMainFragment;
        this.dataManager = dataManager;
        this.listView = listView;
        this.ptrFrameLayout = ptrFrameLayout;
        regionDAO = new RegionDAO(context);
    }

    public List<SiteList> getSiteLists() {
        return siteLists;
    }

    public void setSiteLists(List<SiteList> temp) {
        this.siteLists = temp;
    }

    /**
     * The cast throws ClassCastException if the fragment passed in is not a SiteListFragment.
     */
    public SiteListFragment getFragment(){
        return (SiteListFragment)baseMainFragment;
    }

    public AbstractAdapter getAdapter() {
        return adapter;
    }

    /**
     * The adapter must exist before addItemInContainer runs, because reLoadData reads
     * adapter.getDataList().
     */
    public void initView(){
        initUItraPTR();
        adapter = new SitesListAdapter3(context,this);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e(TAG,"---------->加载更多");
                // A null last page (after a search) or a short one ends paging, so only the footer
                // spinner is closed. For example, a last page of 7 rows with PAGE_SIZE 10 stops
                // here, while 10 rows fetches the next page.
                if(origSiteLists == null){
                    listView.onLoadMoreComplete();
                }else if(origSiteLists.size() < PAGE_SIZE){
                    listView.onLoadMoreComplete();
                }else {
                    addItemInContainer(SearchTypeEnum.OLD);
                }
            }
        });
        addItemInContainer(SearchTypeEnum.NEW);
    }

    protected void initUItraPTR() {
        LogUtil.e(TAG,"----------> listview =  " + (listView == null ? "null" : "listview"));
        MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        // Horizontal swipes do not start a refresh. The header stays at least 1 s and takes 1.5 s
        // to close.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler(){

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Refresh may start only when the list content is already scrolled to the top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Restarts location and reloads page 1. The header is closed after a fixed 2 s
                // delay, whether or not the response has arrived.
                LocationUtil.startLocation();
                addItemInContainer(SearchTypeEnum.NEW);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);

            }
        });
    }

    public void addItemInContainer(SearchTypeEnum searchType){
        LogUtil.e(TAG,"--------> addItemInContainer");
        if(!isLoading) {
            reLoadData(searchType);
        }
    }

    /**
     * Builds and sends one page request. The response either replaces the adapter data (NEW) or is
     * merged into it (OLD) by addOrReplaceData.
     */
    private void reLoadData(final SearchTypeEnum searchType) {
        List<SiteList> dataList = adapter.getDataList();

        if(ValidateUtil.isNull(dataList)){
            startIndex = 0;
        }else{
            // Takes startIndex from the getDuration value of the adapter's last row. It is logged
            // below, while the request itself is paged by currPage.
            startIndex = dataList.get(dataList.size()-1).getDuration();
        }

        // Example: NEW sets currPage to 0 and the increment makes it 1. An OLD load after page 2
        // sends page 3.
        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
            currPage = 0 ;
        }
        currPage++;
        if(dataManager != null){
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    listView.onLoadMoreComplete();
                    // Keeps the raw page so the load-more listener can compare its size with
                    // PAGE_SIZE.
                    origSiteLists = res;
                    adapter.addOrReplaceData(res, searchType);
                    adapter.notifyDataSetChanged();
                    noDataStyle();
                }

                @Override
                public void onError(Throwable t) {
                    // Undoes the increment so the next load-more asks for the same page again.
                    currPage--;
                    listView.onLoadMoreComplete();
                }
            };
            LogUtil.e(TAG,"------>  startIndex " + startIndex);
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // Uses the CommonCons default coordinates unless the application holds a city
            // location.
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }
            int category = iFishPointView.getCategory();
            int regionId = iFishPointView.getAreaRegionId();
            String filtename = getFiltename();
            // A user who is not logged in is sent as id 0.
            dataManager.findSitesList(login == null ? 0 : login.getId(),
                    category,regionId,
                    filtename,lng,lat, currPage, PAGE_SIZE,new ProgressSubscriber(subcriber,context));
        }
    }

    /**
     * Tells the view false when the adapter list is empty or null, and true when it has rows.
     */
    private void noDataStyle() {
        List dataList = adapter.getDataList();
        if(ValidateUtil.isNull(dataList)){
            iFishPointView.noSiteData(false);
        }else {
            iFishPointView.noSiteData(true);
        }
    }

    /**
     * Changes the adapter's own list in place: a NEW search clears it first, then appends data. It
     * then rebuilds siteLists with focus == 1 sites first and all others after, keeping their
     * relative order. Example: sites a,b,c,d with focus 0,1,0,1 become b,d,a,c.
     */
    public void filteStarSite(List<SiteList> data,SearchTypeEnum searchType){
        List<SiteList> dataList = adapter.getDataList();
        if(searchType == SearchTypeEnum.NEW){
            dataList.clear();
        }
        if(data != null){
            dataList.addAll(data);
        }
        starSiteLists.clear();
        siteLists.clear();
        noStarSiteLists.clear();
        for(SiteList site:dataList){
            if(site.getFocus() == 1){
                starSiteLists.add(site);
            }else {
                noStarSiteLists.add(site);
            }
        }
        siteLists.addAll(starSiteLists);
        siteLists.addAll(noStarSiteLists);
    }

    /**
     * True shows siteLists as they are. False shows a filtered copy with followed sites removed.
     * Both use the searchType field, which searchSiteByKey sets.
     */
    public void hideFollowSites(boolean isShowMyFollowSite) {
        this.isShowMyFollowSite = isShowMyFollowSite;
        if(siteLists != null){
            if(isShowMyFollowSite){//显示
                adapter.addOrReplaceData(siteLists, searchType);
                adapter.notifyDataSetInvalidated();
            }else{//不显示我的关注地点信息
                List<SiteList> siteLists = (List<SiteList>) filterFollowSite(this.siteLists);
                adapter.addOrReplaceData(siteLists, searchType);
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Returns a new list, so the passed list is not modified. Only items with focus exactly 0 are
     * kept.
     */
    private List<SiteList> filterFollowSite(List<SiteList> siteLists) {
        List<SiteList> temp = new ArrayList<>();
        for(int i=0;i<siteLists.size();i++){
            SiteList item = siteLists.get(i);
            if(item.getFocus() == 0){
                temp.add(item);
            }
        }
        return temp;
    }

    /**
     * The request runs on the io scheduler and results come back on the main thread. Success is
     * reported from onCompleted, the HttpResult body is ignored, and both callbacks pass zeros.
     */
    public void followSite(long uid, int fid,final CallBackListener callBack) {
        Map<String,String> params = new HashMap<>();
        params.put(ReqParamsCons.UID, "" + uid);
        params.put(ReqParamsCons.FID, "" + fid);
        Observable<HttpResult<String>> observable = dataManager.followSite(params);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        callBack.onSuccess(0,0,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"-------> followSite = " + e.getMessage());
                        callBack.onFailure(0,0,0);
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {

                    }
                });
    }

    /**
     * Same flow as followSite, but uid and fid go to DataManager directly instead of in a
     * parameter map.
     */
    public void unfollowSite(long uid, int fid,final CallBackListener callBack) {
        Observable<HttpResult<String>> observable = dataManager.unfollowSite(uid, fid);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        callBack.onSuccess(0,0,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"-------> unfollowSite = " + e.getMessage());
                        callBack.onFailure(0,0,0);
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {

                    }
                });
    }

    private String getFiltename(){
        StringBuilder filtername = new StringBuilder();
        filtername.append("");
        filtername.append("\u0019");
        filtername.append("");
        filtername.append("\u0019");
        if(iFishPointView.getCurrAuthType() == -1){
            filtername.append("");
        }else {
            filtername.append(iFishPointView.getCurrAuthType());
        }
        filtername.append("\u0019");
        filtername.append("");
        return filtername.toString();
    }

    /**
     * Requests the first PAGE_SIZE results for the keyword, starting at index 0. onNext replaces
     * siteLists and nulls origSiteLists, so the load-more listener stops paging. Errors are
     * ignored.
     */
    public void searchSiteByKey(String key) {
        searchType = SearchTypeEnum.NEW;
        if(dataManager != null){
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    siteLists = res;
                    origSiteLists = null;
                    LogUtil.e(TAG,"-----> searchSiteByKey res = " + res.size());
                    adapter.addOrReplaceData(siteLists, searchType);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {

                }
            };
            Login login = CacheManger.getInstance().getLoginInfo(context);
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }
            dataManager.searchSite(key, login == null ? 0 : login.getId(),lng,lat,0, PAGE_SIZE, new ProgressSubscriber(subcriber,context));
        }
    }

    /**
     * Puts an unrestricted "不限" entry with initial B at index 0 ahead of the DAO results. The
     * returned list must therefore accept add.
     */
    public void findRegionByPid(int pid) {
        LogUtil.e(TAG, "------> findRegionByPid = " + pid);
        List<Region> regions = regionDAO.findRegionByPid(pid);
        Region region = new Region();
        region.setRegionName("不限");
        region.setInitial("B");
        regions.add(0, region);
        iFishPointView.notifyRegionDataChange(regions, SearchTypeEnum.NEW);
    }

    /**
     * A user who is not logged in is sent to LoginForResultActivity and no dialog opens, which
     * needs context to be an Activity. Otherwise it opens a dialog listing coupons for the site
     * sid.
     */
    public void showNotifyTips(long sid){
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if(login == null){
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
            return;
        }
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        // Lets the dialog window accept input-method focus, while keeping the soft keyboard hidden
        // when it opens.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_qq_list);
        window.setBackgroundDrawable(new ColorDrawable());
        robListView = (ListView) window.findViewById(R.id.list_view);
        robCouponAdapter = new RobCouponAdapter(context,getRobCouponPresenter());
        robListView.setAdapter(robCouponAdapter);
        // The coupon list arrives asynchronously through notifyCoupon, which fills
        // robCouponAdapter.
        getRobCouponPresenter().getRobCouponList(1,sid);
        RelativeLayout rlConfirm = (RelativeLayout)window.findViewById(R.id.rl_confirm);

        ImageView imgCancel = (ImageView)window.findViewById(R.id.img_cancel);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        // The confirm area and the cancel icon both just close the dialog.
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        robListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<RobCoupon> dataList = robCouponAdapter.getDataList();
                // Ignores positions past the adapter data and coupons already taken. On success
                // the coupon is marked taken and the row redrawn; a failure leaves it unchanged.
                if(position < dataList.size()){
                    final RobCoupon robCoupon = dataList.get(position);
                    if(!robCoupon.isIsGet()){
                        getRobCouponPresenter().getSiteCoupon(robCoupon.getSiteId(), robCoupon.getId(), new CallBackListener<String>() {
                            @Override
                            public void onSuccess(int requestCode, int reponseCode, String result) {
                                robCoupon.setIsGet(true);
                                robCouponAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int requestCode, int reponseCode, String result) {

                            }
                        });
                    }

                }

            }
        });
    }


    /**
     * Created once on first use and reused by later dialogs. It is given this presenter as its
     * IRobCoupon.
     */
    private RobCouponPresenter getRobCouponPresenter(){
        if(robCouponPresenter == null){
            robCouponPresenter = new RobCouponPresenter(context,this,dataManager);
        }
        return robCouponPresenter;
    }

    /**
     * Must follow showNotifyTips, which creates robCouponAdapter.
     */
    @Override
    public void notifyCoupon(List<RobCoupon> datas,SearchTypeEnum searchTypeEnum) {
        robCouponAdapter.addOrReplaceData(datas,searchTypeEnum);
        robCouponAdapter.notifyDataSetChanged();
    }
}
