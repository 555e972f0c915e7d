/*
 * Shows the login screen as two swipeable pages, password login and SMS quick login, with a cancel
 * link and a link to registration. On first use it also downloads the region list once. A flag
 * kept through SPUtils under is_load_region decides whether to fetch, RegionDAO writes the
 * response to the local database, and the flag is set true only when that save succeeds.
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

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @class LoginActivity
 * @描述 登录界面
 */
public class LoginActivity extends BaseMainActivity {

    private TabLayout mTab;
    private ViewPager mViewPager;
    private static final String TAG = "LoginActivity";
    private TextView tvCancel, tvRegister;

    @Inject
    DataManager dataManager;


    private RegionDAO regionDAO;

    /**
     * Read in initData; while it stays false, every opening of this screen repeats the download.
     */
    private boolean isLoadRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initData comes first because it injects dataManager, which loadRegion uses straight
        // away.
        initData();
        initView();
    }

    private void initData() {
        ComponentHolder.getAppComponent().inject(this);
        isLoadRegion = (Boolean) SPUtils.get(this, "is_load_region", false);
        LogUtil.e(TAG, "------> isLoadRegion = " + isLoadRegion);
        if (!isLoadRegion) {
            regionDAO = new RegionDAO(HpApplication.getInstance());
            LogUtil.e(TAG,"------开始加载区域列表");
            loadRegion();
        }
    }

    private void loadRegion() {
        // The save runs in doOnNext, so it happens on the io scheduler before results move to the
        // main thread, and the subscriber's onNext has nothing left to do.
        dataManager.region().doOnNext(new Action1<HttpResult<List<Region>>>() {
            @Override
            public void call(HttpResult<List<Region>> res) {
                // Only status 0 counts as success; any other status leaves the flag as it was, so
                // the next opening tries again.
                if (res.getStatus() == 0) {
                    LogUtil.e(TAG,"----- > 开始把数据插入数据库");
                    if (regionDAO.saveRegion(res.getBody())) {
                        SPUtils.put(LoginActivity.this, "is_load_region", true);
                    } else {
                        SPUtils.put(LoginActivity.this, "is_load_region", false);
                    }
                    LogUtil.e(TAG,"----- > 数据插入数据库完成");
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResult<List<Region>>>() {
            @Override
            public void onCompleted() {
                LogUtil.e(TAG, "-----> 加载区域列表完成");
            }

            @Override
            public void onError(Throwable e) {
                // A network or save failure resets the flag so the list is fetched again later,
                // and the error message is shown to the user.
                SPUtils.put(LoginActivity.this, "is_load_region", false);
                UIHelper.ToastMessage(LoginActivity.this, "msg = " + e.getMessage());
                LogUtil.e(TAG, "------> e " + e.getMessage());
            }

            @Override
            public void onNext(HttpResult<List<Region>> res) {

            }
        });
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is finished after starting registration, so going back from
                // registration does not return here.
                UIHelper.startActivity(LoginActivity.this, RegisterActivity.class);
                LoginActivity.this.finish();
            }
        });
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // setupWithViewPager below rebuilds the tabs from the adapter and takes their labels from
        // getPageTitle.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mViewPager.setAdapter(new LoginFragmentAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
    }

    public class LoginFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The titles array fixes the page count at two, and its order must match getItem: index 0
         * is normal login and index 1 is SMS quick login.
         */
        private String[] mTab = {"普通登录", "短信快捷登录"};

        public LoginFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the password page; every other position, here only 1, gives the
            // quick-login page.
            if (position == 0) {
                return LoginFragment.newInstance();
            }
            return QuickLoginFragment.newInstance();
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

}
