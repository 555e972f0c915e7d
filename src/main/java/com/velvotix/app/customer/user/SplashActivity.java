/*
 * Shows a splash screen for two seconds while it starts crash reporting, fills the shared city and
 * region data and requests the welcome advertisement, then hands off to the next screen. onCreate
 * runs init, initData and loadingMain in that order. init loads cities from SharedPreferences or
 * the network, and saves regions into the database when they are not yet marked as loaded.
 * initData reads the login state and requests the welcome image, and loadingMain schedules
 * loadingRunnable. The welcome field is shared between the network callback and the runnable, so
 * the advertisement screen is chosen only if the response arrived within the delay.
 */
package com.velvotix.app.customer.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.LoadingActivity;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.ACache;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity;
import com.velvotix.app.customer.fishtool.bean.Welcome;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.city.RegionDAO;
import com.velvotix.app.customer.utils.Base64Util;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.testin.agent.TestinAgent;
import com.testin.agent.TestinAgentConfig;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    
    /**
     * Set by SplashActivity_MembersInjector during the inject call in onCreate; every network load
     * here goes through it, so it must be set before init runs.
     */
    @Inject
    DataManager dataManager;

	/**
	 * Posts loadingRunnable after the splash delay; onDestroy cancels the pending post.
	 */
	private Handler mHandler = new Handler();

    /**
     * isLogin comes from the is_login preference, while initData sets isVisitor to true.
     */
    private boolean isLogin,isVisitor;// 判断是否登录 判断是否游客模式


    /**
     * Written by the welcome-image callback and read by loadingRunnable; it stays null if the
     * response is late, fails or has a non-zero status.
     */
    private Welcome welcome;
    /**
     * Created only when regions still need loading, just before loadRegion uses it.
     */
    private RegionDAO regionDAO;
    private Gson gson;

    /**
     * These two flags mirror the is_load_city and is_load_region preferences read in init, and
     * they decide whether the network is called.
     */
    private boolean isLoadCity;
    private boolean isLoadRegion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Injection must come before init and initData, which both use dataManager.
        ComponentHolder.getAppComponent().inject(this);
		setContentView(R.layout.activity_splash);
        // The cached login may be null, in which case an empty user id is reported.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        TestinAgentConfig config = new TestinAgentConfig.Builder(getApplicationContext())
                .withUserInfo(login == null ? "" : login.getId() + "")
                .withDebugModel(true)
                .withErrorActivity(true)
                .withCollectNDKCrash(true)
                .withOpenCrash(true)
                .withOpenEx(true)
                .withReportOnlyWifi(true)
                .withReportOnBack(true)
                .build();
        TestinAgent.init(config);
        // loadingMain comes last and the welcome request is asynchronous, so the two-second delay
        // is the only window for the welcome data to arrive.
        init(); //初始化数据信息
        initData(); //初始化页面信息
		loadingMain();// 引导页设置
	}

    private void init() {
        gson = new Gson();
        // Once the city list has been saved, later launches rebuild it from the JSON stored under
        // all_city instead of calling the network.
        isLoadCity = (boolean) SPUtils.get(this, "is_load_city",false); // 判断城市列表是否加载成功
        if (!isLoadCity) {
            loadCity();
        } else {
            // With cached cities, location starts at once; otherwise it starts from loadCity's
            // onCompleted, after the city list has been handled.
            LocationUtil.startLocation();
            //加载城市数据到内存中
            String cityjson = (String) SPUtils.get(this, "all_city", "");
            // The TypeToken keeps the List<CityEntity> element type, which a plain class literal
            // would lose.
            List<CityEntity> allCity = gson.fromJson(cityjson,new TypeToken<List<CityEntity>>(){}.getType());

            HpApplication.getInstance().setALL_CITY(allCity);
        }

        isLoadRegion = (boolean) SPUtils.get(this,"is_load_region",false); // 判断区域列表是否加载成功


        LogUtil.e(TAG,"------> isLoadRegion = " +isLoadRegion);
        // Regions are fetched only while the flag is false; a successful save sets it, so later
        // launches skip this.
        if (!isLoadRegion) {
            regionDAO = new RegionDAO(HpApplication.getInstance());
            LogUtil.e(TAG,"------开始加载区域列表");
            loadRegion();
        }

    }

    /**
     * doOnNext runs on the io scheduler, so the database insert happens off the main thread, while
     * the Subscriber callbacks run on the main thread because of observeOn.
     */
    private void loadRegion() {

        dataManager.region()

                .doOnNext(new Action1<HttpResult<List<Region>>>() {
                    @Override
                    public void call(HttpResult<List<Region>> result) {
                        // A non-zero status leaves the flag false, so the fetch is repeated on the
                        // next launch.
                        if (result.getStatus() == 0) {

                            LogUtil.e("----- > 开始把数据插入数据库");
                            boolean b = regionDAO.saveRegion(result.getBody());
                            if (b) {
                                SPUtils.put(SplashActivity.this,"is_load_region",true);
                            } else {
                                SPUtils.put(SplashActivity.this,"is_load_region",false);
                            }
                            LogUtil.e("----- > 数据插入数据库完成");

                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<Region>>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("-----> 加载区域列表完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag makes the next launch fetch regions again; the toast
                        // runs on the main thread because of observeOn.
                        SPUtils.put(SplashActivity.this,"is_load_region",false);
                        UIHelper.ToastMessage(SplashActivity.this,"msg = " +e.getMessage());
                        LogUtil.e("------> e " +e.getMessage());
                    }

                    // Left empty because the result is already handled in doOnNext before the
                    // switch to the main thread.
                    @Override
                    public void onNext(HttpResult<List<Region>> result) {

                    }
                });

    }

    /**
     * The list is kept in memory and also stored as JSON under all_city with is_load_city set
     * true, so init can skip this request on later launches.
     */
    private void loadCity(){
        LogUtil.e(TAG, "-----开始加载城市列表");

        dataManager.citys()
                .doOnNext(new Action1<HttpResult<List<CityEntity>>>() {
                    @Override
                    public void call(HttpResult<List<CityEntity>> result) {

                        LogUtil.e(TAG, "-------> status = " + result.getStatus());
                        if (result.getStatus() == 0) {
                            HpApplication.getInstance().setALL_CITY(result.getBody());

                            // sl and se time only the Gson serialisation; their difference is
                            // logged as dur in milliseconds.
                            long sl = System.currentTimeMillis();
                            String s = gson.toJson(result.getBody());
                            long se = System.currentTimeMillis();
                            SPUtils.put(SplashActivity.this,"all_city", s);
                            SPUtils.put(SplashActivity.this,"is_load_city",true);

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
                        LogUtil.e(TAG,"-----加载城市列表完成");
                        // onCompleted follows doOnNext even when the status was non-zero, so
                        // location starts either way unless the stream errors.
                        LocationUtil.startLocation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error location is not started, and the flag stays false so the next
                        // launch retries.
                        SPUtils.put(SplashActivity.this,"is_load_city",false);
                        UIHelper.ToastMessage(SplashActivity.this,"msg = " +e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<List<CityEntity>> result) {
                    }
                });

    }

    private void initData() {

        isVisitor = true;
        // is_login defaults to false when it has never been written.
        isLogin = (boolean) SPUtils.get(this, "is_login", false);

        LogUtil.e(TAG, "-----> isLogin = " +isLogin);
        Login login = CacheManger.getInstance().getLoginInfo(this);
        // The cached login, possibly null, is published to the application.
        HpApplication.getInstance().setLogin(login);

        // Before first_open is set, the request sends "1" as the update time; afterwards it sends
        // the update_img_time saved by the last successful response, which also defaults to "1".
        // Both calls pass terminal 2.
        boolean isFirstOpen = (boolean) SPUtils.get(this, "first_open", false);
        if (!isFirstOpen) {

            LoadWelcomeImgview(2, "1");
        } else {
            LoadWelcomeImgview(2, (String) SPUtils.get(this,"update_img_time","1"));
        }

    }


    private void loadingMain() {
        // Waits 2000 ms, then loadingRunnable decides the next screen.
        mHandler.postDelayed(loadingRunnable, 2000);
    }

    private Runnable loadingRunnable = new Runnable() {

        public void run() {
            // first_open is read again when the delay ends instead of reusing the value from
            // initData.
            boolean isFirstOpen = (boolean) SPUtils.get(SplashActivity.this, "first_open", false);
            if (isFirstOpen == true) {

                // A welcome that arrived before the delay is passed to AdvertisementActivity as
                // the serializable extra "welcome".
                if (welcome != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("welcome",welcome);
                    UIHelper.startActivity(SplashActivity.this,AdvertisementActivity.class,bundle);
                } else {

                    if (isLogin || isVisitor){
                        UIHelper.startActivity(SplashActivity.this,MainActivity.class);
                    } else {
                        // 如果之前没有登陆过，页面跳转到登录Activity
                        UIHelper.startActivity(SplashActivity.this, LoginActivity.class);
                    }
                }

                // Removes any other pending post of this runnable before finishing.
                mHandler.removeCallbacks(loadingRunnable);

                finish();

            } else {
                // Without first_open set, LoadingActivity is shown whatever the login or welcome
                // state.
                UIHelper.startActivity(SplashActivity.this,LoadingActivity.class);
                finish();
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the delayed hand-off if the activity is destroyed before it fires, so no screen
        // is started after the splash has gone.
        mHandler.removeCallbacks(loadingRunnable);
        mHandler = null;
    }



	/**
	 * Retrofit delivers this Callback on the Android main thread, so welcome may be set before or
	 * after loadingRunnable reads it.
	 */
	private void LoadWelcomeImgview(int terminal, String updateTime) {

		dataManager.setWelcomeImg(terminal,updateTime)
                .enqueue(new Callback<HttpResult<Welcome>>() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(Call<HttpResult<Welcome>> call, Response<HttpResult<Welcome>> response) {
                        LogUtil.e(TAG, "LoadWelcomeImgview code = " + response.code());
                        // Only HTTP 200 is examined; other codes leave welcome, the cached image
                        // and update_img_time unchanged.
                        if (200 == response.code()) {

                            LogUtil.e(TAG, "LoadWelcomeImgview status = " + response.body().getStatus());
                            if (response.body().getStatus() == 0) {

                                // Assigned even when the body is null, which makes loadingRunnable
                                // skip the advertisement.
                                welcome = response.body().getBody();
                                if (welcome != null) {

                                    String baseurl = welcome.getContent();
                                    LogUtil.e(TAG, "basue url = " + baseurl);
                                    if (!StringUtil.isNull(baseurl)) {
                                        // Content without a comma is skipped; otherwise the segment after
                                        // the first one is decoded. For example
                                        // "data:image/png;base64,AAAA" gives "AAAA".
                                        String[] parts = baseurl.split(",");
                                        if (parts.length > 1) {
                                            Bitmap bitmap = Base64Util.base64ToBitmap(parts[1]);
                                            // The decoded bitmap is cached under the key adverImg.
                                            ACache.get(SplashActivity.this).put("adverImg", bitmap);
                                        }

                                    }
                                    // The saved update time is sent with the next request once
                                    // first_open is set.
                                    SPUtils.put(SplashActivity.this, "update_img_time", welcome.getUpdatetime());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Welcome>> call, Throwable t) {
                        // Failures are only logged; welcome stays null, so loadingRunnable does
                        // not open the advertisement.
                        LogUtil.e(TAG, "LoadWelcomeImgview error = " +t.getMessage());
                    }
                });

	}

	@Override
	protected void onResume() {
		super.onResume();
		 // JPush is told when the activity resumes, paired with the call in onPause.
		 JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

}
