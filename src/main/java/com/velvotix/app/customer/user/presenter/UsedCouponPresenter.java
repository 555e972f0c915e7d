/*
 * Loads the signed-in user's coupons a page at a time from DataManager into a LoadMoreListView,
 * with pull-to-refresh from a PtrFrameLayout. initView must run first, because it creates the
 * adapter that the response callback writes into, wires the load-more listener and sets up the
 * refresh header. Pull-to-refresh requests with SearchTypeEnum.NEW from index 0, and reaching the
 * end requests SearchTypeEnum.OLD after the last item shown. Both paths share the index cursor and
 * the last received page in mUsedCouponList.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.UsedCouponAdapter;
import com.velvotix.app.customer.user.bean.MyNewCoupon;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class UsedCouponPresenter {

	private static final String TAG = UsedCouponPresenter.class.getSimpleName();
	private LoadMoreListView mUsedLoadMoreListView;
	private UsedCouponAdapter mUsedCouponAdapter;
	/**
	 * Holds only the most recent page returned, not the whole list. Its size decides whether
	 * another page may exist, and its last item gives the next cursor.
	 */
	private List<MyNewCoupon> mUsedCouponList;
	private Context context;
	private RelativeLayout noData;
	private static final int PAGE_SIZE = 10;
	/**
	 * Cursor sent with each request: 0 for the first page, otherwise the cid of the last item of
	 * the previous page.
	 */
	private long index = 0L; // 索引
	private PtrFrameLayout ptrFrameLayout;
	private DataManager mDataManager;

	public UsedCouponPresenter(Context context, LoadMoreListView YesCusumeLoadMoreListView, PtrFrameLayout ptrFrameLayout, DataManager dataManager,RelativeLayout noData) {
		this.context = context;
		this.mUsedLoadMoreListView = YesCusumeLoadMoreListView;
		this.ptrFrameLayout = ptrFrameLayout;
		this.mDataManager = dataManager;
		this.noData = noData;
	}

	public void initView() {
		initUItraPTR();

		// Created here rather than in the constructor, so loadMoreUsedCouponData must not run
		// before initView or the callback would dereference a null adapter.
		mUsedCouponAdapter = new UsedCouponAdapter(context);
		mUsedLoadMoreListView.setAdapter(mUsedCouponAdapter);

		mUsedLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		mUsedLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// A page shorter than PAGE_SIZE is taken as the end. A page of 7 just closes the
				// load-more state, while a full page of 10 fetches the next one. With no page
				// loaded yet, nothing is requested.
				if (mUsedCouponList == null) {
					mUsedLoadMoreListView.onLoadMoreComplete();
				} else if (mUsedCouponList.size() < PAGE_SIZE) {
					mUsedLoadMoreListView.onLoadMoreComplete();
				} else {
					loadMoreUsedCouponData(SearchTypeEnum.OLD);
				}
			}
		});
	}

	protected void initUItraPTR() {
		LogUtil.e(TAG, "----------> listview =  " + (mUsedLoadMoreListView == null ? "null" : "listview"));
		// header
		MaterialHeader header = new MaterialHeader(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header as tall as its
		// content. The padding is 15 dp above and 10 dp below, converted to pixels for the screen
		// density.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
		header.setPtrFrameLayout(ptrFrameLayout);

		// Horizontal drags don't start a pull, the spinner shows for at least 1000 ms, and the
		// header takes 1500 ms to close.
		ptrFrameLayout.disableWhenHorizontalMove(true);
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setDurationToCloseHeader(1500);
		ptrFrameLayout.setHeaderView(header);
		ptrFrameLayout.addPtrUIHandler(header);

		// 下拉刷新监听事件
		ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

			// Pull-to-refresh reloads the list from the start and closes the header 2000 ms after
			// it starts.
			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				loadMoreUsedCouponData(SearchTypeEnum.NEW);
				// 延时2s关闭
				frame.postDelayed(new Runnable() {

					@Override
					public void run() {
						frame.refreshComplete();
					}
				}, 2000);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A refresh may start only when the list is already scrolled to its top; otherwise
				// the drag scrolls the list.
				return !canChildScrollUp(content);
			}
		});
	}

    public void loadMoreUsedCouponData(final SearchTypeEnum search) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // Without cached login info, nothing is requested and no callback runs.
        if (login == null) {
            return;
        }
        // 列表为空或为刷新操作时，视为首次请求，将索引置为0
        if (ValidateUtil.isNull(mUsedCouponList)) {
            index = 0L;
        } else {
            // Example: if the last page ended with a coupon whose cid is 57, the next OLD request
            // sends 57 as the index.
            index = mUsedCouponList.get(mUsedCouponList.size() - 1).getCid();
        }
        if(search==SearchTypeEnum.NEW)
        {
            index = 0L;
        }
        if (mDataManager != null) {
            SubscriberOnNextListener<List<MyNewCoupon>> onNextListener = new SubscriberOnNextListener<List<MyNewCoupon>>() {
                @Override
                public void onNext(List<MyNewCoupon> myfishTickets) {
                    // The page replaces mUsedCouponList and goes to the adapter together with
                    // search. The empty-state view is judged from the adapter's own list rather
                    // than from this page.
                    mUsedCouponList = myfishTickets;
                    mUsedCouponAdapter.addOrReplaceData(mUsedCouponList,search);
                    mUsedCouponAdapter.notifyDataSetChanged();
                    noData.setVisibility(ValidateUtil.isNull(mUsedCouponAdapter.getDataList()) ? View.VISIBLE : View.GONE);
                    mUsedLoadMoreListView.onLoadMoreComplete();
                }

                @Override
                public void onError(Throwable e) {
                    // Failure only closes the load-more state. The list and cursor stay unchanged,
                    // so the next attempt sends the same request again.
                    mUsedLoadMoreListView.onLoadMoreComplete();
                }
            };
            // Sends the user's id, index as the cursor and PAGE_SIZE as the page length.
            // ProgressSubscriber passes the result to onNext or onError.
            mDataManager.setMyNewCoupon(login.getId(),1, index, PAGE_SIZE, new ProgressSubscriber<>(onNextListener, context));
        }
    }

}
