/*
 * Shows the signed-in user's accounts in a pull-to-refresh list and lets the user bind a WEIXIN
 * account from a title-bar popup. onCreate binds the views and injects dataManager, then initData
 * builds the adapter and AccountPresenter and requests the first load. The presenter answers
 * through the IAccountView callbacks, which refill the adapter and switch between the list and the
 * empty view. When the screen is opened with cash_out equal to 1, tapping a row returns that
 * account to the caller and closes. Binding runs an OAuth request, takes the returned openid and
 * sends it with the user id through the presenter.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.velvotix.app.customer.view.TitleMenu.ActionItem;
import com.velvotix.app.customer.view.TitleMenu.TitlePopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用户的账号信息
 */
public class BankActivity extends BaseMainActivity implements IAccountView {
    private static final String TAG = "BankActivity";
    /**
     * Filled by ButterKnife.bind in onCreate; these fields are package-private because the binder
     * assigns them directly.
     */
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;

    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.listview_account)
    ListView listviewAccount;
    @Bind(R.id.ptr_frame_account)
    PtrFrameLayout ptrFrameAccount;
    /**
     * Popup menu created in initPopWindow; its only action, at position 0, starts the WEIXIN
     * binding.
     */
    private TitlePopup titlePopup;
    private AccountAdapter2 adapter;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Created in initData after dataManager is injected; every list load and the bind request go
     * through it.
     */
    private AccountPresenter accountHelp;
    /**
     * Set only when binding starts, so onActivityResult forwards results only after bindWx has
     * run.
     */
    private UMShareAPI mShareAPI;

    /**
     * Assigned by the injector in onCreate before initData hands it to the presenter.
     */
    @Inject
    DataManager dataManager;

    /**
     * Read from the cash_out extra in initData, where a missing extra gives 0; any value other
     * than 1 makes row taps do nothing.
     */
    private int cashOut; //1.说明是从转账界面, 0. 从我的进入//如果是从转账界面，需要进行数据的回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // Views must be bound and dataManager injected before initData, which uses both, and
        // initPopWindow must run before the title click in setListener can show the popup.
        ButterKnife.bind(this);
        //注入依赖
        ComponentHolder.getAppComponent().inject(this);
        initData();
        initPopWindow();
        setListener();
    }

    /**
     * 初始化数据信息
     */
    private void initData() {
        Intent intent = getIntent();
        cashOut = intent.getIntExtra("cash_out", 0);

        tvHeaderMidTxt.setText("账号信息");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.VISIBLE);
        // The refresh handler set up here uses accountHelp, which is assigned a few lines below;
        // that works because the handler only runs on a later pull.
        initUItraPTR();
        adapter = new AccountAdapter2(this);
        listviewAccount.setAdapter(adapter);
        accountHelp = new AccountPresenter(this, this, dataManager);
        listviewAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //请求拿到实体数据
                List<AcountList> dataList = adapter.getDataList();
                // Ignores positions beyond the data list and any tap when the screen was not
                // opened for picking; with 3 accounts and cashOut 1, position 2 returns the third
                // account.
                if (position < dataList.size() && cashOut == 1) {
                    Intent data = new Intent();
                    Bundle bd = new Bundle();
                    // The account is stored as a Serializable, so the caller reads it back under
                    // the key account_info.
                    bd.putSerializable("account_info", dataList.get(position));
                    data.putExtras(bd);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        // Initial load; the result arrives later through notifyAcountListChange.
        accountHelp.findAcountList(SearchTypeEnum.NEW);
    }

    /**
     * 添加监听事件
     */
    private void setListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankActivity.this.back();
            }
        });
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup to the layout_bar view.
                titlePopup.show(findViewById(R.id.layout_bar));
            }
        });
    }


    /**
     * 填充popwindow
     */
    private void initPopWindow() {
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加弹窗的点击选项
        titlePopup.setItemOnClickListener(onitemClick);
        // Only one entry is added, so it sits at position 0 in the click listener below.
        titlePopup.addAction(new ActionItem(this, R.string.account_menu_wx, 0));
    }

    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Only position 0 is handled; any other position does nothing.
            switch (position) {
                case 0:
                    bindWx();
                    break;
            }
        }
    };

    /**
     * 绑定微信
     */
    private void bindWx() {
        Log.e("Tag", "------> wechatlogin");
        // Kept in a field so onActivityResult can forward the authorization result.
        mShareAPI = UMShareAPI.get(this);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // Starts authorization; the outcome comes back later through umAuthListener.
        mShareAPI.doOauthVerify(BankActivity.this, platform, umAuthListener);
    }


    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e(TAG, "------> openid = " + data.get("openid"));
            String openid = data.get("openid");
            // An empty or missing openid ends the flow without any message to the user.
            if (!StringUtil.isNull(openid)) {
                bindWx(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(BankActivity.this, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(BankActivity.this, "取消授权");
        }
    };

    /**
     * Builds the bind request from the cached login id, the openid as the account number and the
     * PLATFORM value 1; without cached login info it only shows a toast and sends nothing.
     */
    private void bindWx(String openid) {
        Map<String, String> params = new HashMap<>();
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(BankActivity.this,"登录信息缺失,请重新登录");
        } else {
            // Appending an empty string turns the id into its string form.
            params.put(ReqParamsCons.U_ID, login.getId() + "");
            params.put(ReqParamsCons.BIND_ACCOUNT_NUM, openid);
            params.put(ReqParamsCons.PLATFORM, "1");
            //调用接口绑定微信
            accountHelp.bindAccout(params);
        }
    }

    /**
     * PTR 效果的模仿ListView的下来效果
     */
    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listviewAccount == null ? "null":"listview"));
        // header
        MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the frame's width and
        // takes its own height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this,
                10));
        header.setPtrFrameLayout(ptrFrameAccount);

        // content
        //设置content能否左右移动，只能在上下区域移动
        ptrFrameAccount.disableWhenHorizontalMove(true);
        // The loading state stays visible for at least 1000 ms, and the header takes 1500 ms to
        // close.
        ptrFrameAccount.setLoadingMinTime(1000);
        ptrFrameAccount.setDurationToCloseHeader(1500);
        ptrFrameAccount.setHeaderView(header);
        // Registering the header as a UI handler lets it animate as the pull progresses.
        ptrFrameAccount.addPtrUIHandler(header); // 下拉刷新时候的style

        ptrFrameAccount.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // A refresh is allowed only when the content is scrolled to its top, so a pull in
                // the middle of the list scrolls it instead.
                return !PtrDefaultHandler.canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //请求刷新数据
                accountHelp.findAcountList(SearchTypeEnum.NEW);
                // refreshComplete runs on a fixed 2000 ms timer that does not depend on when the
                // presenter answers, so the header may close before or after the data arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    /**
     * 拿到账号列表属性
     *
     * @param data
     * @param searchType
     */
    @Override
    public void notifyAcountListChange(List<AcountList> data, SearchTypeEnum searchType) {
        // searchType is passed on so the adapter can choose between adding and replacing; every
        // request in this class uses NEW.
        adapter.addOrReplaceData(data, searchType);
        adapter.notifyDataSetChanged();
        hasData();
    }


    /**
     * Shows the list frame when ValidateUtil.isNull is false for the adapter's data; otherwise it
     * hides the frame and shows rlNoData. Nothing changes if ptrFrameAccount is null.
     */
    public void hasData() {
        if (ptrFrameAccount != null) {
            List<AcountList> dataList = adapter.getDataList();
            if (!ValidateUtil.isNull(dataList)) {
                ptrFrameAccount.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            } else {
                ptrFrameAccount.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void notifyAddAcountDataChange() {
        // After an account is added, the whole list is reloaded with NEW.
        accountHelp.findAcountList(SearchTypeEnum.NEW);
    }

    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(BankActivity.this, error);
    }



    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(BankActivity.this, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(BankActivity.this, "登录失败,请重试");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the share API so the authorization started in bindWx can
        // finish; this is skipped if binding never started.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }
}
