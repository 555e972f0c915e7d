/*
 * Shows one shop's profile page: name, address, phone, cover image, a collapsible summary, praise
 * and follow counts, a coupon badge and a list of nearby fishing sites. The shop comes from the
 * hosting FTMainActivity during onCreateView, after the views are bound and dependencies injected;
 * ShopHomePresenter owns the nearby-site list and its adapter. Praise and follow taps send a
 * request through DataManager. When the response has status zero, the shop object is updated in
 * place, the counts are redrawn and a ShopHomeEvent is posted. UnFollowEvent messages replace the
 * matching site in the presenter's list, and tap handlers open the detail, payment, photo and
 * navigation screens.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.ShopHomeEvent;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.presenter.ShopHomePresenter;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.RotateTextView;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the six header views wired in setListener; the site list and the
 * coupon badge use their own anonymous listeners.
 */
public class ShopHomeFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Created and registered in onCreate, unregistered in onDestroyView; it receives fixes only
     * after getLocation starts the client.
     */
    private BDLocationListener mBDLocationListener;

    private static final String TAG = ShopHomeFragment.class.getSimpleName();
    /**
     * Filled by the ComponentHolder injection in onCreateView before initData runs, so the
     * presenter built in initData receives it already set.
     */
    @Inject DataManager mDataManager;
    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.shop_home_name) TextView mShopHomeName;
    @Bind(R.id.like) ImageView mLike;
    @Bind(R.id.like_count) TextView mLikeCount;
    @Bind(R.id.shop_home_praise) RelativeLayout mShopHomePraise;
    @Bind(R.id.attention) ImageView mAttention;
    @Bind(R.id.attention_count) TextView mAttentionCount;
    @Bind(R.id.shop_home_coll) RelativeLayout mShopHomeColl;
    @Bind(R.id.shop_home_img) ImageView mShopHomeImg;
    @Bind(R.id.shop_home_pay) RelativeLayout mShopHomePay;
    @Bind(R.id.shop_home_address) TextView mShopHomeAddress;
    @Bind(R.id.shop_home_phone) TextView mShopHomePhone;
    @Bind(R.id.text_content) TextView mTextContent;
    @Bind(R.id.spread) ImageView mSpread;
    @Bind(R.id.shrink_up) ImageView mShrinkUp;
    @Bind(R.id.show_more) RelativeLayout mShowMore;
    @Bind(R.id.shop_home_photo) RelativeLayout mShopHomePhoto;
    @Bind(R.id.fishSiteListView) MyListView mFishSiteListView;
    @Bind(R.id.shop_home_location) RelativeLayout mShopHomeLocation;
    @Bind(R.id.more_text)TextView mMoreText;
    @Bind(R.id.rl_rob)RelativeLayout rlRob;
    @Bind(R.id.tv_coupon_count)RotateTextView tvCouponCount;
    //默认显示内容不展开不收起状态
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    //收起状态
    private static final int SHRINK_UP_STATE = 1;
    //展开状态
    private static final int SPREAD_STATE = 2;
    //最大行数
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    /**
     * Static, so a single expand/collapse state is shared by every instance of this fragment and
     * outlives view recreation. It starts as collapsed, matching the three-line limit that
     * StrecthRunnable applies.
     */
    private static int mState = SHRINK_UP_STATE;
    private ShopHomePresenter mShopHomePresenter;
    /**
     * The shop being shown. It is read from the host activity and mutated in place when a praise
     * or follow request succeeds, and this same object is what ShopHomeEvent carries out to other
     * subscribers.
     */
    private FTShopList.ItemsBean shopHome;
    private Activity mActivity;
    /**
     * Read from preferences under the key is_login each time initView runs.
     */
    private boolean isLogin;
    private boolean isColl;
    private boolean isPraise;

    /**
     * Built in onCreate from mContext; getLocation configures and starts it, and the listener
     * stops it after the first fix.
     */
    private LocationClient mLocationClient;

    public static ShopHomeFragment newInstance() {
        return new ShopHomeFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(mContext);
        mBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The order matters. Views must be bound before initData, because initData touches rlRob,
     * tvCouponCount and the list. Injection must also come first, because initData hands
     * mDataManager to the presenter. setListener comes last, and its handlers reach the presenter
     * that initData creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        return view;
    }


    /**
     * 初始化视图数据
     */
    public void initData() {
        // Registered on view creation unless already registered, and unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        //获取从Main页面传过来的数据
        if (mActivity instanceof FTMainActivity) {
            // mActivity is set in onAttach, which runs before onCreateView, so this check sees the
            // host. Any other kind of host leaves shopHome unchanged, possibly null.
            shopHome = ((FTMainActivity) mActivity).getShop();
        }
        if (shopHome != null) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the shop has
            // no coupon.
            if (shopHome.isCoupon()) {
                rlRob.setVisibility(View.VISIBLE);
            } else {
                rlRob.setVisibility(View.INVISIBLE);
            }
            // The remaining-count label is filled whenever a shop exists, even when the badge is
            // hidden; a coupon count of 5 puts the number 5 between the two fixed words.
            tvCouponCount.setText("剩余" + shopHome.getCouponCount() + "张");
        }
        //列表不抢占焦点
        mFishSiteListView.setFocusable(false);
        //获取其他地钓点
        mShopHomePresenter = new ShopHomePresenter(mContext, this, mDataManager, mFishSiteListView);

        // The presenter must exist and be initialised before initView below, which asks it for
        // nearby sites.
        mShopHomePresenter.initView();


        //初始化视图
        initView();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; initData uses this reference to fetch the
        // shop.
        this.mActivity = (Activity) context;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why initUsStatus checks mLikeCount before
        // drawing.
        ButterKnife.unbind(this);

        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示店铺信息并加载附近钓场
     */
    private void initView() {

        // When the host supplied no shop, nothing is drawn and no nearby sites are requested.
        if (shopHome != null) {
            LogUtil.e(TAG, "shop----->" + shopHome.toString());

            // A non-empty main image name is appended to a fixed base address and loaded with
            // Glide, which shows the default background until the image arrives. With no image
            // name, the background is set directly.
            if (!StringUtil.isNull(shopHome.getMainImg())) {

                String url = "http://res.example/" + shopHome.getMainImg();
                //网络图片
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.shop_home_background)
                        .crossFade()
                        .into(mShopHomeImg);
            } else {
                mShopHomeImg.setImageResource(R.drawable.shop_home_background);
            }

            mShopHomeName.setText(shopHome.getName());
            mShopHomeAddress.setText(shopHome.getAddr());
            mShopHomePhone.setText(shopHome.getPhone());
            // Goes through setTextViewText so that the summary's line count can be checked after
            // layout.
            setTextViewText(mTextContent, shopHome.getSummary());

            initUsStatus();

            isLogin = (boolean) SPUtils.get(mContext, "is_login", false);
            LogUtil.e(TAG, "登录状态 = " + isLogin);
            Login login = CacheManger.getInstance().getLoginInfo(mContext);

            // The nearby-site query uses the cached user id when logged in and 0 otherwise. If the
            // logged-in flag is set but no login is cached, nothing is requested.
            if (isLogin) {
                if (login != null) {
                    mShopHomePresenter.setNearFishSite(login.getId(), shopHome.getLongitude(), shopHome.getLatitude());
                }
            } else {
                mShopHomePresenter.setNearFishSite(0L, shopHome.getLongitude(), shopHome.getLatitude());
            }
        }
    }

    /**
     * 初始化点赞和关注的状态
     */
    private void initUsStatus() {
        // Returns when the views are unbound, which happens if a praise or follow response arrives
        // after onDestroyView. The caller has already updated the shop's flags and counts, so only
        // the redraw is skipped.
        if (mLikeCount == null) {
            return;
        }
        // Counts are formatted by StringUtil.friendShowNum before being appended to the fixed
        // labels.
        mLikeCount.setText("点赞店铺 " + StringUtil.friendShowNum(shopHome.getPraiseNum()));
        mAttentionCount.setText("关注店铺 " + StringUtil.friendShowNum(shopHome.getCollectNum()));
        // Only a flag of exactly 1 shows the active icon; 0 or any other value shows the inactive
        // one.
        if (shopHome.getIsPraise() == 1) {
            mLike.setImageResource(R.drawable.img_zan_red_icon);
        } else {
            mLike.setImageResource(R.drawable.shop_home_no_attention);
        }

        if (shopHome.getIsCollect() == 1) {
            mAttention.setImageResource(R.drawable.img_focus_red_icon);
        } else {
            mAttention.setImageResource(R.drawable.img_gz_icon);
        }
    }

    /**
     * 取消关注，点赞站点，更新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(UnFollowEvent event) {
        // Finds the first list entry whose fishSiteId matches the event's site and puts the
        // event's object into that slot, keeping the list order. For example, a match at index 2
        // is removed, the new object is inserted at 2, and the adapter redraws. An event with no
        // site, or for a site not in the list, changes nothing.
        if (event != null) {
            LogUtil.e(TAG, "-----> onUnFollowEvent = " + event.getSiteList());
            SiteList siteEvent = event.getSiteList();
            if (siteEvent != null) {
                AbstractAdapter<SiteList> adapter = mShopHomePresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if (dataList != null) {
                    int index = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        SiteList site = dataList.get(i);
                        if (site.getFishSiteId() == siteEvent.getFishSiteId()) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        LogUtil.e(TAG, "我取消点赞的index01 = " + index);
                        dataList.remove(index);
                        LogUtil.e(TAG, "我取消点赞的index remove = " + index);
                        dataList.add(index, siteEvent);
                        LogUtil.e(TAG, "我取消点赞的index add = " + index);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    private void setListener() {
        // The header views all share this fragment's onClick, which dispatches on view id.
        mShowMore.setOnClickListener(this);
        mShopHomePhoto.setOnClickListener(this);
        mShopHomeLocation.setOnClickListener(this);
        mShopHomePay.setOnClickListener(this);
        mShopHomePraise.setOnClickListener(this);
        mShopHomeColl.setOnClickListener(this);


        //条目的点击事件
        mFishSiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("---------> pos = " + position);
                AbstractAdapter<SiteList> adapter = mShopHomePresenter.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                // Positions at or past the size of the adapter's data list open nothing.
                if (position < dataList.size()) {
                    SiteList siteDetail = dataList.get(position);
                    Bundle b = new Bundle();
                    // The whole site object is passed, serialized under the key site.
                    b.putSerializable("site", siteDetail);
                    UIHelper.startActivity((Activity) mContext, SiteDetailActivity.class, b);
                }
            }
        });

        rlRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing shop sends 0 as the id instead of failing.
                Long shopHomeId = shopHome == null ? 0L : shopHome.getId();
                mShopHomePresenter.showNotifyTips(shopHomeId);
            }
        });

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_home_praise:
                // Praise is type 0 and follow is type 1 in the request, and the current flag picks
                // the direction. A flag other than 0 or 1 makes the tap do nothing.
                if (shopHome.getIsPraise() == 1) {
                    unFollowUsStatus(0);
                } else if (shopHome.getIsPraise() == 0) {
                    followUsStatus(0);
                }
                break;
            case R.id.shop_home_coll:
                if (shopHome.getIsCollect() == 1) {
                    unFollowUsStatus(1);

                } else if (shopHome.getIsCollect() == 0) {
                    followUsStatus(1);
                }
                break;
            case R.id.shop_home_pay:
                // Payment needs a cached login. With one, only an auth status of 2 opens the
                // payment screen, with the shop serialized under shop; any other status shows an
                // error toast.
                Login login = CacheManger.getInstance().getLoginInfo(mContext);
                if (login == null) {
                    //如果是未登录的，在跳转到登录页
                    UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
                }else {
                    if (2 == shopHome.getAuthStatut()) {
                        Bundle b = new Bundle();
                        b.putSerializable("shop", shopHome);
                        UIHelper.startActivity((Activity) mContext, PayPiaoActivity.class, b);
                    } else {
                        TastyToast.makeText(mContext, "暂未开通漂支付", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }
                break;
            case R.id.shop_home_location:
                double mEndLng = shopHome.getLongitude();
                double mEndLat = shopHome.getLatitude();
                // A zero in either coordinate is treated as an unknown destination. For example,
                // longitude 120.3 with latitude 0 shows the toast instead of navigating.
                if (mEndLng != 0 && mEndLat != 0) {
                    // The navigation URI carries latitude before longitude and is pinned to one
                    // app package with setPackage. It is started only if that package is
                    // installed; otherwise the second map app is tried.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "税源地图" + "&lat=" + mEndLat + "&lon=" + mEndLng + "&dev=" + 0 + "&style=" + 2));
                    intent.setPackage("com.autonavi.minimap");
                    if (isInstallByread("com.autonavi.minimap")) {
                        startActivity(intent);
                    } else {
                        //未安装高德地图时尝试百度地图
                        startBaiduMap(mEndLng, mEndLat);
                    }
                } else {
                    TastyToast.makeText(mContext, "终点坐标不明确，请确认", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
            // Only the spread and shrink-up states toggle; if the stored state is
            // SHOW_CONTENT_NONE_STATE, the tap does nothing. Collapsing restores the three-line
            // limit and shows the expand icon. Expanding lifts the limit to Integer.MAX_VALUE and
            // shows the collapse icon.
            case R.id.show_more:
                //判断当前状态是收起还是展开
                //如果是展开的话 设置最大行数为三行，并且图标变成展开图标
                if (mState == SPREAD_STATE) {
                    //收起
                    mTextContent.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    // requestLayout makes the TextView re-measure with the new line limit right
                    // away.
                    mTextContent.requestLayout();
                    mShrinkUp.setVisibility(View.GONE);
                    mSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                } else if (mState == SHRINK_UP_STATE) {
                    //展开
                    mTextContent.setMaxLines(Integer.MAX_VALUE);
                    mTextContent.requestLayout();
                    mShrinkUp.setVisibility(View.VISIBLE);
                    mSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;

            case R.id.shop_home_photo:

                Bundle bundle = new Bundle();
                String picStr = "";
                // Without a shop an empty string is passed, so the photo screen still opens.
                if (shopHome != null) {
                    picStr = shopHome.getResources();
                    LogUtil.e(TAG, "picStr = " + picStr);
                }
                bundle.putString("site_pic", picStr);
                Intent i = new Intent(mContext, FTSelelctPicActivity.class);
                i.putExtras(bundle);
                startActivity(i);
                break;
            default:
                break;

        }
    }

    private void startBaiduMap(double mEndLng, double mEndLat) {
        Intent intent = null;
        try {
            // Intent.getIntent parses the intent: URI into an intent aimed at the named package,
            // with latitude given before longitude. If parsing throws, intent stays null and only
            // the stack trace is printed.
            intent = Intent.getIntent("intent://map/navi?location=" + mEndLat + "," + mEndLng + "&type=TIME&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The install check comes after the intent is built; if the app is missing, a toast names
        // both map apps.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent); //启动调用
        } else {
            TastyToast.makeText(mContext, "没有安装高德/百度地图客户端", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
        }
    }

    /**
     * A package counts as installed when the package manager knows it.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws
            // NameNotFoundException matters.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 关注用户状态
     */
    private void followUsStatus(final int type) {
        // Without a cached login, the tap only opens the login screen and no request is sent.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            //如果是未登录的，在跳转到登录页
            UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
        } else {

            // id is the shop, uid the user, and type is 0 for praise or 1 for follow.
            // unFollowUsStatus builds the identical map, so the two methods differ only in which
            // success handler runs.
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(shopHome.getId()));
            params.put("uid", String.valueOf(login.getId()));
            params.put("type", String.valueOf(type));
            mDataManager.setUsStatus(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override public void onResponse(Call<HttpResult<String>> call,
                                                          Response<HttpResult<String>> response) {
                            LogUtil.e(TAG, "followUsStatus code = " + response.code());
                            // Local state changes only for HTTP 200 with a body status of 0. Any
                            // other code or status, or a transport failure, leaves the shop and
                            // icons as they were and only writes a log line.
                            if (200 == response.code()) {
                                LogUtil.e(TAG, "followUsStatus status = " + response.body().getStatus());
                                if (response.body().getStatus() == 0) {
                                    changeFollowUsStatus(type);
                                }
                            }

                        }

                        @Override public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            LogUtil.e(TAG, "followUsStatus error = " + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Same login check and request as followUsStatus, but a successful response calls
     * changeUnFollowUsStatus.
     */
    private void unFollowUsStatus(final int type) {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            //如果是未登录的，在跳转到登录页
            UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(shopHome.getId()));
            params.put("uid", String.valueOf(login.getId()));
            params.put("type", String.valueOf(type));
            mDataManager.setUsStatus(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override public void onResponse(Call<HttpResult<String>> call,
                                                          Response<HttpResult<String>> response) {
                            LogUtil.e(TAG, "unFollowUsStatus code = " + response.code());
                            if (200 == response.code()) {
                                LogUtil.e(TAG, "unFollowUsStatus status = " + response.body().getStatus());
                                if (response.body().getStatus() == 0) {
                                    changeUnFollowUsStatus(type);
                                }
                            }

                        }

                        @Override public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            LogUtil.e(TAG, "unFollowUsStatus error = " + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Applies a confirmed praise (type 0) or follow (type 1) to the shared shop object; for
     * example, a praise count of 12 becomes 13 and the flag is set to 1. initUsStatus then redraws
     * from the object, and the ShopHomeEvent hands the same updated object to other subscribers.
     */
    private void changeFollowUsStatus(int type) {
        if (type == 0) {
            //如果是点赞就增加 点赞数量
            shopHome.setIsPraise(1);
            LogUtil.e(TAG, "点赞数量 = " + shopHome.getPraiseNum());
            LogUtil.e(TAG, "点赞后数量 = " + (shopHome.getPraiseNum() + 1));
            shopHome.setPraiseNum(shopHome.getPraiseNum() + 1);
        }
        if (type == 1) {
            shopHome.setIsCollect(1);
            LogUtil.e(TAG, "收藏数量 = " + shopHome.getCollectNum());
            LogUtil.e(TAG, "收藏后数量 = " + (shopHome.getCollectNum() + 1));
            shopHome.setCollectNum(shopHome.getCollectNum() + 1);
        }
        initUsStatus();
        EventBus.getDefault().post(new ShopHomeEvent(shopHome));
    }

    /**
     * The reverse of changeFollowUsStatus: it clears the flag and subtracts one, so a follow count
     * of 7 becomes 6, then redraws and posts the same event.
     */
    private void changeUnFollowUsStatus(int type) {
        if (type == 0) {
            //如果是取消点赞就减少 点赞数量
            shopHome.setIsPraise(0);
            shopHome.setPraiseNum(shopHome.getPraiseNum() - 1);
        }
        if (type == 1) {
            shopHome.setIsCollect(0);
            shopHome.setCollectNum(shopHome.getCollectNum() - 1);
        }
        initUsStatus();
        EventBus.getDefault().post(new ShopHomeEvent(shopHome));
    }

    private void setTextViewText(TextView mContentText, String content) {
        //设置文本
        mContentText.setText(content);
        // The check is posted to the view's queue because getLineCount reflects the wrapping of
        // the new text only after the TextView has been laid out again.
        mContentText.post(new StrecthRunnable(mContentText));

    }

    /**
     * 判断文本是否能伸缩
     *
     * @return 是否可以展开收起
     */
    private boolean isStrecthShrink(TextView mContentText) {

        // Three lines already count as collapsible: 2 lines returns false, while 3 or 5 lines
        // return true.
        int lines = mContentText.getLineCount();
        LogUtil.e(TAG, "lines =" + lines);
        return lines >= VIDEO_CONTENT_DESC_MAX_LINE;
    }

    /**
     * 定位获取经纬度
     *
     * @param view
     */
    public void getLocation(View view) {
        // Requests high-accuracy mode, BD-09 latitude/longitude coordinates, a 5000 ms repeat
        // interval, and address plus direction data. The listener stops the client after its first
        // non-null fix, so the repeat interval matters only until then.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private class MyBDLocationListener implements BDLocationListener {

        /**
         * The fix is only logged; the coordinates and address are not stored in any field, and a
         * null location leaves the client running.
         */
        @Override public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {

                //获取精确位置
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String address = location.getAddrStr();


                LogUtil.e(TAG,
                        "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            }
        }
    }


    /**
     * Holds the TextView passed to setTextViewText, so the deferred check in run inspects that
     * same view once it is laid out.
     */
    class StrecthRunnable implements Runnable {

        private TextView tvStrecth;

        public StrecthRunnable(TextView tvStrecth) {
            this.tvStrecth = tvStrecth;
        }

        @Override public void run() {

            // A collapsible summary is cut to three lines with a trailing ellipsis, and the toggle
            // row appears with the expand icon; a shorter summary hides the whole toggle row.
            // mState is not reset here, so the next tap follows whatever state is stored.
            if (isStrecthShrink(tvStrecth)) {
                tvStrecth.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                tvStrecth.setEllipsize(TextUtils.TruncateAt.END);
                mShowMore.setVisibility(View.VISIBLE);
                mShrinkUp.setVisibility(View.GONE);
                mSpread.setVisibility(View.VISIBLE);
            } else {
                mShowMore.setVisibility(View.GONE);
            }
        }
    }

}
