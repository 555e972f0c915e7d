/*
 * Drives a list of sites inside a pull-to-refresh container: initView wires the list, the refresh
 * header and the scroll listener, then requests the first page. Each fetch goes through
 * reLoadData, which builds the query from the view's filters, the cached login and the app's
 * location, and calls DataManager. The reply replaces origSiteLists and is handed to the adapter
 * with the SearchTypeEnum of that request. origSiteLists is the shared paging state: its size
 * decides whether scrolling loads more, and its last row supplies the next start index. Keyword
 * search, follow and unfollow requests, the followed-site filter and the region list for the area
 * picker also run through this presenter.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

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
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.interfaces.main.IFishPointView;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.DensityUtil;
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

public class FishPointPresenter {

    private static final String TAG = "FishPointPresenter";

    /**
     * Rows asked for per request. It is static and not final, so every instance shares it. A reply
     * with fewer rows counts as the last page.
     */
    protected static int PAGE_SIZE = 10;

    protected Context context;

    private IFishPointView iFishPointView;

    protected View view;

    private DataManager dataManager;


    protected PtrFrameLayout ptrFrameLayout;
    protected ListView listView;
    /**
     * Created in initView as a SitesListAdapter. The data callbacks and getAdapter assume initView
     * has already run.
     */
    protected AbstractAdapter adapter;

    /**
     * 搜索类型
     */
    private SearchTypeEnum searchType;

    /**
     * Kept as a BaseMainFragment; getFragment casts it to FishPointFragment and throws
     * ClassCastException for any other subclass.
     */
    private BaseMainFragment baseMainFragment;

    /**
     * 排序过已关注的list
     */
    private List<SiteList> siteLists = new ArrayList<>();

    /**
     * 原始的list
     */
    private List<SiteList> origSiteLists = new ArrayList<>();

    /**
     * Scratch lists that filteStarSite refills on each call: rows with focus 1 here, all other
     * rows in the next list, each in their received order.
     */
    private List<SiteList> starSiteLists = new ArrayList<>();

    private List<SiteList> noStarSiteLists = new ArrayList<>();

    private RegionDAO regionDAO;

    /**
     * Last value passed to hideFollowSites; true means the full siteLists is shown.
     */
    private boolean isShowMyFollowSite = true;

    /**
     * Start value sent with the next page request: 0 for a fresh list, otherwise the duration of
     * the last row of the previous page.
     */
    private int startIndex = 0;

    /**
     * Only stores the collaborators and opens a RegionDAO; the views are not touched until
     * initView is called.
     */
    public FishPointPresenter(Context context, BaseMainFragment baseMainFragment, IFishPointView iFishPointView, DataManager dataManager, ListView listView, PtrFrameLayout ptrFrameLayout) {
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

    public FishPointFragment getFragment() {
        return (FishPointFragment) baseMainFragment;
    }

    /**
     * Returns null before initView, since the adapter is only created there.
     */
    public SitesListAdapter getAdapter() {
        return (SitesListAdapter) adapter;
    }

    /**
     * 创建View的时候调用
     */
    public void initView() {
        //初始化控件和view之类的
        initUItraPTR();
        adapter = new SitesListAdapter(context, this);
        listView.setAdapter(adapter);
        // Paging trigger: when scrolling stops with the last row visible, an OLD fetch runs only
        // if the previous page was full. With PAGE_SIZE 10, a page of 10 rows allows another
        // request, while a page of 7 stops paging until a later fetch returns a full page.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    // 判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        //加载更多功能的代码
                        LogUtil.e(TAG, "---------->加载更多");
                        // 上一页满页时才加载下一页
                        if (origSiteLists != null && origSiteLists.size() >= PAGE_SIZE) {
                            addItemInContainer(SearchTypeEnum.OLD);
                        }

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        //添加数据
        addItemInContainer(SearchTypeEnum.NEW);
    }

    /**
     * 初始化Ultra PTR
     */
    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " +(listView == null? "null":"listview"));
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes the
        // height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // The padding is converted from dp to pixels: 15 above and 10 below the spinner.
        header.setPadding(0, DensityUtil.dip2px(context,15), 0, DensityUtil.dip2px(context,10));
        header.setPtrFrameLayout(ptrFrameLayout);

        // Sideways drags are ignored so that horizontal gestures do not start a pull.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        // The header is both the drawn view and a UI handler, so it gets the pull progress it
        // animates with.
        ptrFrameLayout.addPtrUIHandler(header);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                //刷新行为
                addItemInContainer(SearchTypeEnum.NEW);
                // The header is closed 2 s after the request is sent, whether or not the reply has
                // arrived. The reply updates the list through reLoadData's listener.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content cannot scroll further up, that is, when
                // the list is at its top.
                return !canChildScrollUp(content);
            }
        });
    }


    /**
     * 刷新钓点场景
     *
     * @param searchTypeEnum
     */
    public void addItemInContainer(SearchTypeEnum searchTypeEnum) {
        //刷新场景
        LogUtil.e(TAG, "--------> addItemInContainer");
        // Kept so that hideFollowSites can later pass the same mode to the adapter.
        this.searchType = searchTypeEnum;
        reLoadData(searchTypeEnum);
    }

    /**
     * 重新刷新数据
     *
     * @param currSearchType
     */
    private void reLoadData(final SearchTypeEnum currSearchType) {
        // The next page starts from the duration of the last row received. For example, if the
        // previous page ended with a row whose duration is 35, the request sends startIndex 35.
        if (ValidateUtil.isNull(origSiteLists)) {
            startIndex = 0;
        } else {
            startIndex = origSiteLists.get(origSiteLists.size() - 1).getDuration();
        }

        // A NEW request always starts from 0, overriding the value taken from the previous page.
        if (currSearchType == SearchTypeEnum.NEW) {
            startIndex = 0;
        }

        // Without a DataManager nothing is requested, and the list keeps its rows.
        if (dataManager != null) {
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    // The reply becomes the new paging state. It goes to the adapter with the mode
                    // captured when the request was made, even if searchType has changed since.
                    origSiteLists = res;
                    adapter.addOrReplaceData(origSiteLists, currSearchType);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {

                }
            };

            LogUtil.e(TAG, "------>  startIndex " + startIndex);

            //获取数据集合
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // Fixed coordinates are used until the application has a city location.
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }
            int category = iFishPointView.getCategory();
            // A category of 0 from the view is sent as 2.
            if (category == 0) {
                category = 2;
            }

            int regionId = iFishPointView.getAreaRegionId();
            // A region of 0 from the view falls back to the current city's region number, or to
            // the fixed id 440300 when no city is set.
            if (regionId == 0) {
                if (HpApplication.getInstance().currentCity != null) {
                    regionId = HpApplication.getInstance().currentCity.getRegionNum();
                } else {
                    regionId = 440300;
                }
            }

            String filtename = getFiltename();
            dataManager.findSitesList(
                    login == null ? 0 : login.getId(),
                    category,
                    regionId,
                    filtename,
                    lng,
                    lat,
                    startIndex,
                    PAGE_SIZE,
                    new ProgressSubscriber<>(subcriber, context));
        }
    }


    /**
     * 过滤关注的站点
     *
     * @param data
     * @param currSearchType
     */
    public void filteStarSite(List<SiteList> data, SearchTypeEnum currSearchType) {
        // Merges data into the list from adapter.getDataList, clearing it first for NEW. It then
        // rebuilds siteLists with followed rows first.
        List<SiteList> dataList = adapter.getDataList();
        if (currSearchType == SearchTypeEnum.NEW) {
            dataList.clear();
        }
        // A null page adds nothing, but the split below still runs and rebuilds siteLists from the
        // rows already there.
        if (data != null) {
            dataList.addAll(data);
        }
        starSiteLists.clear();
        siteLists.clear();
        noStarSiteLists.clear();
        for (SiteList site : dataList) {
            // Only focus 1 counts as followed; any other value goes to the second group. For
            // example, rows A(0), B(1), C(0), D(1) give B, D, A, C.
            if (site.getFocus() == 1) {
                //关注站点
                starSiteLists.add(site);
            } else {
                noStarSiteLists.add(site);
            }
        }
        siteLists.addAll(starSiteLists);
        siteLists.addAll(noStarSiteLists);
    }


    public void hideFollowSites(boolean isShowMyFollowSite) {
        this.isShowMyFollowSite = isShowMyFollowSite;
        // True gives the adapter siteLists as it is. False gives it a copy that keeps only rows
        // with focus 0. Either way the last search type is passed along and the list is
        // invalidated.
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
     * 过滤关注的站点
     *
     * @param siteLists
     */
    private List<SiteList> filterFollowSite(List<SiteList> siteLists) {
        // Builds a new list, so siteLists itself is left unchanged. Only focus exactly 0 is kept,
        // so rows with any other value are dropped, not just those with 1.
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
     * 关注站点
     *
     * @param callBack
     */
    public void followSite(long uid, int fid, CallBackListener callBack) {
        // Both ids are sent as decimal strings under the ReqParamsCons UID and FID keys.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ReqParamsCons.UID, uid + "");
        params.put(ReqParamsCons.FID, fid + "");
        Observable<HttpResult<String>> observable =
                dataManager.followSite(params);

        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // callBack may update views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported on completion and the HttpResult body is never read.
                        // Both outcomes pass the callback fixed zero arguments.
                        callBack.onSuccess(0, 0, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "-------> followSite = " + e.getMessage());
                        // The error is logged and then reported through onFailure.
                        callBack.onFailure(0, 0, 0);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {

                    }
                });
    }

    /**
     * 取消关注站点
     *
     * @param callBack
     */
    public void unfollowSite(long uid, int fid, CallBackListener callBack) {


        // Unlike followSite, the ids go to DataManager directly instead of in a parameter map.
        // Threading and callbacks match followSite.
        Observable<HttpResult<String>> observable = dataManager.unfollowSite(uid, fid);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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

    private String getFiltename() {
        StringBuilder filtername = new StringBuilder("");
        // The 不限 entry sends an empty fish field.
        if ("不限".equals(iFishPointView.getFishType())) {
            filtername.append("");
        } else {
            filtername.append(iFishPointView.getFishType());
        }
        filtername.append("\u0019");

        // Free type 2 is sent as empty, the same as -1.
        if (iFishPointView.getCurrFreeType() == -1 || iFishPointView.getCurrFreeType() == 2) {
            filtername.append("");
        } else {
            filtername.append(iFishPointView.getCurrFreeType());
        }
        filtername.append("\u0019");

        if (iFishPointView.getCurrAuthType() == -1) {
            filtername.append("");
        } else {
            filtername.append(iFishPointView.getCurrAuthType());
        }

        filtername.append("\u0019");
        filtername.append("");
        return filtername.toString();
    }


    /**
     * Keyword search always fetches the first page (start 0) and replaces siteLists with the
     * result. origSiteLists is emptied so scrolling does not load more of the normal list.
     */
    public void searchSiteByKey(String key) {
        this.searchType = SearchTypeEnum.NEW;
        if (dataManager != null) {
            //获取数据集合
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    // siteLists now refers to the result list itself, so hideFollowSites filters
                    // the search results from here on.
                    siteLists = res;
                    origSiteLists = new ArrayList<>();
                    LogUtil.e(TAG, "-----> searchSiteByKey res = " + res.size());
                    adapter.addOrReplaceData(res, searchType);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {

                }
            };

            //获取数据集合
            Login login = CacheManger.getInstance().getLoginInfo(context);

            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }
            // Sends no category, region or filter string; only the key, user id, location, start 0
            // and PAGE_SIZE.
            dataManager.searchSite(
                    key,
                    login == null ? 0 : login.getId(),
                    lng,
                    lat,
                    0,
                    PAGE_SIZE,
                    new ProgressSubscriber<>(subcriber, context));
        }
    }

    public void findRegionByPid(int pid) {
        LogUtil.e(TAG, "------> findRegionByPid = " + pid);
        // The DAO's list is changed in place, so it must be mutable.
        List<Region> regions = regionDAO.findRegionByPid(pid);
        // A placeholder region named 不限 with initial B is put first, with no region number set on
        // it.
        Region region = new Region();
        region.setRegionName("不限");
        region.setInitial("B");
        regions.add(0, region);
        // The regions are always passed to the view with NEW.
        iFishPointView.notifyRegionDataChange(regions, SearchTypeEnum.NEW);
    }


}
