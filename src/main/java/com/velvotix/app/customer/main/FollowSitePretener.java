/*
 * Shows the user's followed sites in a ListView inside a pull-to-refresh frame, and fetches more
 * when the list is scrolled to its end. initView installs the adapter and a scroll listener, then
 * requests the first page. reLoadData takes the getDuration value of the last item in the previous
 * page as the next offset, and sends it with the login id and location to findFollowSitesList. The
 * result replaces origSiteLists, goes to the adapter, and switches between the list and the
 * no-data view. followSite and unfollowSite send one request each and report the outcome to a
 * CallBackListener.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * context, listView, adapter, ptrFrameLayout and PAGE_SIZE come from BaseHelp.
 */
public class FollowSitePretener extends BaseHelp {

    private static final String TAG = "FollowSitePretener";
    private DataManager dataManager;
    private int startIndex= 0;
    /**
     * Last page from the server. Its last item gives the next startIndex, and its size gates
     * load-more.
     */
    private List<SiteList> origSiteLists = new ArrayList<>();
    /**
     * Shown in place of the refresh frame when the adapter has no rows.
     */
    RelativeLayout rlNoData  ;


    public FollowSitePretener(Context context, RelativeLayout rlNoData,
                              ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager){

        super(context);
        this.rlNoData = rlNoData;
        this.listView = listView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.dataManager = dataManager;
    }

    @Override
    public void initView(){
        initUItraPTR();
        adapter = new FollowSitesListAdapter(context,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"---------> pos = " + position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling has stopped with the last row visible and the
                // previous page was full. For example, with PAGE_SIZE 10, a last page of 10 rows
                // triggers a request and 6 rows does not.
                if(scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount()-1){
                    LogUtil.e(TAG,"---------->加载更多");
                    if (origSiteLists != null && origSiteLists.size() >= PAGE_SIZE) {
                        addItemInContainer(SearchTypeEnum.OLD);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        addItemInContainer(SearchTypeEnum.NEW);
    }

    @Override
    public void addItemInContainer(SearchTypeEnum searchType){
        // There is no loading guard here, so each call sends a request.
        reLoadData(searchType);
    }

    private void reLoadData(final SearchTypeEnum searchType) {
        if(ValidateUtil.isNull(origSiteLists)){
            startIndex = 0;
        }else{
            // The offset is the getDuration value of the previous page's last row, and NEW forces
            // it back to 0.
            startIndex = origSiteLists.get(origSiteLists.size()-1).getDuration();
        }

        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
        }
        if(dataManager != null){
            SubscriberOnNextListener<List<SiteList>> subcriber = new SubscriberOnNextListener<List<SiteList>>() {
                @Override
                public void onNext(List<SiteList> res) {
                    // Stores the page for the next offset and load-more check. The adapter
                    // replaces (NEW) or merges (OLD) per searchType.
                    origSiteLists = res;
                    LogUtil.e(TAG,"-----> res = " + res.size());
                    adapter.addOrReplaceData(origSiteLists, searchType);
                    adapter.notifyDataSetChanged();
                    noDataStyle();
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
            // A user who is not logged in is sent as id 0. Latitude is passed before longitude
            // here.
            dataManager.findFollowSitesList(login == null ? 0 : login.getId(),lat,lng,startIndex, PAGE_SIZE, new ProgressSubscriber(subcriber,context));
        }
    }

    /**
     * Hides the refresh frame and shows rlNoData when the adapter list is empty or null, and does
     * the reverse otherwise.
     */
    private void noDataStyle() {
        List dataList = adapter.getDataList();
        if(ValidateUtil.isNull(dataList)){
            ptrFrameLayout.setVisibility(View.GONE);//没数据
            rlNoData.setVisibility(View.VISIBLE);
        }else{
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the io scheduler and reports on the main thread. Success comes from onCompleted and
     * the response body is ignored.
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
     * Same flow as followSite, with uid and fid passed to DataManager directly.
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


}
