/*
 * Renders each used ticket as one list row. getView reuses or inflates the item_yes_consume layout
 * and finds its child views through BaseViewHolder.get. It fills the site image from the ticket's
 * main image path, falling back to a default drawable, then shows the ticket name, the site name,
 * the formatted use time and the ticket id. addOrReplaceData passes its arguments to the inherited
 * four-argument overload.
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

public class YesCusumeAdapter extends AbstractAdapter<MyFishTicket> {
	private static final String TAG = "YesCusumeAdapter";
	
	public YesCusumeAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public void addOrReplaceData(List<MyFishTicket> data, SearchTypeEnum searchType) {
		// Fills the two extra arguments of the inherited four-argument overload with 0.
		addOrReplaceData(data, searchType, 0, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and a layout is inflated only when the list has none to
		// give.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yes_consume, null);
		}
		ImageView siteImg = (ImageView) BaseViewHolder.get(convertView, R.id.site_img);
		TextView siteName = (TextView) BaseViewHolder.get(convertView, R.id.site_name);
		TextView siteAddress = (TextView) BaseViewHolder.get(convertView, R.id.site_address);
		TextView cusumeTime = (TextView) BaseViewHolder.get(convertView, R.id.consume_time);
		TextView cusumePrice = (TextView) BaseViewHolder.get(convertView, R.id.consume_price);
		// A null or empty image path skips the network load. The else branch resets the ImageView,
		// so a recycled row never keeps the previous ticket's picture.
		if (!StringUtil.isNull(datalist.get(position).getMainImg())) {
			// The stored path is appended to a fixed base URL. The img_df drawable shows while the
			// image loads and again if the load fails.
			final String mUrl = "http://images.example/" + datalist.get(position).getMainImg();
			Glide.with(mContext).load(mUrl).placeholder(R.drawable.img_df).centerCrop().error(R.drawable.img_df)
					.into(siteImg);
		} else {
			siteImg.setImageResource(R.drawable.img_df);
		}
		siteName.setText(datalist.get(position).getTicketName());
		siteAddress.setText(datalist.get(position).getFishSiteName());
		// The long useTime is turned into display text by DateUtil.getStringTime.
		cusumeTime.setText(DateUtil.getStringTime(datalist.get(position).getUseTime()));
		// The price view holds the ticket id (tid) after a label, not an amount.
		cusumePrice.setText("券ID："+datalist.get(position).getTid());
		return convertView;
	}

}
