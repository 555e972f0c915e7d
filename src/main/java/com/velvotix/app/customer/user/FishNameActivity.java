/*
 * Shows a fish-name list through BillFishNamePresenter, which is given this activity, the bound
 * list and the injected DataManager. A status value carries over between visits: onCreate reads it
 * through SPUtils under the key position and passes it to the presenter, and onPause writes the
 * presenter's current status back. Any touch that reaches the activity closes it.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.presenter.BillFishNamePresenter;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;

import javax.inject.Inject;

public class FishNameActivity extends BaseMainActivity {

    private static final String TAG = FishNameActivity.class.getSimpleName();
    private BillFishNamePresenter mBillFishNamePresenter;

    @Bind(R.id.fishname_listview)
    LoadMoreListView mFishnameListview;
    private int position;
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishname);
        // Injection and binding must both come before initData, since the presenter is built with
        // dataManager and mFishnameListview.
        ComponentHolder.getAppComponent().inject(this);
        ButterKnife.bind(this);
        // -1 is returned when nothing has been stored under the key yet, as on a first visit.
        position = (int) SPUtils.get(this, "position", -1);
        LogUtil.e(TAG,"fishnameactivity position-------->"+position);
        initData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    private void initData() {
        mBillFishNamePresenter = new BillFishNamePresenter(this,mFishnameListview,dataManager);
        mBillFishNamePresenter.setStatus(position);
        mBillFishNamePresenter.initView();
        mBillFishNamePresenter.LoadMoreFishName(SearchTypeEnum.NEW);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e(TAG,"onStop()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG,"onPause()");
        // Saved on every pause so that the next onCreate restores the same status.
        SPUtils.put(this, "position", mBillFishNamePresenter.getStatus());
    }

}
