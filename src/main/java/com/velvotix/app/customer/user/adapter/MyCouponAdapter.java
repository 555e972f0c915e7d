/*
 * Fills ListView rows of item_my_coupon from MyCoupon.DataBean entries held in the base adapter's
 * datalist. For each position, getView reads the nested coupon's fish-site id, money and name and
 * the entry's indate time. It shows the money in one of two colours chosen by whether the
 * fish-site id is positive. addOrReplaceData forwards to the base overload with zeros.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.MyCoupon;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

public class MyCouponAdapter extends AbstractAdapter<MyCoupon.DataBean> {

    public MyCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MyCoupon.DataBean> datas, SearchTypeEnum searchType) {
        // Forwards with 0 for both extra arguments of the base overload.
        addOrReplaceData(datas, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when ListView has none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon/*该布局文件是listview的每个item的布局文件*/, null);
        }
        //给控件加数据
        TextView my_coupon_money = (TextView) BaseViewHolder.get(convertView, R.id.my_coupon_money);
        TextView my_coupon_describe = (TextView) BaseViewHolder.get(convertView, R.id.my_coupon_describe);
        TextView my_coupon_lastTime = (TextView) BaseViewHolder.get(convertView, R.id.my_coupon_lastTime);
        ImageView my_coupon_symbol = (ImageView) BaseViewHolder.get(convertView, R.id.my_coupon_symbol);
        ImageView my_coupon_disscount = (ImageView) BaseViewHolder.get(convertView, R.id.my_coupon_disscount);

        // The fish-site id only chooses the money colour below; the amount text is the same in
        // both branches.
        int orderType = datalist.get(position).getCoupon().getFishSiteId();

        double price = datalist.get(position).getCoupon().getMoney();
        // A positive id selects #60cad4; zero or a negative id selects #FF5B46, so the colour is
        // reset on every call, including for reused rows.
        if (orderType > 0) {//如果只能在鱼店中使用
            my_coupon_money.setText(price+"");
            my_coupon_money.setTextColor(Color.parseColor("#60cad4"));


        } else {//如果能在渔具店中使用
            my_coupon_money.setText(price+"");
            my_coupon_money.setTextColor(Color.parseColor("#FF5B46"));
        }
        my_coupon_describe.setText(datalist.get(position).getCoupon().getName());
        // Prefixes "有效期至：" to the entry's indate time as formatted by DateUtil.getStringDayTime.
        my_coupon_lastTime.setText("有效期至：" + DateUtil.getStringDayTime(datalist.get(position).getIndateTime()));

        return convertView;
    }
}
