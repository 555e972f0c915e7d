/*
 * Drives a shop home list of fishing sites. initView binds a NearFishSiteAdapter to the given
 * MyListView, and setNearFishSite fills that adapter from a DataManager call. filteStarSite and
 * hideFollowSites reorder the sites by their focus flag or hide the followed ones. Follow and
 * unfollow requests run through RxJava and report to a CallBackListener on the main thread.
 * showNotifyTips opens a coupon dialog fed by a lazily built RobCouponPresenter, which is given
 * this object as its IRobCoupon, and notifyCoupon writes coupon results into that dialog's
 * adapter. initView must run before any adapter use, and showNotifyTips must run before
 * notifyCoupon, because both fields start null.
 */
package com.velvotix.app.customer.fishtool.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.adapter.NearFishSiteAdapter;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.main.RobCouponAdapter;
import com.velvotix.app.customer.main.RobCouponPresenter;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopHomePresenter implements IRobCoupon {
    private static final String TAG = ShopHomePresenter.class.getSimpleName();
    protected static int PAGE_SIZE = 10;
    private Context mContext;
    /**
     * Holds the latest body from a successful setNearFishSite response and is replaced on each
     * one.
     */
    private List<SiteList> mNearFishSites;
    protected View view;
    protected MyListView listView;
    protected PtrFrameLayout ptrFrameLayout;
    // search
    private SearchTypeEnum searchType;
    /**
     * 钓场
     */
    protected AbstractAdapter adapter;
    protected Context context;
    // fields
    private List<SiteList> siteLists = new ArrayList<>();
    private List<SiteList> origSiteLists = new ArrayList<>();
    /**
     * Scratch buckets that filteStarSite empties and refills on every call.
     */
    private List<SiteList> starSiteLists = new ArrayList<>();
    private List<SiteList> noStarSiteLists = new ArrayList<>();
    /**
     * Only written, by hideFollowSites. Each call passes the mode explicitly, so this value is
     * just the last mode chosen.
     */
    private boolean isShowMyFollowSite = true;// 过滤是否追随钓场
    private BaseMainFragment baseMainFragment;
    private int startIndex = 0;
    private int currPage = 0;
    private boolean isLoading = false;
    private RegionDAO regionDAO;
    private DataManager mDataManager;
    /**
     * These two fields are replaced each time showNotifyTips opens a dialog, so notifyCoupon
     * always targets the most recent dialog.
     */
    private ListView robListView;
    private RobCouponAdapter robCouponAdapter;
    private RobCouponPresenter robCouponPresenter;

    /**
     * Only stores collaborators and builds a RegionDAO from the same context. No adapter exists
     * until initView runs.
     */
    public ShopHomePresenter(Context context, BaseMainFragment baseMainFragment, DataManager dataManager, MyListView listView) {
        this.context = context;
        this.baseMainFragment = baseMainFragment;
        mDataManager = dataManager;
        this.listView = listView;
        regionDAO = new RegionDAO(context);
    }

    public List<SiteList> getSiteLists() {
        return siteLists;
    }

    /**
     * filteStarSite clears and refills whatever list is set here, so a list passed in will be
     * changed by later filtering.
     */
    public void setSiteLists(List<SiteList> temp) {
        this.siteLists = temp;
    }

    /**
     * Throws ClassCastException if the fragment passed to the constructor is not a
     * ShopHomeFragment.
     */
    public ShopHomeFragment getFragment() {
        return (ShopHomeFragment) baseMainFragment;
    }

    public AbstractAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must be called before setNearFishSite, filteStarSite or hideFollowSites, since each of them
     * dereferences adapter.
     */
    public void initView() {
        adapter = new NearFishSiteAdapter(context, this);
        listView.setAdapter(adapter);
    }

    /**
     * 获取附近钓场
     */
    public void setNearFishSite(long shopId, double lng, double lat) {
        // enqueue runs the request off the main thread. On Android, Retrofit posts callbacks to
        // the main thread by default, so the adapter can be updated directly inside them.
        mDataManager.setNearFishSite(shopId, lng, lat).enqueue(new Callback<HttpResult<List<SiteList>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<SiteList>>> call, Response<HttpResult<List<SiteList>>> response) {
                LogUtil.e(TAG, "setNearFishSite code = " + response.code());
                // Only HTTP 200 with body status 0 changes the list. Other codes, non-zero status
                // and onFailure just log and leave the adapter as it was.
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setNearFishSite status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        mNearFishSites = response.body().getBody();
                        LogUtil.e(TAG, "setNearFishSite = " + mNearFishSites.toString());
                        // Passes SearchTypeEnum.NEW, the same value that filteStarSite treats as a
                        // fresh load.
                        adapter.addOrReplaceData(mNearFishSites, SearchTypeEnum.NEW);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<SiteList>>> call, Throwable t) {
                LogUtil.e(TAG, "setNearFishSite error = " + t.getMessage());
            }
        });
    }


    // 筛选自己关注的钓场的优先级
    public void filteStarSite(List<SiteList> data, SearchTypeEnum searchType) {
        // Works on the adapter's own list object. NEW clears it first, and any other type appends.
        // For example, a NEW load of 10 sites followed by a non-NEW load of 10 more leaves 20.
        // Null data with NEW leaves that list empty.
        List<SiteList> dataList = adapter.getDataList();
        if (searchType == SearchTypeEnum.NEW) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // siteLists is rebuilt from the whole adapter list as a stable partition. Focus values
        // A=0, B=1, C=0, D=1 give B, D, A, C. Any value other than 1 counts as unfollowed. The
        // adapter is not updated here; hideFollowSites does that.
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

    // 控制并且过滤用户关注的钓场
    public void hideFollowSites(boolean isShowMyFollowSite) {
        this.isShowMyFollowSite = isShowMyFollowSite;
        if (siteLists != null) {
            // Both branches pass the searchType field to addOrReplaceData and then invalidate, so
            // the ListView redraws from scratch.
            if (isShowMyFollowSite) {
                adapter.addOrReplaceData(siteLists, searchType);
                adapter.notifyDataSetInvalidated();
            } else {
                // This path keeps only focus 0 entries. A site whose focus is neither 0 nor 1 is
                // dropped here, yet filteStarSite listed it among the unfollowed.
                List<SiteList> lists = filterFollowSite(siteLists);
                adapter.addOrReplaceData(lists, searchType);
                adapter.notifyDataSetInvalidated();
            }
        }

    }

    /**
     * Builds a new list so that siteLists stays whole and can be shown again when followed sites
     * are re-enabled.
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
     * 关注钓场
     */
    public void followSite(long uid, int fid, final CallBackListener callBack) {
        // uid and fid are sent as decimal strings under the ReqParamsCons keys.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ReqParamsCons.UID, "" + uid);
        params.put(ReqParamsCons.FID, "" + fid);
        Observable<HttpResult<String>> observable = mDataManager.followSite(params);
        // The request runs on the io scheduler and results are observed on the main thread. onNext
        // ignores the HttpResult, so a completed call counts as success whatever status the body
        // carries. Every callback argument is 0.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract, onCompleted and onError are mutually exclusive,
                        // so the listener gets exactly one of onSuccess or onFailure.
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
     * 取消关注钓场
     */
    public void unfollowSite(long uid, int fid, final CallBackListener callBack) {
        // Same flow as followSite, except that uid and fid go to the DataManager directly rather
        // than in a parameter map.
        Observable<HttpResult<String>> observable = mDataManager.unfollowSite(uid, fid);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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

    /**
     * 领取钓场红包
     *
     * @param sid
     */
    public void showNotifyTips(long sid) {

        // With no cached login, the method opens LoginForResultActivity and shows no dialog.
        // context must be an Activity for this cast.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            final AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.setCanceledOnTouchOutside(true);
            // show() comes before the window is configured because AlertDialog installs its own
            // layout when first shown. Setting the content view afterwards keeps dialog_qq_list
            // from being overwritten.
            dlg.show();

            Window window = dlg.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setContentView(R.layout.dialog_qq_list);
            // A ColorDrawable built with no colour is transparent, so only the inflated layout's
            // own background shows.
            window.setBackgroundDrawable(new ColorDrawable());


            robListView = (ListView) window.findViewById(R.id.list_view);
            // A fresh adapter is made for each dialog while the RobCouponPresenter is reused.
            // Coupon results come back through notifyCoupon into this adapter.
            robCouponAdapter = new RobCouponAdapter(context, getRobCouponPresenter());
            robListView.setAdapter(robCouponAdapter);
            getRobCouponPresenter().getRobCouponList(2, sid);


            RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
            ImageView imgCancel = (ImageView) window.findViewById(R.id.img_cancel);
            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
            // The cancel icon and the confirm area both only dismiss the dialog.
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });


            robListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    List<RobCoupon> dataList = robCouponAdapter.getDataList();
                    // Ignores taps on rows past the end of the data list.
                    if (position < dataList.size()) {
                        final RobCoupon robCoupon = dataList.get(position);
                        // Coupons already claimed are skipped. On success the coupon is marked
                        // claimed in place and the list redraws. A failure leaves it unclaimed, so
                        // tapping again retries.
                        if (!robCoupon.isIsGet()) {
                            getRobCouponPresenter().getShopCoupon(robCoupon.getShopId(), robCoupon.getId(), new CallBackListener<String>() {
                                @Override
                                public void onSuccess(int requestCode, int reponseCode, String result) {
                                    robCoupon.setIsGet(true);
                                    robCouponAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int requestCode, int reponseCode,  String result) {
                                }
                            });
                        }
                    }
                }
            });
        }
    }


    /**
     * Created on first use and then shared by every dialog opened from this presenter.
     */
    private RobCouponPresenter getRobCouponPresenter() {
        if (robCouponPresenter == null) {
            robCouponPresenter = new RobCouponPresenter(context, this, mDataManager);
        }
        return robCouponPresenter;
    }

    @Override
    public void notifyCoupon(List<RobCoupon> datas, SearchTypeEnum searchTypeEnum) {
        // Depends on showNotifyTips having created robCouponAdapter; before any dialog is opened,
        // that field is null.
        robCouponAdapter.addOrReplaceData(datas, searchTypeEnum);
        robCouponAdapter.notifyDataSetChanged();
    }


}
