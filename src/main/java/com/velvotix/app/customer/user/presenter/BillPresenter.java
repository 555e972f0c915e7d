/*
 * Shows the logged-in user's bills in a paged list with pull-to-refresh. initView sets up the
 * refresh header, the adapter and the load-more listener, and must run before any load.
 * LoadMoreBill stores fishSiteId and category as the current filters, then requests PAGE_SIZE
 * bills after a createTime cursor. A pull reloads from the start and a scroll to the end
 * continues, both with the stored filters, and each response replaces mBillList with the page just
 * fetched.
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
import com.velvotix.app.customer.user.adapter.BillAdapter;
import com.velvotix.app.customer.user.bean.Bill;
import com.velvotix.app.customer.user.bean.BillFishName;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class BillPresenter {
	private static final String TAG = BillPresenter.class.getSimpleName();
	private Context context;

	private LoadMoreListView mLoadMoreListView;

	private PtrFrameLayout ptrFrameLayout;

	private BillAdapter mBillAdapter;
	
	private List<Bill> mBillList;

    private List<BillFishName> mBillFishNameList;

	/**
	 * The createTime cursor: 0 for a NEW load, otherwise the createTime of the last bill in the
	 * latest page.
	 */
	private long startIndex = 0;

	private int startFishSiteId = 0;

	private final int PAGE_SIZE = 10;

    /**
     * fishSiteId and category are the filters from the most recent LoadMoreBill call, and both are
     * 0 until that first call. They are reused by load-more and refresh.
     */
    private int fishSiteId = 0;

    private int category = 0;

	private DataManager mDataManager;

	public BillPresenter(Context context, LoadMoreListView mLoadMoreListView,
                         PtrFrameLayout ptrFrameLayout, DataManager mDataManager) {
		this.context = context;
		this.mLoadMoreListView = mLoadMoreListView;

		this.ptrFrameLayout = ptrFrameLayout;

		this.mDataManager = mDataManager;
	}

	public void initView() {
		initUItraPTR();

		mBillList = new ArrayList<>();

		mBillAdapter = new BillAdapter(context);

		mLoadMoreListView.setAdapter(mBillAdapter);



		mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtil.i(TAG, "order----->加载更多数据！");
				// The same full-page rule applies: a page under 10 bills ends loading, and exactly
				// 10 triggers an OLD load.
				if (mBillList==null){
					mLoadMoreListView.onLoadMoreComplete();
				} else if (mBillList.size() < PAGE_SIZE) {
					mLoadMoreListView.onLoadMoreComplete();
				} else {
                    LoadMoreBill(SearchTypeEnum.OLD,fishSiteId,category);
				}
			}
		});
	}


	public void LoadMoreBill(final SearchTypeEnum search,int fishSiteId,int category) {
        // The filters are stored before the login check, so a later refresh or load-more uses them
        // even if this call sends nothing.
        this.fishSiteId=fishSiteId;
        this.category=category;
		Login mLogin = CacheManger.getInstance().getLoginInfo(context);
		if (mLogin == null) {
			UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
		} else {
			if (mDataManager != null) {
                if (search == SearchTypeEnum.NEW) {
                    startIndex = 0;
                } else {
                    // An OLD load needs a non-empty mBillList; an empty list would make get(-1)
                    // throw.
                    startIndex = mBillList.get(mBillList.size() - 1).getCreateTime();
                }

				SubscriberOnNextListener<List<Bill>> onNextListener = new SubscriberOnNextListener<List<Bill>>() {
					@Override
					public void onNext(List<Bill> bills) {
						// Only the latest page is kept, so the next cursor and size check come
						// from it.
						mBillList=bills;
                        LogUtil.e(TAG,"账单数据-------->"+mBillList.toString());
                        mBillAdapter.addOrReplaceData(mBillList,search);
                        mBillAdapter.notifyDataSetChanged();
						mLoadMoreListView.onLoadMoreComplete();
					}

					@Override
					public void onError(Throwable t) {
						mLoadMoreListView.onLoadMoreComplete();
					}
				};

				// The request uses the login's user id, not the partner id, with category before
				// fishSiteId.
				mDataManager.setBill(mLogin.getId(),category,fishSiteId,startIndex,PAGE_SIZE,
						new ProgressSubscriber<List<Bill>>(onNextListener, context));
			}
		}
	}

    public void LoadMoreFishName(final SearchTypeEnum search) {
        Login mLogin = CacheManger.getInstance().getLoginInfo(context);
        if (mLogin == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
        } else {
            if (mDataManager != null) {
                if (search == SearchTypeEnum.NEW) {
                    startFishSiteId = 0;
                }

            }
        }
    }

	/**
	 * Must run before the first pull, because it installs both the header and the refresh handler
	 * on ptrFrameLayout.
	 */
	protected void initUItraPTR() {
		// header
		final MaterialHeader header = new MaterialHeader(context);
		// -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT constants: full width, height
		// fitted to the content.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		// Top and bottom padding are given in dp (15 and 10) and converted to pixels with
		// DensityUtil.dip2px.
		header.setPadding(0, DensityUtil.dip2px(context, 15), 0,
				DensityUtil.dip2px(context, 10));
		header.setPtrFrameLayout(ptrFrameLayout);

		// Horizontal swipes don't start a refresh, so sideways gestures inside the content still
		// work.
		ptrFrameLayout.disableWhenHorizontalMove(true);
		// The spinner stays for at least 1000 ms, and the header then takes 1500 ms to close.
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setDurationToCloseHeader(1500);
		ptrFrameLayout.setHeaderView(header);
		// The header is registered as a UI handler so it animates with the pull progress.
		ptrFrameLayout.addPtrUIHandler(header);

		ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
											 View content, View header) {
				// A refresh is allowed only when the content can't scroll further up, that is,
				// when it sits at its top.
				return !canChildScrollUp(content);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull always restarts from cursor 0, keeping the last site and category
                // filters.
                LoadMoreBill(SearchTypeEnum.NEW,fishSiteId,category);
				// The header closes after a fixed 2000 ms whether or not the request has finished,
				// so the data may arrive before or after it closes.
				frame.postDelayed(new Runnable() {
					@Override
					public void run() {
						frame.refreshComplete();
					}
				}, 2000);
			}
		});
	}
}
