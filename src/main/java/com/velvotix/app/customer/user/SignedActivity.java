/*
 * Screen for claiming fishing sites, listed per city chosen from a spinner of opened cities.
 * onCreate binds views and injects the DataManager. setData then builds a ClaimPresenter around
 * the list and pull-to-refresh layout and attaches the city adapter, setListener wires the back
 * control, and openCity loads the cities. The city request runs on an IO thread and fills the
 * adapter on the main thread. Choosing a city passes its region number to the presenter to load
 * sites. openCltyList is written both by that network callback and by the spinner listener.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.adapter.OpenCityAdapter;
import com.velvotix.app.customer.user.bean.OpenCity;
import com.velvotix.app.customer.user.presenter.ClaimPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedActivity extends BaseMainActivity implements View.OnClickListener {
    private static final String TAG = SignedActivity.class.getSimpleName();
    @Inject
    DataManager mDataManager;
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
    @Bind(R.id.signed_listView)
    LoadMoreListView mSignedListView;
    @Bind(R.id.signed_ptrFrameLayout)
    PtrFrameLayout mSignedPtrFrameLayout;
    @Bind(R.id.select_city)
    Spinner mSelectCity;

    private ClaimPresenter mClaimPresenter;            //钓场认领Presenter
    private OpenCityAdapter mOpenCityAdapter;          //开通城市适配器
    private List<OpenCity> openCltyList;               //开通城市列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_claim_fishsite);
        ButterKnife.bind(this);
        // Must precede setData, because the presenter is constructed with mDataManager.
        ComponentHolder.getAppComponent().inject(this);

        setData();
        setListener();
        // Runs last, because its result is written into mOpenCityAdapter, which setData creates.
        openCity();
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
    }

    private void setData() {
        //布局设置
        mTextTitle.setText("认领钓场");
        // The save area text is cleared on this screen.
        mSaveContent.setText("");

        //钓场数据设置
        mClaimPresenter = new ClaimPresenter(this, mSignedListView, mSignedPtrFrameLayout, mDataManager);
        // The presenter is handed the list view and pull-to-refresh layout here, so it can drive
        // them itself.
        mClaimPresenter.initView();

        mOpenCityAdapter = new OpenCityAdapter(this);
        mSelectCity.setAdapter(mOpenCityAdapter);
        mSelectCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-reads the list from the adapter on each selection, so it matches what the
                // spinner shows.
                openCltyList = mOpenCityAdapter.getDataList();
                if (position <= openCltyList.size()) {
                    OpenCity openCity = openCltyList.get(position);
                    int cityId = openCity.getRegionNum(); //开通城市id
                    // The selected city's region number is passed with the NEW search type to the
                    // presenter's load call.
                    mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, cityId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
        }
    }

    private void openCity() {
        // The request is made on an IO thread. Results are delivered on the main thread because
        // they update the adapter.
        mDataManager.setOpenCity()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<OpenCity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<List<OpenCity>> listHttpResult) {
                        // Only status 0 is used; any other status leaves the spinner's adapter as
                        // it was.
                        if (listHttpResult.getStatus() == 0) {
                            openCltyList = listHttpResult.getBody();
                            mOpenCityAdapter.addOrReplaceData(openCltyList, SearchTypeEnum.NEW);
                            // Tells the spinner to redraw with the new city list.
                            mOpenCityAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
