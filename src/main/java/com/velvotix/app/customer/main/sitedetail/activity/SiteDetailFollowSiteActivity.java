/*
 * Shows one site passed in the launching Intent: a looping header of photos, an auth label, a
 * follow toggle with its count, four tab fragments inside a scrolling header layout, and a cart
 * bar with a pop-up ticket list. onCreate binds views and injects dataManager, then initData reads
 * the site and wires listeners, and initView hooks the tab group and shows the first fragment. The
 * static currIndex holds the selected tab (0 to 3) and decides whether the cart bar, pay, bottom
 * sheet and clear actions do anything. follow and unfollow update the site's focus fields in
 * place, and leaving the screen posts that same site in a SearchFollowSiteEvent.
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
import com.velvotix.app.customer.event.SearchFollowSiteEvent;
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

public class SiteDetailFollowSiteActivity extends BaseMainActivity {
    private static final String TAG = SiteDetailFollowSiteActivity.class.getSimpleName();
    /**
     * Bundle key for the selected tab index, written in onSaveInstanceState and read back in
     * initFromSavedInstantsState.
     */
    private static final String CURR_INDEX = "currIndex";
    /**
     * Bundle key for the fragment tag list that is saved and restored together with the tab index.
     */
    private static final String FRAGMENT_TAGS = "fragmentTags";
    /**
     * Request code used when a header image opens the photo preview; onActivityResult passes every
     * result on to the share API rather than branching on this code.
     */
    private static final int REQUEST_PREVIEW_CODE = 100;
    /**
     * Built in initData with the pattern "0.00" and US symbols, so 35.5 is shown as "35.50" with a
     * dot. reFreshCartInfo later parses that text with Double.valueOf, which only accepts a dot as
     * the decimal separator.
     */
    private static DecimalFormat df;
    /**
     * Milliseconds passed to pagerHeader.setAutoLoop along with the on/off flag chosen from the
     * number of header images.
     */
    private static final int LOOP_PIC_DELAY_TIME = 3000;
    //当前的fragment的类型
    private static int currIndex = 0;
    /**
     * Filled by ComponentHolder in onCreate; follow and unfollow read it, so injection must happen
     * before either can run.
     */
    @Inject
    DataManager dataManager;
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
     * The same list object is handed to HeaderAdapter, so setSiteMianPic can refill it in place
     * and then call notifyDataSetChanged to update the pager.
     */
    private ArrayList<String> headUrl = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private ArrayList<HeaderViewPagerFragment> fragments;
    /**
     * Fragment manager tags, one per tab; position i is the tag for fragments.get(i). The names
     * are only lookup keys.
     */
    private ArrayList<String> fragmentTags;
    private FragmentManager fragmentManager;
    /**
     * Replaced in initData by the "site" Intent extra; follow and unfollow later change its focus
     * and count fields in place.
     */
    private SiteList site = new SiteList();
    private View bottomSheet;
    /**
     * Goods chosen on the ticket tab, keyed by int. The bottom sheet only opens when it is
     * non-empty, and setSelectedList can swap in a different instance.
     */
    private SparseArray<Goods> selectedList;
    /**
     * Created by createBottomSheetView only while the ticket tab is selected; until then it stays
     * null, which updateProduct checks for.
     */
    private ProductAdapter productAdapter;
    /**
     * Result callback for share actions: each outcome shows a toast, and a success on the platform
     * named WEIXIN_FAVORITE gets the "saved" message instead of the "shared" one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.e("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SiteDetailFollowSiteActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SiteDetailFollowSiteActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SiteDetailFollowSiteActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SiteDetailFollowSiteActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Order matters: setContentView must come before ButterKnife.bind so the ids can be found;
     * bind must come before initData, which uses the views at once; and fragmentManager must be
     * set before initView calls showFragment.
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
     * Never returns null; if site is null a fresh empty SiteList is returned, which is not kept.
     */
    public SiteList getSite() {
        return site == null ? new SiteList() : site;
    }

    /**
     * Unbinding nulls every view field, so Rx callbacks from follow or unfollow that arrive after
     * this point would find tvSiteFollow null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Saves the tab index and tags so the same tab can be shown again after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
    }

    /**
     * Android calls this after onCreate, so the saved tab index overrides the 0 that initData just
     * set, and the saved tab is shown again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * getInt returns 0 when the key is missing, which falls back to the first tab; showFragment
     * then reuses any fragment the manager restored under the saved tag.
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }

    /**
     * Needs the "site" extra: its name, follow count, auth type, label and resources are all read
     * here to fill the header.
     */
    private void initData() {
        site = (SiteList) getIntent().getSerializableExtra("site");
        selectedList = new SparseArray<>();
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        tvHeaderMidTxt.setText(site.getFishSiteName());
        tvBack.setImageResource(R.drawable.img_arrow_left);
        // Posts the site, including any follow change made on this screen, before calling back();
        // the hardware back key posts the same event in onKeyDown.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFollowSiteEvent event = new SearchFollowSiteEvent();
                event.setSiteList(site);
                EventBus.getDefault().post(event);
                back();
            }
        });
        // Hidden, so its click handler only runs if something makes the view visible again.
        rlTitleRight.setVisibility(View.GONE);
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.ToastMessage(SiteDetailFollowSiteActivity.this, "开发中...");
            }

        });
        tvAuthSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(SiteDetailFollowSiteActivity.this, AuthSiteActivity.class);
            }
        });
        // Count text is built as the number plus a suffix; follow and unfollow rebuild it the same
        // way after changing the count.
        tvSiteFollow.setText(site.getFocusCount() + " 关注");
        setAuthType();
        setSiteType();
        // The list order is the tab order: 0 home scroll view, 1 detail, 2 strategy, 3 tickets.
        // initView, instantFragment and the ticket-only methods all use these positions.
        fragments = new ArrayList<>();
        fragments.add(ScrollViewFragment.newInstance());
        fragments.add(DetailFragment.newInstance());
        fragments.add(StrategyFragment.newInstance());
        fragments.add(TicketFragment.newInstance());
        currIndex = 0;
        fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "ImFragment", "InterestFragment",
                "MemberFragment"));
        headerAdapter = new HeaderAdapter(this, headUrl);
        // Matches currIndex 0, so the scrolling header first tracks the home fragment's scroll.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Parallax effect: the header moves at half the scroll speed. Integer division
                // means currentY 301 moves it 150 pixels.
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
        // Fills headUrl and sets up the header pager and auto-loop from the comma-separated
        // resources string.
        if (site != null) setSiteMianPic(site.getResources());
        // With currIndex just reset to 0, this hides the cart bar until the ticket tab is chosen.
        setCartInfo(0, 0);
        // focus 1 means the user already follows the site. setBounds is required because
        // setCompoundDrawables draws using the drawable's bounds, which are empty by default.
        if (site.getFocus() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
        }
        // A missing login opens the login screen and does nothing else; otherwise the current
        // focus value picks unfollow or follow.
        rlFollowSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login login = CacheManger.getInstance().getLoginInfo(SiteDetailFollowSiteActivity.this);
                if (login == null) {
                    UIHelper.startActivity(SiteDetailFollowSiteActivity.this, LoginForResultActivity.class);
                } else {
                    if (site.getFocus() == 1) {//已关注


                        unfollow();
                    } else {
                        follow();
                    }
                }

            }
        });
        //如果BottomSheetLayout下面有可以拖动的控件（如scrollView），值应该设为true，
        // 否则拖动BottomSheetLayout相关控件的旁边区域会不灵敏
        bottomSheetLayout.bottomSheetOwnsTouch = true;
    }

    /**
     * 取消关注
     */
    private void unfollow() {
        // Returns quietly if the login has gone. The request runs on the io scheduler and results
        // arrive on the main thread, so the view updates in onNext run there. Status 0 means
        // success: the icon turns plain, focus becomes 0 and the count drops by one (10 becomes
        // 9). Any other status shows the server's message, and errors are only logged.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            Observable<HttpResult<String>> observable = dataManager.unfollowSite(login.getId(), site.getFishSiteId());
            observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResult<String>>() {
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
                        UIHelper.ToastMessage(SiteDetailFollowSiteActivity.this, "取消成功");
                        Drawable drawable = getResources().getDrawable(R.drawable.img_like);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                        site.setFocus(0);
                        site.setFocusCount(site.getFocusCount() - 1);
                        tvSiteFollow.setText(site.getFocusCount() + " 关注");
                    } else {

                        UIHelper.ToastMessage(SiteDetailFollowSiteActivity.this, result.getErrMsg());
                    }
                }


            });


        }
    }

    /**
     * 关注
     */
    private void follow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            // Sends the user id and site id as string parameters. On status 0 it mirrors unfollow:
            // pressed icon, focus 1, and the count goes up by one.
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.UID, "" + login.getId());
            params.put(ReqParamsCons.FID, "" + site.getFishSiteId());
            Observable<HttpResult<String>> observable = dataManager.followSite(params);
            observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResult<String>>() {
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
                        UIHelper.ToastMessage(SiteDetailFollowSiteActivity.this, "关注成功");
                        Drawable drawable = SiteDetailFollowSiteActivity.this.getResources().getDrawable(R.drawable.img_like_press);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                        site.setFocus(1);
                        site.setFocusCount(site.getFocusCount() + 1);
                        tvSiteFollow.setText(site.getFocusCount() + " 关注");
                    } else {

                        UIHelper.ToastMessage(SiteDetailFollowSiteActivity.this, result.getErrMsg());
                    }
                }


            });


        }

    }

    /**
     * 跳转到支付界面
     */
    private void jump2Pay() {
        // Only acts on the ticket tab, where it hands off to TicketFragment.jump2Pay; on other
        // tabs the pay button does nothing.
        if (currIndex == 3) {
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            if (fragment != null) {
                fragment.jump2Pay();
            }
        }
    }

    /**
     * 设置购物车信息
     */
    public void setCartInfo(int count, double totleMoney) {
        // Off the ticket tab the bar is hidden and the arguments are ignored. On the ticket tab,
        // count 2 and 35.5 show "35.50" and a visible badge reading "2"; count 0 hides the badge,
        // but its text is still set to "0".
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
     * 设置基地的主要展示的图片
     */
    private void setSiteMianPic(String resources) {
        // Does nothing when StringUtil.isNull says the string is empty. Otherwise it splits on
        // commas, skips pieces that StringUtil.isNull rejects, and adds a fixed base address in
        // front of each. With two or more images the pager loops automatically; with one or none
        // it does not.
        if (!StringUtil.isNull(resources)) {
            LogUtil.e(TAG, "0------> resources = " + resources);
            String[] urls = resources.split(",");
            headUrl.clear();
            for (String url : urls) {
                if (!StringUtil.isNull(url))
                    headUrl.add("http://prof.res.example/" + url);
            }
            if (headUrl.size() <= 1) {//图片不多于1张时不自动轮播
                pagerHeader.setAutoLoop(false, LOOP_PIC_DELAY_TIME);
            } else {
                pagerHeader.setAutoLoop(true, LOOP_PIC_DELAY_TIME);
            }
            pagerHeader.setAdapter(headerAdapter);
            CircleIndicator ci = (CircleIndicator) findViewById(R.id.ci);
            ci.setViewPager(pagerHeader);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Label "0" shows only the time row, "1" only the weight row, and anything else, null
     * included, shows both; equals is called on the literal, so a null label does not throw.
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
     * Auth types 0 to 3 each get their own label. Any other value gets the same wording as 0,
     * except that the case-0 text ends with a full-width space.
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
     * 弹出操作弹框
     */
    private void showPopupWindow() {
        // Bottom-anchored popup with cancel and share entries; share opens the share list first
        // and then dismisses this popup. The last constructor argument makes the popup focusable.
        View contentView = LayoutInflater.from(SiteDetailFollowSiteActivity.this).inflate(R.layout.dialog_show_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView share = (TextView) contentView.findViewById(R.id.tv_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹出分享列表
     */
    private void showShareDialog() {
        // Same popup setup as showPopupWindow, built from the share layout with one row per
        // platform; the cancel row dismisses it.
        View contentView = LayoutInflater.from(SiteDetailFollowSiteActivity.this).inflate(R.layout.dialog_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares to the moments feed with fixed text, image and target link. Results reach
     * umShareListener only because onActivityResult forwards results to UMShareAPI.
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * currIndex must change before reFreshCartInfo runs, because setCartInfo uses it to show or
     * hide the cart bar; showFragment then swaps the visible fragment. The final call shows tab 0
     * on first creation.
     */
    private void initView() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_site_detail_nav_home://钓场主页
                        currIndex = 0;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
                        break;
                    case R.id.rb_site_detail_nav_detail://钓场信息
                        currIndex = 1;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(1));
                        break;
                    case R.id.rb_site_detail_nav_strategy://钓场攻略
                        currIndex = 2;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(2));
                        break;
                    case R.id.rb_site_detail_nav_ticket://钓场门票
                        currIndex = 3;
                        scrollableLayout.setCurrentScrollableContainer(fragments.get(3));
                        break;
                }
                reFreshCartInfo();//刷新购车清单信息
                showFragment();
            }
        });
        showFragment();
    }

    /**
     * Reads the last shown count and amount back from the cart views and reapplies them, so the
     * bar reappears with the same values when the user returns to the ticket tab. Text that fails
     * to parse leaves 0; "35.50" parses to 35.5.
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
     * Prefers a fragment already held by the manager under the tag, such as one restored after
     * recreation, over the list instance. It hides every added tab, then shows the chosen one or
     * adds it to the container. commitAllowingStateLoss does not throw after state is saved, and
     * executePendingTransactions applies the change at once.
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
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
        }
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * The parameter hides the static field of the same name. Indexes 0 to 3 return the matching
     * list entry; any other value returns null.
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
        }
        return fragment;
    }

    /**
     * Forwarding to the share API lets share callbacks such as umShareListener fire after the
     * share screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "---------> onActivityResult");
        if (data != null) {
            LogUtil.e(TAG, "------> data ");
        }
        /**友盟*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        LogUtil.e("result", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the selection that showBottomSheet and dissBottomLayout check; it does not update
     * productAdapter, which keeps the list it was built with.
     */
    public void setSelectedList(SparseArray<Goods> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * 弹出购车清单
     */
    private void showBottomSheet() {
        LogUtil.e(TAG, "-----> showBottomSheet");
        bottomSheet = createBottomSheetView();
        //把它show或dismiss掉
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
     * 创建门票清单视图
     */
    private View createBottomSheetView() {
        // The decor view is passed only for layout parameters; attach is false, and the sheet
        // layout adds the view later. The list gets an adapter only on the ticket tab.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        if (currIndex == 3) {//只有在门票界面点击才会弹出购车清单
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            productAdapter = new ProductAdapter(this, fragment, fragment.getTicketAdapter(), selectedList);
            lv_product.setAdapter(productAdapter);
        }
        return view;
    }

    /**
     * 清空购车清单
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
     * Does nothing until a bottom sheet has been built on the ticket tab.
     */
    public void updateProduct() {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the sheet only when it is open and nothing is selected, so removing the last item
     * closes it while other changes leave it open.
     */
    public void dissBottomLayout() {
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchFollowSiteEvent ev = new SearchFollowSiteEvent();
            ev.setSiteList(site);
            EventBus.getDefault().post(ev);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Header pager adapter over headUrl: one page per URL, so an empty list gives zero pages.
     */
    private class HeaderAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<String> urlList;
        public int[] images = {
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
                R.drawable.img_sites_demo,
        };

        public HeaderAdapter(Context context, ArrayList<String> urlList) {
            this.context = context;
            this.urlList = urlList;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Loads the page's URL with a default drawable as placeholder and adds the view to the
            // container. Tapping it opens the preview at this position with the full URL list.
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);
            PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position), context.getResources().getDrawable(R.drawable.img_sites_demo));
            container.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "------> onClick = pos " + position);
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(HeaderAdapter.this.context);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(urlList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned; isViewFromObject can compare by
            // identity because that view is also the page key.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
