/*
 * Shows a city partner's name and gold coin earnings, three fragment tabs in a ViewPager, and a
 * title menu that opens web pages. onCreate binds the views and injects dataManager before
 * initData, because initData reads both. getGoldCoin loads the earnings asynchronously into
 * myCoin. cash() checks that value before it starts a withdrawal. A CashOutEvent posted on
 * EventBus triggers a reload, and the EventBus registration made in initData is released in
 * onDestroy.
 */
package com.velvotix.app.customer.find;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.CashOutEvent;
import com.velvotix.app.customer.find.cash.CashOutActivity;
import com.velvotix.app.customer.find.cash.CashRunningActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsFragment2;
import com.velvotix.app.customer.fragment.main.BillFragment;
import com.velvotix.app.customer.fragment.main.SignedFragment;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.GoldCoin;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.DeviceUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.TitleMenu.ActionItem;
import com.velvotix.app.customer.view.TitleMenu.TitlePopup;
import com.velvotix.app.customer.view.popup.MenuPopup;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityFriendActivity extends BaseMainActivity implements View.OnClickListener {
    private static final String TAG = CityFriendActivity.class.getSimpleName();

    @Bind(R.id.tv_back)
    ImageView tvBack;                //返回
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;

    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;       //右侧view

    @Bind(R.id.tv_city_friend_name)
    TextView tvCityFriendName;      ///合伙人名字

    @Bind(R.id.tv_income_money)
    TextView tvIncomeMoney;        //收益

    @Bind(R.id.tv_money)
    TextView tvMoney;              //金额；

    @Bind(R.id.tv_cash)
    TextView tvCash;               //现金

    @Bind(R.id.tv_cash_druing)
    TextView tvCashDruing;         //正在提现

    @Bind(R.id.rl_header_main)
    RelativeLayout rlHeaderMain;

    @Bind(R.id.tab)
    TabLayout mTab;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;

    @Inject
    DataManager dataManager;

    private TitlePopup titlePopup;
    private MenuPopup mMenuPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_friend);
        // The views must be bound before initData, which sets text and adapters on them.
        ButterKnife.bind(this);
        // Injection has to come before initData, because getGoldCoin inside it calls dataManager.
        ComponentHolder.getAppComponent().inject(this);

        initData();
        setListener();
        // The popup is built while onCreate runs, so it exists before the right title area can be
        // clicked.
        initPopWindow();
    }

    private void setListener() {
        rlBack.setOnClickListener(this);
        tvCash.setOnClickListener(this);
        tvCashDruing.setOnClickListener(this);
        rlTitleRight.setOnClickListener(this);
    }

    private void initData() {
        // EventBus rejects a second registration of the same object, so initData must run only
        // once for each activity instance.
        EventBus.getDefault().register(this);
        tvHeaderMidTxt.setText("城市合伙人");
        tvBack.setImageResource(R.drawable.img_arrow_left);//设置返回按钮图标
        rlTitleRight.setVisibility(View.VISIBLE);
        setUserInfo();
        getGoldCoin();
        // setupWithViewPager rebuilds the tabs from the adapter, so their labels come from
        // CityFriendAdapter.getPageTitle.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mViewPager.setAdapter(new CityFriendAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
    }

    private void setUserInfo() {
        // Reads the cached login. When the login or its nickname is null, the name view keeps the
        // text set in the layout.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            LogUtil.e(TAG, "-----> 合伙人id = " + login.toString());
            if (login.getNickname() != null) {
                tvCityFriendName.setText(login.getNickname());//设置名称
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in setListener reach this switch, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_cash:       //现金
                cash();
                break;
            case R.id.tv_cash_druing: //正在提现
                UIHelper.startActivity(this, CashRunningActivity.class);
                break;
            case R.id.rl_back:       //返回
                back();
                break;
            case R.id.rl_title_right://右边标题
                titlePopup.show(rlTitleRight);
                break;
        }
    }

    private void initPopWindow() {
        // Here -2 is the value of WRAP_CONTENT, so the popup sizes itself to its items.
        titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.setItemOnClickListener(onitemClick);
        // The order of addAction sets the positions 0, 1 and 2 that onitemClick switches on.
        // Reordering these calls changes which page each item opens.
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.hp_find_people),
                R.drawable.hp_find_people));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.hp_partner_rule),
                R.drawable.hp_partner_rule));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.help), R.drawable.help));

    }

    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);
        final PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        final RelativeLayout rlHpFindPeople = (RelativeLayout) view.findViewById(R.id.rl_hp_find_people);
        final RelativeLayout rlPartner = (RelativeLayout) view.findViewById(R.id.rl_hp_zc);
        final RelativeLayout rlHelp = (RelativeLayout) view.findViewById(R.id.rl_hp_help);
        rlHpFindPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                jump2Web(CommonCons.HP_FIND_POPLE_URL, "黑漂寻人");
            }
        });
        rlPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                jump2Web(CommonCons.PARTNER_URL, "合伙人政策");
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                jump2Web("http://m.app.example/manual", "帮助");
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置透明背景
        Drawable bgDrawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(bgDrawable);
        int[] windowPos = CommonUtil.calculatePopWindowPos(imgHeadRight, view);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        int dp10 = DeviceUtil.dp2px(this, 10);
        windowPos[0] = windowPos[0] - dp10;
        popupWindow.showAtLocation(imgHeadRight,
                Gravity.TOP | Gravity.START, windowPos[0],
                windowPos[1]);
    }

    /**
     * This field is initialized when the instance is constructed, before onCreate, so
     * initPopWindow never passes it as null.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:

                    jump2Web(CommonCons.HP_FIND_POPLE_URL, "黑漂寻人");
                    break;
                case 1:

                    jump2Web(CommonCons.PARTNER_URL, "合伙人政策");
                    break;
                case 2:

                    jump2Web("http://m.app.example/manual", "帮助");
                    break;
            }
        }
    };

    private void jump2Web(String url, String title) {
        // Sends the page address and header text to FindWebViewActivity under the keys url and
        // title.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        UIHelper.startActivity(CityFriendActivity.this, FindWebViewActivity.class, bundle);
    }

    /**
     * Stays null until the first successful getGoldCoin response, and is replaced on each later
     * response.
     */
    private GoldCoin myCoin;

    private void cash() {   //提现
        // While the earnings have not loaded, a tap does nothing. The zero balance check comes
        // first, so a zero balance shows its message even when withdrawStatus is 1. With 150 coins
        // and any other status, 150 is passed as the int money to CashOutActivity.
        if (myCoin != null) {
            if (myCoin.getEarningsGoldCoin() == 0) {
                UIHelper.ToastMessage(this, "当前余额不足");
            } else if (myCoin.getWithdrawStatus() == 1) {
                UIHelper.ToastMessage(this, "一个月只能提现一次");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("money", myCoin.getEarningsGoldCoin());
                UIHelper.startActivity(this, CashOutActivity.class, bundle);
            }
        }
    }

    private void getGoldCoin() {

        // Without a cached login no request is made, and myCoin keeps its previous value.
        Login loginInfo = CacheManger.getInstance().getLoginInfo(this);
        if (null != loginInfo) {
            SubscriberOnNextListener<GoldCoin> onNextListener = new SubscriberOnNextListener<GoldCoin>() {
                @Override
                public void onNext(GoldCoin coin) {
                    if (coin != null) {
                        LogUtil.e(TAG, "-----> coin = " + coin.toString());
                        myCoin = coin;
                        // For example, 150 earned coins shows the income label followed by 150 and
                        // the coin unit.
                        tvIncomeMoney.setText("收益：" + coin.getEarningsGoldCoin() + "漂币");
                    }
                }

                // Failures are ignored, so the previous myCoin and income text stay as they were.
                @Override
                public void onError(Throwable e) {

                }
            };
            dataManager.getGoldCoin(loginInfo.getId(), new ProgressSubscriber<>(onNextListener, this));
        }

    }

    /**
     * Maps page 0 to the coupon fragment, page 1 to the signed fragment and every other position
     * to the bill fragment. getCount comes from the title array, so its three entries must stay in
     * step with that mapping.
     */
    public class CityFriendAdapter extends FragmentPagerAdapter {

        private String[] mTab = new String[]{"特权", "签约", "账单"};

        public CityFriendAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each new instance is created once per page while the manager keeps it.
            return position == 0 ? SendCouponsFragment2.newInstance() : (position == 1 ? SignedFragment.newInstance() : BillFragment.newInstance());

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
     * Delivered on the main thread, so the reload and its text update start from the UI thread
     * after a withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castOutEvent(CashOutEvent event) {
        getGoldCoin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, EventBus would keep a reference to
        // the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
