/*
 * Hosts a pull-to-refresh list run by SignedPresenter, below three links that open other screens.
 * onCreateView binds the views, injects mDataManager and wires the clicks. onResume then gives the
 * bound list, the frame and the DataManager to a new presenter, which sets up the list and loads
 * with SearchTypeEnum.NEW. The fragment handles all three clicks in its single onClick.
 */
package com.velvotix.app.customer.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.SignedActivity;
import com.velvotix.app.customer.user.presenter.SignedPresenter;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class SignedFragment extends BaseMainFragment implements View.OnClickListener {

    private static final String TAG = SignedFragment.class.getSimpleName();
    @Bind(R.id.claim_fish)
    TextView mClaimFish;
    @Bind(R.id.refer_fish)
    TextView mReferFish;
    @Bind(R.id.help)
    TextView mHelp;
    @Bind(R.id.signed_listView)
    LoadMoreListView mSignedListView;
    @Bind(R.id.signed_ptrFrameLayout)
    PtrFrameLayout mSignedPtrFrameLayout;

    @Inject
    DataManager mDataManager;

    /**
     * Creates the fragment with no arguments.
     */
    public static SignedFragment newInstance() {
        return new SignedFragment();
    }

    /**
     * Replaced on every onResume; the previous presenter is dropped.
     */
    private SignedPresenter mSignedPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signed, null);
        ButterKnife.bind(this, view);
        // Injection must finish here because onResume passes mDataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        setListener();
        // 数据在 onResume() 中加载
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the screens opened in onClick. Each return
        // builds a new presenter and loads the list again with NEW.
        initData();
        LogUtil.e(TAG, "签约fragment onResume()生命周期-----------");
    }

    private void initData() {
        /**
         *  初始化 presenter
         */
        mSignedPresenter = new SignedPresenter(getContext(), mSignedListView, mSignedPtrFrameLayout, mDataManager);
        mSignedPresenter.initView();
        mSignedPresenter.LoadMoreSigned(SearchTypeEnum.NEW);
    }

    /**
     * All three links share this fragment as their listener, and onClick tells them apart by id.
     */
    private void setListener() {
        mClaimFish.setOnClickListener(this);
        mReferFish.setOnClickListener(this);
        mHelp.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // Ids other than the three links fall through with no action. The help link opens
        // FindWebViewActivity with a title extra and a url extra.
        switch (v.getId()) {
            case R.id.claim_fish:
                //认领鱼塘
                UIHelper.startActivity(getActivity(), SignedActivity.class);
                break;

            case R.id.refer_fish:
                //推荐鱼塘
                UIHelper.startActivity(getActivity(), AddSiteActivity.class);
                break;
            case R.id.help:
                //帮助
                Intent intent = new Intent(getActivity(), FindWebViewActivity.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("url", "http://m.company.example/manual");
                startActivity(intent);
                break;
        }

    }
}
