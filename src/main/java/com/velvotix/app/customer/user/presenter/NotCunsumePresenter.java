/*
 * Shows the signed-in user's unconsumed tickets as a paged list that supports pull-to-refresh and
 * loads more when scrolled to the end, and shows a ticket's QR code in a dialog when its row is
 * tapped. After construction, initView must run first: it sets up the refresh header, the adapter
 * and the list listeners that later call LoadMoreNotCusume. Pages arrive through DataManager
 * callbacks that hand each page to the adapter, then switch between the list and the no-data view.
 * A tap fetches the ticket's numeric code through findTicketCode, which opens showDialog, and
 * showDialog also sends a log record through addLog.
 */
package com.velvotix.app.customer.user.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.TicketCodeBean;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.NotCunsumeAdapter;
import com.velvotix.app.customer.user.bean.MyFishTicket;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.QRCodeUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未消费
 */
public class NotCunsumePresenter {

    /**
     * Page size sent with each ticket request; the scroll listener's literal 10 uses the same
     * threshold.
     */
    private static final int PAGE_NUM = 10;
    private ListView listView;
    private NotCunsumeAdapter adapter;
    private long startIndex = 0;
    /**
     * Last status passed to LoadMoreNotCusume, kept so scroll paging and pull-to-refresh ask for
     * the same kind of ticket.
     */
    private int status = 0;
    /**
     * Holds only the most recent page returned, not the whole list, so its size tells whether that
     * page was full.
     */
    private List<MyFishTicket> notCunsumeList; //未消费对象
    private RelativeLayout rlNoData;
    private Context context;
    private BaseMainActivity activity;
    /**
     * Next page counter: a request first increments it, then asks for currentPage - 1.
     */
    private int currentPage = 1;
    private PtrFrameLayout ptrFrameLayout;
    private AlertDialog alertDialog;
    private static final String TAG = "NotCunsumePresenter";
    private DataManager mDataManager;
    private boolean isShow = false;

    /**
     * The context must be a BaseMainActivity, because the cast throws ClassCastException otherwise
     * and the loading indicator is shown through that activity.
     */
    public NotCunsumePresenter(Context context, RelativeLayout rlNoData, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseMainActivity) context;
        this.listView = listView;
        this.rlNoData = rlNoData;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }

    public void initView() {
        initUItraPTR();
        notCunsumeList = new ArrayList<>();
        adapter = new NotCunsumeAdapter(context, mDataManager,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the adapter's data size, such as extra rows added to the
                // list, are ignored.
                List<MyFishTicket> dataList = adapter.getDataList();
                if (position < dataList.size()) {
                    MyFishTicket myFishTicket = dataList.get(position);
                    findTicketCode(myFishTicket);
                }
            }
        });

        //实现滚动事件
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // An idle scroll state at the last row asks for the next page while the last
                    // page returned was full.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            LogUtil.e(TAG, "---------->加载更多");
                            // A page shorter than 10 means the server has no older tickets, so no
                            // request is made.
                            if (notCunsumeList != null && notCunsumeList.size() >= 10) {
                                LoadMoreNotCusume(status, SearchTypeEnum.OLD);
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }


    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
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
                                             // Refresh may start only when the list is scrolled to
                                             // its top, so a downward drag in the middle of the
                                             // list scrolls it instead.
                                             return !canChildScrollUp(content);//可以刷新的条件,很重要
                                         }

                                         @Override
                                         public void onRefreshBegin(final PtrFrameLayout frame) {
                                             LoadMoreNotCusume(status, SearchTypeEnum.NEW);
                                             // The header closes after a fixed 2 seconds, whether
                                             // or not the request has answered.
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


    /**
     * Requests a page of tickets with the given status; NEW restarts at page 1 and replaces the
     * list, OLD asks for the next page and appends it. For example, a refresh sets currentPage to
     * 1, increments it to 2 and asks for page 1; a later OLD call makes it 3 and asks for page 2.
     */
    public void LoadMoreNotCusume(int status, final SearchTypeEnum search) {
        this.status = status;
        if (ValidateUtil.isNull(notCunsumeList)) {//鱼票为空，查询的是最新的数据，
            startIndex = 0;
        } else {
            startIndex = notCunsumeList.get(notCunsumeList.size() - 1).getBuyTime();
        }
        if (search == SearchTypeEnum.NEW) {
            startIndex = 0;
            currentPage = 1;
        }
        if (mDataManager != null) {
            currentPage++;
            // Captured so the error handler can tell whether a later request has already moved the
            // counter.
            final int requestedPage = currentPage;
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            } else {
                SubscriberOnNextListener<List<MyFishTicket>> onNextListener = new SubscriberOnNextListener<List<MyFishTicket>>() {
                    @Override
                    public void onNext(List<MyFishTicket> myFishTickets) {
                        // Replaced, not appended, so the scroll check looks at this page alone;
                        // the adapter keeps the accumulated rows.
                        notCunsumeList = myFishTickets;
                        LogUtil.i(TAG, "未消费数据---->" + String.valueOf(notCunsumeList));
                        adapter.addOrReplaceData(notCunsumeList, search);
                        adapter.notifyDataSetChanged();
                        // Runs after the adapter update, so the empty check sees the new data.
                        noDataStyle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Steps back only if no newer request has advanced the page: with
                        // requestedPage 3 and currentPage still 3, it returns to 2 so the same
                        // page is asked again next time.
                        if (currentPage == requestedPage) {
                            currentPage--;
                        }
                    }
                };
                mDataManager.setMyFishTicket(login.getId(), status, (currentPage - 1), PAGE_NUM, new ProgressSubscriber(onNextListener, context));
            }
        }
    }


    /**
     * Decides from the adapter's full data, not the last page, whether to show the list or the
     * no-data layout.
     */
    private void noDataStyle() {
        List<MyFishTicket> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }


    //初始化dialog
    public void showDialog( final MyFishTicket ticket, int ticketCode) {
        addLog();
        // Only one QR dialog stays on screen: an open one is dismissed before the new one is
        // created.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        alertDialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView so the dialog has built its own layout before the
        // window content is replaced with the QR layout.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.alpha = 0.9f;
        // This second call replaces the soft-input mode set above, so the keyboard stays hidden
        // and the window resizes if it appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //在加载窗口时不会显示输入法
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_qrcode);
        ImageView QRCode = (ImageView) window.findViewById(R.id.QRCode_image);
        TextView tvTicketCode = (TextView) window.findViewById(R.id.QRCode_number);
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.cancel_QRCode);
        String ticketCodeStr = String.valueOf(ticketCode);
        // Splits the code after its fourth digit, for example 12345678 becomes "1234-5678"; the
        // code must have at least four characters or substring throws.
        tvTicketCode.setText(ticketCodeStr.substring(0, 4) + "-" + ticketCodeStr.substring(4));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    alertDialog.dismiss();
            }
        });
        Gson gson = new Gson();
        StringBuilder content = new StringBuilder();
        content.append(ticket.getTid());
        LogUtil.e(TAG, "------>content = " + content);
        // The QR payload is the ticket id alone, with 600 passed as the image size.
        Bitmap bitmap = QRCodeUtil.createQRCode(content.toString(), 600);
        QRCode.setImageBitmap(bitmap);
    }

    /**
     * Sends a "viewed QR code" record with the user's id, phone, device IP and city coordinates
     * and address; it is skipped when there is no login or no city location, and the empty
     * callbacks ignore the result.
     */
    private void addLog() {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null && HpApplication.getInstance().cityLoc != null) {
            SubscriberOnNextListener<String> s = new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable t) {

                }
            };
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.U_ID, "" + login.getId());
            params.put(ReqParamsCons.PHONE, login.getPhone());
            params.put(ReqParamsCons.TYPE, "查看二维码");
            params.put(ReqParamsCons.IP, NetworkUtil.getLocalIpAddress(context));
            params.put("lng", "" + HpApplication.getInstance().cityLoc.getLongtitude());
            params.put("lat", "" + HpApplication.getInstance().cityLoc.getLatitude());
            params.put(ReqParamsCons.LOCATION, HpApplication.getInstance().cityLoc.getAddress());
            mDataManager.addLog(params, new ProgressSubscriber(s, context));
        }
    }

    /**
     * 获取字码
     * @param ticket
     */
    private void findTicketCode(final MyFishTicket ticket){
        if (!activity.isFinishing()) {
            activity.showLoading();
        }
        SubscriberOnNextListener<TicketCodeBean> subscriber=new SubscriberOnNextListener<TicketCodeBean>() {
            @Override
            public void onNext(TicketCodeBean tcode) {
                if (!activity.isFinishing())
                {
                    // The indicator is hidden on both success and error, so a failed request does
                    // not leave it spinning.
                    activity.hiddenLoading();
                }
                if (tcode!=null){
                    showDialog(ticket,tcode.getCode());
                    LogUtil.e(TAG,"未消费数字码--------》"+tcode.getCode());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!activity.isFinishing())
                {
                    activity.hiddenLoading();
                }
            }
        };
        mDataManager.findTicketCode(ticket.getTid(),new ProgressSubscriber(subscriber,context));
    }

}
