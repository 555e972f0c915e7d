/*
 * Hosts a site detail screen with a looping image header over four tab fragments switched by a
 * bottom bar. On a fresh start onCreate creates the four fragments and loads them into the
 * container. After recreation it collects the existing fragments from the fragment manager instead
 * of creating new ones. initView adds the tabs and switches fragments on selection, and also
 * resets a tab's child back stack when the tab is reselected. initData links the indicator to the
 * header pager and gives the header a parallax shift while the layout scrolls.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseActivity;
import com.velvotix.app.customer.fragment.BaseLazyMainFragment;
import com.velvotix.app.customer.fragment.main.MultiFirstFragment;
import com.velvotix.app.customer.fragment.main.MultiSecondFragment;
import com.velvotix.app.customer.fragment.main.MultiThreeFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ListViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.RecyclerViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment;
import com.velvotix.app.customer.main.sitedetail.widget.BottomBar;
import com.velvotix.app.customer.main.sitedetail.widget.BottomBarTab;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.HeaderViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;

import me.yokeyword.fragmentation.SupportFragment;

public class SiteDetailActivity2 extends BaseActivity implements BaseLazyMainFragment.OnBackToFirstListener {
    private static final String TAG = SiteDetailActivity2.class.getSimpleName();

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
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;

    /**
     * Holds one fragment per tab, indexed by FIRST to FOURTH, which must match the order in which
     * the tabs are added.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    private BottomBar mBottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail2);
        ButterKnife.bind(this);
        // A null state means a fresh start, so four fragments are created and all of them are
        // loaded into the container with FIRST shown.
        if (savedInstanceState == null) {
            mFragments[FIRST] = MultiThreeFragment.newInstance();
            mFragments[SECOND] = MultiThreeFragment.newInstance();
            mFragments[THIRD] = MultiThreeFragment.newInstance();
            mFragments[FOURTH] = MultiThreeFragment.newInstance();

            loadMultipleRootFragment(R.id.fragment_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            // After recreation the fragment manager already holds the fragments, so they are put
            // back into the slots in the order it returns them; index <= FOURTH stops after four,
            // so a fifth match is skipped.
            int index = FIRST;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MultiThreeFragment && index <= FOURTH) {
                    mFragments[index++] = (SupportFragment) fragment;
                }
            }
        }
        initView();
        initData();
    }

    private void initData() {
        // Connects the indicator to the header pager so it follows the current page.
        CircleIndicator ci = (CircleIndicator) findViewById(R.id.ci);
        ci.setViewPager(pagerHeader);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The header moves at half the scroll speed, using integer division, e.g. currentY
                // 101 gives a shift of 50.
                pagerHeader.setTranslationY(currentY / 2);
            }
        });
    }

    private void initView() {
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);
        // The order of the tabs gives the positions 0 to 3 that the listener uses as indexes into
        // mFragments.
        mBottomBar
                .addItem(new BottomBarTab(this, R.drawable.img_site_detail_home_item_normal, "主页"))
                .addItem(new BottomBarTab(this, R.drawable.widget_bar_find_normal, "详情"))
                .addItem(new BottomBarTab(this, R.drawable.widget_bar_user_normal, "攻略"))
                .addItem(new BottomBarTab(this, R.drawable.img_site_detail_ticket_normal, "购票"));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                Log.e("tag", "----->pos = " + position);
                // Shows the newly chosen fragment and hides the previous one.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                SupportFragment currentFragment = mFragments[position];
                // A count above 1 means the tab has moved past its first child, so it pops back to
                // the root child type chosen by the fragment's class; otherwise nothing happens.
                int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

                // 如果不在该类别Fragment的主页,则回到主页;
                if (count > 1) {
                    if (currentFragment instanceof MultiFirstFragment) {
                        currentFragment.popToChild(ScrollViewFragment.class, false);
                    } else if (currentFragment instanceof MultiSecondFragment) {
                        currentFragment.popToChild(RecyclerViewFragment.class, false);
                    } else if (currentFragment instanceof MultiThreeFragment) {
                        currentFragment.popToChild(ListViewFragment.class, false);
                    } else if (currentFragment instanceof MultiThreeFragment) {
                        currentFragment.popToChild(ListViewFragment.class, false);
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onBackToFirstFragment() {
        // Switches the bottom bar to position 0, the FIRST tab.
        mBottomBar.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
