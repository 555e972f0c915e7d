/*
 * Shows the user's bills in a pull-to-refresh list with three filter buttons above it, and hands
 * all loading to a BillPresenter. onCreateView binds the views, injects dataManager, builds the
 * presenter and asks it for the first page. After that, taps and EventBus events only call
 * LoadMoreBill with a different third argument: 1 for the whole bill, 2 with a fish site id from a
 * SiteItemOnClickEvent, and 3 for other. The whole, middle and other flags remember which button
 * is drawn highlighted. Registration on EventBus in initData is paired with unregistration in
 * onDestroyView.
 */
package com.velvotix.app.customer.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.SiteItemOnClickEvent;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.FishNameActivity;
import com.velvotix.app.customer.user.presenter.BillPresenter;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.view.TitleMenu.TitleFishNamePopup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单
 */
public class BillFragment extends BaseMainFragment implements View.OnClickListener {

    private final static String TAG = BillFragment.class.getSimpleName();

    /**
     * Set by ComponentHolder's component in onCreateView; it must be set before initData, which
     * passes it to the presenter.
     */
    @Inject
    DataManager dataManager;

    // 您的账单
    @Bind(R.id.whole_bill)
    TextView mWholeBill;
    // 钓场账单
    @Bind(R.id.fishsite_bill)
    TextView mFishsiteBill;
    //其他
    @Bind(R.id.other_bill)
    TextView mOtherBill;
    // 账单listview
    @Bind(R.id.bill_listView)
    LoadMoreListView mBillListView;
    // 账单ptrFrameLayout
    @Bind(R.id.bill_ptrFrameLayout)
    PtrFrameLayout mBillPtrFrameLayout;

    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;

    /**
     * Created in initData. onClick and onSiteItemOnClickEvent use it without a null check, so they
     * rely on onCreateView having already run.
     */
    private BillPresenter mBillPresenter;

    private TitleFishNamePopup mTitleFishNamePopup;

    public static BillFragment newInstance() {
        BillFragment fragment = new BillFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, null);
        // Binding comes first so the view fields are set. Injection comes before initData so
        // dataManager is not null when the presenter is built.
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Registered here so SiteItemOnClickEvent posts on the default bus reach
        // onSiteItemOnClickEvent until onDestroyView unregisters it. Registering again without
        // that unregister would make EventBus throw.
        EventBus.getDefault().register(this);

        mBillPresenter = new BillPresenter(getContext(), mBillListView, mBillPtrFrameLayout, dataManager);
        mBillPresenter.initView();
        // Initial load uses third argument 1, the same call the whole-bill button makes, so the
        // screen opens with that list.
        mBillPresenter.LoadMoreBill(SearchTypeEnum.NEW, 0, 1);
        // Removes any saved "position" entry through SPUtils. The whole and other buttons do the
        // same removal when they become highlighted.
        SPUtils.remove(getContext(), "position");
    }

    private void setListener() {
        mFishsiteBill.setOnClickListener(this);
        mWholeBill.setOnClickListener(this);
        mOtherBill.setOnClickListener(this);
    }

    /**
     * item被点击了
     *
     * @param siteItemOnClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteItemOnClickEvent(SiteItemOnClickEvent siteItemOnClickEvent) {
        // A null event is ignored. Otherwise the presenter reloads with third argument 2, with the
        // event's fish site id in place of 0.
        if (siteItemOnClickEvent != null) {

            mBillPresenter.LoadMoreBill(SearchTypeEnum.NEW, siteItemOnClickEvent.getFishSiteId(), 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through BillFragment$$ViewBinder.unbind, and
        // unregistering stops further events from reaching a fragment that has no views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * At most one of these three is true. Tapping an unhighlighted button sets its flag and clears
     * the other two, while tapping a highlighted one only clears its own.
     */
    private boolean whole = false;
    private boolean middle = false;
    private boolean other = false;

    @Override
    public void onClick(View v) {
        // Each button toggles. For example, with whole true, tapping whole paints it white and
        // sets whole false, yet still reloads with argument 1. Tapping other next paints other
        // blue and whole and fishsite white, sets other true and the rest false, and reloads with
        // argument 3.
        switch (v.getId()) {
            case R.id.whole_bill:
                if (!whole) {
                    SPUtils.remove(getContext(), "position");
                    mWholeBill.setBackgroundResource(R.drawable.shape_blue);
                    mWholeBill.setTextColor(getContext().getResources().getColor(R.color.white));
                    whole = true;

                    mFishsiteBill.setBackgroundResource(R.drawable.shape_white);
                    mFishsiteBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    middle = false;

                    mOtherBill.setBackgroundResource(R.drawable.shape_white);
                    mOtherBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    other = false;
                } else {
                    mWholeBill.setBackgroundResource(R.drawable.shape_white);
                    mWholeBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    whole = false;
                }
                mBillPresenter.LoadMoreBill(SearchTypeEnum.NEW, 0, 1);
                break;
            case R.id.fishsite_bill:
                if (!middle) {
                    mFishsiteBill.setBackgroundResource(R.drawable.shape_blue);
                    mFishsiteBill.setTextColor(getContext().getResources().getColor(R.color.white));
                    middle = true;

                    mOtherBill.setBackgroundResource(R.drawable.shape_white);
                    mOtherBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    other = false;

                    mWholeBill.setBackgroundResource(R.drawable.shape_white);
                    mWholeBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    whole = false;
                } else {
                    mFishsiteBill.setBackgroundResource(R.drawable.shape_white);
                    mFishsiteBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    middle = false;
                }

                // The fish site button loads nothing itself; it only updates the highlighting and
                // opens FishNameActivity.
                Intent intent = new Intent(getActivity(), FishNameActivity.class);
                startActivity(intent);
                break;

            case R.id.other_bill:
                if (!other) {
                    SPUtils.remove(getContext(), "position");
                    mOtherBill.setBackgroundResource(R.drawable.shape_blue);
                    mOtherBill.setTextColor(getContext().getResources().getColor(R.color.white));
                    other = true;

                    mFishsiteBill.setBackgroundResource(R.drawable.shape_white);
                    mFishsiteBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    middle = false;

                    mWholeBill.setBackgroundResource(R.drawable.shape_white);
                    mWholeBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    whole = false;

                } else {
                    mOtherBill.setBackgroundResource(R.drawable.shape_white);
                    mOtherBill.setTextColor(getContext().getResources().getColor(R.color.text_color_gray_333333));
                    other = false;
                }
                mBillPresenter.LoadMoreBill(SearchTypeEnum.NEW, 0, 3);
                break;
            default:
                break;
        }
    }
}
