/*
 * Shows a one-time guide screen and makes sure the city list is available before the app
 * continues. On creation it fills dataManager by injection, reads the login flag, and then runs
 * init, initView, setListener and processLogic in that order. init either restores the city list
 * from the all_city preference or starts loadCity. loadCity stores a successful result in
 * HpApplication and in preferences. Swiping the three-page foreground banner cross-fades the skip
 * text into the enter button near the end. Tapping either one opens the next screen, and the
 * activity also finishes itself whenever it is paused, so it cannot be returned to.
 */
package com.velvotix.app.customer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGABannerUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.user.LoginActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 此页面做引导页面
 */
public class LoadingActivity extends Activity implements View.OnClickListener {


    private static final String TAG = "LoadingActivity";
    private TextView mSkipTv;
    private Button mEnterBtn;
    private BGABanner mForegroundBanner;
    private BGABanner mBackgroundBanner;
    private Gson gson;
    /**
     * Mirrors the is_load_city preference: true once a status-0 city list has been cached under
     * all_city.
     */
    private boolean isLoadCity;
    /**
     * Read once from the is_login preference in onCreate and checked in onClick to pick the next
     * screen.
     */
    private boolean isLogin;
    @Inject
    DataManager dataManager;
    private boolean isVisitor;//游客

    /**
     * The inject call must come before init, because init may call loadCity, which uses
     * dataManager. initView must come before setListener and processLogic, because both use the
     * views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ComponentHolder.getAppComponent().inject(this);
        isVisitor = true;
        isLogin = (boolean) SPUtils.get(this, "is_login", false);

        init();
        initView();
        setListener();
        processLogic();
    }

    /**
     * Each pause writes first_open as true, including the pause that follows the finish in
     * onClick.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SPUtils.put(this, "first_open", true);
        //由于此界面需要做到不可“返回”，所以在关闭此界面时，关闭该界面
        finish();
    }

    /**
     * When is_load_city is set, the all_city JSON is parsed back with the same List<CityEntity>
     * shape that loadCity serialized, and no network call is made. Otherwise the list is fetched.
     */
    private void init() {
        gson = new Gson();
        isLoadCity = (boolean) SPUtils.get(this, "is_load_city", false);
        if (!isLoadCity) {
            loadCity();
        } else {
            String cityjson = (String) SPUtils.get(this, "all_city", "");
            List<CityEntity> allCity = gson.fromJson(cityjson, new TypeToken<List<CityEntity>>() {
            }.getType());
            HpApplication.getInstance().setALL_CITY(allCity);
        }
    }

    /**
     * The request subscribes on the io scheduler. The result is stored in doOnNext, which sits
     * ahead of observeOn and so is not moved to the main thread. The subscriber only reacts to
     * completion and errors, on the main thread.
     */
    private void loadCity() {
        LogUtil.e(TAG, "-----开始加载城市列表");
        dataManager.citys()
                .doOnNext(new Action1<HttpResult<List<CityEntity>>>() {
                    @Override
                    public void call(HttpResult<List<CityEntity>> listHttpResult) {
                        LogUtil.e(TAG, "-------> status = " + listHttpResult.getStatus());
                        // Only status 0 stores the list and marks it as loaded.
                        if (listHttpResult.getStatus() == 0) {
                            HpApplication.getInstance().setALL_CITY(listHttpResult.getBody());
                            // sl and se bracket only the Gson serialization, and their difference
                            // is logged as dur.
                            long sl = System.currentTimeMillis();
                            String s = gson.toJson(listHttpResult.getBody());
                            long se = System.currentTimeMillis();
                            // Caching the JSON and setting the flag together lets the next
                            // launch's init skip the network call.
                            SPUtils.put(LoadingActivity.this, "all_city", s);
                            SPUtils.put(LoadingActivity.this, "is_load_city", true);
                            LogUtil.e(TAG, "------>dur = " + (se - sl));
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<CityEntity>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e(TAG, "-----加载城市列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag makes the next launch retry the network load. The
                        // toast shows the raw exception message.
                        SPUtils.put(LoadingActivity.this, "is_load_city", false);
                        UIHelper.ToastMessage(LoadingActivity.this, "msg = " + e.getMessage());
                    }

                    // Left empty because each emitted result was already handled in doOnNext.
                    @Override
                    public void onNext(HttpResult<List<CityEntity>> listHttpResult) {
                    }
                });
    }

    private void initView() {
        mSkipTv = (TextView) findViewById(R.id.tv_guide_skip);
        mEnterBtn = (Button) findViewById(R.id.btn_guide_enter);
        mBackgroundBanner = (BGABanner) findViewById(R.id.banner_guide_background);
        mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
    }

    private void setListener() {
        mSkipTv.setOnClickListener(this);
        mEnterBtn.setOnClickListener(this);

        // Example with three pages, where getItemCount() - 2 is page 1. Scrolling from page 1 with
        // positionOffset 0.3 sets the enter alpha to 0.3 and the skip alpha to 0.7, and keeps skip
        // visible because 0.3 is not above 0.5. At 0.6 the enter button becomes visible and skip
        // is removed. Any earlier page shows only the skip text.
        mForegroundBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == mForegroundBanner.getItemCount() - 2) {
                    ViewCompat.setAlpha(mEnterBtn, positionOffset);
                    ViewCompat.setAlpha(mSkipTv, 1.0f - positionOffset);
                    if (positionOffset > 0.5f) {
                        mEnterBtn.setVisibility(View.VISIBLE);
                        mSkipTv.setVisibility(View.GONE);
                    } else {
                        mEnterBtn.setVisibility(View.GONE);
                        mSkipTv.setVisibility(View.VISIBLE);
                    }
                } else if (position == mForegroundBanner.getItemCount() - 1) {
                    mSkipTv.setVisibility(View.GONE);
                    mEnterBtn.setVisibility(View.VISIBLE);
                    ViewCompat.setAlpha(mEnterBtn, 1.0f);
                } else {
                    mSkipTv.setVisibility(View.VISIBLE);
                    ViewCompat.setAlpha(mSkipTv, 1.0f);
                    mEnterBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only the foreground banner receives pages. The background banner only has over-scroll turned
     * off here and gets a white background in onResume.
     */
    private void processLogic() {
        mBackgroundBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mForegroundBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);


        List<View> views = new ArrayList<>();
        views.add(BGABannerUtil.getItemImageView(this, R.mipmap.uoko_guide_background_01));
        views.add(BGABannerUtil.getItemImageView(this, R.mipmap.uoko_guide_background_02));
        views.add(BGABannerUtil.getItemImageView(this, R.mipmap.uoko_guide_background_03));

        mForegroundBanner.setData(views);

        mForegroundBanner.setIsNeedShowIndicatorOnOnlyOnePage(false);
    }

    /**
     * The enter button and the skip text lead to the same place. That is MainActivity when isLogin
     * or isVisitor is true, otherwise LoginActivity, and then the guide closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guide_enter || v.getId() == R.id.tv_guide_skip) {
            if (isLogin || isVisitor) {
                UIHelper.startActivity(this, MainActivity.class);
            } else {
                UIHelper.startActivity(this, LoginActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

}
