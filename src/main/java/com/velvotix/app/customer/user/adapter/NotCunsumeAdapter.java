/*
 * Lists the user's unconsumed tickets and lets the user ask for a refund on one of them. Each
 * row's refund button calls showRefundDialog, which starts a new params map holding that ticket's
 * uid and tid and wires five reason rows to this adapter's onClick. Tapping a row checks only its
 * box and writes its text into params as the reason. Confirm passes params to loadRefundData,
 * which calls DataManager.setRefund on the io scheduler and handles the result on the main thread.
 * The reason-row and checkbox fields, like params, are overwritten by each dialog, so onClick
 * always acts on the most recently opened dialog.
 */
package com.velvotix.app.customer.user.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.user.bean.MyFishTicket;
import com.velvotix.app.customer.user.presenter.NotCunsumePresenter;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 未消费
 */

public class NotCunsumeAdapter extends AbstractAdapter<MyFishTicket> implements View.OnClickListener {
    /**
     * Used only after a successful refund, to reload the list from offset 0.
     */
    private NotCunsumePresenter mNotCunsumePresenter;
    private DataManager mDataManager;
    /**
     * Holds uid, tid and reason for the refund request. Each showRefundDialog call starts a new
     * map for its ticket, and onClick writes the chosen reason into it.
     */
    private Map<String, String> params;
    /**
     * Copied from the ticket when the dialog opens; params stores them as strings.
     */
    private long uid;
    private long tid;

    /*退款原因相关*/
    private RelativeLayout re1, re2, re3, re4, re5;
    /**
     * Each label holds the reason text that onClick copies into params when its row is tapped.
     */
    private TextView textView1, textView2, textView3, textView4, textView5;
    /**
     * onClick keeps at most one of these checked, matching the single reason stored in params.
     */
    private CheckBox cb1, cb2, cb3, cb4, cb5;


    /**
     * The presenter and DataManager are kept so that a refund confirmed in the dialog can send its
     * request and reload the list.
     */
    public NotCunsumeAdapter(Context mContext, DataManager mDataManager, NotCunsumePresenter notCunsumePresenter) {
        super(mContext);
        this.mDataManager = mDataManager;
        this.mNotCunsumePresenter = notCunsumePresenter;
    }

    /**
     * Forwards to the base four-argument overload with two zero arguments.
     */
    @Override
    public void addOrReplaceData(List<MyFishTicket> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every view below is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_not_consume, parent, false);
        }
        ImageView siteImg = (ImageView) BaseViewHolder.get(convertView, R.id.site_img);
        TextView siteName = (TextView) BaseViewHolder.get(convertView, R.id.site_name);
        TextView siteAddress = (TextView) BaseViewHolder.get(convertView, R.id.site_address);
        TextView ticket_creat_time = (TextView) BaseViewHolder.get(convertView, R.id.consume_time);
        TextView velvotix_price = (TextView) BaseViewHolder.get(convertView, R.id.consume_price);
        TextView refundTicket = (TextView) BaseViewHolder.get(convertView, R.id.refund_ticket);

        // With no main image, the row shows the default drawable without a network load.
        if (StringUtil.isNull(datalist.get(position).getMainImg())) {
            siteImg.setImageResource(R.drawable.img_df);
        } else {
            // The stored image path is joined to a fixed prefix; Glide shows img_df while loading
            // and also if the load fails.
            String mUrl = "http://images.example/" + datalist.get(position).getMainImg();
            Glide.with(mContext)
                    .load(mUrl)
                    .placeholder(R.drawable.img_df)
                    .centerCrop()
                    .error(R.drawable.img_df)
                    .into(siteImg);
        }

        siteName.setText(datalist.get(position).getTicketName());
        siteAddress.setText(datalist.get(position).getFishSiteName());
        // The buy time is formatted by DateUtil before display.
        ticket_creat_time.setText(DateUtil.getStringTime(datalist.get(position).getBuyTime()));
        velvotix_price.setText("券ID：" + datalist.get(position).getTid());
        // Makes sure params exists before any dialog opens; showRefundDialog replaces it with a
        // fresh map anyway.
        if (params == null) {
            params = new HashMap<>();
        }

        // A new listener is set on every bind, so a recycled row opens the dialog for its current
        // position and not an old one.
        refundTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundDialog(position);
            }
        });

        return convertView;
    }

    /**
     * Opens the refund dialog for one ticket. The map and fields it sets here are what onClick and
     * the confirm button later read.
     */
    public void showRefundDialog(final int position) {
        uid = datalist.get(position).getUid();
        tid = datalist.get(position).getTid();
        params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("tid", String.valueOf(tid));
        // show() runs first, and the window's layout, gravity and content are then set on the
        // dialog that is already showing.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard;
        // the later setSoftInputMode call replaces the mode set on the next line.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable built with no color is transparent, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        // The 0.9 alpha takes effect when setAttributes applies lp below.
        lp.alpha = 0.9f;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        // The five reason rows, their labels and checkboxes, and both buttons are all looked up in
        // this layout.
        window.setContentView(R.layout.layout_refund);

        re1 = (RelativeLayout) window.findViewById(R.id.re1);
        re2 = (RelativeLayout) window.findViewById(R.id.re2);
        re3 = (RelativeLayout) window.findViewById(R.id.re3);
        re4 = (RelativeLayout) window.findViewById(R.id.re4);
        re5 = (RelativeLayout) window.findViewById(R.id.re5);

        textView1 = (TextView) window.findViewById(R.id.text1);
        textView2 = (TextView) window.findViewById(R.id.text2);
        textView3 = (TextView) window.findViewById(R.id.text3);
        textView4 = (TextView) window.findViewById(R.id.text4);
        textView5 = (TextView) window.findViewById(R.id.text5);

        cb1 = (CheckBox) window.findViewById(R.id.cb1);
        cb2 = (CheckBox) window.findViewById(R.id.cb2);
        cb3 = (CheckBox) window.findViewById(R.id.cb3);
        cb4 = (CheckBox) window.findViewById(R.id.cb4);
        cb5 = (CheckBox) window.findViewById(R.id.cb5);

        Button confirm = (Button) window.findViewById(R.id.confirm_ticket);
        Button cancle = (Button) window.findViewById(R.id.cancel_ticket);

        // All five rows share the adapter's onClick, which tells them apart by view id.
        re1.setOnClickListener(this);
        re2.setOnClickListener(this);
        re3.setOnClickListener(this);
        re4.setOnClickListener(this);
        re5.setOnClickListener(this);

        // Confirm sends params as it stands. If no reason row was tapped, the request carries no
        // reason.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRefundData(params);
                alertDialog.dismiss();
            }
        });

        // Cancel sends no request; params stays as it is until the next dialog replaces it.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Sends the refund request. The subscription runs on the io scheduler and delivers to the main
     * thread, so the toasts and the reload run on the UI thread.
     */
    public void loadRefundData(Map<String, String> params) {
        mDataManager.setRefund(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a fixed failure toast, and the list
                        // is left unchanged.
                        TastyToast.makeText(mContext, "退票失败", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        // Status 0 counts as success. Any other status shows the server's errMsg,
                        // and the + "" turns a null message into text rather than passing null.
                        if (stringHttpResult.getStatus() == 0) {
                            // Reloads the first page (offset 0, NEW) so that the refunded ticket
                            // can drop out of the list.
                            mNotCunsumePresenter.LoadMoreNotCusume(0, SearchTypeEnum.NEW);
                            TastyToast.makeText(mContext, "退票成功", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                        } else {
                            TastyToast.makeText(mContext, stringHttpResult.getErrMsg() + "", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                    }
                });
    }

    /**
     * Handles taps on the reason rows. Each case checks its own box, clears the other four and
     * puts its label text under "reason", replacing any earlier choice. For example, tapping re2
     * and then re4 leaves only cb4 checked and the reason equal to textView4's text. Ids outside
     * these five do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re1:
                cb1.setChecked(true);
                LogUtil.e("dev","cb1状态------->"+cb1.isChecked());
                cb2.setChecked(false);
                cb3.setChecked(false);
                cb4.setChecked(false);
                cb5.setChecked(false);
                String text1 = textView1.getText().toString();
                params.put("reason", text1);
                break;
            case R.id.re2:
                cb2.setChecked(true);
                cb1.setChecked(false);
                cb3.setChecked(false);
                cb4.setChecked(false);
                cb5.setChecked(false);
                String text2 = textView2.getText().toString();
                params.put("reason", text2);
                break;
            case R.id.re3:
                cb3.setChecked(true);
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb4.setChecked(false);
                cb5.setChecked(false);
                String text3 = textView3.getText().toString();
                params.put("reason", text3);
                break;
            case R.id.re4:
                cb4.setChecked(true);
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(false);
                cb5.setChecked(false);
                String text4 = textView4.getText().toString();
                params.put("reason", text4);
                break;
            case R.id.re5:
                cb5.setChecked(true);
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(false);
                cb4.setChecked(false);
                String text5 = textView5.getText().toString();
                params.put("reason", text5);
                break;
        }
    }
}
