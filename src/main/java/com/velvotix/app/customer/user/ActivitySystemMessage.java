/*
 * Shows the system message list and reacts to a push notification that opened the screen. onCreate
 * binds the views and injects dataManager through the app component. It then builds a
 * SystemMessagePresenter over the list, refresh frame and empty panel, loads the newest page,
 * wires the back row and reads the push extras. handlePushInfo parses the JSON in the push extra:
 * type 4 opens a dialog with the site name and reward, and any other type asks the presenter to
 * load again.
 */
package com.velvotix.app.customer.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.presenter.SystemMessagePresenter;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/** 系统消息
 */
public class ActivitySystemMessage extends BaseMainActivity implements View.OnClickListener {

    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.system_listView)
    ListView mSystemListView;
    @Bind(R.id.system_ptrFrameLayout)
    PtrFrameLayout mSystemPtrFrameLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Filled by the inject call in onCreate, which must run before initData because initData
     * passes this field to the presenter.
     */
    @Inject
    DataManager dataManager;
    /**
     * Created in initData and used again by handlePushInfo for pushes that are not type 4.
     */
    private SystemMessagePresenter mSystemMessagePresenter;


    /**
     * Keys read from the push JSON: type selects the handling, and the other two fill the tip
     * dialog.
     */
    public static final String EXTRA_TYPE = "type";

    public static final String EXTRA_SITE_NAME = "siteName";
    public static final String EXTRA_REWARD = "reward";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();

        // Runs last so the presenter already exists when a push asks for a reload.
        handlePushInfo();
    }

    private void initData() {

        mTextTitle.setText("系统消息");
        mSaveContent.setVisibility(View.GONE);

        mSystemMessagePresenter = new SystemMessagePresenter(this, rlNoData, mSystemPtrFrameLayout, mSystemListView,dataManager);
        mSystemMessagePresenter.initView();

        // Starts the first load with SearchTypeEnum.NEW, the same request a push of another type
        // repeats.
        mSystemMessagePresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    private void handlePushInfo() {
        Intent intent = null;

        try {
            intent = getIntent();
            if (intent == null)
            {
                return;
            }

            Bundle bundle = getIntent().getExtras();
            if (bundle == null)
            {
                return;
            }

            // The push payload arrives as a JSON string under JPush's extra key; a value that
            // StringUtil.isNull rejects ends handling with nothing shown.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.d(extra);

            if (StringUtil.isNull(extra))
            {
                return;
            }

            // Text that is not a JSON object throws JSONException here, and the catch ends
            // handling silently.
            JSONObject jsonObject = new JSONObject(extra);

            if (jsonObject == null || jsonObject.length() == 0) {
                return;
            }

            // getInt throws JSONException when type is missing or not a number; only JSONException
            // is caught, so other exceptions from this block propagate.
            int type = jsonObject.getInt(EXTRA_TYPE);

            LogUtil.d( type);

            // Type 4 is a site tip with a reward; any other type refreshes the message list
            if (type == 4) {
                // getString throws when either key is missing, which also skips the dialog.
                String siteName = jsonObject.getString(EXTRA_SITE_NAME);
                String reward = jsonObject.getString(EXTRA_REWARD);

                showNotifyTips(siteName, reward);
            } else if (mSystemMessagePresenter != null) {
                mSystemMessagePresenter.addItemInContainer(SearchTypeEnum.NEW);
            }
            } catch (JSONException e) {
            e.printStackTrace();
            }
    }


    private void showNotifyTips(String siteName, String reward) {
        // Builds an empty AlertDialog and swaps in dialog_cq_tips after show(), because the dialog
        // installs its own layout when first shown and would otherwise replace the custom content.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();

        // Tapping outside the dialog, or tapping the confirm row, closes it.
        dlg.setCanceledOnTouchOutside(true);

        dlg.show();
        Window window = dlg.getWindow();
        // Clearing ALT_FOCUSABLE_IM and forcing the soft input hidden keeps the keyboard from
        // appearing over the tip.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_cq_tips);
        // Replaces the window's default background with an empty ColorDrawable so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
        TextView tvSiteName = (TextView) window.findViewById(R.id.tv_site_name);
        TextView tvReWard = (TextView) window.findViewById(R.id.tv_reward);
        LinearLayout llReWard = (LinearLayout) window.findViewById(R.id.ll_reward);

        // reward should be an integer string; a value that is not one hides the reward row.
        // "0" or a negative value hides the reward row; "5" shows it.
        int rewardInt;
        try {
            rewardInt=Integer.valueOf(reward);
        } catch (NumberFormatException e) {
            rewardInt=0;
        }
        if (rewardInt<=0){
            llReWard.setVisibility(View.GONE);
        }else {
            llReWard.setVisibility(View.VISIBLE);
        }

        tvSiteName.setText(siteName);
        // The raw reward string is set even when its row is hidden, so a value like abc still
        // lands in the hidden text view.
        tvReWard.setText(reward);
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog and is the confirm row's only action.
                dlg.cancel();
            }
        });
    }

    private void setListener() {
        // Only the back row gets a listener, so onClick needs just the text_back case.
        mTextBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
        }
    }
}
