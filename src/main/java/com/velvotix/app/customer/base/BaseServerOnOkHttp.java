/*
 * Base class for request helpers that checks connectivity before each call. With no connection,
 * the listener's onFailure receives zeros and an empty message. With a connection, the URL is
 * written to the log, and for POST each parameter is logged too.
 */
package com.velvotix.app.customer.base;

import android.content.Context;

import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.Map;

public class BaseServerOnOkHttp {

    private static final String TAG = "BaseServerOnOkHttp";
    protected Context context;

    public BaseServerOnOkHttp(Context activity) {
        this.context = activity;
    }

    protected void sendPostRequest(String url,Map<String, String> paramMap,CallBackListener backListener) {
        if (!NetworkUtil.isConnected(context)) {
            LogUtil.e(TAG,"---------> 网络异常。。");
            backListener.onFailure(0, 0, "");

        }else{

        	LogUtil.e(TAG, "sendPostRequest -- 》 url -->"+url);

            if(paramMap!=null){
                // Each key and its value are logged on their own line; a null map skips the loop.
                for(String key:paramMap.keySet()){
                	LogUtil.e(TAG, " sendpostrequest --> key "+key+"      "+paramMap.get(key));
                	
                }
            }
        }
    }

    protected void sendGetRequest(String url,CallBackListener backListener) {

        if (!NetworkUtil.isConnected(context)) {
            LogUtil.e(TAG,"---------> 网络异常。。");
            backListener.onFailure(0, 0, "");
        }else{

            LogUtil.e(TAG, "sendGetRequest -- 》 url -->"+url);

        }

    }


    /**
     * Maps whatever StringUtil.isNull treats as empty to "", and otherwise returns the value
     * unchanged.
     */
    protected String getStringValue(String value){
        String str="";

        if(!StringUtil.isNull(value)){
            str=value;
        }

        return str;
    }

}
