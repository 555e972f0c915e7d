/*
 * Lists the signed-in user's signed records page by page in a LoadMoreListView, with
 * pull-to-refresh through a PtrFrameLayout. initView has to run first to create the adapter and
 * hook up the load-more listener, and that listener and the refresh handler both call
 * LoadMoreSigned. Each page from DataManager goes to the adapter, and onLoadMoreComplete is called
 * whether the request succeeds or fails so the list can ask for more again.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.SignedAdapter;
import com.velvotix.app.customer.user.bean.Signed;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 已签约
 */
public class SignedPresenter {

    private Context context;
    private LoadMoreListView mLoadMoreListView;
    private SignedAdapter mSignedAdapter;
    private PtrFrameLayout ptrFrameLayout;

    /**
     * Only the most recent page returned, used to decide whether another page can exist.
     */
    private List<Signed> mSignedList;
    /**
     * Next page counter: a request increments it and asks for currentPage - 1.
     */
    private int currentPage = 1;
    private final int PAGE_SIZE = 10;

    private DataManager mDataManager;
    private static final String TAG = SignedPresenter.class.getSimpleName();

    public SignedPresenter(Context context, LoadMoreListView mLoadMoreListView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        this.context = context;
        this.mLoadMoreListView = mLoadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }


    public void initView()
    {
        initUItraPTR();
        mSignedList = new ArrayList<>();
        mSignedAdapter = new SignedAdapter(context);
        mLoadMoreListView.setAdapter(mSignedAdapter);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i(TAG,"order----->加载更多数据！");
                // When there is no page yet, or the last page had fewer than 10 rows, the footer
                // is closed at once without a request.
                if (mSignedList==null){
                    mLoadMoreListView.onLoadMoreComplete();
                }else {
                    if (mSignedList.size()<10){
                        mLoadMoreListView.onLoadMoreComplete();
                    }else {
                        LoadMoreSigned(SearchTypeEnum.OLD);
                    }
                }
            }
        });
    }


    /**
     * Loads signed records: NEW resets to page 1 and replaces the list, OLD takes the next page
     * and appends. With currentPage 3, OLD makes it 4 and asks for page 3; a failure puts it back
     * to 3. With no login only a toast is shown and the counter is not touched.
     */
    public void LoadMoreSigned(final SearchTypeEnum search) {
        Login mLogin = CacheManger.getInstance().getLoginInfo(context);
        if (mLogin==null){
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
        }else {
            if (mDataManager!=null){
                // Saved before any change so an error can undo both the reset and the increment.
                final int previousPage = currentPage;
                if (search == SearchTypeEnum.NEW) {
                    currentPage=1;
                }
                currentPage++;
                SubscriberOnNextListener<List<Signed>> onNextListener=new SubscriberOnNextListener<List<Signed>>() {
                    @Override
                    public void onNext(List<Signed> signeds) {
                        mSignedList=signeds;
                        LogUtil.e(TAG,"签约的钓场------>"+String.valueOf(mSignedList));
                        mSignedAdapter.addOrReplaceData(mSignedList,search);
                        mSignedAdapter.notifyDataSetChanged();
                        // Ends the load-more state so the next scroll to the bottom can trigger
                        // another request.
                        mLoadMoreListView.onLoadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        currentPage = previousPage;
                        mLoadMoreListView.onLoadMoreComplete();
                    }
                };
                mDataManager.setSigned(mLogin.getId(),currentPage-1,PAGE_SIZE,new ProgressSubscriber(onNextListener,context));
            }
        }
    }



    protected void initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                                         @Override
                                         public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                             // Refresh is allowed only while the list cannot
                                             // scroll further up, i.e. it sits at its top.
                                             return !canChildScrollUp(content);//可以刷新的条件,很重要
                                         }

                                         @Override
                                         public void onRefreshBegin(final PtrFrameLayout frame) {
                                             LoadMoreSigned(SearchTypeEnum.NEW);
                                             // The refresh header closes after 2 seconds,
                                             // independent of when the request answers.
                                             frame.postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     frame.refreshComplete();
                                                 }
                                             }, 2000);
                                         }
                                     }
        );
    }




}
