/*
 * Drives a paged, selectable list of fishing site names. initView creates the adapter and attaches
 * the click and load-more listeners, so it must run before LoadMoreFishName. LoadMoreFishName
 * fetches PAGE_SIZE entries for the logged-in partner, starting after a site-id cursor. Clicking a
 * row records its index as status, highlights it, posts a SiteItemOnClickEvent with the site id
 * over EventBus, and closes the host when that host is a FishNameActivity.
 */
package com.velvotix.app.customer.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.SiteItemOnClickEvent;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.FishNameActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.TitleFishNameAdapter;
import com.velvotix.app.customer.user.bean.BillFishName;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillFishNamePresenter {
	private static final String TAG = BillFishNamePresenter.class.getSimpleName();
	private Context context;

	private LoadMoreListView mLoadMoreListView;


	private TitleFishNameAdapter mTitleFishNameAdapter;

	private List<BillFishName> mBillFishNameList;

	/**
	 * The paging cursor: 0 for a NEW load, otherwise the site id of the last entry of the last
	 * page received.
	 */
	private int startFishSiteId = 0;

	private final int PAGE_SIZE = 10;

	/**
	 * The selected row index. initView hands it to the adapter, so calling setStatus before
	 * initView presets the highlight.
	 */
	private int status;



	private DataManager mDataManager;

	public BillFishNamePresenter(Context context, LoadMoreListView mLoadMoreListView,
									 DataManager mDataManager) {
		this.context = context;
		this.mLoadMoreListView = mLoadMoreListView;
		this.mDataManager = mDataManager;
	}

	public void initView() {
		mBillFishNameList = new ArrayList<>();

		mTitleFishNameAdapter = new TitleFishNameAdapter(context);

		mLoadMoreListView.setAdapter(mTitleFishNameAdapter);
		//定位当前为第一个
		mTitleFishNameAdapter.setPosition(status);
		mTitleFishNameAdapter.notifyDataSetChanged();

		mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.e(TAG, "fishname点击位置-------》" + position);

				// The field holds only the latest fetched page, so the adapter's list is read
				// instead to match the clicked position.
				mBillFishNameList = mTitleFishNameAdapter.getDataList();
				// A position at or past the list size is ignored. For example, position 10 with 10
				// entries does nothing.
				if (mBillFishNameList!=null&&mBillFishNameList.size()>position){
					setStatus(position);
					mTitleFishNameAdapter.setPosition(position);
					mTitleFishNameAdapter.notifyDataSetChanged();



					BillFishName mBillFishName=mBillFishNameList.get(position);

					EventBus.getDefault().post(new SiteItemOnClickEvent(mBillFishName.getFishSiteId()));
					// Only a FishNameActivity host is finished; any other context stays open after
					// posting the event.
					if (context instanceof FishNameActivity){
						((FishNameActivity)context).finish();
					}
				}
			}
		});


		mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtil.i(TAG, "order----->加载更多数据！");
				// More is requested only when the last page was full. With 7 entries, 7 < 10 ends
				// loading; with 10, an OLD load runs.
				if (mBillFishNameList == null) {
					mLoadMoreListView.onLoadMoreComplete();
				} else if (mBillFishNameList.size() < PAGE_SIZE) {
					mLoadMoreListView.onLoadMoreComplete();
				} else {
					LoadMoreFishName(SearchTypeEnum.OLD);
				}
			}
		});
	}


	public void LoadMoreFishName(final SearchTypeEnum search) {
		Login mLogin = CacheManger.getInstance().getLoginInfo(context);
		// Without cached login info it shows a toast and sends no request.
		if (mLogin == null) {
			UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
		} else {
			if (mDataManager != null) {
				if (search == SearchTypeEnum.NEW) {
					startFishSiteId = 0;
				} else {
					// An OLD load needs a non-empty mBillFishNameList, or size() - 1 becomes -1
					// and get throws. onLoadMore only gets here after a full page.
					startFishSiteId = mBillFishNameList.get(mBillFishNameList.size() - 1).getFishSiteId();
				}

				SubscriberOnNextListener<List<BillFishName>> onNextListener = new SubscriberOnNextListener<List<BillFishName>>() {
					@Override
					public void onNext(List<BillFishName> billFishNames) {
						// The field is replaced by the page just received, so the next size check
						// and cursor both refer to this page alone.
						mBillFishNameList = billFishNames;
						mTitleFishNameAdapter.addOrReplaceData(billFishNames, search);
						mTitleFishNameAdapter.notifyDataSetChanged();
						mLoadMoreListView.onLoadMoreComplete();
					}

					@Override
					public void onError(Throwable t) {
						// The load-more state is cleared on error as well, so scrolling can
						// trigger another attempt.
						mLoadMoreListView.onLoadMoreComplete();
					}
				};
				// The long partner id is narrowed to int for the call, so an id above
				// Integer.MAX_VALUE would wrap.
				long parnterId = mLogin.getPartnerId();
				mDataManager.setBillFishName((int) parnterId, startFishSiteId, PAGE_SIZE,
						new ProgressSubscriber<List<BillFishName>>(onNextListener, context));
			}
		}
	}

	public void setStatus(int position){
		status=position;
	}

	public int getStatus(){
		return status;
	}



}
