/*
 * Shows the user's stored-fish records, one row per fishing site, with site image, name, address
 * and remaining balance. Data arrives through addOrReplaceData, which hands off to the
 * four-argument overload in AbstractAdapter. getView then reads datalist, inherited from that base
 * class, by row position. Rows inflate once and are reused through convertView, and child views
 * are looked up through BaseViewHolder.get on each call.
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
import com.velvotix.app.customer.user.bean.MySaveFish;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class MySaveFishAdapter extends AbstractAdapter<MySaveFish> {

    public MySaveFishAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MySaveFish> data, SearchTypeEnum searchType) {
        // Passes 0 for both extra arguments of the base class's four-argument overload.
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled convertView is refilled in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_sava_fish, null);
        }
        // 根据子项的 id 得到控件
        ImageView siteImg = BaseViewHolder.get(convertView, R.id.site_img);
        TextView siteName = BaseViewHolder.get(convertView, R.id.site_name);
        TextView siteAddress = BaseViewHolder.get(convertView, R.id.site_address);
        TextView saveFish = BaseViewHolder.get(convertView, R.id.consume_price);

        // A null or empty main image shows img_df directly and skips the network request.
        // Otherwise the relative path is appended to the site-image host, with img_df shown while
        // loading and on error.
        if (!StringUtil.isNull(datalist.get(position).getMainImg())) {
            String mUrl = "http://prof.res.angler-shop.example/" + datalist.get(position).getMainImg();
            LogUtil.e("kevin", "mUrl--------> " + mUrl);
            Glide.with(mContext)
                    .load(mUrl)
                    .placeholder(R.drawable.img_df)
                    .centerCrop()
                    .error(R.drawable.img_df)
                    .into(siteImg);
        } else {
            siteImg.setImageResource(R.drawable.img_df);
        }
        siteName.setText(datalist.get(position).getFishSiteName());
        siteAddress.setText(datalist.get(position).getAddr());
        // Balance is appended after the "remaining stored fish" label.
        saveFish.setText("剩余存鱼：" + datalist.get(position).getBalance());

        return convertView;
    }
}
