/*
 * Loads the logged-in user's bound withdrawal accounts and binds a new account through
 * DataManager's Retrofit calls, passing each outcome to the IAccountView. Both requests run
 * asynchronously through enqueue. In both, a response counts as success only when the HTTP code is
 * 200 and the result status is 0. Any other status shows the server's error message, any other
 * code shows a fixed failure text, and a transport failure shows the throwable's message. The
 * context given to the constructor also serves as the activity that shows and hides the loading
 * indicator.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Context;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenter {

    private static final String TAG = "AccountPresenter";
    private DataManager dataManager;
    private IAccountView iAccountView;
    private Context context;

    private BaseMainActivity activity;
    /**
     * Replaced by each successful fetch with the list that is handed to the view.
     */
    private List<AcountList> acountLists = new ArrayList<>();
    private static final int PAGE_SIZE = 10;

    public AccountPresenter(Context context, IAccountView iAccountView, DataManager dataManager) {
        this.dataManager = dataManager;
        this.iAccountView = iAccountView;
        this.context = context;
        // The context must be a BaseMainActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseMainActivity) context;
    }

    public void findAcountList(final SearchTypeEnum searchType) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        // Without cached login info no request is made and the view receives no callback.
        if (null != loginInfo) {
            dataManager.findAcountList(loginInfo.getId()).enqueue(new Callback<HttpResult<List<AcountList>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<AcountList>>> call, Response<HttpResult<List<AcountList>>> response) {
                    LogUtil.e(TAG, "------>findAcountList  code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<AcountList>> result = response.body();
                        LogUtil.e(TAG, "------>findAcountList  status = " + result.getStatus());
                        if (result.getStatus() == 0) {
                            // A null body becomes an empty list, so the view always receives a
                            // non-null list.
                            acountLists = result.getBody() != null ? result.getBody() : new ArrayList<AcountList>();
                            LogUtil.e(TAG, "------> acoutnlist = " + acountLists.toString());
                            iAccountView.notifyAcountListChange(acountLists, searchType);

                        } else {
                            iAccountView.showError(result.getErrMsg());
                        }
                    } else
                        iAccountView.showError("请求失败");
                }

                @Override
                public void onFailure(Call<HttpResult<List<AcountList>>> call, Throwable t) {
                    // String concatenation turns a null message into the text "null".
                    iAccountView.showError("" + t.getMessage());
                }
            });
        }
    }

    public void bindAccout(Map<String, String> params) {
        // Loading is shown before the request and hidden first in both callbacks, so every
        // completion dismisses it.
        activity.showLoading();
        dataManager.bindAcount(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                activity.hiddenLoading();
                LogUtil.e(TAG, "------>findAcountList  code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<String> result = response.body();
                    LogUtil.e(TAG, "------>findAcountList  status = " + result.getStatus());
                    if (result.getStatus() == 0) {
                        iAccountView.notifyAddAcountDataChange();
                    } else {
                        iAccountView.showError(result.getErrMsg());
                    }
                } else {
                    iAccountView.showError("请求失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                activity.hiddenLoading();
                iAccountView.showError("" + t.getMessage());
            }
        });
    }
}
