/*
 * Hosts two switchable tabs, a shop home fragment and a boss fragment, for a shop passed in the
 * launching intent. onCreate inflates the layout, binds the views, runs initData, then registers
 * the click listeners. initData reads the shop, the starting tab and the title bar visibility,
 * builds the tag and fragment lists, and shows the first fragment. Each tab click sets currIndex,
 * restyles both tabs and calls showFragment. showFragment hides every tagged fragment, then shows
 * the chosen one or adds it. The tabs share currIndex, fragmentTags and fragmentList.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FTMainActivity extends BaseMainActivity {


    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.rl_shop_boss)
    RelativeLayout rlShopBoss;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.activity_ftmain)
    RelativeLayout activityFtmain;
    @Bind(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * Selected tab: 0 is the shop tab and 1 is the boss tab. The same number indexes fragmentTags
     * and fragmentList.
     */
    private int currIndex;
    /**
     * Tags used to find the fragments in the fragment manager. Only the first two tags have
     * fragments in fragmentList; lookups for the other two return null and are skipped.
     */
    private ArrayList<String> fragmentTags;
    private List<BaseMainFragment> fragmentList = new ArrayList();
    private FragmentManager fragmentManager;
    private FTShopList.ItemsBean shop = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftmain);
        // Binding has to follow setContentView, or the required views could not be found.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        initData();
        setListener();

    }


    private void setListener() {
        rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is set first because setSelectStyle and showFragment both read it.
                currIndex = 0;
                setSelectStyle();
                showFragment();
            }
        });
        rlShopBoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currIndex = 1;
                setSelectStyle();
                showFragment();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });


    }


    /**
     * Any index other than 0 highlights the boss tab.
     */
    private void setSelectStyle() {
        if (currIndex == 0) {
            rlShop.setBackgroundResource(R.drawable.shape_blue_press_bg);
            rlShopBoss.setBackgroundResource(R.color.transparent);

        } else {
            rlShopBoss.setBackgroundResource(R.drawable.shape_blue_press_bg);
            rlShop.setBackgroundResource(R.color.transparent);
        }
    }

    private void initData() {
        // Without a "shop" extra the activity finishes, and the early return means no fragments
        // are created.
        shop = (FTShopList.ItemsBean) this.getIntent().getSerializableExtra("shop");
        if (shop == null) {
            finish();
            return;
        }
        // The "type" extra picks the starting tab and defaults to 0. For example, type 1 opens the
        // boss tab.
        currIndex = this.getIntent().getIntExtra("type", 0);
        LogUtil.e(currIndex + "");
        setSelectStyle();

        // The title bar shows only when the shop's auth status equals 2 and is gone for every
        // other value.
        if (shop.getAuthStatut() == 2) {
            rlTitleBar.setVisibility(View.VISIBLE);
        } else {
            rlTitleBar.setVisibility(View.GONE);
        }

        fragmentTags = new ArrayList<String>(Arrays.asList(
                "HomeFragment",
                "ImFragment",
                "InterestFragment",
                "MemberFragment"));

        // The order of these adds must match tag positions 0 and 1, because instantFragment maps
        // the index straight to a list position.
        fragmentList.add(ShopHomeFragment.newInstance());
        fragmentList.add(FTBossFragment.newInstance());


        showFragment();
    }


    /**
     * 切换fragment
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Looking up by tag reuses a fragment already in the manager, for example after the
        // activity is recreated, instead of adding the list instance a second time.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));

        /* 如果fragment已经被添加，则直接使用。否则从fragmentList中取出 */
        if (fragment == null) {
            fragment = instantFragment(currIndex);
        }

        //隐藏所有的fragment
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (f != null && f.isAdded()) {
                fragmentTransaction.hide(f);
            }
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            // Adding with the tag lets the next findFragmentByTag call return this fragment, so
            // later taps take the show branch.
            fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
        }
        // commitAllowingStateLoss does not throw if the state is already saved.
        // executePendingTransactions applies the change at once, so the next tag lookup sees it.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }


    /**
     * 获取要显示的Fragment实例
     *
     * @param currIndex 当前点击的icon位置
     */
    private Fragment instantFragment(int currIndex) {
        Fragment fragment;
        switch (currIndex) {
            case 0:
                fragment = fragmentList.get(0);
                break;
            case 1:
                fragment = fragmentList.get(1);
                break;
            default:
                fragment = null;
        }

        return fragment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Exposes the shop read from the intent. It is null until initData has run.
     */
    public FTShopList.ItemsBean getShop() {
        return shop;
    }
}
