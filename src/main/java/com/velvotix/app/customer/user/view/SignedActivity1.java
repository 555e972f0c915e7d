/*
 * Shows a list that ClaimPresenter loads for a chosen city, where the city choices come from a
 * server request. onCreate binds the views, injects mDataManager, builds the presenter over the
 * list view and the pull-to-refresh layout, and then fetches the open cities. When the cities
 * arrive, the first one is shown in mCityName and its list is loaded. Picking a city later, either
 * from the mSelectCity spinner or from the popup opened by tapping mCityName, asks the presenter
 * to load again with SearchTypeEnum.NEW. The spinner and the popup share one OpenCityAdapter, so a
 * position in either one maps to the same entry of its data list.
 */
package com.velvotix.app.customer.user.view;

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
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.adapter.OpenCityAdapter;
import com.velvotix.app.customer.user.bean.OpenCity;
import com.velvotix.app.customer.user.presenter.ClaimPresenter;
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
 * 描述：认领钓场中
 *
 */
public class SignedActivity1 extends BaseMainActivity implements View.OnClickListener {
    private static final String TAG = SignedActivity1.class.getSimpleName();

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
    @Inject
    DataManager mDataManager;

    /**
     * Created once in setData. Every city choice, including the first one from openCity, goes
     * through its LoadMoreFishSite.
     */
    private ClaimPresenter mClaimPresenter;
    private OpenCityAdapter mOpenCityAdapter;
    /**
     * Holds the city list that was last seen. openCity sets it from the response, and both
     * selection handlers read it again from the adapter, so they index into the list the adapter
     * currently holds.
     */
    private List<OpenCity> openCltyList;
    @Bind(R.id.city_name)
    TextView mCityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_fishsite);
        // The order matters. The views must be bound before setData uses them, mDataManager must
        // be injected before setData passes it to the presenter, and the presenter and adapter
        // must exist before openCity's response calls them.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        setData();
        setListener();
        openCity();

    }

    /***
     * 方法描述：设置点击监听器
     */
    private void setListener() {
        mTextBack.setOnClickListener(this);
        mCityName.setOnClickListener(this);
    }

    /***
     * 方法描述：设置填充数据
     */
    private void setData() {
        mTextTitle.setText("认领钓场");
        mSaveContent.setText("");

        mClaimPresenter = new ClaimPresenter(this, mSignedListView, mSignedPtrFrameLayout, mDataManager);
        mClaimPresenter.initView();

        mOpenCityAdapter = new OpenCityAdapter(this);
        mSelectCity.setAdapter(mOpenCityAdapter);
        mSelectCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                openCltyList = mOpenCityAdapter.getDataList();
                // The position is checked against the adapter's current list size before indexing.
                // A selection with an out-of-range position loads nothing.
                if (position < openCltyList.size()) {
                    OpenCity openCity = openCltyList.get(position);
                    int cityId = openCity.getRegionNum();
                    mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, cityId);//加载渔场钓点
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /***
     * 方法描述：点击监听器方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
            case R.id.city_name:    //显示入口城市选项
                showPopupWindow();
                break;
        }
    }

    /**
     * 方法描述：获取可以入驻的城市
     */
    private void openCity() {
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // which the label and adapter updates in onNext need. onError and onCompleted do nothing,
        // so a failed request leaves the label and the list as they were.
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
                        // Only status 0 is acted on, and any other status changes nothing. With a
                        // non-empty body, the first city becomes the label and its list is loaded
                        // at once. With an empty body nothing is loaded, but the adapter still
                        // receives the empty list.
                        if (listHttpResult.getStatus() == 0) {
                            openCltyList = listHttpResult.getBody();
                            if (openCltyList.size() > 0) {
                                mCityName.setText(openCltyList.get(0).getRegionName());
                                mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, openCltyList.get(0).getRegionNum());
                            }
                            // Handing the list to the adapter and then calling
                            // notifyDataSetChanged makes the spinner redraw, along with any popup
                            // list bound to the same adapter.
                            mOpenCityAdapter.addOrReplaceData(openCltyList, SearchTypeEnum.NEW);
                            mOpenCityAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 方法描述：显示入口城市选项
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_open_city, null);

        // The last argument makes the popup focusable, so it takes input while it is shown.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        LoadMoreListView loadMoreListView = (LoadMoreListView) contentView.findViewById(R.id.listView);
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCltyList = mOpenCityAdapter.getDataList();
                // This is the same bounds check as in the spinner listener. A valid pick loads
                // that city, updates the label and closes the popup. An out-of-range position
                // leaves the popup open.
                if (position < openCltyList.size()) {
                    OpenCity openCity = openCltyList.get(position);
                    int cityId = openCity.getRegionNum();
                    mClaimPresenter.LoadMoreFishSite(SearchTypeEnum.NEW, cityId);//加载渔场钓点
                    mCityName.setText(openCity.getRegionName());
                    popupWindow.dismiss();
                }
            }
        });

        // Reuses the activity's adapter, so the popup lists exactly the cities the spinner holds.
        loadMoreListView.setAdapter(mOpenCityAdapter);
        // 设置好参数之后再show

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable together with setOutsideTouchable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        int windowPos[] = CommonUtil.calculatePopWindowPos(mCityName, contentView);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        int xOff = DeviceUtil.dp2px(this, 10.0F);// 可以自己调整偏移
        // windowPos is read as x at index 0 and y at index 1, both anchored on mCityName. With
        // TOP|RIGHT gravity the x offset counts from the right edge, so subtracting xOff moves the
        // popup toward that edge. For example, an x of 300 minus an xOff of 30 gives 270.
        windowPos[0] -= xOff;
        popupWindow.showAtLocation(mCityName, Gravity.TOP | Gravity.RIGHT, windowPos[0], windowPos[1]);
    }
}
