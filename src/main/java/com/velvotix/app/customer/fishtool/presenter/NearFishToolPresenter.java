/*
 * Loads pages of a nearby shop list for an INearDaShiView, taking filters from the view and
 * coordinates from the site of the hosting SiteDetailActivity. The presenter counts pages across
 * calls, rolls the count back when a request fails, and ends the list's load-more state on both
 * success and error.
 */
package com.velvotix.app.customer.fishtool.presenter;

import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.view.INearDaShiView;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;

public class NearFishToolPresenter {
    private static final String TAG = "DaShiPresenter";
    public static final int PAGE_SIZE = 10;
    private DataManager dataManager;
    private INearDaShiView iDaShiView;
    private Context context;
    private BaseMainActivity activity;
    private RegionDAO regionDAO;
    private int startIndex;
    /**
     * Last page requested; 0 means none has been requested yet, so the first request asks for page
     * 1.
     */
    private int currPage = 0;

    /**
     * context must be a BaseMainActivity here, and findFTShopList further needs it to be a
     * SiteDetailActivity.
     */
    public NearFishToolPresenter(Context context, INearDaShiView iDaShiView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseMainActivity) context;
        this.iDaShiView = iDaShiView;
        this.dataManager = dataManager;
        regionDAO = new RegionDAO(context);
    }

    /**
     * NEW resets the counter to 0 before the increment, so a refresh always asks for page 1; any
     * other type asks for the page after the last one. requestedPage stores this call's page
     * number for the error handler.
     */
    public void findFTShopList(final SearchTypeEnum searchType) {
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currPage = 0;
        }
        currPage++;
        final int requestedPage = currPage;
        if (dataManager != null) {
            SubscriberOnNextListener<FTShopList> subcriber = new SubscriberOnNextListener<FTShopList>() {
                @Override
                public void onNext(FTShopList result) {
                    iDaShiView.notifyFTShopList(result, searchType);
                    iDaShiView.getListView().onLoadMoreComplete();
                }

                @Override
                public void onError(Throwable e) {
                    // Rolls back only if no later call has moved the counter; for example, a
                    // failed page 3 leaves currPage at 2, so the next load-more asks for page 3
                    // again.
                    if (currPage == requestedPage) {
                        currPage--;
                    }
                    iDaShiView.getListView().onLoadMoreComplete();
                }
            };
            LogUtil.e(TAG, "------>  startIndex " + startIndex);
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // The host activity must be a SiteDetailActivity, which supplies the longitude and
            // latitude; a guest is sent as user id 0.
            SiteList site = ((SiteDetailActivity) activity).getSite();
            double lng = site.getLongitude();
            double lat = site.getLatitude();
            dataManager.findFTShopList(iDaShiView.getAuthStatut(), 0, 0, iDaShiView.getKeyWord(), (login == null ? 0L : login.getId()), lng, lat, iDaShiView.getRadius(), iDaShiView.getOrder(), currPage, PAGE_SIZE, new ProgressSubscriber<>(subcriber, context));
        }
    }
}
