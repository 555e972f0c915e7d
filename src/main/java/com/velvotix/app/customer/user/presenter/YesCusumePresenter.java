/*
 * Requests the user's tickets for one status a page at a time from DataManager and shows them in a
 * plain ListView inside a PtrFrameLayout. initView builds the adapter and a scroll listener that
 * asks for the next page when the list comes to rest at its last row. The pull-to-refresh handler
 * set up in initUItraPTR asks for page 1 again. Both go through LoadMoreYesCusume, which shares
 * status and currentPage across calls, and the status passed in the latest call is reused by later
 * scroll and refresh loads. initView must run before any load, since the response callback writes
 * into the adapter it creates.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.YesCusumeAdapter;
import com.velvotix.app.customer.user.bean.MyFishTicket;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 已消费订单/代付款 订单/已过期 订单
 * 封装请求数据和更新UI
 */
public class YesCusumePresenter {
    private static final String TAG = "YesCusumePresenter";
    private ListView listView;
    private Context context;
    private YesCusumeAdapter adapter;
    /**
     * Holds only the last page received; its size is the test for whether more pages exist.
     */
    private List<MyFishTicket>mYesCusumeList;
    private PtrFrameLayout ptrFrameLayout;
    private DataManager dataManager;
    private static final int PAGE_NUM = 10;
    /**
     * Status sent to the server. It starts at 1 and is overwritten by every LoadMoreYesCusume
     * call.
     */
    private  int status = 1;
    private long startIndex=0L; //起始索引
    /**
     * Stays one ahead of the page most recently requested, because it is incremented before each
     * request and the request sends currentPage - 1.
     */
    private int currentPage=1;//当前页面
    private RelativeLayout rlNoData;
    public YesCusumePresenter(Context context, RelativeLayout rlNoData, ListView yesCusumeLoadMoreListView,
                              PtrFrameLayout ptrFrameLayout, DataManager dataManager){
        this.context = context;
        this.listView = yesCusumeLoadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.dataManager = dataManager;
        this.rlNoData=rlNoData;

    }

    /**
     * 初始化ListView
     */
    public void initView(){
        initUItraPTR();
        // Because the list starts empty, the scroll listener asks for nothing until a first page
        // has arrived.
        mYesCusumeList = new ArrayList<>();
        adapter = new YesCusumeAdapter(context);
        listView.setAdapter(adapter);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Fires once scrolling stops with the last row on screen. A page of 10 or
                        // more rows asks for the next page, while a shorter page, such as 6 rows,
                        // is taken as the end and nothing is sent.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            LogUtil.e(TAG, "---------->加载更多");
                            if (mYesCusumeList == null) {
                            } else if (mYesCusumeList.size() >= PAGE_NUM) {
                                LoadMoreYesCusume(status,SearchTypeEnum.OLD);
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  "+(listView==null?"null":"listview"));
        // header
        final MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        // Horizontal drags don't start a pull, the spinner shows for at least 1000 ms and the
        // header takes 1500 ms to close. The header above is full width, padded 15 dp on top and
        // 10 dp at the bottom.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        //下拉刷新监听事件
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Refresh reloads page 1 under the stored status. The header is closed after 2000
                // ms whether or not the response has arrived.
                LoadMoreYesCusume(status,SearchTypeEnum.NEW);
                //延时2s关闭
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts when the list is at its top.
                return  !canChildScrollUp(content);

            }
        });


    }


    /**
     * 根据status,search 加载数据
     * @param status1 订单状态
     * @param search1 刷新或加载更多
     */
    public void LoadMoreYesCusume(int status1,SearchTypeEnum search1) {
        status=status1;
        if (ValidateUtil.isNull(mYesCusumeList)) {
            startIndex = 0L;
        } else {
            startIndex = mYesCusumeList.get(mYesCusumeList.size() - 1).getBuyTime();
        }
        // A refresh resets paging, so the request below goes out for page 1.
        if(search1==SearchTypeEnum.NEW) {
            startIndex = 0L;
            currentPage=1;
        }
        final SearchTypeEnum searchT=search1;

         if(dataManager!=null) {
             // Trace: after a refresh currentPage is 1, becomes 2 here and page 1 is requested.
             // The next scroll load makes it 3 and requests page 2.
             ++currentPage;
             Login login = CacheManger.getInstance().getLoginInfo(context);
             // Without cached login, the user is asked to log in again and no request is sent.
             if (login == null) {
                 UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
                 return;
             }
             SubscriberOnNextListener<List<MyFishTicket>> onNextListener=new SubscriberOnNextListener<List<MyFishTicket>>() {
                 @Override
                 public void onNext(List<MyFishTicket> myfishTickets) {
                     // The page replaces mYesCusumeList and is handed to the adapter with the
                     // search mode captured in searchT.
                     mYesCusumeList=myfishTickets;
                     LogUtil.i(TAG,"已消费数据---->"+mYesCusumeList);
                     adapter.addOrReplaceData(mYesCusumeList,searchT);
                     adapter.notifyDataSetChanged();
                     noDataStyle();
                 }

                 @Override
                 public void onError(Throwable e) {
                     // Undoing the increment makes the next load ask for the same page. For
                     // example, a failed request for page 2 leaves currentPage at 2, so the retry
                     // sends 2 again.
                     --currentPage;
                 }
             };


             // Sends the user id, the status, the page number and PAGE_NUM as the page size.
             // ProgressSubscriber routes the result to onNext or onError.
             dataManager.setMyFishTicket(login.getId(),status, currentPage-1,PAGE_NUM,new ProgressSubscriber<List<MyFishTicket>>(onNextListener,context));
         }
     }
    private void noDataStyle(){
        // The empty state is judged from the adapter's whole list. When that list is empty, the
        // pull-to-refresh container is hidden together with the list and rlNoData is shown;
        // otherwise it is the reverse.
        List data = adapter.getDataList();
        if(ValidateUtil.isNull(data)){
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }else{
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);

        }
    }
}
