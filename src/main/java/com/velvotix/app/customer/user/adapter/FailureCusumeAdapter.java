/*
 * Lists tickets that are no longer usable, one MyFishTicket per row, inflated from
 * item_failure_consume. Each row shows the site image loaded through Glide, the ticket name, the
 * fishing site name and the purchase time. A status label reads refunded or expired, and the price
 * field holds the ticket id.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.MyFishTicket;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 类名称:FailureCusumeAdapter
 * <p/>
 * 类描述:失效卡卷的适配器
 */
public class FailureCusumeAdapter extends AbstractAdapter<MyFishTicket> {
    private static final String TAG = "FailureCusumeAdapter";

    public FailureCusumeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MyFishTicket> data, SearchTypeEnum searchType) {
        // Delegates to the base overload with zero for both extra arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_failure_consume, null);
        }
        ImageView siteImg;
        TextView siteName;
        TextView siteAddress;
        TextView cusumeTime;
        TextView cusumePrice;
        TextView status;
        siteImg = BaseViewHolder.get(convertView, R.id.site_img);
        siteName = BaseViewHolder.get(convertView, R.id.site_name);
        siteAddress = BaseViewHolder.get(convertView, R.id.site_address);
        cusumeTime = BaseViewHolder.get(convertView, R.id.consume_time);
        cusumePrice = BaseViewHolder.get(convertView, R.id.consume_price);
        status = BaseViewHolder.get(convertView, R.id.status);
        // Only a non-empty image name triggers a network load; otherwise the default image is set
        // directly, replacing anything left on a reused row.
        if (!StringUtil.isNull(datalist.get(position).getMainImg())) {
            String mUrl = "http://images.example/" + datalist.get(position).getMainImg();
            // Glide shows img_df while loading and again if the load fails, and center-crops the
            // result into the view.
            Glide.with(mContext).load(mUrl).placeholder(R.drawable.img_df).centerCrop().error(R.drawable.img_df).into(siteImg);
        } else {
            siteImg.setImageResource(R.drawable.img_df);
        }
        int sta = datalist.get(position).getStatus();
        // Status 2 reads refunded and 3 reads expired. Any other status leaves the label as the
        // reused row last had it.
        switch (sta) {
            case 2:
                status.setText("已退票");
                break;
            case 3:
                status.setText("已过期");
                break;
        }
        siteName.setText(datalist.get(position).getTicketName());
        siteAddress.setText(datalist.get(position).getFishSiteName());
        // The time shown is the purchase time from getBuyTime, formatted by
        // DateUtil.getStringTime.
        cusumeTime.setText(DateUtil.getStringTime(datalist.get(position).getBuyTime()));
        // The price view is filled with the ticket id behind the 券ID： prefix, not with a price.
        cusumePrice.setText("券ID：" + datalist.get(position).getTid());

        return convertView;
    }
}
