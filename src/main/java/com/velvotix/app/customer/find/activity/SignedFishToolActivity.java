/*
 * Shows a screen that lists fish-tool sites for one chosen open city, using a load-more list
 * inside a pull-to-refresh frame that ClaimFishToolPresenter drives. onCreate binds the views,
 * injects DataManager, builds the presenter and the city adapter, and only then requests the open
 * cities, because the response handler uses both. When the cities arrive, the first one's name is
 * shown and its region number is loaded. Picking a city, in either the Spinner or a popup list
 * that shares the same adapter, reloads the presenter with SearchTypeEnum.NEW for that region.
 * openCltyList is shared state, rewritten by the response and re-read from the adapter on each
 * selection.
 */
package com.velvotix.app.customer.find.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.velvotix.app.customer.find.presenter.ClaimFishToolPresenter;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.adapter.OpenCityAdapter;
import com.velvotix.app.customer.user.bean.OpenCity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.DeviceUtil;
import com.velvotix.app.customer.utils.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 认领钓具店
 */
public class SignedFishToolActivity extends BaseMainActivity implements View.OnClickListener {

    /**
     * Log tag, used when showing the city popup.
     */
    private final static String TAG = SignedFishToolActivity.class.getSimpleName();

    /**
     * Filled in by the inject call in onCreate and null before it. The presenter and openCity both
     * depend on it.
     */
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
    @Bind(R.id.city_name)
    TextView mCityName;
    @Bind(R.id.select_city)
    Spinner mSelectCity;

    private ClaimFishToolPresenter mClaimPresenter;
    private OpenCityAdapter mOpenCityAdapter;
    /**
     * Holds the latest city list. It is replaced by the network response and re-read from the
     * adapter on every selection.
     */
    private List<OpenCity> openCltyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_claim_fishtool);
        ButterKnife.bind(this);
        // Injection has to come before setData, because the presenter constructor takes
        // mDataManager.
        ComponentHolder.getAppComponent().inject(this);
        setData();
        setListener();
        // Runs last, because its callback updates mCityName and uses mClaimPresenter and
        // mOpenCityAdapter.
        openCity();
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
        mCityName.setOnClickListener(this);
    }

    private void setData() {
        mTextTitle.setText("认领钓具店");
        mSaveContent.setText("");
        // The presenter takes the bound list view and pull-to-refresh frame and loads its data
        // into them.
        mClaimPresenter = new ClaimFishToolPresenter(this, mSignedListView, mSignedPtrFrameLayout, mDataManager);
        mClaimPresenter.initView();
        mOpenCityAdapter = new OpenCityAdapter(this);
        mSelectCity.setAdapter(mOpenCityAdapter);
        mSelectCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                openCltyList = mOpenCityAdapter.getDataList();
                // A position at or beyond the adapter's list size does nothing. For example,
                // position 3 with three cities loaded is ignored.
                if (position < openCltyList.size()) {
                    OpenCity openCity = openCltyList.get(position);
                    int cityId = openCity.getRegionNum();
                    // Loads with SearchTypeEnum.NEW, passing the chosen region number as the city
                    // id.
                    mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW,cityId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the city name are registered with this listener in setListener.
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
            case R.id.city_name:
                showPopupWindow();
                break;
        }
    }
    private void openCity() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext can update views directly.
        mDataManager.setOpenFishToolCity()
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
                        // Only status 0 updates the screen. Any other status leaves the label and
                        // lists as they were.
                        if (listHttpResult.getStatus() == 0) {
                            openCltyList = listHttpResult.getBody();
                            // With at least one city, the first city becomes the shown and loaded
                            // one. An empty list still goes to the adapter below.
                            if (openCltyList.size() > 0) {
                                mCityName.setText(openCltyList.get(0).getRegionName());
                                mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, openCltyList.get(0).getRegionNum());
                            }
                            // Refreshing the shared adapter updates both the Spinner and any popup
                            // list built from it.
                            mOpenCityAdapter.addOrReplaceData(openCltyList, SearchTypeEnum.NEW);
                            mOpenCityAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    private void showPopupWindow() {
        // The popup's list reuses mOpenCityAdapter, so it shows the same cities as the Spinner.
        // The fourth constructor argument makes the popup focusable.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_open_city, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LoadMoreListView mListView = (LoadMoreListView) contentView.findViewById(R.id.listView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCltyList = mOpenCityAdapter.getDataList();
                // Uses the same bounds check as the Spinner. It also updates the label and closes
                // the popup, but only for a valid position.
                if (position < openCltyList.size()) {
                    OpenCity openCity = openCltyList.get(position);
                    int cityId = openCity.getRegionNum();
                    mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, cityId);
                    mCityName.setText(openCity.getRegionName());
                    popupWindow.dismiss();
                }
            }
        });
        mListView.setAdapter(mOpenCityAdapter);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so that touches outside the
        // popup can dismiss it. ColorDrawable(0) is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int windowPos[] = CommonUtil.calculatePopWindowPos(mCityName, contentView);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        // If dp2px returns 20, a calculated x of 300 becomes 280 before the popup is shown.
        int xOff = DeviceUtil.dp2px(this, 10);// 可以自己调整偏移
        windowPos[0] -= xOff;
        // With TOP | RIGHT gravity, the offsets are measured from the window's top-right corner.
        popupWindow.showAtLocation(mCityName, Gravity.TOP | Gravity.RIGHT, windowPos[0], windowPos[1]);
    }
}
