/*
 * Shows the discovery list: a MyFindPresenter fills a pull-to-refresh ListView, and tapping an
 * item opens the item's URL in FindWebViewActivity. Items whose URL contains "?" need the
 * logged-in user's id appended. For those, jump2Web first checks the cached login; when there is
 * none, it starts LoginForResultActivity and onActivityResult retries the same position after a
 * successful login. currClickPos carries the tapped position across that round trip. The list is
 * reloaded each time the fragment is shown again.
 */
package com.velvotix.app.customer.fragment.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.user.presenter.MyFindPresenter;
import com.velvotix.app.customer.utils.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 发现
 *
 */
public class FindFragment extends BaseMainFragment {

    private static final String TAG = "FindFragment";

    @Inject
    DataManager dataManager;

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
    @Bind(R.id.my_find_listView)
    ListView mMyFindListView;
    @Bind(R.id.my_find_PtrFrameLayout)
    PtrFrameLayout mMyFindPtrFrameLayout;

    private MyFindPresenter myFindPresenter;

    public static FindFragment newInstance() {
        FindFragment findFragment = new FindFragment();
        return findFragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and dataManager is injected before initData, which reads both.
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);

        initData();

        return view;
    }

    private void initData() {
        mTextTitle.setText("发现");

        mSaveContent.setVisibility(View.GONE);
        mBackImg.setVisibility(View.GONE);

        myFindPresenter = new MyFindPresenter(mContext, mMyFindListView, mMyFindPtrFrameLayout, dataManager);
        myFindPresenter.initView();
        // The first load uses SearchTypeEnum.NEW, the same call that onHiddenChanged repeats.
        myFindPresenter.addItemInContainer(SearchTypeEnum.NEW);

        mMyFindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "position------->" + position);

                AbstractAdapter<MyFind> adapter = (AbstractAdapter<MyFind>) mMyFindListView.getAdapter();
                List<MyFind> dataList = adapter.getDataList();
                // Positions at or past the adapter's data size are ignored, so dataList.get in
                // jump2Web stays in range. The position is saved first so a login round trip can
                // reuse it.
                if (position < dataList.size()) {
                    currClickPos = position;
                    jump2Web(position);
                }
            }
        });

    }

    private void jump2Web(int position) {
        AbstractAdapter<MyFind> adapter = (AbstractAdapter<MyFind>) mMyFindListView.getAdapter();
        List<MyFind> dataList = adapter.getDataList();
        MyFind myFind = dataList.get(position);

        String url = myFind.getUrl();
        // 判断用户是否登录
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        // Only URLs containing "?" need a login; others open as they are. The id is appended right
        // after the URL's last character, so "p?id=" with login id 7 becomes "p?id=7".
        if(url.contains("?")){
            if (login == null) {
                // Without a cached login the web page is not opened now; onActivityResult opens it
                // once LOGIN_KEY returns RESULT_OK.
                startActivityForResult(new Intent(mContext, LoginForResultActivity.class), LOGIN_KEY);
                return;
            }
            url = url + login.getId();
        }

        LogUtil.e(TAG, "position------->" + url);

        Intent intent = new Intent(mContext, FindWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the list is reloaded from the NEW state;
        // hiding it does nothing.
        if (!hidden) {
            myFindPresenter.addItemInContainer(SearchTypeEnum.NEW);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    private static final int LOGIN_KEY = 1001;
    /**
     * Defaults to 0 and is overwritten on every in-range item tap before jump2Web runs.
     */
    private int currClickPos = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login, or any other request code, leaves the user on the list.
        // Only RESULT_OK for LOGIN_KEY retries the saved position.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == LOGIN_KEY) {
                jump2Web(currClickPos);
            }
        }
    }
}
