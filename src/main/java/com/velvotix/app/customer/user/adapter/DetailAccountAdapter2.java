/*
 * Lists account transactions, one row per DetailAccount, inflated from item_my_count. Each row
 * shows the description, creation time and an amount formatted to two decimals. The amount is
 * signed and colored by the inOut direction. When subType is 2, an extra line shows the fee times
 * 100 as 漂币. Rows are reused, so each branch sets or hides every view it owns.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.DetailAccount;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 类名称:DetailAccountAdapter2
 * <p>
 * 类描述:账户明细
 */
public class DetailAccountAdapter2 extends AbstractAdapter<DetailAccount> {

    public DetailAccountAdapter2(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<DetailAccount> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            // Passing the parent with attachToRoot false applies the list's layout parameters to
            // the row root without adding it to the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_count, parent, false);
        }

        //收支
        TextView description = BaseViewHolder.get(convertView, R.id.my_count_status);
        //日期
        TextView tradeTime = BaseViewHolder.get(convertView, R.id.my_count_time);
        //数量
        TextView tradeMoney = BaseViewHolder.get(convertView, R.id.my_count_amount);
        //漂币数量
        TextView tvAccountDes = BaseViewHolder.get(convertView, R.id.my_count_amount_des);
        String content = datalist.get(position).getDesc();
        // A null or empty description is cleared to "" so a reused row does not keep the previous
        // row's text.
        if (StringUtil.isNull(content)) {
            description.setText("");
        } else {
            description.setText(content);
        }
        // The pattern always shows two decimals and at least one integer digit, so 3 gives "3.00"
        // and 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        int status = datalist.get(position).getInOut();
        // inOut 1 shows a full-width plus and teal; 2 shows a full-width minus and red. Other
        // values leave the amount views as the reused row last had them.
        switch (status) {
            case 1:
                // Only subType 2 shows the 漂币 line. Other subtypes set it to GONE so it takes no
                // space.
                if (datalist.get(position).getSubType() == 2) {
                    tradeMoney.setText("＋" + decimalFormat.format(datalist.get(position).getTradeFee()) + "元");
                    tradeMoney.setTextColor(Color.parseColor("#60cad4"));
                    tvAccountDes.setVisibility(View.VISIBLE);
                    // The fee is multiplied by 100 before rounding. A fee of 12.5 shows
                    // "＋12.50元" and "1250漂币".
                    int count = (int) Math.round(datalist.get(position).getTradeFee() * 100);
                    tvAccountDes.setText(count + "漂币");
                } else {
                    tradeMoney.setText("＋" + decimalFormat.format(datalist.get(position).getTradeFee()) + "元");
                    tradeMoney.setTextColor(Color.parseColor("#60cad4"));
                    tvAccountDes.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (datalist.get(position).getSubType() == 2) {
                    tradeMoney.setText("－" + decimalFormat.format(datalist.get(position).getTradeFee()) + "元");
                    tradeMoney.setTextColor(Color.parseColor("#f4817a"));
                    tvAccountDes.setVisibility(View.VISIBLE);
                    // Same conversion for expenses: a fee of 8.5 shows "－8.50元" and "850漂币".
                    int count = (int) Math.round(datalist.get(position).getTradeFee() * 100);
                    tvAccountDes.setText(count + "漂币");
                } else {
                    tradeMoney.setText("－" + decimalFormat.format(datalist.get(position).getTradeFee()) + "元");
                    tradeMoney.setTextColor(Color.parseColor("#f4817a"));
                    tvAccountDes.setVisibility(View.GONE);
                }
                break;
        }
        tradeTime.setText(DateUtil.getStringTime(datalist.get(position).getCreateTime()));
        return convertView;
    }
}
