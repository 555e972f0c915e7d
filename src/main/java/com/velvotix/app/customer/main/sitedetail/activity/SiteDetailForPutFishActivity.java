/*
 * Shows one site passed in through the intent: a looping header image carousel, follow state and
 * follower count, authentication and type labels, and four tabbed content fragments under a
 * scrollable header, plus a cart bar and bottom sheet on the fourth tab. onCreate binds the views
 * and injects dataManager. initData then fills the header from the SiteList extra and builds the
 * fragment list, and initView wires the tab group to showFragment. The static currIndex is the
 * shared state: tab clicks set it, and showFragment, setCartInfo, jump2Pay and the cart methods
 * branch on it; it is saved and restored together with the fragment tags. Follow calls run on the
 * io scheduler and update views on the main thread, and the public cart methods let other classes
 * push cart changes in.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.AuthSiteActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.preview.PhotoPreviewIntent;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.ProductAdapter;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.DetailFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.StrategyFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.HeaderViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.MyBottomSheetLayout;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SiteDetailForPutFishActivity extends BaseMainActivity {
    private static final String TAG = SiteDetailForPutFishActivity.class.getSimpleName();

    /**
     * Bundle keys under which onSaveInstanceState stores the active tab index and the tag list
     * that initFromSavedInstantsState reads back.
     */
    private static final String FRAGMENT_TAGS = "fragmentTags";
    private static final String CURR_INDEX = "currIndex";
    /**
     * Request code for the photo preview started from the header carousel; onActivityResult does
     * not branch on it.
     */
    private static final int REQUEST_PREVIEW_CODE = 100;
    /**
     * Static, so it is shared by every instance of this activity and outlives any single one;
     * initData resets it to 0 each time an instance is created. Values 0 to 3 index both fragments
     * and fragmentTags, and 3 is the ticket tab that the cart logic checks for.
     */
    private static int currIndex = 0;
    /**
     * Built in initData with Locale.US so the decimal separator is always a dot. reFreshCartInfo
     * parses the text it produces with Double.valueOf: 12.5 is shown as "12.50" and read back as
     * 12.5, which a comma separator would break.
     */
    private static DecimalFormat df;
    /**
     * Delay value handed to pagerHeader.setAutoLoop in both the looping and the non-looping case.
     */
    private static final int LOOP_PIC_DELAY_TIME = 3000;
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
    /**
     * Filled by the app component in onCreate; follow and unfollow make their network calls
     * through it.
     */
    @Inject
    DataManager dataManager;
    private HeaderAdapter headerAdapter;
    /**
     * Handed to HeaderAdapter by reference, so setSiteMianPic can refill it in place and only
     * needs notifyDataSetChanged for the carousel to pick up the new URLs.
     */
    private ArrayList<String> headUrl = new ArrayList<>();
    /**
     * Four content fragments, in the same order as fragmentTags and currIndex: 0 scroll view, 1
     * detail, 2 strategy, 3 ticket.
     */
    private ArrayList<HeaderViewPagerFragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Fragment manager tag for each index. showFragment looks a fragment up by its tag before
     * falling back to the fragments list, so after recreation the restored instances are reused
     * instead of being added a second time.
     */
    private ArrayList<String> fragmentTags;
    /**
     * Starts as an empty SiteList and is replaced in initData by the intent extra.
     */
    private SiteList site = new SiteList();
    private View bottomSheet;
    /**
     * Cart selection, keyed by int. The bottom sheet opens only while it is non-empty, clearCart
     * empties it, and setSelectedList can swap in another array.
     */
    private SparseArray<Goods> selectedList;
    /**
     * Created with each bottom sheet in createBottomSheetView, and only on the ticket tab;
     * updateProduct refreshes whichever adapter was made last.
     */
    private ProductAdapter productAdapter;

    /**
     * Order matters: views must be bound before initData writes to them, dataManager must be
     * injected before any follow click, and initData must build fragments and fragmentTags before
     * initView calls showFragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        fragmentManager = getSupportFragmentManager();
        initData();
        initView();
    }

    /**
     * Never returns null: a null site yields a fresh empty SiteList, so callers can read its
     * fields without checking.
     */
    public SiteList getSite() {
        return site == null ? new SiteList() : site;
    }

    /**
     * Releases the view fields that ButterKnife.bind set in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Stores the tab index and the tag list so a recreated activity can reopen the same tab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
    }

    /**
     * Runs after onCreate, which has already shown tab 0; restoring then switches to the saved tab
     * through showFragment.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * 从 savedInstantsState 中获取信息并回复数据
     *
     * @param savedInstanceState
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, which falls back to the first tab.
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        // Replaces the list built in initData; showFragment needs this list to be non-null and to
        // hold an entry at currIndex.
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }

    /**
     * Reads the site and sets up the header, labels, click handlers, fragments and cart bar. It
     * reads site fields from its first lines, so it expects the site_info extra to be present.
     */
    private void initData() {
        site = (SiteList) getIntent().getSerializableExtra("site_info");
        selectedList = new SparseArray<>();
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        tvHeaderMidTxt.setText(site.getFishSiteName());
        tvBack.setImageResource(R.drawable.img_arrow_left);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The right-hand title button is hidden, and its handler only shows a toast.
        rlTitleRight.setVisibility(View.GONE);
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.ToastMessage(SiteDetailForPutFishActivity.this, "开发中...");
            }
        });
        tvAuthSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIHelper.startActivity(SiteDetailForPutFishActivity.this, AuthSiteActivity.class);
            }
        });
        // Follower label: a count of 12 shows as "12 关注". follow and unfollow rewrite it in the
        // same way.
        tvSiteFollow.setText(site.getFocusCount() + " 关注");
        setAuthType();
        setSiteType();

        // The order in which fragments are added here fixes what each currIndex means;
        // fragmentTags, the radio handler and instantFragment all depend on it.
        fragments = new ArrayList<>();
        fragments.add(ScrollViewFragment.newInstance());
        fragments.add(DetailFragment.newInstance());
        fragments.add(StrategyFragment.newInstance());
        fragments.add(TicketFragment.newInstance());

        currIndex = 0;
        fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "ImFragment", "InterestFragment", "MemberFragment"));
        headerAdapter = new HeaderAdapter(this, headUrl);
        // At start the scrollable header follows the first fragment; the radio handler swaps the
        // container on every tab change.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            // Integer division truncates odd offsets: a currentY of 301 moves the header by 150.
            @Override
            public void onScroll(int currentY, int maxY) {
                //滑动时头部图片以一半的速度位移
                pagerHeader.setTranslationY(currentY / 2);
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheet();
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump2Pay();
            }
        });

        if (site != null) {
            setSiteMianPic(site.getResources());
        }
        // With currIndex at 0 this call only hides the cart bar. The count and money texts keep
        // whatever the layout sets until the ticket tab is shown.
        setCartInfo(0, 0);
        // A focus value of 1 means followed and picks the pressed heart icon. setBounds is
        // required because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
        // nothing for a drawable with empty bounds.
        if (site.getFocus() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);

        }
        // Without a cached login this opens the login screen and does nothing else; with one, the
        // current focus flag chooses between unfollow and follow.
        rlFollowSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login login = CacheManger.getInstance().getLoginInfo(SiteDetailForPutFishActivity.this);
                if (login == null) {
                    UIHelper.startActivity(SiteDetailForPutFishActivity.this, LoginForResultActivity.class);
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
    }

    /**
     * Reads the cached login again and does nothing without one. Subscribing on io and observing
     * on the main thread lets onNext touch views. Only status 0 counts as success: then the icon,
     * the focus flag and the count (decremented by one, for example 12 to 11) are updated
     * together. Any other status shows the server's message in a toast, and network errors are
     * only logged.
     */
    private void unfollow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            Observable<HttpResult<String>> observable = dataManager.unfollowSite(login.getId(), site.getFishSiteId());
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                                UIHelper.ToastMessage(SiteDetailForPutFishActivity.this, "取消成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.img_like);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                                site.setFocus(0);
                                site.setFocusCount(site.getFocusCount() - 1);
                                tvSiteFollow.setText(site.getFocusCount() + " 关注");
                            } else {
                                UIHelper.ToastMessage(SiteDetailForPutFishActivity.this, result.getErrMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Mirrors unfollow, but sends the user and site ids as strings in a map under the
     * ReqParamsCons keys. On status 0 it sets focus to 1 and adds one to the count.
     */
    private void follow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.UID, login.getId() + "");
            params.put(ReqParamsCons.FID, site.getFishSiteId() + "");
            Observable<HttpResult<String>> observable = dataManager.followSite(params);
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                                UIHelper.ToastMessage(SiteDetailForPutFishActivity.this, "关注成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                                site.setFocus(1);
                                site.setFocusCount(site.getFocusCount() + 1);
                                tvSiteFollow.setText(site.getFocusCount() + " 关注");
                            } else {
                                UIHelper.ToastMessage(SiteDetailForPutFishActivity.this, result.getErrMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Paying only works on the ticket tab, where the call goes to the TicketFragment held at index
     * 3; on any other tab the click does nothing.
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
     * Callers pass the full count and total. The bar is hidden on every tab except 3. On tab 3 the
     * total is shown with two decimals (7 becomes "7.00"), and the count badge is hidden below 1
     * but its text is still set, so a later reFreshCartInfo reads back the last count.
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
     * 设置轮播图
     *
     * @param resources
     */
    private void setSiteMianPic(String resources) {
        // Does nothing for a value that StringUtil.isNull rejects, which keeps the previous
        // images. Otherwise it splits on commas, skips empty pieces and prefixes each piece with
        // the image host: "a.jpg,,b.jpg" gives two URLs, so auto-loop is turned on, while a single
        // URL turns it off.
        if (!StringUtil.isNull(resources)) {
            LogUtil.e(TAG, "0------> resources = " + resources);
            String[] urls = resources.split(",");

            // Cleared in place because the adapter holds this same list.
            headUrl.clear();
            for (String url : urls) {
                if (!StringUtil.isNull(url)) {
                    headUrl.add("http://images.example/" + url);
                }
            }

            if (headUrl.size() <= 1) {
                pagerHeader.setAutoLoop(false, LOOP_PIC_DELAY_TIME);
            } else {
                pagerHeader.setAutoLoop(true, LOOP_PIC_DELAY_TIME);
            }
            pagerHeader.setAdapter(headerAdapter);
            // Looks the indicator up by id instead of reading the ci field; both resolve to the
            // view under R.id.ci.
            CircleIndicator ci = (CircleIndicator) findViewById(R.id.ci);
            ci.setViewPager(pagerHeader);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A label of "0" shows only the time row and "1" only the weight row. Any other value,
     * including null, shows both rows, because equals is called on the literal.
     */
    private void setSiteType() {
        String label = site.getLabel();
        if ("0".equals(label)) {
            rlWeight.setVisibility(View.GONE);
            rlTime.setVisibility(View.VISIBLE);
        } else if ("1".equals(label)) {
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.GONE);
        } else {
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps authType 0 to 3 to its label; any other value falls back to the unauthenticated text.
     */
    private void setAuthType() {
        int authType = site.getAuthType();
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
     * Bottom-anchored menu over rootView. Passing true makes the popup focusable so it takes key
     * and touch input, and the non-null transparent background is what lets an outside touch
     * dismiss it on older platform versions. The share entry opens the share popup and then
     * dismisses this one.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);   //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }

        });
        TextView share = (TextView) contentView.findViewById(R.id.tv_share);   //分享按钮
        share.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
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
     * Uses the same popup setup as showPopupWindow, and its cancel row dismisses it.
     */
    private void showShareDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);   //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }

        });
        RelativeLayout rlSina = (RelativeLayout) contentView.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWechat = (RelativeLayout) contentView.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWechatCircle = (RelativeLayout) contentView.findViewById(R.id.rl_share_wechat_circle);
        rlSina.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
            @Override
            public void onClick(View view) {
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
            @Override
            public void onClick(View view) {
            }

        });
        rlWechatCircle.setOnClickListener(new View.OnClickListener() {    //设置按钮监听
            @Override
            public void onClick(View view) {
            }

        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a Umeng share to the WeChat moments platform with umShareListener as its callback;
     * the outcome arrives in that listener.
     */
    private void shareWechatCircle() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * Same as shareWechatCircle, but targets SHARE_MEDIA.WEIXIN.
     */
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Result callback for both share builders. Each outcome shows a toast naming the platform, and
     * a WEIXIN_FAVORITE result is worded as a save rather than a share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SiteDetailForPutFishActivity.this, platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SiteDetailForPutFishActivity.this, platform + " 分享成功啦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Also logs the cause when one is given.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SiteDetailForPutFishActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SiteDetailForPutFishActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Each radio button sets currIndex and points the scrollable header at the matching fragment.
     * The ticket case sets 3 and the strategy case sets 2, which follows the list order rather
     * than the order of the cases, and an unknown id keeps the old index. After that the cart bar
     * is recomputed for the new tab and the fragment is switched. The final showFragment shows the
     * tab chosen in initData.
     */
    private void initView() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_site_detail_nav_home:
                        currIndex = 0;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
                        break;
                    case R.id.rb_site_detail_nav_detail:
                        currIndex = 1;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(1));
                        break;
                    case R.id.rb_site_detail_nav_ticket:
                        currIndex = 3;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(3));
                        break;
                    case R.id.rb_site_detail_nav_strategy:
                        currIndex = 2;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(2));
                        break;
                }
                reFreshCartInfo();
                showFragment();
            }
        });
        showFragment();
    }

    /**
     * Rebuilds the cart bar from the text last written to it, so switching away from a tab and
     * back keeps its totals: "3" and "12.50" give setCartInfo(3, 12.5). Text that cannot be
     * parsed, such as an empty label, counts as 0.
     */
    private void reFreshCartInfo() {
        int count = 0;
        try {
            count = Integer.valueOf(tvTicketNum.getText().toString());
        } catch (Exception e) {
        }
        double money = 0.0d;
        try {
            money = Double.valueOf(tvGoodsMoney.getText().toString());
        } catch (Exception e) {
        }
        setCartInfo(count, money);
    }

    /**
     * Hides every added tagged fragment, then shows the current one or adds it under its tag.
     * commitAllowingStateLoss keeps the commit from throwing when it runs after state has been
     * saved, at the cost of that change not being kept in the saved state.
     * executePendingTransactions then applies it at once instead of on a later pass.
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if (fragment == null) {
            fragment = instantFragment(currIndex);
        }
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (f != null && f.isAdded()) {
                fragmentTransaction.hide(f);
            }
        }
        // A list fragment that is already added is found by its tag, so add only runs the first
        // time an index is shown.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
        }

        fragmentTransaction.commitAllowingStateLoss();
        // 这句调用后，会保证一定显示当前添加的fragment
        fragmentManager.executePendingTransactions();
    }

    /**
     * 根据currIndex ，实例化response的fragment
     *
     * @param currIndex
     * @return
     */
    private Fragment instantFragment(int currIndex) {
        // Returns the list entry for indices 0 to 3, and null for any other index.
        Fragment fragment = null;
        switch (currIndex) {
            case 0: {
                fragment = fragments.get(0);
            }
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
        }

        return fragment;
    }

    /**
     * Carousel adapter over urlList. Each page is a newly inflated image view; destroyItem removes
     * it, and isViewFromObject matches it to its page by identity.
     */
    private class HeaderAdapter extends PagerAdapter {

        public int[] images = new int[]{R.drawable.img_sites_demo, R.drawable.img_sites_demo, R.drawable.img_sites_demo, R.drawable.img_sites_demo, R.drawable.img_sites_demo};
        private Context context;
        private ArrayList<String> urlList;

        public HeaderAdapter(Context context, ArrayList<String> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);

            PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position), context.getResources().getDrawable(R.drawable.img_sites_demo));
            container.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.e(TAG, "------> onClick = pos " + position);
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(urlList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Every result goes to UMShareAPI first so the share library can finish flows it started in
     * platform apps; the preview request code gets no separate handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "---------> onActivityResult");
        if (data != null) {
            LogUtil.e(TAG, "------> data ");
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtil.e("result", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Swaps in the selection array that showBottomSheet, clearCart and dissBottomLayout check, and
     * that the next sheet's ProductAdapter receives.
     */
    public void setSelectedList(SparseArray<Goods> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * Works as a toggle: an open sheet is dismissed and hidden, and a closed one opens only when
     * the selection is non-empty. A new sheet view is inflated on every call, even when the call
     * only closes the sheet.
     */
    private void showBottomSheet() {
        LogUtil.e(TAG, "-----> showBottomSheet");
        bottomSheet = createBottomSheetView();

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        } else {
            if (selectedList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 创建购物篮视图
     *
     * @return
     */
    private View createBottomSheetView() {
        // The decor view is passed as parent only to resolve layout params; false keeps the view
        // unattached so the sheet layout can take it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        // Off the ticket tab the list gets no adapter, and productAdapter keeps its older value.
        if (currIndex == 3) {
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            productAdapter = new ProductAdapter(this, fragment, fragment.getTicketAdapter(), selectedList);
            lv_product.setAdapter(productAdapter);
        }
        return view;
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        // Only acts on the ticket tab. It empties the selection, zeroes the quantity of each goods
        // item in the ticket adapter's list, redraws that list and asks the fragment to update,
        // then hides the sheet layout without calling dismissSheet.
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
     * 更新购物篮商品
     */
    public void updateProduct() {
        // Null until a sheet has been built on the ticket tab.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 当选择的商品为 0 的时候 隐藏购物篮
     */
    public void dissBottomLayout() {
        // Closes the sheet only if it is open and the selection has become empty; an open sheet
        // that still has items stays open.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
