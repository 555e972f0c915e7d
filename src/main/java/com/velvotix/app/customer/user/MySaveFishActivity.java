/*
 * Shows the user's saved-fish screen, locked to portrait. onCreate inflates the layout, binds the
 * views, injects dataManager and then hands the empty-data layout, list view, pull-to-refresh
 * frame and dataManager to a MySaveFishPresenter that runs the list. The activity itself only sets
 * the title, hides save_content and makes the back button finish the screen. Each onResume asks
 * the presenter to load items with SearchTypeEnum.NEW, so the list reloads every time the screen
 * comes back into view.
 */
package com.velvotix.app.customer.user;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.presenter.MySaveFishPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 我的存鱼
 */
public class MySaveFishActivity extends BaseMainActivity {
    private static final String TAG = "MySaveFishActivity";

    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.my_save_fish_listView)
    ListView mMySaveFishListView;
    @Bind(R.id.my_save_fish_ptrFramelayout)
    PtrFrameLayout mMySaveFishPtrFramelayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Inject
    DataManager dataManager;
    private MySaveFishPresenter mySaveFishPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_save_fish);
        // Views must be bound and dataManager injected before initView runs, because initView
        // reads the bound views and passes dataManager to the presenter; changing this order would
        // give the presenter nulls.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initView();
    }

    private void initView() {
        mTextTitle.setText("我的存鱼");
        mSaveContent.setVisibility(View.GONE);
        mTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySaveFishActivity.this.finish();
            }
        });
        mySaveFishPresenter = new MySaveFishPresenter(this,rlNoData,mMySaveFishListView,mMySaveFishPtrFramelayout,dataManager);
        mySaveFishPresenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, and initView always sets mySaveFishPresenter, so the
        // presenter exists here, including on first display.
        mySaveFishPresenter.addItemInContainer(SearchTypeEnum.NEW);
    }
}
