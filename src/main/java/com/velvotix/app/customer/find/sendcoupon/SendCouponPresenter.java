/*
 * Drives the coupon-sending screen. It reads the logged-in user from CacheManger, fetches that
 * user's send-coupon count and sends a coupon to a friend's phone number through DataManager,
 * reporting back through the ISendCoupon view. The two send methods run the same steps: login
 * check, phone checks, loading indicator, then an enqueued request. They differ only in the
 * request key that carries the user id and in the DataManager call. Replies are sorted by
 * HttpResult status: 0 tells the view the send worked, 1009 opens a tips dialog, and any other
 * status shows the server's error message.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCouponPresenter {
    private Context context;
    private BaseMainActivity activity;
    private ISendCoupon iSendCoupon;

    private DataManager dataManager;

    public SendCouponPresenter(Context context, ISendCoupon iSendCoupon, DataManager dataManager) {
        this.context = context;
        // The context is cast to BaseMainActivity so the presenter can call showLoading and
        // hiddenLoading. Building it with any other context throws ClassCastException here.
        activity = (BaseMainActivity) context;
        this.iSendCoupon = iSendCoupon;
        this.dataManager = dataManager;
    }

    /**
     * 获取发券信息
     */
    public void getSendCouponCount() {
        // Only a successful result reaches the view; onError is empty, so a failed count request
        // leaves the view unchanged.
        SubscriberOnNextListener<CouponCount> s = new SubscriberOnNextListener<CouponCount>() {
            @Override
            public void onNext(CouponCount couponCount) {
                iSendCoupon.notifySendCouponCount(couponCount);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Without cached login info no request is made, and the view is not notified.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            dataManager.getSendCouponCount(login.getId(),
                    new ProgressSubscriber<CouponCount>(s, context));
        }
    }

    /**
     * The checks run in order and stop at the first failure. A missing login returns silently,
     * while an empty phone or one rejected by ValidateUtil each shows a toast. The loading
     * indicator starts only after all three pass, so rejected input never leaves it showing.
     */
    public void sendCoupon() {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if(login == null){
            return;
        }
        String friendPhone = iSendCoupon.getFriendPhone();
        if(StringUtil.isNull(friendPhone)){
            UIHelper.ToastMessage(context, "请输入手机号码");
            return;
        }
        if (!ValidateUtil.phone(friendPhone)) {
            UIHelper.ToastMessage(context, "请输入正确的手机号码");
            return;
        }
        activity.showLoading();
        Map<String, String> parmas = new HashMap<>();
        // The user id is sent as a string under PARTNER_ID; for example, id 42 becomes "42".
        parmas.put(ReqParamsCons.PARTNER_ID, "" + login.getId());
        parmas.put(ReqParamsCons.PHONE, friendPhone);
        // enqueue runs the call asynchronously. Both callbacks hide the loading indicator first,
        // so it closes on every outcome.
        dataManager.sendCoupon(parmas).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                activity.hiddenLoading();
                // A response code other than 200 only hides the indicator; the view gets no
                // message for it.
                if (response.code() == 200) {
                    HttpResult<String> body = response.body();
                    if (body.getStatus() == 0) {
                        iSendCoupon.notifySendCoupon();
                    } else if (body.getStatus() == 1009) {
                        showNotifyTips();
                    } else {
                        iSendCoupon.showError(body.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                activity.hiddenLoading();
            }
        });
    }


    /**
     * 以用户ID给好友手机号发券
     */

    public void sendFTCoupon() {
        // Same gating as sendCoupon: login first, then a non-empty phone, then a valid phone.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if(login == null){
            return;
        }
        String friendPhone = iSendCoupon.getFriendPhone();
        if(StringUtil.isNull(friendPhone)){
            UIHelper.ToastMessage(context, "请输入手机号码");
            return;
        }
        if (!ValidateUtil.phone(friendPhone)) {
            UIHelper.ToastMessage(context, "请输入正确的手机号码");
            return;
        }
        activity.showLoading();
        Map<String, String> parmas = new HashMap<>();
        // Besides the sendFTCoupon endpoint, this key is the only difference from sendCoupon: the
        // same user id goes under U_ID instead of PARTNER_ID.
        parmas.put(ReqParamsCons.U_ID, "" + login.getId());
        parmas.put(ReqParamsCons.PHONE, friendPhone);
        dataManager.sendFTCoupon(parmas).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                activity.hiddenLoading();
                if (response.code() == 200) {
                    HttpResult<String> body = response.body();
                    if (body.getStatus() == 0) {
                        iSendCoupon.notifySendCoupon();
                    } else if (body.getStatus() == 1009) {
                        showNotifyTips();
                    } else {
                        iSendCoupon.showError(body.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                activity.hiddenLoading();
            }
        });

    }

    /**
     * Shows the dialog_fq_tips layout in a dialog that closes on a touch outside it or on its
     * img_cancel image.
     */
    private void showNotifyTips() {
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The window is configured after show() so the custom content replaces the AlertDialog's
        // own layout, which is installed when the dialog is first shown.
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_fq_tips);
        // A ColorDrawable with no color is transparent, so only the layout's own background shows
        // and the default dialog frame does not.
        window.setBackgroundDrawable(new ColorDrawable());
        ImageView rlConfirm = (ImageView) window.findViewById(R.id.img_cancel);
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
}
