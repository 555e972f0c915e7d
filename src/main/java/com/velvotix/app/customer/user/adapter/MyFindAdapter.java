/*
 * Fills ListView rows of item_my_find from MyFind entries held in the base adapter's datalist,
 * each row showing an image, a title and a subtitle. getView reuses or inflates the row and looks
 * up its three views through BaseViewHolder. A non-null image URL goes to PhotoLoaderUtil together
 * with the img_user_df drawable; a null one shows that drawable directly.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;

import java.util.List;

/**
 * 我的发现列表
 */
public class MyFindAdapter extends AbstractAdapter<MyFind> {
    public MyFindAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public void addOrReplaceData(List<MyFind> datas, SearchTypeEnum searchType) {
        // Forwards to the base four-argument overload with 0 for both extra arguments.
        addOrReplaceData(datas, searchType, 0, 0);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when ListView offers none for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_find/*该布局文件是listview的每个item的布局文件*/, null);
        }
        ImageView img = (ImageView) BaseViewHolder.get(convertView, R.id.img);
        TextView title = (TextView) BaseViewHolder.get(convertView, R.id.title);
        TextView subTitle = (TextView) BaseViewHolder.get(convertView, R.id.subTitle);
        // Only null takes the else branch; an empty string still goes to PhotoLoaderUtil. Setting
        // the default image directly in the else branch stops a reused row from keeping the
        // previous item's picture.
        if (datalist.get(position).getImg()!=null){
            String url=datalist.get(position).getImg();
            PhotoLoaderUtil.display(mContext, img, url, mContext.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_user_df));
        }
        // Title and subtitle are written on every call, so reused rows never show stale text.
        title.setText(datalist.get(position).getTitle());
        subTitle.setText(datalist.get(position).getSubtitle());
        return convertView;
    }
}
