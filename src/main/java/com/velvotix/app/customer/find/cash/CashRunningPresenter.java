/*
 * Fetches one page of withdrawal orders for the logged-in user and hands it to the view. Paging
 * works by cursor: the trade number of the last order already in the view's adapter, or "0" when
 * that list is empty or the search is NEW. The request runs asynchronously through Retrofit's
 * enqueue, and every outcome goes back to ICashRunningView as either notifyDataChange or
 * showError.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Context;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashRunningPresenter{
	private static final String TAG = "CashRunningPresenter";
	public static final int PAGE_SIZE = 10;
	private ICashRunningView iCashRunningView;
	/**
	 * Cursor sent to the server; it is recomputed from the adapter on every call.
	 */
	private String startIndex = "0";
	private DataManager dataManager;
	private List<WithdrawOrders> orders;
	private BaseMainActivity baseActivity;
	private Context context;

	public CashRunningPresenter(Context context , ICashRunningView iCashRunningView ,
			DataManager dataManager){
		this.context = context;
		this.iCashRunningView = iCashRunningView;
		this.dataManager = dataManager;
	}

	public void cashRunning(final SearchTypeEnum searchTypeEnum){
		// With no DataManager the call does nothing and gives the user no feedback.
		if(null != dataManager){
			AbstractAdapter adapter = iCashRunningView.getAdapter();
			List<WithdrawOrders> dataList = adapter.getDataList();

			if(ValidateUtil.isNull(dataList)){
				startIndex = "0";
			}else{
				// For example, if the last shown order has trade number T, the server is asked for
				// orders after T.
				startIndex = dataList.get(dataList.size() - 1).getTradeNo();
			}

			// A NEW search overrides the cursor, so a refresh always starts from the first page.
			if(searchTypeEnum == SearchTypeEnum.NEW){
				startIndex = "0";
			}
			Login login = CacheManger.getInstance().getLoginInfo(context);
			// Without cached login data the user is told to log in again and no request is sent.
			if(login == null){
				UIHelper.ToastMessage(context , "登录信息缺失,请重新登录");
				return;
			}
			dataManager.ordersCashRunning(login.getId(),startIndex,PAGE_SIZE)
					.enqueue(new Callback<HttpResult<List<WithdrawOrders>>>(){
						@Override public void onResponse(Call<HttpResult<List<WithdrawOrders>>> call ,
								Response<HttpResult<List<WithdrawOrders>>> response){
							LogUtil.e(TAG,"-------> ordersCashRunningd code = " + response.code());
							// Non-200 HTTP codes are reported by number; a 200 with a nonzero body
							// status reports the server's error message instead.
							if(response.code() == 200){
								final HttpResult<List<WithdrawOrders>> body = response.body();
								if(body.getStatus() == 0){
									// Keeps only the latest page; the view receives the same list
									// together with the search type.
									orders = body.getBody();

									iCashRunningView.notifyDataChange(body.getBody() ,searchTypeEnum);

								}else{
									iCashRunningView.showError(body.getErrMsg());
								}
							}else{
								iCashRunningView.showError("请求错误 :" + response.code());
							}
						}

						@Override public void onFailure(Call<HttpResult<List<WithdrawOrders>>> call ,
								Throwable t){
							// Network and conversion failures land here and are shown with the
							// exception's message.
							iCashRunningView.showError("请求错误 :" + t.getMessage());
						}
					});
		}
	}
}
