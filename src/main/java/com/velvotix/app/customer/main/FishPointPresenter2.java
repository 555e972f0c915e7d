/*
 * Loads pages of sites from the data service into a load-more list view with pull-to-refresh. Each
 * request carries the user id, category, region, a filter string, coordinates and a page number.
 * Every result goes to the adapter, which receives the request's search type. Keyword search,
 * re-sorting followed sites first, hiding followed sites, follow and unfollow calls, and region
 * lookup for the view share the adapter and the cached lists. `initView` must run before any
 * loading method, because those methods read `adapter`.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.view.View;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.interfaces.main.IFishPointView2;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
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

public class FishPointPresenter2 {

    private static final String TAG = "FishPointPresenter";

    /**
     * Sent as the page size with every request. It is also the end-of-data test: a page shorter
     * than this stops further load-more requests.
     */
    protected static int PAGE_SIZE = 10;

    /**
     * Built by `filteStarSite` with followed sites first, or replaced wholesale by keyword search
     * results. `hideFollowSites` reads it.
     */
    private List<SiteList> siteLists = new ArrayList<>();

    /**
     * The last page received by `reLoadData`. Its size decides whether load-more may fetch again.
     * Keyword search sets it to null, which also stops load-more.
     */
    private List<SiteList> origSiteLists = new ArrayList<>();

    private List<SiteList> starSiteLists = new ArrayList<>();

    private List<SiteList> noStarSiteLists = new ArrayList<>();

    private boolean isShowMyFollowSite = true;

    private int startIndex = 0;
    /**
     * 1-based page number sent to the server. `reLoadData` increments it before each request and
     * restores it if the request fails.
     */
    private int currPage = 0;
    private boolean isLoading = false;

    protected Context context;

    private IFishPointView2 iFishPointView;

    private BaseMainFragment      baseMainFragment;
    private DataManager           dataManager;
    private RegionDAO             regionDAO;
    protected AbstractAdapter     adapter;
    protected LoadMoreListView    listView;
    protected PtrFrameLayout      ptrFrameLayout;

    /**
     * Written only by `searchSiteByKey` (always NEW), so it is null in `hideFollowSites` until a
     * search has run.
     */
    private SearchTypeEnum searchType;

    protected View view;


    public FishPointPresenter2(Context context, BaseMainFragment baseMainFragment, IFishPointView2
            iFishPointView, DataManager dataManager, LoadMoreListView listView, PtrFrameLayout
                                       ptrFrameLayout) {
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

    public FishPointFragment2 getFragment() {
        return (FishPointFragment2) baseMainFragment;
    }

    public AbstractAdapter getAdapter(){
        return adapter;
    }

    /**
     * Creates the adapter before registering the load-more listener and before the first NEW load,
     * since `reLoadData` reads `adapter.getDataList()` immediately.
     */
    public void initView() {

        initUItraPTR();

        adapter = new SitesListAdapter2(context,  this);
        listView.setAdapter(adapter);

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "---------->加载更多");
                // Null after a keyword search, or a short page (for example 7 items against a page
                // size of 10), means there is nothing more. The footer is just closed without a
                // request.
                if (origSiteLists == null) {
                    listView.onLoadMoreComplete();
                } else if(origSiteLists.size() < PAGE_SIZE){
                    listView.onLoadMoreComplete();
                } else {
                    addItemInContainer(SearchTypeEnum.OLD);
                }
            }
        });

        addItemInContainer(SearchTypeEnum.NEW);
    }

    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));

        // header
        final MaterialHeader header = new MaterialHeader(context);
        // `-1` and `-2` are Android's MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15.0F), 0, DensityUtil.dip2px(context, 10.0F));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The spinner shows at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the list content is already scrolled to its
                // top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Location is restarted before the NEW reload, so the refreshed page can use an
                // updated city location. The header closes after a fixed 2000 ms, whether or not
                // the request has returned.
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

    public void addItemInContainer(SearchTypeEnum searchType) {
        LogUtil.e(TAG, "--------> addItemInContainer");
        if (!isLoading) {
            reLoadData(searchType);
        }
    }

    /**
     * Computes the page to request. Example: after two pages `currPage` is 2. An OLD call sends
     * page 3, while a NEW call resets to 0 and then sends page 1. `lastPage` keeps the value from
     * before the reset, so a failed request restores 2 either way.
     */
    private void reLoadData(final SearchTypeEnum searchType) {
        final List<SiteList> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            startIndex = 0;
        } else {
            SiteList siteList = dataList.get(dataList.size() - 1);
            startIndex = siteList.getDuration();
        }

        final int lastPage = currPage;
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currPage = 0;
        }

        currPage ++;

        if (dataManager != null) {

            SubscriberOnNextListener<List<SiteList>> subcriber = new
                    SubscriberOnNextListener<List<SiteList>>() {
                        @Override
                        public void onNext(List<SiteList> res) {
                            // The load-more footer is closed on success and on error alike, so
                            // scrolling can trigger the next load.
                            listView.onLoadMoreComplete();
                            origSiteLists = res;

                            adapter.addOrReplaceData(res, searchType);
                            adapter.notifyDataSetChanged();

                            // Runs after the adapter has been updated, so the empty-state check
                            // sees the new data.
                            noDataStyle();
                        }

                        @Override
                        public void onError(Throwable t) {
                            currPage = lastPage;
                            listView.onLoadMoreComplete();
                        }
                    };
            LogUtil.e(TAG, "------>  startIndex " + startIndex);
            Login login = CacheManger.getInstance().getLoginInfo(context);
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;

            // The default coordinates from `CommonCons` are used only when the application holds
            // no city location.
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }

            int category = iFishPointView.getCategory();
            // A category of 0 from the view is sent as 2.
            if(category == 0){
                category = 2;
            }
            int regionId = iFishPointView.getAreaRegionId();

            // Region fallback order: the region chosen in the view, then the current city's region
            // number, then the fixed value 440300.
            if (regionId == 0) {
                if (HpApplication.getInstance().currentCity != null) {
                    regionId = HpApplication.getInstance().currentCity.getRegionNum();
                } else {
                    regionId = 440300;
                }
            }

            String filtername = getFiltename();

            // A user id of 0 is sent when no login is cached. `ProgressSubscriber` wraps the
            // listener, and its `onNext` and `onError` handle the result.
            dataManager.findSitesList(login == null ? 0 : login.getId(), category,
                    regionId, filtername, lng, lat, currPage, PAGE_SIZE,
                    new ProgressSubscriber(subcriber, context));
        }
    }

    /**
     * Tells the view `false` when the adapter's list is null or empty, and `true` when it holds
     * sites.
     */
    private void noDataStyle() {
        List<SiteList> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            iFishPointView.noSiteData(false);
        } else {
            iFishPointView.noSiteData(true);
        }
    }


    /**
     * Changes the adapter's own list in place: NEW clears it and non-null `data` is appended.
     * `siteLists` is then rebuilt with focus == 1 first, keeping the original order within each
     * group. Example: focus values [0,1,0,1] become items 2,4,1,3. The adapter is not notified
     * here.
     */
    public void filteStarSite(List<SiteList> data, SearchTypeEnum searchType) {
        List<SiteList> dataList = adapter.getDataList();
        if (searchType == SearchTypeEnum.NEW) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        starSiteLists.clear();
        siteLists.clear();
        noStarSiteLists.clear();

        for (SiteList site : dataList) {
            if (site.getFocus() == 1) {
                starSiteLists.add(site);
            } else {
                noStarSiteLists.add(site);
            }
        }

        siteLists.addAll(starSiteLists);
        siteLists.addAll(noStarSiteLists);
    }

    /**
     * `true` shows every cached site. `false` shows only sites whose focus is 0. Either way the
     * adapter is invalidated, not just told the data changed.
     */
    public void hideFollowSites(boolean isShowMyFollowSite) {
        this.isShowMyFollowSite = isShowMyFollowSite;
        if (siteLists != null) {
            if (isShowMyFollowSite) {
                adapter.addOrReplaceData(siteLists, searchType);
                adapter.notifyDataSetInvalidated();
            } else {
                List<SiteList> lists = filterFollowSite(siteLists);
                adapter.addOrReplaceData(lists, searchType);
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Keeps only focus == 0. Any site with another focus value is dropped here, even though
     * `filteStarSite` groups every value other than 1 with the unfollowed sites.
     */
    private List<SiteList> filterFollowSite(List<SiteList> siteLists) {
        List<SiteList> temp = new ArrayList<>();
        for (int i = 0; i < siteLists.size(); i++) {
            SiteList item = siteLists.get(i);
            if (item.getFocus() == 0) {
                temp.add(item);
            }
        }
        return temp;
    }

    /**
     * The request runs on an IO thread and the callbacks run on the main thread. Success is
     * reported from `onCompleted` with zero arguments; `onNext` ignores the response body, so the
     * `HttpResult` content never decides the outcome.
     */
    public void followSite(long uid, int fid, final CallBackListener callBack) {

        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.UID, uid + "");
        params.put(ReqParamsCons.FID, fid + "");

        Observable<HttpResult<String>> observable = dataManager.followSite(params);
        observable.subscribeOn(Schedulers.io())              //在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())           //回到主线程更新UI
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        callBack.onSuccess(0, 0, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "-------> followSite = " + e.getMessage());
                        callBack.onFailure(0, 0, 0);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {

                    }
                });
    }

    /**
     * Works like `followSite`, except the ids go straight to `unfollowSite` instead of a parameter
     * map.
     */
    public void unfollowSite(long uid, int fid, final CallBackListener callBack) {

        Observable<HttpResult<String>> observable = dataManager.unfollowSite(uid, fid);
        observable
                .subscribeOn(Schedulers.io())              //在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())           //回到主线程更新UI
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        callBack.onSuccess(0, 0, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "-------> unfollowSite = " + e.getMessage());
                        callBack.onFailure(0, 0, 0);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {

                    }
                });
    }

    // Four filter fields separated by \u0019; only the auth type field is filled
    private String getFiltename() {
        // The auth type is shifted down by one: view value 3 sends "2". A view value of 0 leaves
        // that field empty, so the string holds only the three separators.
        StringBuilder filtername = new StringBuilder();
        filtername.append("");
        filtername.append("\u0019");

        filtername.append("");
        filtername.append("\u0019");

        if (iFishPointView.getCurrAuthType() == 0) {
            filtername.append("");
        } else {
            filtername.append(iFishPointView.getCurrAuthType() - 1);
        }
        filtername.append("\u0019");

        filtername.append("");

        return filtername.toString();
    }

    /**
     * Always asks for page 0 with `PAGE_SIZE` and does not touch `currPage`. Nulling
     * `origSiteLists` disables load-more, and replacing `siteLists` makes `hideFollowSites` work
     * on the search results. Errors are ignored.
     */
    public void searchSiteByKey(String key) {
        searchType = SearchTypeEnum.NEW;
        if (dataManager != null) {
            SubscriberOnNextListener<List<SiteList>> subcriber = new
                    SubscriberOnNextListener<List<SiteList>>() {
                        @Override
                        public void onNext(List<SiteList> res) {
                            siteLists = res;
                            origSiteLists = null;
                            LogUtil.e(TAG, "-----> searchSiteByKey res = " + res.size());
                            adapter.addOrReplaceData(res, searchType);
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

            dataManager.searchSite(key, login == null ? 0 : login.getId(), lng, lat, 0, PAGE_SIZE
                    , new ProgressSubscriber(subcriber, context));
        }
    }

    /**
     * Inserts an entry named "不限" with initial "B" at index 0, ahead of the child regions of
     * `pid`, before passing the list to the view. This needs the DAO's list to accept insertion.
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
}
