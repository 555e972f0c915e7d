/*
 * Shows the signed-in user's system messages in a list with pull-to-refresh and scroll-to-end
 * paging. It builds on BaseHelp, which supplies the context, list, adapter, refresh layout and
 * PAGE_SIZE fields used here; initView wires the list and addItemInContainer fetches a page.
 * Paging is by cursor: each request sends the id of the last message of the previous page, or 0 to
 * start from the newest.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.base.BaseHelp;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.SystemMessageAdapter;
import com.velvotix.app.customer.user.bean.SystemMessage;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessagePresenter extends BaseHelp {

    private static final String TAG = "SystemMessagePresenter";
    /**
     * Only the latest page received; its size decides whether scrolling to the end asks for more.
     */
    private List<SystemMessage> mMessageList;
    /**
     * Cursor sent with the request: 0 for the newest messages, otherwise the id of the last
     * message already loaded.
     */
    private int startIndex = 0;
    RelativeLayout rlNoData;
    private DataManager mDataManager;

    public SystemMessagePresenter(Context context, RelativeLayout rlNoData, PtrFrameLayout ptrFrameLayout,
                                  ListView listView, DataManager dataManager) {
        super(context);
        this.ptrFrameLayout = ptrFrameLayout;
        this.rlNoData = rlNoData;
        this.listView = listView;
        this.mDataManager = dataManager;
    }

    @Override
    public void initView() {
        initUItraPTR();
        mMessageList = new ArrayList<>();
        adapter = new SystemMessageAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        // Stopping at the bottom asks for more while the last page received was
                        // full.
                        if (mMessageList != null && mMessageList.size() >= PAGE_SIZE) {
                            addItemInContainer(SearchTypeEnum.OLD);
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        if (ValidateUtil.isNull(mMessageList)) {
            startIndex = 0;
        } else {
            startIndex = mMessageList.get(mMessageList.size() - 1).getId();
        }
        if (searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
        }
        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                // Without a login no request is sent and the view only switches to the no-data
                // layout if the adapter is empty.
                noDataStyle();
            } else {
                SubscriberOnNextListener<List<SystemMessage>> subscriberOnNextListener = new SubscriberOnNextListener<List<SystemMessage>>() {
                    @Override
                    public void onNext(List<SystemMessage> systemMessages) {
                        // Stored after each response so the next OLD request continues from this
                        // page's last id.
                        mMessageList = systemMessages;
                        adapter.addOrReplaceData(systemMessages,searchType);
                        adapter.notifyDataSetChanged();
                        noDataStyle();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                };
                mDataManager.setSystemMessage(login.getId(), startIndex, PAGE_SIZE, new ProgressSubscriber(subscriberOnNextListener, context));
            }
        }
    }


    /**
     * Swaps the refresh layout and the no-data layout depending on whether the adapter holds any
     * messages at all.
     */
    private void noDataStyle() {
        List dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

}
