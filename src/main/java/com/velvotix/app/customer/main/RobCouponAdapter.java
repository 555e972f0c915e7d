/*
 * Renders RobCoupon rows from item_rob_coupon_list. getView reuses a recycled row through its
 * tagged ViewHolder, whose fields ButterKnife fills. initVal writes the coupon's name, fee,
 * remaining quantity and end date. It then switches texts, colors and backgrounds between the
 * claimed and unclaimed look.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

public class RobCouponAdapter extends AbstractAdapter<RobCoupon> {

    private static final String TAG = "TicketAdapter";
    private RobCouponPresenter robCouponPresenter;

    private static int TEXT_MAX_WITHD = 120;

    private static int DEFUALT_TEXT_SIZE = 60;

    public RobCouponAdapter(Context mContext ,RobCouponPresenter robCouponPresenter) {
        super(mContext);
        this.robCouponPresenter = robCouponPresenter;
    }

    @Override
    public void addOrReplaceData(List<RobCoupon> data, SearchTypeEnum searchType) {
        // Passes 0 for both extra arguments of the four-argument overload.
        addOrReplaceData(data, searchType, 0, 0);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its holder created only when no recycled view is given; a recycled
        // view already carries its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rob_coupon_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder , position);
        return convertView;
    }


    private void initVal(ViewHolder holder, final int position) {
        RobCoupon robCoupon = datalist.get(position);
        holder.tvDes.setText(robCoupon.getCouponName());
        // Remaining quantity is amount minus count, clamped at 0: amount 100 and count 30 show 70,
        // while amount 5 and count 8 show 0 instead of -3.
        holder.tvCount.setText("剩余数量：" + (robCoupon.getAmount() - robCoupon.getCount() <= 0 ? 0 : robCoupon.getAmount() - robCoupon.getCount()));
        holder.tvMoney.setText((robCoupon.getCouponFee())+"");

        // The end time is converted to a long and shown as a date in yyyy-MM-dd form.
        holder.tvTime.setText("有效期："+ DateUtil.convertLongToStr(Long.valueOf(robCoupon.getEndTime()),"yyyy-MM-dd"));

        // Both branches set every styled property, so a recycled row never keeps the claimed or
        // unclaimed look of the coupon it showed before.
        if (robCoupon.isIsGet()){
            holder.tvGetDes.setText("已领取");
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.gray_c3c3c3));
            holder.rlGetCoupon.setBackgroundResource(R.drawable.qq_press_bg);
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.gray_c3c3c3));
            holder.rlMain.setBackgroundResource(R.drawable.item_qq_list_bg_normal);

        }else {
            holder.tvGetDes.setText("点击领取");
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.red_f6807d));
            holder.rlGetCoupon.setBackgroundResource(R.drawable.qq_bg);
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.red_f6807d));
            holder.rlMain.setBackgroundResource(R.drawable.item_qq_list_bg_press);
        }

    }


/**
 * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinder, using
 * the ids in the Bind annotations.
 */
static class ViewHolder {

    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_get_des)
    TextView tvGetDes;
    @Bind(R.id.rl_get_coupon)
    RelativeLayout rlGetCoupon;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.rl_coupon_item)
    RelativeLayout rlCouponItem;

    ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
}
