/*
 * Lists issued coupons, each row from item_send_coupon showing phone, creation date and a status
 * label. Rows are recycled through a ViewHolder kept in the view's tag, and initVal fills a row
 * from datalist at the given position.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

/**
 * 发券适配器
 */
public class SendCouponAdapter extends AbstractAdapter<SendCouponModle> {


    private static final String TAG = "PutFishAdapter";


    public SendCouponAdapter(Context mContext) {
        super(mContext);
    }



    @Override
    public void addOrReplaceData(List<SendCouponModle> data, SearchTypeEnum searchType) {
        // Forwards with both extra arguments set to 0 on the base class's four-argument form.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        SendCouponModle sendCouponModle =  datalist.get(position);
        holder.tvPhone.setText(sendCouponModle.getPhone());
        // createTime goes through Long.valueOf and is formatted as yyyy-MM-dd, so only the day is
        // shown.
        holder.tvTime.setText(DateUtil.convertLongToStr(Long.valueOf(sendCouponModle.getCreateTime()),"yyyy-MM-dd"));
        // Status 0 shows "未消费" (not used), 1 shows "已消费" (used), and any other value, for example
        // 2 or -1, shows "已过期" (expired).
        if(sendCouponModle.getStatus() == 0){
            holder.tvStatus.setText("未消费");
        }else if(sendCouponModle.getStatus() == 1){
            holder.tvStatus.setText("已消费");
        }else{
            holder.tvStatus.setText("已过期");
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
