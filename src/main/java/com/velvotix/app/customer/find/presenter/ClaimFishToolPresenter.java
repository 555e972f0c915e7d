/*
 * Drives a pull-to-refresh, load-more list of claimable shops for one city and lets the user claim
 * a shop by tapping its row. initView must run before anything else: it builds the refresh header,
 * creates the adapter, and installs the click and load-more listeners. LoadMoreFishSite fetches a
 * page using the stored cityId and a page counter, and FishClaim posts the user and shop ids and
 * marks the row on success. mClaimList holds the most recent page, or the adapter's whole list
 * after a tap, and its size decides whether load-more fetches again.
 */
package com.velvotix.app.customer.find.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.customer.bean.ClaimFishTool;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.adapter.ClaimFishToolAdapter;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.sdsmdg.tastytoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClaimFishToolPresenter{
	private static final String TAG = ClaimFishToolPresenter.class.getSimpleName();
	private LoadMoreListView mLoadMoreListView;
	private List<ClaimFishTool.ItemsBean> mClaimList;
	/**
	 * Holds one more than the page to request next: NEW resets it to 1 and the increment makes 2,
	 * so page 1 is sent; the following OLD call makes 3 and sends page 2.
	 */
	private int startIndex = 1;
	private final int PAGE_SIZE = 10;
	private DataManager mDataManager;
	private Context context;
	private ClaimFishToolAdapter mClaimAdapter;
	private PtrFrameLayout ptrFrameLayout;
	private int cityId;

	public ClaimFishToolPresenter(Context context , LoadMoreListView mLoadMoreListView ,
			PtrFrameLayout ptrFrameLayout , DataManager mDataManager){

		this.context = context;
		this.mLoadMoreListView = mLoadMoreListView;
		this.ptrFrameLayout = ptrFrameLayout;
		this.mDataManager = mDataManager;
	}

	public void initView(){
		initUItraPTR();
		mClaimList = new ArrayList<>();
		mClaimAdapter = new ClaimFishToolAdapter(context);
		mLoadMoreListView.setAdapter(mClaimAdapter);

		mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent , View view , int position , long id){
				// The adapter's full list is read so that position indexes the rows on screen
				// rather than only the last page.
				mClaimList = mClaimAdapter.getDataList();
				ClaimFishTool.ItemsBean claim = mClaimList.get(position);
				// Only rows with sign status 0 start a claim; taps on other rows are ignored.
				if(claim != null&&claim.getSignStatus()==0){
					//认领
					FishClaim(claim.getId(),position);
				}
			}
		});
		mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener(){
			@Override public void onLoadMore(){
				LogUtil.i(TAG ,"order----->加载更多数据！");
				// Loading stops when no page has arrived yet or the last page held fewer than
				// PAGE_SIZE items, e.g. 7 of 10 marks the end; after a tap the size counts every
				// shown row.
				if(mClaimList == null){
					mLoadMoreListView.onLoadMoreComplete();
				}else if(mClaimList.size() < PAGE_SIZE){
					mLoadMoreListView.onLoadMoreComplete();
				}else{
					LoadMoreFishSite(SearchTypeEnum.OLD ,cityId);
				}
			}
		});
	}

	//加载可认领的渔具店数据
	public void LoadMoreFishSite(final SearchTypeEnum search , int cityId){
		//城市id
		this.cityId = cityId ;
		// The cityId is stored first so that load-more and pull-to-refresh reuse it; then the call
		// ends with a toast if no login is cached, before the page counter changes.
		Login mLogin = CacheManger.getInstance().getLoginInfo(context);
		if(mLogin == null){
			UIHelper.ToastMessage(context , "登录信息缺失,请重新登录");
			return;
		}

		if(mDataManager != null){
			// Counter arithmetic: NEW gives 1, plus 1 is 2, and startIndex - 1 sends page 1.
			if(search == SearchTypeEnum.NEW){
				startIndex = 1;
			}
			startIndex += 1;
			SubscriberOnNextListener<ClaimFishTool> onNextListener = new
					SubscriberOnNextListener<ClaimFishTool>(){
						@Override public void onNext(ClaimFishTool claimFishTool){
							// mClaimList becomes just this page, and the search type goes to the
							// adapter along with it.
							mClaimList = claimFishTool.getItems();
							mClaimAdapter.addOrReplaceData(mClaimList ,search);
							mClaimAdapter.notifyDataSetChanged();
							mLoadMoreListView.onLoadMoreComplete();
						}

						// An error only ends the load-more indicator; the page counter stays
						// advanced.
						@Override public void onError(Throwable t){
							mLoadMoreListView.onLoadMoreComplete();
						}
					};
			// Coordinates come from CommonCons constants, and startIndex - 1 is the page chosen
			// above.
			mDataManager.setClaimFishTool(
					cityId ,CommonCons.LAT ,CommonCons.LNG ,startIndex -1 ,PAGE_SIZE ,
					new ProgressSubscriber<>(onNextListener ,context));
		}
	}

	//认领
	public void FishClaim(long fishSiteId, final int position){
		// Claims the shop fishSiteId; position is the row the adapter marks as claimed on success.
		Login mLogin = CacheManger.getInstance().getLoginInfo(context);
		if(mLogin == null){
			UIHelper.ToastMessage(context , "登录信息缺失,请重新登录");
			return;
		}

		// Both ids are sent as strings built by concatenation.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", mLogin.getId() + "");
		params.put("shopId", fishSiteId + "");

		// The request runs on the io scheduler and results arrive on the Android main thread,
		// where the toasts and adapter update run.
		mDataManager.setFishToolClaim(params).
				subscribeOn(Schedulers.io()).
				unsubscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new Subscriber<HttpResult<String>>(){
					@Override
					public void onCompleted(){
						// Completion and error both end the load-more indicator, so it does not
						// stay stuck after a claim.
						mLoadMoreListView.onLoadMoreComplete();
						LogUtil.e(TAG,"认领渔具----->1");
					}

					@Override
					public void onError(Throwable e){
						mLoadMoreListView.onLoadMoreComplete();
						LogUtil.e(TAG,"认领渔具店----->"+e);
					}

					@Override
					public void onNext(HttpResult<String> stringHttpResult){
						LogUtil.e(TAG,"认领渔具店权限------》"+stringHttpResult.getStatus());
						// Status 0 means the claim succeeded; any other status shows the server's
						// error message.
						if(stringHttpResult.getStatus()==0){
							//认领成功
							TastyToast.makeText(context,"认领成功", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
							mClaimAdapter.changeSelected(position,true);
						}else{
							TastyToast.makeText(context, stringHttpResult.getErrMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
						}
					}
				});

	}

	/**
	 * Builds a material header with 15dp top and 10dp bottom padding, attaches it to the refresh
	 * layout, and keeps the refresh visible at least 1 second and closes the header over 1.5
	 * seconds.
	 */
	protected void initUItraPTR(){
		final MaterialHeader header = new MaterialHeader(context);
		// -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, giving a full-width header of
		// natural height.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1 , -2));
		header.setPadding(0 , DensityUtil.dip2px(context , 15) , 0 ,
				DensityUtil.dip2px(context , 10));
		header.setPtrFrameLayout(ptrFrameLayout);
		ptrFrameLayout.disableWhenHorizontalMove(true);
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setDurationToCloseHeader(1500);
		ptrFrameLayout.setHeaderView(header);
		ptrFrameLayout.addPtrUIHandler(header);
		ptrFrameLayout.setPtrHandler(new PtrDefaultHandler(){

			@Override public boolean checkCanDoRefresh(PtrFrameLayout frame , View content ,
					View header){
				// Pull-to-refresh is allowed only when the content is scrolled to its top.
				return !canChildScrollUp(content);
			}

			@Override public void onRefreshBegin(final PtrFrameLayout frame){
				LoadMoreFishSite(SearchTypeEnum.NEW, cityId);
				// The header closes after a fixed 2 seconds, whether or not the page has arrived.
				frame.postDelayed(new Runnable(){
					@Override public void run(){
						frame.refreshComplete();
					}
				} , 2000);
			}
		});
	}
}
