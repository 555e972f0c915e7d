/*
 * Hosts the login screen as a two-page pager built once in initView. Index 0 of the fragments list
 * is LoginForResultFragment and index 1 is QuickLoginForResultFragment. The adapter, setQuickVal,
 * setLoginVal and getLoginInstance all reach the forms through that same list by those fixed
 * indexes. The cancel text calls back(), the register text opens RegisterActivity, and the pager
 * opens on the second page.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 登陆界面
 */
public class LoginForResultActivity extends BaseMainActivity {

    private ViewPager mViewPager;
    private TabLayout mTab;

    /**
     * Filled once in initView. Order matters, because every reader uses index 0 for the password
     * form and index 1 for the quick form.
     */
    private List<BaseMainFragment> fragments = new ArrayList<>();
    private TextView tvCancel;
    private TextView tvRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        initView();
    }

    private void initView() {
        // Added before the adapter is attached below, since getItem reads this list.
        fragments.add(LoginForResultFragment.newInstance());
        fragments.add(QuickLoginForResultFragment.newInstance());
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();

            }

        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(LoginForResultActivity.this, RegisterActivity.class);
            }
        });

        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the visible labels come from
        // getPageTitle rather than from these two blank tabs.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        // getItem hands out the very objects held in fragments, which lets the methods below read
        // and write the forms through the list.
        mViewPager.setAdapter(new LoginFragmentAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
        // Index 1 makes the quick-login page the one shown first; true asks for a smooth scroll.
        mViewPager.setCurrentItem(1, true);
    }

    /**
     * Copies the password form's user name into the quick form only when it has exactly 11
     * characters: an 11-character entry is copied, a 10-character one is not. Both fragments'
     * views must exist, since getUserName and setUserNameVal touch their text fields.
     */
    private void setQuickVal() {
        BaseMainFragment firstFragment = fragments.get(0);
        if (firstFragment instanceof LoginForResultFragment) {
            String userNameVal = ((LoginForResultFragment) firstFragment).getUserName();
            if (userNameVal.length() == 11) {
                BaseMainFragment secondFragment = fragments.get(1);
                if (secondFragment instanceof QuickLoginForResultFragment) {
                    ((QuickLoginForResultFragment) secondFragment).setUserNameVal(userNameVal);
                }
            }
        }
    }

    /**
     * Same rule in the other direction: the quick form's user name goes into the password form
     * when it has exactly 11 characters.
     */
    private void setLoginVal() {
        BaseMainFragment secondFragment = fragments.get(1);
        if (secondFragment instanceof QuickLoginForResultFragment) {
            String userNameVal = ((QuickLoginForResultFragment) secondFragment).getUserName();
            if (userNameVal.length() == 11) {
                BaseMainFragment firstFragment = fragments.get(0);
                if (firstFragment instanceof LoginForResultFragment) {
                    ((LoginForResultFragment) firstFragment).setUserNameVal(userNameVal);
                }
            }
        }
    }

    /**
     * Non-static inner class, so it can read the activity's fragments list.
     */
    public class LoginFragmentAdapter extends FragmentPagerAdapter {
        /**
         * This array shadows the activity's TabLayout field of the same name inside the adapter.
         * Its length of 2 is the page count and has to match the two list entries.
         */
        private String[] mTab = {"普通登录", "短信快捷登录"};

        public LoginFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to index 0 and every other position to index 1.
            return position == 0 ? fragments.get(0) : fragments.get(1);
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }

    /**
     * Only 0 and 1 are valid; any other index throws IndexOutOfBoundsException from the list.
     */
    public BaseMainFragment getLoginInstance(int index) {
        return fragments.get(index);
    }
}
