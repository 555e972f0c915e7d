/*
 * Shows sent coupon invitations in a list adapter. getView inflates item_send_coupon only when
 * there is no row to recycle and keeps a ViewHolder in the row's tag. initVal then fills the
 * phone, creation date and a status label from the model at that position in the inherited
 * datalist.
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

public class SendCouponAdapter2 extends AbstractAdapter<SendCouponModle> {
    private static final String TAG = "PutFishAdapter";

    public SendCouponAdapter2(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<SendCouponModle> data, SearchTypeEnum searchTypeEnum) {
        // Forwards to the base overload, passing zero for both trailing arguments.
        addOrReplaceData(data, searchTypeEnum, 0, 0);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused. The row is inflated without attaching it
        // to parent, and its holder is stored in the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_send_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }


    private void initVal(ViewHolder holder, int position) {
        SendCouponModle modle = datalist.get(position);
        holder.tvPhone.setText(modle.getPhone());
        // The creation time is converted to a Long and formatted with the date only, so the time
        // of day is not shown.
        holder.tvTime.setText(DateUtil.convertLongToStr(Long.valueOf(modle.getCreateTime()), "yyyy-MM-dd"));
        // Status 3 shows "consumed" and 2 shows "registered"; every other value, including unknown
        // ones, falls back to "invited".
        if(modle.getStatus() == 3){
            holder.tvStatus.setText("已消费");
        }else if(modle.getStatus() == 2){
            holder.tvStatus.setText("已注册");
        }else{
            holder.tvStatus.setText("已受邀");
        }
    }


    /**
     * Binds the three row views once in its constructor, so a recycled row reuses them instead of
     * looking them up again.
     */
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
