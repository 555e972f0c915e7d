/*
 * Binds Bill records to list rows inflated from item_bill, reusing convertView when the list
 * passes one back. getView reads the record at the given position from datalist, which
 * addOrReplaceData fills. It writes that record's creation time, amount and description into the
 * row.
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
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.Bill;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

/**
 * 类名称:BillAdapter
 * <p/>
 * 类描述:钱包明细
 */
public class BillAdapter extends AbstractAdapter<Bill> {


    public BillAdapter(Context context) {
        super(context);
    }


    @Override
    public void addOrReplaceData(List<Bill> data, SearchTypeEnum searchType) {
        // Delegates to the base class's four-argument overload, passing zero for both extra
        // arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated with a null parent, so the root element's layout parameters from the XML
            // are not applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill, null);

        }
        TextView billDay;
        TextView billDate;
        ImageView billHead;
        TextView billMoney;
        TextView billDescribe;
        billDay = BaseViewHolder.get(convertView, R.id.bill_day);
        billDate = BaseViewHolder.get(convertView, R.id.bill_date);
        billHead = BaseViewHolder.get(convertView, R.id.bill_head);
        billMoney = BaseViewHolder.get(convertView, R.id.bill_price);
        billDescribe = BaseViewHolder.get(convertView, R.id.bill_describe);

        billDate.setText(DateUtil.getStringDayTime(datalist.get(position).getCreateTime()));
        // Every row's amount gets a leading "+", whatever the record holds, so a gold fee of 30
        // reads "+30".
        String strtype= "+";

            billMoney.setText(strtype+datalist.get(position).getGoldFee());
        billDescribe.setText(datalist.get(position).getDesc());
        return convertView;
    }


}
