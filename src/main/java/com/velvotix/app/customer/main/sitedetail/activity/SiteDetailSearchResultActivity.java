/*
 * Shows one site's details, taken from a serialized SiteList intent extra. The screen has a
 * looping header image pager, a radio bar that swaps four fragments in one container, a follow
 * toggle backed by network calls, and a cart bar with a bottom sheet that only works on the ticket
 * tab. onCreate binds views and injects dataManager, then runs initData, which reads the site and
 * builds the fragments and tags, before initView, which hooks the radio group and shows the first
 * fragment. The static currIndex decides which fragment shows and whether the cart, pay and clear
 * actions do anything; index 3 is the ticket fragment. Going back by either route posts a
 * SearchSiteResultEvent carrying the possibly updated site.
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
import com.velvotix.app.customer.event.SearchSiteResultEvent;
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
import com.velvotix.app.customer.main.sitedetail.widget.HeaderScrollHelper;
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

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SiteDetailSearchResultActivity extends BaseMainActivity {

    private static final String TAG = SiteDetailSearchResultActivity.class.getSimpleName();

    /**
     * Bundle keys under which onSaveInstanceState stores the selected tab and the fragment tag
     * list for onRestoreInstanceState.
     */
    private static final String CURR_INDEX = "currIndex";
    private static final String FRAGMENT_TAGS = "fragmentTags";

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

    private FragmentManager fragmentManager;
    private ArrayList<String> fragmentTags;
    /**
     * Index into both fragments and fragmentTags, expected to be 0 to 3. Because it is static, one
     * value is shared by every instance of this activity, and initData resets it to 0 on each
     * create.
     */
    private static int currIndex = 0;
    private View bottomSheet;
    /**
     * Interval passed to pagerHeader.setAutoLoop, used together with the on/off flag chosen in
     * setSiteMianPic.
     */
    private static final int LOOP_PIC_DELAY_TIME = 3000;
    /**
     * The same list object is handed to HeaderAdapter. setSiteMianPic refills it in place and then
     * calls notifyDataSetChanged, rather than building a new adapter.
     */
    private ArrayList<String> headUrl = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private ArrayList<HeaderViewPagerFragment> fragments;
    private SiteList site = new SiteList();
    /**
     * Created in initData and read by setCartInfo, so setCartInfo can only run after initData has
     * assigned it.
     */
    private static DecimalFormat df;
    /**
     * Cart selections. setSelectedList may replace the whole object, while showBottomSheet,
     * dissBottomLayout and clearCart read or clear whichever object is current.
     */
    private SparseArray<Goods> selectedList;
    private ProductAdapter productAdapter;

    /**
     * Request code for the photo preview. onActivityResult does not branch on it and forwards
     * every result to the share API.
     */
    private final static int REQUEST_PREVIEW_CODE = 100;

    @Inject
    DataManager dataManager;

    /**
     * The order matters. Views must be bound before initData touches them, fragmentManager must
     * exist before initView calls showFragment, and initData must build fragments and fragmentTags
     * before that first showFragment.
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
     * Never returns null. If site is null it returns a fresh empty SiteList, which is not stored
     * back into the field.
     */
    public SiteList getSite() {
        return site == null ? new SiteList() : site;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references through the generated binder's unbind after the platform
        // teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the tab index and tags lets a recreated activity reselect the same fragment
        // instead of starting on tab 0.
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, which has already reset currIndex to 0 and shown fragment 0.
        // Reading the saved values here and calling showFragment again switches to the saved tab.
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * getInt falls back to 0 if the key is absent. The saved tags must hold at least currIndex + 1
     * entries, or showFragment's get fails.
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }

    /**
     * Pages over the shared headUrl list, so the page count always equals the current number of
     * header URLs. Each page loads one URL with a placeholder image and opens a full-screen
     * preview when tapped.
     */
    private class HeaderAdapter extends PagerAdapter {

        public int[] images = {R.drawable.img_sites_demo, R.drawable.img_sites_demo, R.drawable.img_sites_demo,
                R.drawable.img_sites_demo, R.drawable.img_sites_demo};

        private ArrayList<String> urlList;
        private Context context;

        public HeaderAdapter(Context context, ArrayList<String> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        /**
         * Inflates without a parent and then adds the view to the container by hand. The view
         * itself is returned as the page key, which is why isViewFromObject compares by identity
         * and destroyItem can cast the key back to a View.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);

            // The drawable is the placeholder that shows while the URL loads, or if it fails to
            // load.
            PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position), context.getResources().getDrawable(R.drawable.img_sites_demo));

            container.addView(view);

            // position is captured as final per page. Tapping page 2, for example, opens the
            // preview at index 2 with the whole URL list, so the user can swipe between all the
            // header images.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "------> onClick = pos " + position);

                    PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
                    //设置位置
                    intent.setCurrentItem(position);
                    //设置图片张数据
                    intent.setPhotoPaths(urlList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            });


            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, using the object returned as its
            // key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Read live from headUrl, so any change to that list must be followed by
            // notifyDataSetChanged before the pager uses the new count.
            return urlList.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * Precondition: the launching intent must carry a SiteList under the key "site". The lines
     * below dereference it right away.
     */
    private void initData() {

        site = (SiteList) getIntent().getSerializableExtra("site");
        selectedList = new SparseArray<>();

        // The pattern "0.00" gives two decimals, for example 12.5 becomes "12.50". The US symbols
        // keep the separator a dot, and reFreshCartInfo relies on that when it parses the shown
        // text back with Double.valueOf.
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        tvHeaderMidTxt.setText(site.getFishSiteName());
        tvBack.setImageResource(R.drawable.img_arrow_left);
        // Posts the site, including any follow changes made on this screen, before calling the
        // base class back().
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSiteResultEvent ev = new SearchSiteResultEvent();
                ev.setSiteList(site);
                EventBus.getDefault().post(ev);

                back();
            }
        });

        // The title's right button is hidden, and its listener only shows a fixed toast.
        rlTitleRight.setVisibility(View.GONE);
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.ToastMessage(SiteDetailSearchResultActivity.this, "开发中...");
            }
        });

        tvAuthSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(SiteDetailSearchResultActivity.this, AuthSiteActivity.class);
            }
        });

        tvSiteFollow.setText(site.getFocusCount() + " 关注");

        // Both setters read fields of site, so they must run after site is assigned above.
        setAuthType();
        setSiteType();

        // The list order is the tab order: 0 scroll view, 1 detail, 2 strategy, 3 ticket.
        // initView's radio mapping, fragmentTags and the index-3 ticket checks all rely on this
        // order, and each fragment is cast to ScrollableContainer.
        fragments = new ArrayList<>();
        fragments.add(ScrollViewFragment.newInstance());
        fragments.add(DetailFragment.newInstance());
        fragments.add(StrategyFragment.newInstance());
        fragments.add(TicketFragment.newInstance());

        currIndex = 0;
        // Tag i is the FragmentManager key for fragments.get(i). The names only need to be
        // distinct and stable across recreation; they do not describe the fragments.
        fragmentTags = new ArrayList<>(Arrays.asList(
                "HomeFragment",
                "ImFragment",
                "InterestFragment",
                "MemberFragment"));
        // The adapter is built here but only attached to pagerHeader in setSiteMianPic. Tab 0's
        // fragment starts as the scroll container that scrollableLayout follows.
        headerAdapter = new HeaderAdapter(SiteDetailSearchResultActivity.this, headUrl);
        // 设置 scrollableLayout 关联当前 fragment
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(0));

        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the header at half the scroll distance, which gives a parallax effect.
                // Integer division rounds down: currentY 101 gives a 50 px shift.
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

        // When resources is empty or null, setSiteMianPic leaves pagerHeader without an adapter,
        // so the header shows no pages.
        if (site != null) {
            setSiteMianPic(site.getResources());
        }

        // currIndex was just reset to 0, so this call only hides the cart bar.
        setCartInfo(0, 0);

        if (site.getFocus() == 1) {
            // setBounds is needed because setCompoundDrawables draws a drawable only within the
            // bounds already set on it. Here those bounds are its minimum size.
            Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
        }

        // Opens the login screen if no login is cached. Otherwise the site's focus flag picks the
        // action: 1 unfollows, and any other value follows.
        rlFollowSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login login = CacheManger.getInstance().getLoginInfo(SiteDetailSearchResultActivity.this);
                if (login == null) {
                    UIHelper.startActivity(SiteDetailSearchResultActivity.this, LoginForResultActivity.class);
                } else {
                    if (site.getFocus() == 1) {
                        //取消关注
                        unfollow();
                    } else {
                        //关注
                        follow();
                    }

                }
            }
        });

        bottomSheetLayout.bottomSheetOwnsTouch = true;

    }

    /**
     * Re-reads the cached login because it may have changed since the click. The request runs on
     * the io scheduler and its result is handled on the main thread. Status 0 counts as success:
     * the icon, focus flag and count are updated locally without refetching, for example 12
     * becomes 11. Any other status shows the server's message, and errors are only logged.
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
                                UIHelper.ToastMessage(SiteDetailSearchResultActivity.this, "取消成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.img_like);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                                site.setFocus(0);
                                site.setFocusCount(site.getFocusCount() - 1);
                                tvSiteFollow.setText(site.getFocusCount() + " 关注");

                            } else {
                                UIHelper.ToastMessage(SiteDetailSearchResultActivity.this, result.getErrMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as unfollow, but the ids go in a string map, each made a string by concatenating
     * it onto "". On status 0 it sets focus to 1 and adds one to the count, for example 12 becomes
     * 13.
     */
    private void follow() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.UID, "" + login.getId());
            params.put(ReqParamsCons.FID, "" + site.getFishSiteId());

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
                                UIHelper.ToastMessage(SiteDetailSearchResultActivity.this, "关注成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSiteFollow.setCompoundDrawables(drawable, null, null, null);
                                site.setFocus(1);
                                site.setFocusCount(site.getFocusCount() + 1);
                                tvSiteFollow.setText(site.getFocusCount() + " 关注");

                            } else {
                                UIHelper.ToastMessage(SiteDetailSearchResultActivity.this, result.getErrMsg());
                            }
                        }
                    });
        }
    }


    /**
     * Delegates payment to the ticket fragment only while tab 3 is selected; on any other tab the
     * pay click does nothing.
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
     * Off the ticket tab, the bar is hidden and the arguments are ignored. On it, the money is
     * formatted through df, for example 7.5 becomes "7.50". The count badge is hidden when count
     * is below 1, but its text is still set, so "0" is stored for reFreshCartInfo to read back.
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
     * resources is a comma-separated list of relative paths. Blank entries are skipped and each
     * remaining path gets the fixed base URL prepended, so "a.jpg,,b.jpg" yields 2 URLs.
     * Auto-looping is switched on only when there are at least 2 images.
     */
    private void setSiteMianPic(String resources) {

        if (!StringUtil.isNull(resources)) {
            LogUtil.e(TAG, "0------> resources = " + resources);
            String resArray[] = resources.split(",");

            headUrl.clear();
            for (String url : resArray) {
                if (!StringUtil.isNull(url)) {
                    headUrl.add("http://prof.res.example/" + url);
                }
            }
            if (headUrl.size() <= 1) {
                pagerHeader.setAutoLoop(false, LOOP_PIC_DELAY_TIME);
            } else {
                pagerHeader.setAutoLoop(true, LOOP_PIC_DELAY_TIME);
            }
            pagerHeader.setAdapter(headerAdapter);

            // Looks up the indicator by id again, which shadows the bound ci field, and links it
            // to pagerHeader after the adapter is set so the indicator can read the page count.
            CircleIndicator ci = (CircleIndicator) findViewById(R.id.ci);
            ci.setViewPager(pagerHeader);
            headerAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Calling equals on the literal keeps a null label safe. "0" shows only the time row, "1"
     * shows only the weight row, and any other value, null included, shows both.
     */
    private void setSiteType() {
        String label = site.getLabel();
        if ("0".equals(label)) {
            //时间
            rlWeight.setVisibility(View.GONE);
            rlTime.setVisibility(View.VISIBLE);
        } else if ("1".equals(label)) {
            //重量
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.GONE);
        } else {
            //包钓
            rlWeight.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Codes 0 to 3 each get their own label; any other value falls back to the unverified text.
     * Case 0 appends a full-width space (U+3000) that the default case does not.
     */
    private void setAuthType() {
        int authType = site.getAuthType();
        switch (authType) {
            case 0:
                tvSiteBossAuth.setText("未认证\u3000");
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
     * Slides a bottom popup over rootView with cancel and share actions. Share opens the share
     * dialog first and then dismisses this popup. The popup is created focusable, and the
     * transparent background lets outside touches dismiss it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_show_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView share = (TextView) contentView.findViewById(R.id.tv_share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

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
     * Same popup setup as showPopupWindow, listing three share targets and a cancel row that
     * dismisses the popup.
     */
    private void showShareDialog() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.DialogAnimation);

        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a ShareAction for the WeChat moments platform with fixed text, an image and a target
     * link. The outcome is reported through umShareListener.
     */
    private void shareWechatCircle() {
        new ShareAction(SiteDetailSearchResultActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * Same as shareWechatCircle, but for the WeChat chat platform.
     */
    private void shareWechat() {
        new ShareAction(SiteDetailSearchResultActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    private void shareWeibo() {
    }

    /**
     * The share SDK calls back here after a share. onResult checks the platform's enum name so
     * that WEIXIN_FAVORITE gets a different toast from the other platforms. onError logs the
     * throwable only when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享完成的回调
            Log.e("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SiteDetailSearchResultActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SiteDetailSearchResultActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            Toast.makeText(SiteDetailSearchResultActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            Toast.makeText(SiteDetailSearchResultActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Maps each radio id to a fragment index. The strategy button gives 2 and the ticket button
     * gives 3, even though their cases are written in the other order. The scroll container is
     * switched so header collapsing follows the visible fragment, and an unknown id leaves
     * currIndex unchanged. The final call shows the initial fragment, index 0.
     */
    private void initView() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_site_detail_nav_home:
                        currIndex = 0;
                        scrollableLayout.setCurrentScrollableContainer
                                ((HeaderScrollHelper.ScrollableContainer) fragments.get(0));
                        break;
                    case R.id.rb_site_detail_nav_detail:
                        currIndex = 1;
                        scrollableLayout.setCurrentScrollableContainer
                                ((HeaderScrollHelper.ScrollableContainer) fragments.get(1));
                        break;
                    case R.id.rb_site_detail_nav_ticket:
                        currIndex = 3;
                        scrollableLayout.setCurrentScrollableContainer
                                ((HeaderScrollHelper.ScrollableContainer) fragments.get(3));
                        break;
                    case R.id.rb_site_detail_nav_strategy:
                        currIndex = 2;
                        scrollableLayout.setCurrentScrollableContainer
                                ((HeaderScrollHelper.ScrollableContainer) fragments.get(2));
                        break;

                }
                // Reapplies the cart bar for the new index using the values already on screen, so
                // the bar appears on the ticket tab and hides elsewhere without asking the
                // fragment.
                reFreshCartInfo();
                showFragment();
            }

        });

        showFragment();
    }

    /**
     * Reads the cart state back from the text views, so "3" and "12.50" become 3 and 12.5. Any
     * value that fails to parse, including empty text, stays 0, which hides the badge.
     */
    private void reFreshCartInfo() {
        int count = 0;
        double money = 0;
        try {
            count = Integer.valueOf(tvTicketNum.getText().toString());
        } catch (Exception e) {
        }

        try {
            money = Double.valueOf(tvGoodsMoney.getText().toString());
        } catch (Exception e) {
        }
        setCartInfo(count, money);
    }

    /**
     * Requires currIndex to be in range for fragmentTags. It reuses a fragment found by tag, for
     * example after recreation, or else takes it from the list. It then hides every added tagged
     * fragment and shows the chosen one, or adds it with its tag. commitAllowingStateLoss allows
     * the commit after state is saved, and executePendingTransactions applies it right away, so
     * later tag lookups see the added fragment.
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
     * The parameter shadows the static field. Indexes 0 to 3 return that list entry, and any other
     * index returns null.
     */
    private Fragment instantFragment(int currIndex) {
        Fragment fragment = null;

        switch (currIndex) {
            case 0:
                fragment = (Fragment) fragments.get(0);
                break;
            case 1:
                fragment = (Fragment) fragments.get(1);
                break;
            case 2:
                fragment = (Fragment) fragments.get(2);
                break;
            case 3:
                fragment = (Fragment) fragments.get(3);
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
        // Forwards every result to the share SDK so its callbacks can complete, whatever the
        // request code, including results from the photo preview.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtil.e("result", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the reference only. A bottom sheet already shown keeps its adapter on the old list
     * until the sheet is rebuilt.
     */
    public void setSelectedList(SparseArray<Goods> selectedList) {
        this.selectedList = selectedList;
    }


    /**
     * The click toggles the sheet. If it is showing, it is dismissed. If no goods are selected,
     * nothing happens. Otherwise it is shown. A new sheet view is built on every call, even when
     * the call only dismisses.
     */
    private void showBottomSheet() {
        LogUtil.e(TAG, "-----> showBottomSheet");
        bottomSheet = createBottomSheetView();

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        } else if (selectedList.size() == 0) {
            //空列表不显示
        } else {
            bottomSheetLayout.showWithSheetView(bottomSheet);
            bottomSheetLayout.setVisibility(View.VISIBLE);
        }
    }

    private View createBottomSheetView() {
        // The decor view is passed only so the root's layout params resolve; attach is false, so
        // showWithSheetView adds the view later.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        // Only the ticket tab gets a product adapter, built over the ticket fragment's adapter and
        // the current selectedList. On other tabs the list has no adapter.
        if (currIndex == 3) {
            TicketFragment fragment = (TicketFragment) fragments.get(3);
            productAdapter = new ProductAdapter(SiteDetailSearchResultActivity.this, fragment, fragment.getTicketAdapter(), selectedList);
            lv_product.setAdapter(productAdapter);
        }

        return view;
    }

    /**
     * Works only on the ticket tab. It empties the selections, zeroes the count of every goods
     * item in the fragment's list, refreshes that adapter, lets the fragment update itself, and
     * hides the sheet layout.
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
     * Does nothing until a bottom sheet has been built on the ticket tab and productAdapter has
     * been set.
     */
    public void updateProduct() {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the sheet only when it is showing and the selections have become empty, for example
     * after the last item is removed.
     */
    public void dissBottomLayout() {
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
            bottomSheetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the same event as the title back button. Returning super's result lets the back
        // key go on to its normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchSiteResultEvent ev = new SearchSiteResultEvent();
            ev.setSiteList(site);
            EventBus.getDefault().post(ev);
        }
        return super.onKeyDown(keyCode, event);
    }
}
