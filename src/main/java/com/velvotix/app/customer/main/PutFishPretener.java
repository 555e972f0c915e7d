/*
 * Loads a paged list of DynamicSite entries for the current user, location and region into a
 * LoadMoreListView, and tells an IPutFishView whether any rows are shown. initView must run first.
 * It creates the adapter that reLoadData and noDataStyle read, wires the load-more callback and
 * triggers the first NEW load. Each response replaces origSiteLists. The size of that list then
 * decides whether the next scroll to the bottom fetches an OLD page. findSiteById is a separate
 * request whose SiteList result goes to the view.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.widget.ListView;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.IPutFishView;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PutFishPretener extends BaseHelp {
    private static final String TAG ="PutFishPretener";

    private BaseMainActivity activity;
    private IPutFishView iPutFishView;
    private LoadMoreListView loadMoreListView;
    /**
     * Cursor sent to findPutFish. It is 0 for a fresh load, otherwise the nid of the last row
     * already held by the adapter.
     */
    private int startIndex = 0;

    /**
     * 进行 过滤列表 根据 ：关注的 和没关注
     */
    private List<DynamicSite> siteLists = new ArrayList<DynamicSite>();


    private DataManager dataManager;
    /**
     * 获取原始列表
     */
    private List<DynamicSite> origSiteLists = new ArrayList<DynamicSite>();
    /**
     * 关注的签
     */
    private List<DynamicSite> starSiteLists = new ArrayList<DynamicSite>();

    /**
     * 没关注的
     */
    private List<DynamicSite> noStarSiteLists= new ArrayList<DynamicSite>();

    public PutFishPretener(Context context, IPutFishView iPutFishView, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        super(context);
        // The context must be a BaseMainActivity because findSiteById uses it to show and hide the
        // loading indicator; any other context fails here with a ClassCastException.
        this.activity = (BaseMainActivity) context;
        this.iPutFishView = iPutFishView;
        this.listView = listView;
        // The same list is kept twice, as a plain ListView and as a LoadMoreListView for the
        // load-more callbacks, so the caller must pass a LoadMoreListView.
        this.loadMoreListView = (LoadMoreListView)listView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.dataManager=dataManager;
    }

    /**
     * 返回列表的适配器
     * @return
     */
    public AbstractAdapter<DynamicSite> getAdapter() {
        // Null until initView has run.
        return adapter;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        initUItraPTR();

        adapter = new PutFishAdapter(context);
        loadMoreListView.setAdapter(adapter);

        loadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "---------->加载更多");
                // A last page shorter than PAGE_SIZE is taken as the end of the data, so the
                // footer is closed without another request; only a full page leads to an OLD
                // fetch.
                if (origSiteLists == null) {
                    loadMoreListView.onLoadMoreComplete();
                } else if (origSiteLists.size() < PAGE_SIZE) {
                    loadMoreListView.onLoadMoreComplete();
                } else {
                    addItemInContainer(SearchTypeEnum.OLD);
                }
            }
        });
        // The first load comes after the adapter is created, since reLoadData reads the adapter's
        // list.
        addItemInContainer(SearchTypeEnum.NEW);

    }

    /**
     * 将返回的item 中的数据显示到listview中
     *
     */
    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        LogUtil.e(TAG, "--------> addItemInContainer");
        reLoadData(searchType);
    }

    private void reLoadData(final SearchTypeEnum searchType) {
        List<DynamicSite> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            startIndex = 0;
        } else {
            // Example: if the last row shown has nid 57, an OLD request passes 57 as the start
            // index; with an empty adapter or a NEW search the index is 0.
            startIndex = dataList.get(dataList.size() - 1).getNid();
        }
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
        }

        if (dataManager != null) {
            SubscriberOnNextListener<List<DynamicSite>> subcriber =
                    new SubscriberOnNextListener<List<DynamicSite>>() {
                        @Override
                        public void onNext(List<DynamicSite> res) {
                            // The footer is closed on both success and error so load-more can fire
                            // again.
                            loadMoreListView.onLoadMoreComplete();
                            origSiteLists = res;
                            LogUtil.e(TAG, "-----> res = " + res.size());
                            adapter.addOrReplaceData(origSiteLists, searchType);
                            adapter.notifyDataSetChanged();
                            // Runs after the adapter update because it checks the adapter's
                            // accumulated list, not the raw response.
                            noDataStyle();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadMoreListView.onLoadMoreComplete();
                        }
                    };

            Login login = CacheManger.getInstance().getLoginInfo(context);

            // Falls back to the fixed CommonCons coordinates when no city location is set, and to
            // region number 440300 when no current city is set.
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if( HpApplication.getInstance().cityLoc != null ){
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }

            int numer  = 440300 ;
            if ( HpApplication.getInstance().currentCity != null ){
                numer = HpApplication.getInstance().currentCity.getRegionNum();
            }

            // A user who is not logged in is sent with id 0.
            dataManager.findPutFish(login == null ? 0L : login.getId() , lng,lat ,
                    numer, startIndex, PAGE_SIZE,
                    new ProgressSubscriber<List<DynamicSite>>(subcriber, context));

        }
    }




    /**
     * Judges by the adapter's whole list, so an empty OLD page after earlier rows still reports
     * data.
     */
    private void noDataStyle() {
        List dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            iPutFishView.hasData(false);
        } else {
            iPutFishView.hasData(true);
        }
    }


    /**
     * 关注的签排在前面，没关注的排在后面
     * @param data
     * @param searchType
     */
    private void filteStarSite(List<DynamicSite> data , SearchTypeEnum searchType){
        // Appends data to the adapter's list, clearing it first for NEW. It then splits every row
        // on getFocus() == 1 and rebuilds siteLists with focused rows first: for focus values
        // 0,1,0 the order becomes the second row, then the first and third. Null data changes
        // nothing.
        if (data != null) {
            List<DynamicSite> dataList = adapter.getDataList();
            if (searchType == SearchTypeEnum.NEW){
                dataList.clear();
            }
            dataList.addAll(data);
            starSiteLists.clear();
            siteLists.clear();
            noStarSiteLists.clear();
            for (DynamicSite site : dataList) {
                if (site.getFocus() == 1) {
                    starSiteLists.add(site);
                } else {
                    noStarSiteLists.add(site);
                }
            }
            siteLists.addAll(starSiteLists);
            siteLists.addAll(noStarSiteLists);
        }
    }





    /**
     * 点击item的获取签的信息 ，再那个 fragment 进行处理
     * @param siteId
     */
    public void findSiteById(int siteId){
        // The loading indicator is hidden in both onNext and onError, so it is cleared whichever
        // way the request ends.
        activity.showLoading();
        SubscriberOnNextListener<SiteList> s = new SubscriberOnNextListener<SiteList>() {
            @Override
            public void onNext(SiteList siteList) {
                activity.hiddenLoading();
                iPutFishView.findSiteSuccess(siteList);
            }

            @Override
            public void onError(Throwable e) {
                activity.hiddenLoading();
            }
        };

        dataManager.findSiteBySiteId(siteId,new ProgressSubscriber<SiteList>(s,context));
    }

}
