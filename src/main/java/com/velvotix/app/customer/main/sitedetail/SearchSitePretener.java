/*
 * Runs site searches by keyword and location, regroups the adapter's rows with focused sites
 * first, and follows or unfollows a site. searchSiteByKey pages by taking the getDuration value of
 * the previous page's last item as the next start index, stores each page in origSiteLists and
 * passes it to ISearchView. filteStarSite merges a page into the adapter's list and rebuilds
 * siteLists from it, which getSiteLists returns. Follow and unfollow subscribe on the io
 * scheduler, observe on the main thread and report to a CallBackListener.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchSitePretener {

    private static final String TAG = "SearchSitePretener";
    private Context context;
    private BaseMainActivity activity;
    private DataManager dataManager;
    /**
     * Output of filteStarSite: focused sites first, then the rest; cleared and refilled on each
     * call and returned as the same instance by getSiteLists.
     */
    private List<SiteList> siteLists = new ArrayList<>();
    /**
     * Latest page from searchSiteByKey, replaced on each response; its last item sets the next
     * start index.
     */
    private List<SiteList> origSiteLists = new ArrayList<>();
    private List<SiteList>starSiteLists = new ArrayList<>();
    private List<SiteList>noStarSiteLists = new ArrayList<>();
    private ISearchView iSearchView;
    private static final int PAGE_SIZE = 10;
    private int startIndex = 0;
    public SearchSitePretener(Context context, DataManager dataManager, ISearchView iSearchView) {
        this.context = context;
        // The cast means the context must be a BaseMainActivity, or construction throws
        // ClassCastException.
        this.activity = (BaseMainActivity) context;
        this.dataManager = dataManager;
        this.iSearchView = iSearchView;
    }


    public List<SiteList> getSiteLists() {
        return siteLists;
    }

    /**
     * 根据关键字搜索
     */
    public void searchSiteByKey(final SearchTypeEnum searchTypeEnum) {
        // Example: if the previous page's last item has duration 1200, a non-NEW search starts
        // from 1200 while NEW starts from 0; a request is sent whatever size the previous page
        // had.
        if(ValidateUtil.isNull(origSiteLists)) {
            startIndex = 0;
        } else {
            startIndex = origSiteLists.get(origSiteLists.size() - 1).getDuration();
        }
        // 如果是刷新数据，则从0开始
        if(searchTypeEnum == SearchTypeEnum.NEW){
            startIndex = 0;
        }
        // Without a DataManager nothing is requested and the view is not notified.
        if(dataManager != null) {
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    // The same page is passed as both the display list and the original list.
                    origSiteLists = res;
                    iSearchView.notifyDataChange(origSiteLists, origSiteLists, searchTypeEnum);
                }

                @Override
                public void onError(Throwable e) {

                }
            };
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // 没有定位信息时采用默认的经纬度
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            // 如果有定位信息，则采用定位的经纬度
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }
            // A missing login sends user id 0.
            dataManager.searchSite(iSearchView.getSearchKey(), login == null ? 0 : login.getId(), lng, lat, startIndex, PAGE_SIZE, new ProgressSubscriber<List<SiteList>>(subcriber, context));
        }

    }

    /**
     * 过滤拔草和没拔草的数据
     * @param data
     */
    public void filteStarSite(List<SiteList> data, SearchTypeEnum searchType) {
        // Without an adapter nothing changes, siteLists included.
        if (iSearchView.getAdapter() != null) {
            List<SiteList> dataList = iSearchView.getAdapter().getDataList();
            // NEW empties the list returned by getDataList before the page is added; other types
            // add the page after the existing rows.
            if (searchType == SearchTypeEnum.NEW) {
                dataList.clear();
            }
            if (data != null) {
                dataList.addAll(data);
            }
            starSiteLists.clear();
            siteLists.clear();
            noStarSiteLists.clear();

            // Focus value 1 goes first and any other value after, each group keeping dataList
            // order; e.g. focus values 0,1,0,1 give the two focus-1 sites, then the two others.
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
    }

    /**
     * 关注机位
     * @param uid
     * @param fid
     * @param callBack
     */
    public void followSite(long uid, int fid, final CallBackListener callBack) {
        Map<String, String>params = new HashMap<>();
        params.put(ReqParamsCons.UID, "" + uid);
        params.put(ReqParamsCons.FID, "" + fid);
        Observable<HttpResult<String>> observable = dataManager.followSite(params);
        // Success is reported from onCompleted with fixed zero arguments, so the HttpResult body
        // reaching onNext is not read; an error calls onFailure instead, and Rx delivers only one
        // of the two.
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
                        LogUtil.e(TAG, "-------> followSite = " + e.getMessage());
                        callBack.onFailure(0,0,0);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {

                    }
                });
    }

    /**
     * 取消关注机位
     * @param uid
     * @param fid
     * @param callBack
     */
    public void unfollowSite(long uid, int fid, final CallBackListener callBack) {
        // Same scheduling and reporting as followSite, but the ids go to DataManager directly
        // instead of in a parameter map.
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
                        callBack.onFailure(0,0,0);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {

                    }
                });
    }
}
