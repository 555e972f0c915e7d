/*
 * Fills a ListView with the user's MyFind entries, using the context, list, pull-frame and adapter
 * fields and the initUItraPTR setup inherited from BaseHelp. addItemInContainer fetches the whole
 * list in one request, with no paging offset, and hands it to the adapter with the given
 * searchType.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.widget.ListView;

import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.MyFindAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * FileName: MyFindPresenter
 * <p/>
 * Description: 当前填充View是 ListView
 */

public class MyFindPresenter extends BaseHelp {
    private static final String TAG = MyFindPresenter.class.getSimpleName();
    private List<MyFind> mMyFindList;
    private int startIndex = 0;
    private DataManager mDataManager;

    public MyFindPresenter(Context context, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        super(context);
        // listView and ptrFrameLayout are inherited fields and must be set here, before initView
        // uses them.
        this.listView = listView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }

    @Override
    public void initView() {
        // Pull-to-refresh setup comes from BaseHelp; the adapter is created after it and attached
        // to listView.
        initUItraPTR();
        adapter = new MyFindAdapter(context);
        listView.setAdapter(adapter);

    }

    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        SubscriberOnNextListener<List<MyFind>> onNextListener = new SubscriberOnNextListener<List<MyFind>>() {
            @Override
            public void onNext(List<MyFind> myFinds) {
                // The full response goes to the adapter together with searchType, which decides
                // how it joins the existing data.
                adapter.addOrReplaceData(myFinds, searchType);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        Login login = CacheManger.getInstance().getLoginInfo(context);
        // With no cached login, the id 0 is sent and the request still goes out.
        mDataManager.setMyFind(login == null ? 0 : login.getId(), new ProgressSubscriber<List<MyFind>>(onNextListener, context));
    }
}
