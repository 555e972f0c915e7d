/*
 * Shows the detail list for one saved-fish entry. It reads a MySaveFish from the starting Intent
 * under "detailFish" and passes that entry's site id and user id, together with the list view,
 * pull-to-refresh frame and mDataManager, to a DetailFishPresenter. onCreate binds views, injects
 * mDataManager and sets the back button's listener. onResume does the data work: it builds a new
 * presenter and loads with SearchTypeEnum.NEW each time the screen comes to the front. The only
 * click the activity handles is the back button, which finishes the activity.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.bean.MySaveFish;
import com.velvotix.app.customer.user.presenter.DetailFishPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 我的存鱼明细
 */
public class MySaveFishListActivity extends BaseMainActivity implements View.OnClickListener{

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
    @Bind(R.id.my_save_fish_list_ListView)
    ListView mMySaveFishListListView;
    @Bind(R.id.my_save_fish_list_ptrFramelayout)
    PtrFrameLayout mMySaveFishListPtrFramelayout;

    @Inject DataManager mDataManager;

    private DetailFishPresenter detailFishPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_save_fish_list);
        ButterKnife.bind(this);
        // Injection in onCreate always happens before onResume, so mDataManager is already set
        // when initData builds the presenter.
        ComponentHolder.getAppComponent().inject(this);

        setListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        mTextTitle.setText("存鱼明细");
        mSaveContent.setVisibility(View.GONE);
        //获取上一个页面传递过来的键值对
        MySaveFish detailFish = (MySaveFish) getIntent().getSerializableExtra("detailFish");
        int siteId = detailFish.getSiteId();
        long userId = detailFish.getUserId();
        // A new presenter replaces the previous one on every resume, so the list setup and the
        // first-page load run again each time.
        detailFishPresenter = new DetailFishPresenter(this,mMySaveFishListListView,mMySaveFishListPtrFramelayout,mDataManager,siteId,userId);
        detailFishPresenter.initView();
        detailFishPresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only text_back is given this listener, so any other id passed in falls through the
        // switch and nothing happens.
        switch (v.getId()) {
            case R.id.text_back:
                this.finish();
                break;
        }
    }

}
