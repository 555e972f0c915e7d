/*
 * Unwraps an HttpResult in an Rx step. Status 0 returns the body, and any other status throws
 * ApiException; for example, status 3 with a null errMsg becomes ApiException(3, "").
 */
package com.velvotix.app.customer.listener;

import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.utils.ApiException;
import com.velvotix.app.customer.utils.LogUtil;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    private static final String TAG = "HttpResultFunc";

    @Override
    public T call(HttpResult<T> httpResult) {

        LogUtil.e(TAG, "-----> status = " + httpResult.getStatus());
        LogUtil.e(TAG, "-----> errMsg = " + httpResult.getErrMsg());
        if (httpResult.getStatus() != 0) { // 状态非0时抛出接口异常
            throw new ApiException(httpResult.getStatus(),httpResult.getErrMsg()==null?"":httpResult.getErrMsg());
        }

        return httpResult.getBody();
    }
}
