/*
 * Shows a main-tab screen of four rows that each open another screen; one row first requires a
 * login and a partner check on the server. onCreateView binds the views, injects dataManager, and
 * then sets up the header and the click listeners. All of these steps run before any click is
 * possible. The city-friend row reads the cached Login, asks dataManager for that user's partner
 * identity, and passes the returned body to jugeIndentity. jugeIndentity picks the next activity
 * from the body's code. A loading indicator is shown before the request and hidden in both
 * callbacks.
 */
package com.velvotix.app.customer.fragment.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.HpAttitudeActivity;
import com.velvotix.app.customer.find.RecommendAppActivity;
import com.velvotix.app.customer.find.VerifyDruingActivity;
import com.velvotix.app.customer.find.sendcoupon.ParnterIndentify;
import com.velvotix.app.customer.fishtool.activity.ScanActivity;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.NoApplyActivity;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindFragment2 extends BaseMainFragment {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.text_back)
    LinearLayout textBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.save_content)
    TextView saveContent;
    @Bind(R.id.save_message)
    ImageView saveMessage;
    @Bind(R.id.save_fish)
    LinearLayout saveFish;
    @Bind(R.id.rl_city_friend)
    RelativeLayout rlCityFriend;
    @Bind(R.id.rl_rl_hp_attitude)
    RelativeLayout rlRlHpAttitude;
    @Bind(R.id.rl_recomment_hp)
    RelativeLayout rlRecommentHp;
    @Bind(R.id.rl_scan)
    RelativeLayout rlScan;
    private static final String TAG = "FindFragment2";


    private static final int LOGIN_KEY = 1001;



    /**
     * Returns a new fragment with no arguments bundle; nothing is passed to it.
     */
    public static FindFragment2 newInstance() {
        FindFragment2 fragment = new FindFragment2();
        return fragment;
    }

    /**
     * Filled by the component injection in onCreateView and null before that. jump2CityFriend
     * dereferences it directly.
     */
    @Inject
    DataManager dataManager;

    public FindFragment2() {
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_find2, container, false);
        // Binding comes first because initData and setListener read the bound fields and would
        // throw NullPointerException if they were still unbound.
        ButterKnife.bind(this, view);
       // Injection fills dataManager before any click can start a request through it.
       ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        return view;
    }

    /**
     * Only the city-friend row checks login and the server first; the other three open their
     * activity directly through UIHelper. Every cast here requires mContext to be an Activity.
     */
    private void setListener() {
        rlCityFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2CityFriend();
            }
        });

        rlRlHpAttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity) mContext, HpAttitudeActivity.class);
            }
        });

        rlRecommentHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity) mContext, RecommendAppActivity.class);
            }
        });

        rlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity((Activity) mContext, ScanActivity.class);
            }
        });
    }

    /**
     * With no cached Login, the user is sent to LoginForResultActivity and no request is made.
     * Otherwise the request runs asynchronously with the user's id, and the result arrives in one
     * of the two callbacks below.
     */
    private void jump2CityFriend() {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null){
            UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
        }else {
            // Matched by hiddenLoading at the start of both onResponse and onFailure, so the
            // indicator is dismissed whichever callback runs.
            showLoading();
            Call<HttpResult<ParnterIndentify>> call = dataManager.checkPartnerIdentity(login.getId());
            call.enqueue(new Callback<HttpResult<ParnterIndentify>>() {
                @Override
                public void onResponse(Call<HttpResult<ParnterIndentify>> call, Response<HttpResult<ParnterIndentify>> response) {
                    LogUtil.e(TAG,"---> code = "+response.code());
                    hiddenLoading();
                    // The HTTP code and the body's status are checked separately. Only HTTP 200
                    // with status 0 reaches jugeIndentity. HTTP 200 with any other status shows
                    // the server's errMsg. A 500, for example, shows the error prefix followed by
                    // 500.
                    if (response.code() == 200){
                        HttpResult<ParnterIndentify> result = response.body();
                        if (result.getStatus() == 0 ){
                            jugeIndentity(result.getBody());
                        }else {
                            UIHelper.ToastMessage(mContext,result.getErrMsg());
                        }
                    }else {
                        UIHelper.ToastMessage(mContext,"请求错误 : " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<ParnterIndentify>> call, Throwable t) {
                    // Network errors and other exceptions from the call arrive here instead of in
                    // onResponse, so the toast shows the exception message rather than a status
                    // code.
                    hiddenLoading();
                    UIHelper.ToastMessage(mContext,"请求错误 : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Maps the returned code to the next screen. 1007 opens ApplyPartnerActivity, 1016 opens
     * VerifyDruingActivity, and 1017 opens NoApplyActivity. 1011 copies the partner id onto the
     * cached Login and then opens CityFriendActivity. A null identity or any other code does
     * nothing, so the user stays on this screen with no message.
     */
    private void jugeIndentity(ParnterIndentify indentify) {
        if (indentify != null){
            LogUtil.e(TAG,"--------> 合伙人身份 = " + indentify.toString());
            switch (indentify.getCode()){
                case 1007:
                    UIHelper.startActivity((Activity) mContext, ApplyPartnerActivity.class);
                    break;
                case 1011:// 合伙人身份
                    // The login is read again when the response arrives. If no login is cached by
                    // then, the partner id is not stored and CityFriendActivity is not opened.
                    Login login = CacheManger.getInstance().getLoginInfo(mContext);
                    if (login != null){
                        login.setPartnerId(indentify.getPartnerId());
                        UIHelper.startActivity((Activity) mContext, CityFriendActivity.class);
                    }
                    break;
                case 1016:
                    UIHelper.startActivity((Activity) mContext, VerifyDruingActivity.class);
                    break;
                case 1017:
                    UIHelper.startActivity((Activity) mContext, NoApplyActivity.class);
                    break;
            }
        }
    }

    /**
     * Sets the header title and hides saveFish and textBack. It runs after binding, so these
     * fields are non-null here.
     */
    private void initData() {
        textTitle.setText("发现");
        saveFish.setVisibility(View.GONE);
        textBack.setVisibility(View.GONE);
    }


    private void findRecommentAppData() {
        showLoading();
        SubscriberOnNextListener<List<MyFind>> subscriberOnNextListener = new SubscriberOnNextListener<List<MyFind>>() {
            @Override
            public void onNext(List<MyFind> myFinds) {
                hiddenLoading();
                if (myFinds != null) {
                    Login login = CacheManger.getInstance().getLoginInfo(mContext);
                    if (login != null) {
                        LogUtil.e(TAG, "----> find info = " + myFinds.toString());
                        for (MyFind find : myFinds) {
                            if (find.getFid() == 4) {
                                jump2Web(find);
                                break;
                            }
                        }
                    } else {
                        UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hiddenLoading();
            }
        };
        long userId = 0;
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login != null) {
            userId = login.getId();
        }
        dataManager.setMyFind(userId, new ProgressSubscriber<List<MyFind>>(subscriberOnNextListener, mContext));
    }

    private void jump2Web(MyFind myFind) {
        String url = myFind.getUrl();
        Login loginInfo = CacheManger.getInstance().getLoginInfo(mContext);
        if (url.contains("?")) {
            if (loginInfo == null) {
                UIHelper.startActivity((Activity) mContext, LoginForResultActivity.class);
                return;
            } else {
                url += loginInfo.getId();
            }
        }
        LogUtil.e(TAG, "position------->" + url);
        Intent intent = new Intent(mContext, HpAttitudeDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "推荐有礼");
        intent.putExtra("main_img", myFind.getImg());
        intent.putExtra("text", myFind.getSubtitle());
        startActivity(intent);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
