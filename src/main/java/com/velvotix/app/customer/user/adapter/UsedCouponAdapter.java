/*
 * Shows used coupons with their name, amount, description, minimum spend, validity dates and a
 * used flag. The coupon's category picks the background, the rule shape and the text colors.
 * Categories 0 and 1 share one style, 4 and 5 share another, and 2 and 3 each have their own.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.MyNewCoupon;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 已使用优惠券
 */

public class UsedCouponAdapter extends AbstractAdapter<MyNewCoupon> {

    public UsedCouponAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the base overload with two zero arguments.
     */
    @Override
    public void addOrReplaceData(List<MyNewCoupon> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * View.setBackground, used in the category switch, needs API 16 (JELLY_BEAN).
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_no_use_coupon, null);
        }
        RelativeLayout couponBg = (RelativeLayout) BaseViewHolder.get(convertView, R.id.coupon_bg);
        TextView couponName = (TextView) BaseViewHolder.get(convertView, R.id.coupon_describle);
        TextView couponPrice = (TextView) BaseViewHolder.get(convertView, R.id.coupon_money);
        TextView couponCategory = (TextView) BaseViewHolder.get(convertView, R.id.coupon_category);
        TextView couponRules = (TextView) BaseViewHolder.get(convertView, R.id.coupon_rules);
        TextView couponTime = (TextView) BaseViewHolder.get(convertView, R.id.coupon_time);
        ImageView couponStaus = (ImageView) BaseViewHolder.get(convertView, R.id.last_or_used_flag);
        MyNewCoupon myNewCoupon = datalist.get(position);

        String name = myNewCoupon.getCouponName();
        // An empty or null name leaves the TextView unchanged, so a recycled row can keep the
        // previous coupon's name.
        if (!StringUtil.isNull(name)) {
            couponName.setText(name);
        }
        // Appending "" makes the fee a String, so setText receives text and not a value that could
        // be read as a resource id.
        couponPrice.setText(myNewCoupon.getCouponFee() + "");
        couponCategory.setText(myNewCoupon.getDesc());
        couponRules.setText("满" + myNewCoupon.getUseRule() + "元可使用");
        // A start time of 0 shows only the deadline. Otherwise both dates are shown, joined by a
        // tilde.
        if(myNewCoupon.getStartTime()==0){
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        }else{
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getStartTime()) + " ~ " + DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        }
        // Every row here is a used coupon, so the flag is always made visible with the used image.
        couponStaus.setVisibility(View.VISIBLE);
        couponStaus.setImageResource(R.drawable.used_flag);

        int status = myNewCoupon.getCategory();
        // A category outside 0 to 5 sets no style, so the row keeps the background and colors of
        // whatever coupon last used the view.
        switch (status) {
            case 0:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 1:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 2:
                // Category 2 uses the fishsite background with shape_coupon01 and the 61c9d4 text
                // color.
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon01));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                break;
            case 3:
                // Category 3 is the only one that uses fishtool_coupon and shape_coupon02, with
                // the 2c949f text color.
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon02));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                break;
            case 4:
                // Categories 4 and 5 share platform_fishtool_coupon and the e66461 color, but
                // reuse shape_coupon03 from categories 0 and 1.
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
            case 5:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
        }
        return convertView;
    }
}
