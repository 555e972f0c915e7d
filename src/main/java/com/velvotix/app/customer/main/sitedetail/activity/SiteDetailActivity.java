/*
 * Site detail screen that shows one site passed in through the Intent: a looping photo header,
 * follow and coupon controls, and four tab fragments in a scrolling container. onCreate binds
 * views, injects the DataManager and reads the extras, then initData and initView build the UI.
 * The static currIndex records the selected tab; showFragment, the cart bar and payment all depend
 * on it, and only the ticket tab (index 3) shows or uses the cart. TicketFragment calls back
 * through setCartInfo, setSelectedList, updateProduct and dissBottomLayout, while the coupon
 * presenter reports results through notifyCoupon. Follow and unfollow update the screen first,
 * then post an event and send the request.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.fishtool.fragment.NearFishToolFragmant;
import com.velvotix.app.customer.main.AuthSiteActivity;
import com.velvotix.app.customer.main.RobCouponAdapter;
import com.velvotix.app.customer.main.RobCouponPresenter;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.preview.PhotoPreviewIntent;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.ProductAdapter;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.DetailFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.HeaderViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.MyBottomSheetLayout;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.DeviceUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 场租详情页面
 *
 */
public class SiteDetailActivity extends BaseMainActivity implements IRobCoupon {
    private static final String TAG = SiteDetailActivity.class.getSimpleName();
    /**
     * Request code used when a header image opens the photo preview with startActivityForResult.
     */
    private static final int REQUEST_PREVIEW_CODE = 100;
    /**
     * Bundle keys under which onSaveInstanceState stores the tab index and the fragment tag list.
     */
    private static final String FRAGMENT_TAGS = "fragmentTags";
    private static final String CURR_INDEX = "currIndex";
    /**
     * The formatter is created in initData with a US decimal separator, so prices always use a
     * dot; for example, 12.5 is shown as "12.50".
     */
    private static DecimalFormat df;
    /**
     * Because the field is static, every instance of this activity shares it. initData resets it
     * to 0, and a saved state can restore it. Indexes 0 to 3 match positions in fragments and
     * fragmentTags.
     */
    private static int currIndex = 0; // 0 首页；1 详情；2 攻略；3 门票
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.pagerHeader)
    LoopViewPager pagerHeader;
    @Bind(R.id.ci)
    CircleIndicator ci;
    @Bind(R.id.tv_site_boss_auth)
    TextView tvSiteBossAuth;
    @Bind(R.id.tv_site_free_type)
    TextView tvSiteFreeType;
    @Bind(R.id.tv_site_time_type)
    TextView tvSiteTimeType;
    @Bind(R.id.tv_site_follow)
    TextView tvSiteFollow;
    @Bind(R.id.tv_auth_site)
    TextView tvAuthSite;
    @Bind(R.id.rb_site_detail_nav_home)
    RadioButton rbSiteDetailNavHome;
    @Bind(R.id.rb_site_detail_nav_detail)
    RadioButton rbSiteDetailNavDetail;
    @Bind(R.id.rb_site_detail_nav_strategy)
    RadioButton rbSiteDetailNavStrategy;
    @Bind(R.id.rb_site_detail_nav_ticket)
    RadioButton rbSiteDetailNavTicket;
    @Bind(R.id.group)
    RadioGroup group;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @Bind(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.rl_ticket_num)
    RelativeLayout rlTicketNum;
    @Bind(R.id.rl_cart_bottom)
    RelativeLayout rlCartBottom;
    @Bind(R.id.bottom_sheet_layout)
    MyBottomSheetLayout bottomSheetLayout;
    @Bind(R.id.rl_follow_site)
    RelativeLayout rlFollowSite;
    @Bind(R.id.rl_loop_image)
    RelativeLayout rlLoopImage;
    @Bind(R.id.rl_rob)
    RelativeLayout rlRob;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    /**
     * Injected in onCreate through ComponentHolder; the follow, unfollow and coupon presenter
     * calls use it.
     */
    @Inject
    DataManager dataManager;
    /**
     * Interval passed to setAutoLoop for the header pager.
     */
    private static final int LOOP_PIC_DELAY_TIME = 3000;
    private FragmentManager fragmentManager;
    /**
     * Kept in step with fragmentTags, entry by entry: index i holds the fragment that is shown
     * under tag i.
     */
    private ArrayList<HeaderViewPagerFragment> fragments;
    private HeaderAdapter headerAdapter;
    /**
     * HeaderAdapter keeps a reference to this same list, so changing it and then calling
     * notifyDataSetChanged updates the pager.
     */
    private ArrayList<String> headUrl = new ArrayList<>();
    private ArrayList<String> fragmentTags;
    /**
     * onCreate replaces this with the "site" extra, which may be null; getSite guards against
     * that.
     */
    private SiteList site = new SiteList();
    private Animation mAnimationRight;
    /**
     * Key-to-goods map of cart selections; TicketFragment can replace it through setSelectedList,
     * and an empty map stops the bottom sheet from opening.
     */
    private SparseArray<Goods> selectedList;
    private ProductAdapter productAdapter;
    private View bottomSheet;
    private int putFishType;
    /**
     * Created lazily by getRobCouponPresenter.
     */
    private RobCouponPresenter robCouponPresenter;
    private RobCouponAdapter robCouponAdapter;
    private ListView robListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before TicketFragment.setEndImg receives imgCart,
        // and injection must come before any dataManager use. initData must run before initView
        // because showFragment needs fragmentTags and fragments.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        site = (SiteList) getIntent().getSerializableExtra("site");
        putFishType = getIntent().getIntExtra("put_fish_type", 0);
        fragmentManager = getSupportFragmentManager();
        TicketFragment.setEndImg(imgCart);
        initData();
        initView();


    }

    /**
     * Never returns null; when the Intent carried no site, callers get a fresh, empty SiteList.
     */
    public SiteList getSite() {
        return site == null ? new SiteList() : site;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fields set by the view binder.
        ButterKnife.unbind(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab index and tags so that onRestoreInstanceState can show the same tab again.
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * Runs after onCreate, so initData has already reset currIndex to 0 and shown the first tab;
     * this restores the saved index and shows that fragment instead.
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }

    private void initData() {
        // The rotation animation keeps its end state because of setFillAfter, so the coupon count
        // label stays rotated.
        mAnimationRight = AnimationUtils.loadAnimation(this, R.anim.rotate_right);
        mAnimationRight.setFillAfter(true);
        tvCouponCount.setAnimation(mAnimationRight);
        tvCouponCount.setText(" 剩余" + site.getCouponCount() + "张");
        // A put_fish_type of 1 marks the site as followed before the follow icon is chosen further
        // down.
        if (putFishType == 1) {
            site.setFocus(putFishType);
        }
        selectedList = new SparseArray<>();
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        tvHeaderMidTxt.setText(site.getFishSiteName());
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        rlTitleRight.setVisibility(View.GONE);
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.ToastMessage(SiteDetailActivity.this, "开发中...");
            }
        });
        tvAuthSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(SiteDetailActivity.this, AuthSiteActivity.class);
            }
        });
        tvSiteFollow.setText(site.getFocusCount() + " 关注");
        setAuthType();
        setSiteType();
        // Default instances are created first; the loop below then swaps in any fragment the
        // FragmentManager already holds under the same tag, so after re-creation the list points
        // at the attached fragments instead of detached copies.
        fragments = new ArrayList<>();
        fragments.add(ScrollViewFragment.newInstance());
        fragments.add(DetailFragment.newInstance());
        fragments.add(NearFishToolFragmant.newInstance());
        fragments.add(TicketFragment.newInstance());
        currIndex = 0;
        fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "ImFragment", "InterestFragment", "MemberFragment"));
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (restored != null) {
                fragments.set(i, (HeaderViewPagerFragment) restored);
            }
        }
        // The adapter must exist before setSiteMianPic runs, because notifyLoopImage attaches and
        // refreshes it.
        headerAdapter = new HeaderAdapter(this, headUrl);
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The header pager moves at half the scroll speed; integer division rounds down,
                // so currentY 101 gives a translation of 50.
                pagerHeader.setTranslationY(currentY / 2);
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });

        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Pay();
            }
        });

        if (site != null) {
            setSiteMianPic(site.getResources());
        }

        if (site != null) {
            LogUtil.d(site.isCoupon());
            if (site.isCoupon()) {
                rlRob.setVisibility(View.VISIBLE);
            } else {
                rlRob.setVisibility(View.INVISIBLE);
            }
        }
        // Called while currIndex is 0, so this only hides the cart bar.
        setCartInfo(0, 0.0);
        if (site.getFocus() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null); //设置左图标
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }
        rlFollowSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without cached login info, the login screen opens and the follow state stays
                // unchanged; otherwise the current focus value chooses between unfollow and
                // follow.
                Login login = CacheManger.getInstance().getLoginInfo(SiteDetailActivity.this);
                if (login == null) {
                    UIHelper.startActivity(SiteDetailActivity.this, LoginForResultActivity.class);
                } else {
                    if (site.getFocus() == 1) {
                        unfollow();
                    } else {
                        follow();
                    }
                }
            }
        });
        bottomSheetLayout.bottomSheetOwnsTouch = true;
        int width = DeviceUtil.getWidth(this);
        ViewGroup.LayoutParams lp = rlLoopImage.getLayoutParams();
        // Keeps the header at a 640:300 aspect ratio; for a width of 1080, the height is
        // 1080*300/640 = 506 (324000/640 = 506.25, truncated).
        lp.height = width * 300 / 640;
        rlLoopImage.setLayoutParams(lp);

        rlRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotifyTips(site == null ? 0 : site.getFishSiteId());
            }
        });
    }

    /**
     * Requires login; without it, the login screen opens instead. Otherwise, a dialog is shown
     * with a coupon list for the site id sid, and the presenter is asked to load it with 1 as its
     * first argument; results arrive in notifyCoupon.
     */
    public void showNotifyTips(long sid) {

        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.startActivity(this, LoginForResultActivity.class);
        } else {

            final AlertDialog dlg = new AlertDialog.Builder(this).create();
            dlg.setCanceledOnTouchOutside(true);
            // The dialog is shown before its window content is set; the view lookups below search
            // that window's content.
            dlg.show();
            Window window = dlg.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            window.setContentView(R.layout.dialog_qq_list);
            window.setBackgroundDrawable(new ColorDrawable());

            robListView = (ListView) window.findViewById(R.id.list_view);
            // robCouponAdapter is created before the request is sent, because notifyCoupon writes
            // to it when the results arrive.
            robCouponAdapter = new RobCouponAdapter(this, getRobCouponPresenter());
            robListView.setAdapter(robCouponAdapter);
            getRobCouponPresenter().getRobCouponList(1, sid);
            RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
            ImageView imgCancel = (ImageView) window.findViewById(R.id.img_cancel);
            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlg.cancel();
                }
            });
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlg.cancel();
                }
            });

            robListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<RobCoupon> dataList = robCouponAdapter.getDataList();
                    // Checking the position against the data size ignores clicks on rows outside
                    // the adapter's data. Only coupons not yet claimed send a claim request; on
                    // success the coupon is marked claimed and the list redraws, and on failure
                    // nothing changes.
                    if (position < dataList.size()) {
                        final RobCoupon robCoupon = dataList.get(position);
                        if (!robCoupon.isIsGet()) {
                            getRobCouponPresenter().getSiteCoupon(robCoupon.getSiteId(), robCoupon.getId(), new CallBackListener<String>() {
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
     * Creates the presenter on first use with this activity as both context and IRobCoupon view,
     * then returns the same instance on every later call.
     */
    private RobCouponPresenter getRobCouponPresenter() {
        if (robCouponPresenter == null) {
            robCouponPresenter = new RobCouponPresenter(this, this, dataManager);
        }
        return robCouponPresenter;
    }

    @Override
    public void notifyCoupon(List<RobCoupon> datas, SearchTypeEnum searchTypeEnum) {
        robCouponAdapter.addOrReplaceData(datas, searchTypeEnum);
        robCouponAdapter.notifyDataSetChanged();
    }

    /**
     * Only runs with a cached login. The icon, focus flag and count change and the UnFollowEvent
     * is posted before the request is sent, so the screen shows the new state at once; the
     * response is only logged. For example, a count of 12 shows 11.
     */
    private void unfollow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            UIHelper.ToastMessage(this, "取消成功");
            Drawable drawable = getResources().getDrawable(R.drawable.img_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null); //设置左图标
            site.setFocus(0);
            site.setFocusCount(site.getFocusCount() - 1);
            tvSiteFollow.setText(site.getFocusCount() + " 关注");
            EventBus.getDefault().post(new UnFollowEvent(site));
            Observable<HttpResult<String>> observable = dataManager.unfollowSite(login.getId(), site.getFishSiteId());
            observable.subscribeOn(Schedulers.io()) // 生产事件在io
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                    .subscribe(new Subscriber<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, "-------> unfollowSite = " + e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResult<String> result) {
                            LogUtil.e(TAG, "-----> 关注 status  " + result.getStatus());
                            if (result.getStatus() == 0) {
                            }
                        }
                    });
        }
    }

    /**
     * Does the reverse of unfollow: it sets focus to 1, adds one to the count and posts the same
     * UnFollowEvent type carrying the site. The user id and site id go in a parameter map, and the
     * request runs on the io scheduler with the result delivered on the main thread, where it is
     * only logged.
     */
    private void follow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            UIHelper.ToastMessage(this, "关注成功");
            Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null); //设置左图标
            site.setFocus(1);
            site.setFocusCount(site.getFocusCount() + 1);
            tvSiteFollow.setText(site.getFocusCount() + " 关注");
            EventBus.getDefault().post(new UnFollowEvent(site));
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.UID, login.getId() + "");
            params.put(ReqParamsCons.FID, site.getFishSiteId() + "");
            Observable<HttpResult<String>> observable = dataManager.followSite(params);
            observable.subscribeOn(Schedulers.io()) // 生产事件在io
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                    .subscribe(new Subscriber<HttpResult<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, "-------> followSite = " + e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResult<String> result) {
                            LogUtil.e(TAG, "-----> 关注 status  " + result.getStatus());
                            if (result.getStatus() == 0) {
                            }
                        }
                    });
        }
    }

    /**
     * Payment is started only from the ticket tab, which is then asked to carry it out; on other
     * tabs a tap does nothing.
     */
    private void jump2Pay() {
        if (currIndex == 3) {
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            if (fragment != null) {
                fragment.jump2Pay();
            }
        }
    }

    /**
     * Hides the cart bar on every tab except 3. On tab 3 it shows the total formatted with df and
     * the count; the count badge is hidden when the count is below 1. For example, count 2 and
     * total 30 give a badge of "2" and "30.00".
     */
    public void setCartInfo(int count, double totleMoney) {
        if (currIndex != 3) {
            rlCartBottom.setVisibility(View.GONE);
        } else {
            rlCartBottom.setVisibility(View.VISIBLE);
            LogUtil.e(TAG, "-------> count = " + count + "   totleMoney = " + totleMoney);
            tvGoodsMoney.setText(String.valueOf(df.format(totleMoney)));
            if (count < 1) {
                rlTicketNum.setVisibility(View.GONE);
            } else {
                rlTicketNum.setVisibility(View.VISIBLE);
            }
            tvTicketNum.setText(String.valueOf(count));
        }
    }

    /**
     * A null or empty resource string yields one fallback URL. Otherwise the string is split on
     * commas, entries for which StringUtil.isNull is true are skipped, and each remaining name is
     * appended to the image host prefix. For example, "a.jpg,b.jpg" gives two URLs. If nothing
     * remains after filtering, the fallback URL is used.
     */
    private void setSiteMianPic(String resources) {
        if (StringUtil.isNull(resources)) {
            headUrl.add("http://aabbccdd");
            notifyLoopImage();
        } else {
            LogUtil.e(TAG, "0------> resources = " + resources);
            String[] urls = resources.split(",");
            headUrl.clear();
            for (String url : urls) {
                if (!StringUtil.isNull(url)) {
                    headUrl.add("http://res.site-images.example/" + url);
                }
            }

            if (ValidateUtil.isNull(headUrl)) {
                headUrl.add("http://aabbccdd");
            }
            notifyLoopImage();
        }
    }

    private void notifyLoopImage() {
        // With zero or one image, auto looping is turned off.
        if (headUrl.size() <= 1) {
            pagerHeader.setAutoLoop(false, LOOP_PIC_DELAY_TIME);
        } else {
            pagerHeader.setAutoLoop(true, LOOP_PIC_DELAY_TIME);
        }
        // 设置header adapter
        pagerHeader.setAdapter(headerAdapter);
        // The indicator is looked up again by id and linked to the pager after the adapter is set.
        CircleIndicator ci = (CircleIndicator) findViewById(R.id.ci);
        ci.setViewPager(pagerHeader);
        headerAdapter.notifyDataSetChanged();
    }

    private void setSiteType() {
        String label = site.getLabel();
        if ("0".equals(label)) {// 按时间计算
            rlWeight.setVisibility(View.GONE);
            rlTime.setVisibility(View.VISIBLE);
        } else if ("1".equals(label)) {// 按重量计算
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.GONE);
        } else {
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        }
    }

    private void setAuthType() {
        int authType = site.getAuthType();
        // Types 0 to 3 map to unverified, platform verified, pond owner verified and angler
        // verified; any other value shows the unverified label.
        switch (authType) {
            case 0:
                tvSiteBossAuth.setText("未认证　");
                break;
            case 1:
                tvSiteBossAuth.setText("平台认证");
                break;
            case 2:
                tvSiteBossAuth.setText("塘主认证");
                break;
            case 3:
                tvSiteBossAuth.setText("钓友认证");
                break;
            default:
                tvSiteBossAuth.setText("未认证");
                break;
        }
    }

    /**
     * Shows a bottom popup whose share entry opens showShareDialog before dismissing itself;
     * focusable and outside-touchable, so a tap outside closes it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView share = (TextView) contentView.findViewById(R.id.tv_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the share popup; only its cancel entry dismisses it, and the three platform entries
     * have empty click handlers.
     */
    private void showShareDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout rlSina = (RelativeLayout) contentView.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWechat = (RelativeLayout) contentView.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWechatCircle = (RelativeLayout) contentView.findViewById(R.id.rl_share_wechat_circle);
        rlSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rlWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares fixed text, an image and a target link to WeChat Moments through the Umeng
     * ShareAction, with results reported to umShareListener.
     */
    private void shareWechatCircle() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    private void shareWechat() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    private void shareWeibo() {
    }

    /**
     * Picks the toast from the platform reported by the share SDK: the WEIXIN_FAVORITE platform
     * reports a saved favourite, any other platform a successful share. Errors and cancellations
     * get their own toasts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SiteDetailActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SiteDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SiteDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SiteDetailActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initView() {
        /**
         * 导航条，控制Fragment 切换
         */
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_site_detail_nav_home:
                        currIndex = 0;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
                        break;
                    case R.id.rb_site_detail_nav_detail:
                        currIndex = 1;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(1));
                        break;
                    case R.id.rb_site_detail_nav_strategy:
                        currIndex = 2;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(2));
                        break;
                    case R.id.rb_site_detail_nav_ticket:
                        currIndex = 3;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(3));
                        break;

                    default:
                        break;
                } // end switch
                reFreshCartInfo();
                showFragment();
            }
        });

        // Shows the fragment for the current index, which is 0 after initData.
        showFragment();
    }

    /**
     * Reads the count and total back from the cart labels and re-applies them for the new tab. A
     * label that does not parse leaves 0; for example, a price shown as "30.00" parses to 30.0.
     */
    private void reFreshCartInfo() {
        int count = 0;
        try {
            count = Integer.valueOf(tvTicketNum.getText().toString());
        } catch (Exception e) {
        }
        double money = 0;
        try {
            money = Double.valueOf(tvGoodsMoney.getText().toString());
        } catch (Exception e) {
        }
        setCartInfo(count, money);
    }

    /**
     * Hides every added fragment found under the four tags, then shows the current one, adding it
     * under its tag the first time. executePendingTransactions applies the commit at once, so a
     * later findFragmentByTag sees it.
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        Fragment fragment = (Fragment) fragmentManager
                .findFragmentByTag(fragmentTags.get(currIndex));

        if (null == fragment) {
            fragment = instantFragment(currIndex);
        }

        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment f = (Fragment) fragmentManager.findFragmentByTag(fragmentTags
                    .get(i));
            if (null != f && f.isAdded()) {
                fragmentTransaction.hide(f);
            }
        }

        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment,
                    fragmentTags.get(currIndex));
        }
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Maps an index from 0 to 3 to the matching entry of fragments; any other index returns null.
     */
    private Fragment instantFragment(int currIndex) {
        Fragment fragment = null;
        switch (currIndex) {
            case 0:
                fragment = fragments.get(0);
                break;
            case 1:
                fragment = fragments.get(1);
                break;
            case 2:
                fragment = fragments.get(2);
                break;
            case 3:
                fragment = fragments.get(3);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "---------> onActivityResult");
        if (data != null) {
            LogUtil.e(TAG, "------> data ");
        }
        // Forwards the result to the Umeng share API so that share callbacks such as
        // umShareListener can be delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtil.e("result", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setSelectedList(SparseArray<Goods> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * Builds a new sheet view on every tap, then toggles: an open sheet is closed and hidden; a
     * closed sheet opens only when selectedList is not empty.
     */
    private void showBottomSheet() {
        LogUtil.e(TAG, "-----> showBottomSheet");
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        } else {
            if (selectedList.size() == 0) {
                return;
            } else {
                bottomSheetLayout.showWithSheetView(bottomSheet);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private View createBottomSheetView() {
        // Inflates against the decor view only to get layout parameters; the view is not attached
        // here.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        // The product list is given an adapter only on the ticket tab, because ProductAdapter
        // works from that tab's TicketFragment and its ticket adapter.
        if (currIndex == 3) {
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            productAdapter = new ProductAdapter(this, fragment, fragment.getTicketAdapter(), selectedList);
            lv_product.setAdapter(productAdapter);
        }
        return view;
    }

    /**
     * Only acts on the ticket tab: it empties the selection, sets every goods quantity to 0,
     * redraws the ticket list, asks the fragment to update and hides the sheet.
     */
    public void clearCart() {
        if (currIndex == 3) {
            selectedList.clear();
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            List<Goods> dataList = fragment.getTicketAdapter().getDataList();
            for (Goods goods : dataList) {
                goods.setNum(0);
            }
            fragment.getTicketAdapter().notifyDataSetChanged();
            fragment.update(true);
            bottomSheetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the sheet's product list when the sheet has been built at least once.
     */
    public void updateProduct() {
        if (productAdapter != null)
            productAdapter.notifyDataSetChanged();
    }

    /**
     * Closes and hides the open sheet only when the selection has become empty.
     */
    public void dissBottomLayout() {
        if (bottomSheetLayout.isSheetShowing()) {
            if (selectedList.size() < 1) {
                bottomSheetLayout.dismissSheet();
                bottomSheetLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter over the shared headUrl list; each page is an inflated image view that loads
     * its URL with a default drawable.
     */
    private class HeaderAdapter extends PagerAdapter {
        private ArrayList<String> urlList;
        // 普通Adapter资源
        public int[] images = new int[]{
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo
        };
        private Context context;

        public HeaderAdapter(Context context, ArrayList<String> urlList) {
            super();
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);
            PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position), context.getResources().getDrawable(R.drawable.img_site_detail_df));
            container.addView(view);
            // Tapping an image opens the preview at that position, with the full URL list.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "------> onClick = pos " + position);
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(urlList);
                    intent.setDefluatDrawble(R.drawable.img_df);
                    intent.skipMemory(false);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);

                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key object is compared by
            // identity.
            return view == object;

        }
    }
}
