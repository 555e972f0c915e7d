/*
 * Adapter that shows one coupon per row with its description, date and amount, and checks the box
 * of at most one row. The selected position lives in this adapter and is applied each time a row
 * is drawn.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

public class CouponAdapter extends AbstractAdapter<Coupon.DataBean> {

    /**
     * Position of the checked row. Its starting value of -1 matches no position, so every box
     * starts unchecked.
     */
    private int selectPos = -1;

    public CouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Coupon.DataBean> data, SearchTypeEnum searchType) {
        // Delegates to the base four-argument overload with both extra arguments set to 0.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder, position);

        return convertView;
    }

    private void initVal(ViewHolder holder,  int position) {
        // Description, amount and site id come from the nested coupon object, while the date comes
        // from the entry itself.
        Coupon.DataBean bean= datalist.get(position);
        Coupon.DataBean.CouponBean couponBean = bean.getCoupon();

        holder.tvTicketDes.setText(couponBean.getDescription());
        holder.tvTicketTime.setText(DateUtil.convertLongToStr(Long.valueOf(bean.getIndateTime()), "yyyy-MM-dd"));
        holder.tvMoney.setText(couponBean.getMoney() + "");

        // A site id above 0 colors the amount and its icon blue; 0 or a negative id colors them
        // red.
        if (couponBean.getFishSiteId() > 0) {
            holder.tvMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.blue_60cad4));
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.blue_60cad4));
        } else {
            holder.tvMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.red_f4817a));
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.red_f4817a));
        }

        //选中效果
        if (selectPos == position) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
    }


    static class ViewHolder {
        @Bind(R.id.tv_money_icon)
        TextView tvMoneyIcon;

        @Bind(R.id.tv_money)
        TextView tvMoney;

        @Bind(R.id.tv_ticket_des)
        TextView tvTicketDes;

        @Bind(R.id.tv_ticket_limit_des)
        TextView tvTicketLimitDes;

        @Bind(R.id.tv_ticket_time)
        TextView tvTicketTime;

        @Bind(R.id.cb_select)
        CheckBox cbSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * 更新选中效果
     * @param selectPos
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
