/*
 * Fills the rows of a transaction-history list: each DetailAccount.DataBean in the adapter's
 * datalist becomes one reused row. The row shows a label chosen by trade type, an amount signed
 * and colored by direction, and a time. Trade types 0, 1 and 5 are handled as one group: their
 * stored money is divided by 100 for the main amount, and a second line shows it as a whole coin
 * count.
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
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class DetailAccountAdapter extends AbstractAdapter<DetailAccount.DataBean> {

    public DetailAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<DetailAccount.DataBean> dataList, SearchTypeEnum typeEnum) {
        // Forwards to the base-class overload with both extra arguments set to zero.
        addOrReplaceData(dataList, typeEnum, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates item_my_count,
        // without attaching it to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_count, parent, false);
        }

        TextView tvDepict = BaseViewHolder.get(convertView, R.id.my_count_status);
        TextView tvTime = BaseViewHolder.get(convertView, R.id.my_count_time);
        TextView tvCount = BaseViewHolder.get(convertView, R.id.my_count_amount);
        TextView tvAccountDes = BaseViewHolder.get(convertView, R.id.my_count_amount_des);
        // The label is chosen by trade type; only types 0 to 11 set a text.
        switch (datalist.get(position).getTradeType()) {
            case 0:// 0：漂币消费
                tvDepict.setText("漂币消费");
                break;
            case 1:// 1：充值
                tvDepict.setText("充值");
                break;
            case 2:// 2：提现
                tvDepict.setText("提现");
                break;
            case 3:// 3:券增加
                tvDepict.setText("券增加");
                break;
            case 4:// 4：核票收入
                tvDepict.setText("核票收入");
                break;
            case 5:// 5：漂币退票
                tvDepict.setText("漂币退票");
                break;
            case 6:// 6：提现手续费
                tvDepict.setText("提现手续费");
                break;
            case 7:// 7：微信退票
                tvDepict.setText("微信退票");
                break;
            case 8:// 8:支付宝退票
                tvDepict.setText("支付宝退票");
                break;
            case 9:// 9:微信消费
                tvDepict.setText("微信消费");
                break;
            case 10:// 10:支付宝消费
                tvDepict.setText("支付宝消费");
                break;
            case 11:// 11:券消费
                tvDepict.setText("券消费");
                break;

            default:
                break;
        }
        // Types 0, 1 and 5 show a second line with the raw money cast to int plus a coin suffix,
        // e.g. 1500.7 becomes "1500" with the suffix; any other type hides that line.
        if (!(datalist.get(position).getTradeType() == 1
                || datalist.get(position).getTradeType() == 5 || datalist.get(position).getTradeType() == 0)) {
            tvAccountDes.setVisibility(View.GONE);
        } else {
            tvAccountDes.setVisibility(View.VISIBLE);
            int amountRecharge = (int) datalist.get(position).getTradeMoney();
            tvAccountDes.setText(amountRecharge + "漂币");
        }
        // "#0.00" always keeps at least one integer digit and two decimals, so 0.5 formats as
        // "0.50" and 12 as "12.00".
        DecimalFormat df = new DecimalFormat("#0.00");

        // Only directions 0 and 1 set the amount text and color: 0 prefixes a full-width minus
        // sign, 1 a full-width plus sign.
        switch (datalist.get(position).getDirection()) {
            case 0:
                // For types outside the 0/1/5 group, the money is shown as stored, e.g. 12.5 gives
                // "12.50" with the currency suffix.
                if (!(datalist.get(position).getTradeType() == 1
                        || datalist.get(position).getTradeType() == 5 || datalist.get(position).getTradeType() == 0)) {
                    tvCount.setText("－" +df.format(datalist.get(position).getTradeMoney())+ "元");
                } else {
                    // For types 0, 1 and 5, the stored value is divided by 100.0 before
                    // formatting, so 1500 becomes 15.0 and is passed to CommonUtil.format2Digits.
                    double amountRecharge1 = datalist.get(position).getTradeMoney() / 100.0;
                    tvCount.setText("－" +CommonUtil.format2Digits(amountRecharge1)+ "元");
                }
                tvCount.setTextColor(Color.parseColor("#f4817a"));
                break;
            case 1:
                if (!(datalist.get(position).getTradeType() == 1
                        || datalist.get(position).getTradeType() == 5 || datalist.get(position).getTradeType() == 0)) {
                    tvCount.setText("＋" +df.format(datalist.get(position).getTradeMoney())+ "元");
                } else {
                    double amountRecharge2 = datalist.get(position).getTradeMoney() / 100.0;
                    tvCount.setText("＋" +CommonUtil.format2Digits(amountRecharge2) + "元");
                }
                tvCount.setTextColor(Color.parseColor("#60cad4"));
                break;

        }

        // The trade time is always set, whatever the trade type or direction.
        tvTime.setText(DateUtil.getStringTime(datalist.get(position).getTradeTime()));

        return convertView;
    }
}
