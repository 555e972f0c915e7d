/*
 * Sends a withdrawal request for CashOutActivity and turns the reply into a success or error call
 * on ICashOutView. The call runs asynchronously through Retrofit's enqueue. The activity's loading
 * indicator is shown before the call and hidden in both callbacks.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.utils.LogUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashOutPresenter {
    private static final String TAG = "CashOutPresenter";
    private DataManager dataManager;
    private Context context;
    private ICashOutView iCashOutView;
    private BaseMainActivity baseActivity;

    public CashOutPresenter(Context context,ICashOutView iCashOutView, DataManager dataManager) {
        this.context = context;
        this.iCashOutView=iCashOutView;
        this.dataManager = dataManager;
        // The context must be a BaseMainActivity; any other Context fails here with a
        // ClassCastException.
        baseActivity= (BaseMainActivity) context;
    }
    public void cashMoney2Account(Map<String,String> params){
        baseActivity.showLoading();
        Call<HttpResult<String>> call=dataManager.cashOutBySiteMan(params);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                baseActivity.hiddenLoading();
                LogUtil.e(TAG,"------> cashOutBySiteMan code =   "+response.code());
                // Only HTTP 200 reads the body. Status 0 means success, and any other status shows
                // the server's errMsg. Any other HTTP code, such as 500, is shown as the
                // request-error text with that number.
                if(response.code()==200){
                    HttpResult<String> result=response.body();
                    LogUtil.e(TAG,"------> cashOutBySiteMan status =   "+result.getStatus());
                    if(result.getStatus()==0){
                        iCashOutView.castMoneySuccuss();
                    }else {
                        iCashOutView.showError(result.getErrMsg());
                    }
                }else {
                    iCashOutView.showError("请求错误："+response.code());
                }

            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                baseActivity.hiddenLoading();
                iCashOutView.showError("请求错误："+t.getMessage());
            }
        });
    }
}
