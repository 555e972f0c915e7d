/*
 * Drives a shop list and a coupon dialog for an IDaShiView. findFTShopList collects query values
 * from the view, the cached login and the current location, requests one page of PAGE_SIZE shops
 * through DataManager and hands the result back to the view; currPage carries paging state between
 * calls and is reset by a NEW search. findRegionByPid loads child regions from the local RegionDAO
 * and puts an extra "不限" entry at the top. showNotifyTips opens a dialog listing a shop's coupons,
 * which are loaded by a lazily built RobCouponPresenter and returned through notifyCoupon.
 */
package com.velvotix.app.customer.fishtool.presenter;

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
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.view.IDaShiView;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.RobCouponAdapter;
import com.velvotix.app.customer.main.RobCouponPresenter;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

public class DaShiPresenter implements IRobCoupon {
    private static final String TAG = "DaShiPresenter";
    private BaseMainActivity activity;
    private Context context;
    private IDaShiView iDaShiView;
    /**
     * Page number of the latest request. Each call increments it before sending, so pages are
     * counted from 1.
     */
    private int currPage = 0;
    private int startIndex;
    public static final int PAGE_SIZE = 10;
    private RegionDAO regionDAO;
    private DataManager dataManager;

    private RobCouponAdapter robCouponAdapter;
    private RobCouponPresenter robCouponPresenter;
    private ListView robListView;

    public DaShiPresenter(Context context, IDaShiView iDaShiView, DataManager dataManager) {
        this.context = context;
        // The context must be a BaseMainActivity; any other context throws ClassCastException
        // while the presenter is being constructed.
        activity = (BaseMainActivity) context;
        this.iDaShiView = iDaShiView;
        this.dataManager = dataManager;
        regionDAO = new RegionDAO(context);
    }

    /**
     * 查询商家列表
     */

    public void findFTShopList( final SearchTypeEnum searchType) {
        // Example: a NEW search resets currPage to 0 and the increment then requests page 1, while
        // a following non-NEW call requests page 2.
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currPage = 0;
        }
        currPage++;
        // requestedPage records the page this call asked for, so an error rolls currPage back only
        // if no later request has moved it. For example, with pages 2 and 3 both in flight, a
        // failure of page 2 sees currPage at 3 and leaves it there.
        final int requestedPage = currPage;
        if (dataManager != null) {
            SubscriberOnNextListener<FTShopList> subcriber = new SubscriberOnNextListener<FTShopList>() {
                @Override
                public void onNext(FTShopList res) {
                    // The load-more indicator is ended before the view receives data, and the
                    // error path ends it too, so it never stays spinning.
                    iDaShiView.getListView().onLoadMoreComplete();
                    iDaShiView.notifyFTShopList(res, searchType);
                }

                @Override
                public void onError(Throwable t) {
                    if (currPage == requestedPage) {
                        currPage--;
                    }
                    iDaShiView.getListView().onLoadMoreComplete();
                }
            };
            LogUtil.e(TAG,  "------>  startIndex " + startIndex);
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // The default coordinates from CommonCons are used until the application has a city
            // location.
            double lng = CommonCons.LNG;
            double lat = CommonCons.LAT;
            if (HpApplication.getInstance().cityLoc != null) {
                lng = HpApplication.getInstance().cityLoc.getLongtitude();
                lat = HpApplication.getInstance().cityLoc.getLatitude();
            }

            int category = iDaShiView.getCategory();
            int regionId = iDaShiView.getAreaRegionId();

            // A user with no cached login is sent as id 0. The ProgressSubscriber wraps the
            // listener above, so its onNext and onError receive the outcome.
            dataManager.findFTShopList(iDaShiView.getAuthStatut(), category, regionId, iDaShiView.getKeyWord(),
                    login == null ? 0 : login.getId(), lng, lat, iDaShiView.getRadius(),
                    iDaShiView.getOrder(), currPage, PAGE_SIZE, new ProgressSubscriber<FTShopList>(subcriber, context));
        }
    }

    /**
     * 根据父ID查找区域信息
     *
     * @param pid
     */
    public void findRegionByPid(int pid) {
        LogUtil.e(TAG,  "------> findRegionByPid = " + pid);
        // The placeholder Region is inserted at index 0, so the view's first row is always this
        // entry; it gets only a name and an initial. add requires the DAO to return a modifiable
        // list.
        List<Region> regions = regionDAO.findRegionByPid(pid);
        Region region = new Region();
        region.setRegionName("不限");
        region.setInitial("B");
        regions.add(0, region);
        iDaShiView.notifyRegionDataChange(regions, SearchTypeEnum.NEW);
    }

    public void showNotifyTips(long sid) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without a cached login the user is sent to the login screen and no dialog opens; this
        // path assumes the context is an Activity.
        if(login == null){
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        }else{
            final AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.setCanceledOnTouchOutside(true);
            // show() comes before setContentView on the window, because AlertDialog installs its
            // own content when shown and would replace a layout set earlier.
            dlg.show();
            Window window = dlg.getWindow();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window use the soft keyboard, while
            // the soft input mode keeps the keyboard hidden when the dialog opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.setContentView(R.layout.dialog_qq_list);
            // An empty ColorDrawable is transparent, so only the layout's own background shows
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable());

            robListView = (ListView) window.findViewById(R.id.list_view);
            // A fresh adapter is made for each dialog, and the field then points at the newest
            // one, which notifyCoupon fills.
            robCouponAdapter = new RobCouponAdapter(context,getRobCouponPresenter());
            robListView.setAdapter(robCouponAdapter);

            // The request is sent only after the adapter exists, because its results arrive
            // through notifyCoupon, which writes into robCouponAdapter.
            getRobCouponPresenter().getRobCouponList(2,sid);

            RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
            ImageView imgCancel = (ImageView) window.findViewById(R.id.img_cancel);

            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });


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
                    // Taps at or beyond the data size are ignored, so the get cannot go out of
                    // range.
                    if (position < dataList.size()) {
                        final RobCoupon robCoupon = dataList.get(position);
                       // Only coupons not yet taken start a claim. On success the item is marked
                       // as taken and the list redrawn; a failure leaves it unchanged, so it can
                       // be tapped again.
                       if(!robCoupon.isIsGet()){
                           getRobCouponPresenter().getShopCoupon(robCoupon.getShopId(), robCoupon.getId(), new CallBackListener<String>()  {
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
    }
    /**
     * Created on first use and then reused across dialogs. It gets this presenter as its
     * IRobCoupon, which is how coupon results reach notifyCoupon.
     */
    private RobCouponPresenter getRobCouponPresenter() {
        if (robCouponPresenter == null) {
            robCouponPresenter = new RobCouponPresenter(context, this,dataManager);
        }
        return robCouponPresenter;
    }


    /**
     * showNotifyTips must have created robCouponAdapter before any coupon result arrives here.
     */
    @Override
    public void notifyCoupon(List<RobCoupon> datas, SearchTypeEnum searchTypeEnum) {
        robCouponAdapter.addOrReplaceData(datas, searchTypeEnum);
        robCouponAdapter.notifyDataSetChanged();
    }
}
