/*
 * Loads two paged lists for a site's detail screen, dynamic site entries and fish-get entries,
 * through DataManager and passes each page to ISiteDetailView. Each loader keeps only the last
 * page it received and uses it twice. The id of that page's last item becomes the start cursor for
 * the next request, and its size decides whether an OLD (load more) request is worth sending. NEW
 * requests restart the cursor at 0. Results arrive in ProgressSubscriber callbacks, whose onNext
 * replaces the stored page. fishGetAddOne sends a single request and ignores its reply.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailPretener {
    /**
     * Page size for every fish-get request and for each dynamic-site request after the first one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The first dynamic-site request asks for only 3 items, so a first page with fewer than 3
     * items already counts as short.
     */
    private static final int DYNA_PAGE_SIZE_ONE_PAGE = 3;
    private Context context;
    private int startDynIndex = 0;
    private int startFishGetIndex = 0;
    /**
     * Counts dynamic-site requests sent by this presenter. It is never reset, so a NEW refresh
     * after earlier loads asks for PAGE_SIZE, not 3.
     */
    private int currPage = 0;
    private ISiteDetailView iSiteDetailView;
    private DataManager dataManager;
    /**
     * Holds only the most recent page returned, not the whole list, because onNext replaces it.
     */
    private List<DynamicSite> sites = new ArrayList<>();
    private List<FishGet> fishGets = new ArrayList<>();

    public SiteDetailPretener(Context context, ISiteDetailView iSiteDetailView, DataManager dataManager) {
        this.context = context;
        this.iSiteDetailView = iSiteDetailView;
        this.dataManager = dataManager;
    }

    /**
     * The request goes out when the stored page is empty, when the type is not OLD, or when the
     * last page was full. For example, with currPage 1 and 2 stored items (2 < 3), an OLD call
     * returns at once. With currPage 2 and 10 stored items, it fetches.
     */
    public void findDynSiteList(int fishSiteId, final SearchTypeEnum searchType){
        // when loading more, stop once the previous page came back short
        if(ValidateUtil.isNull(sites) || searchType != SearchTypeEnum.OLD || !((sites.size() < DYNA_PAGE_SIZE_ONE_PAGE && currPage == 1) || (sites.size() < PAGE_SIZE && currPage > 1))) {
            if (ValidateUtil.isNull(sites)) {
                startDynIndex = 0;
            } else {
                // Cursor is the nid of the last item of the previous page, sent to the server as
                // the start position.
                startDynIndex = sites.get(sites.size() - 1).getNid();
            }
            // Incremented before the request, so the callback and the page-size choice both see
            // the new page number.
            currPage++;

            // NEW overrides the cursor computed above, so a refresh always starts from the
            // beginning.
            if (SearchTypeEnum.NEW == searchType) {
                startDynIndex = 0;
            }
            SubscriberOnNextListener<List<DynamicSite>> subcriber = new SubscriberOnNextListener<List<DynamicSite>>() {
                @Override
                public void onNext(List<DynamicSite> res) {
                    sites = res;
                    // The view gets the raw page together with currPage and searchType, so it
                    // decides whether to replace or append.
                    iSiteDetailView.notifyDynamicSiteDataChange(res, currPage, searchType);
                }

                @Override
                public void onError(Throwable e) {
                }
            };
            // Size is 3 on the first request and 10 afterwards.
            dataManager.findDynSitesList(fishSiteId, startDynIndex, currPage == 1 ? DYNA_PAGE_SIZE_ONE_PAGE : PAGE_SIZE, new ProgressSubscriber<List<DynamicSite>>(subcriber, context));
        }
    }

    /**
     * OLD requests continue only if the previous page held at least PAGE_SIZE items. For example,
     * 7 stored items mean no more to load and the call returns. The type argument is passed
     * through to the request unchanged.
     */
    public void findFishGet(final int type, int siteId, final SearchTypeEnum searchType){
        if(ValidateUtil.isNull(fishGets) || searchType != SearchTypeEnum.OLD || fishGets.size() >= PAGE_SIZE) {
            if (ValidateUtil.isNull(fishGets)) {
                startFishGetIndex = 0;
            } else {
                // Cursor is the id of the last item of the previous page.
                startFishGetIndex = fishGets.get(fishGets.size() - 1).getId();
            }
            if(searchType == SearchTypeEnum.NEW){
                startFishGetIndex = 0;
            }

            final Login login = CacheManger.getInstance().getLoginInfo(context);
            SubscriberOnNextListener<List<FishGet>> subcriber = new SubscriberOnNextListener<List<FishGet>>() {
                @Override
                public void onNext(List<FishGet> res) {
                    fishGets = res;
                    iSiteDetailView.notifyFishGetDataChange(res, searchType);
                }

                @Override
                public void onError(Throwable e) {
                }
            };
            // With no cached login the user id sent is 0.
            dataManager.findFisgGet(login == null ? 0L : login.getId(), siteId, type, startFishGetIndex, PAGE_SIZE, new ProgressSubscriber<List<FishGet>>(subcriber, context));
        }
    }

    /**
     * Sends one request for sid and ignores both the reply and any error. The stored lists are not
     * touched.
     */
    public void fishGetAddOne(int sid) {
        SubscriberOnNextListener<String> s = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        dataManager.fishGetAddOne(sid, new ProgressSubscriber<String>(s, context));
    }

}
