/*
 * Shows a user's shop coupons as rows with name, description, amount, deadline, spending threshold
 * and a single selection mark. getView reuses each row's ViewHolder through the view tag and calls
 * initVal, which fills the row from datalist at that position. setSelectPos records which position
 * is checked, and rows reflect it the next time they are bound. Category 0 uses the blue style and
 * any other category uses the red one.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

/**
 * 优惠券
 */

public class FTCouponAdapter extends AbstractAdapter<UserShopCoupon> {

    public FTCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<UserShopCoupon> data, SearchTypeEnum searchType) {
        // Passes 0 for both extra arguments; their meaning is decided in AbstractAdapter.
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * -1 matches no position, so no coupon starts checked.
     */
    private int selectPos = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_ft_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        UserShopCoupon userShopCoupon = datalist.get(position);
        holder.tvDes.setText(userShopCoupon.getCouponName());
        holder.tvCouponType.setText(userShopCoupon.getDesc());
        // Concatenating with an empty string turns the fee into text before it is displayed.
        holder.tvCouponMoeny.setText(userShopCoupon.getCouponFee() + "");
        holder.tvTime.setText(DateUtil.convertLongToStr(userShopCoupon.getDeadline(), "yyyy-MM-dd"));
        // Both branches set the box, because a recycled row may still show the previous row's
        // check.
        if (selectPos == position) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
        // Both branches set the background and the threshold colour, so a recycled row never keeps
        // the other category's style.
        if (userShopCoupon.getCategory() == 0) {
            holder.rlMain.setBackgroundResource(R.drawable.img_blue_conpou_bg);
            holder.rlLimite.setBackgroundColor(mContext.getResources().getColor(R.color.blue_5fb2d4));
        } else {
            holder.rlMain.setBackgroundResource(R.drawable.img_ft_red_coupon_bg);
            holder.rlLimite.setBackgroundColor(mContext.getResources().getColor(R.color.red_ed7959));
        }
        // With a use rule of 100, the text reads "满100元使用".
        holder.tvLimit.setText("满" + userShopCoupon.getUseRule() + "元使用");
    }

    /**
     * Only stores the position; nothing is redrawn here, and rows pick up the value when they are
     * next bound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    static class ViewHolder {
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_coupon_moeny)
        TextView tvCouponMoeny;
        @Bind(R.id.tv_limit)
        TextView tvLimit;
        @Bind(R.id.rl_limite)
        RelativeLayout rlLimite;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.rl_coupon_item)
        RelativeLayout rlCouponItem;
        @Bind(R.id.rl_main)
        RelativeLayout rlMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
