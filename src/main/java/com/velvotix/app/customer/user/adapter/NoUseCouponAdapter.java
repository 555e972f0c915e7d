/*
 * Shows the user's unused coupons, one row each, with name, amount, description, minimum-spend
 * rule and validity period. Data comes through addOrReplaceData, which hands off to
 * AbstractAdapter's four-argument overload. getView reads the coupon at its position from the
 * inherited datalist and fills a reused row. The coupon's category then chooses the background,
 * text colours and rule badge for the row.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class NoUseCouponAdapter extends AbstractAdapter<MyNewCoupon> {

    public NoUseCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<MyNewCoupon> data, SearchTypeEnum searchType) {
        // Passes 0 for both extra arguments of the base class's four-argument overload.
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * View.setBackground, used in the category styling, exists only from API 16 (Jelly Bean).
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is refilled in place; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_no_use_coupon, null);
        }

        // 根据子项的 id 得到控件
        RelativeLayout couponBg = BaseViewHolder.get(convertView, R.id.coupon_bg);
        TextView couponName = BaseViewHolder.get(convertView, R.id.coupon_describle);
        TextView couponPrice = BaseViewHolder.get(convertView, R.id.coupon_money);
        TextView couponCategory = BaseViewHolder.get(convertView, R.id.coupon_category);
        TextView couponRules = BaseViewHolder.get(convertView, R.id.coupon_rules);
        TextView couponTime = BaseViewHolder.get(convertView, R.id.coupon_time);

        MyNewCoupon myNewCoupon = datalist.get(position);

        String name = myNewCoupon.getCouponName();
        // The name is set only when it is non-empty.
        if (!StringUtil.isNull(name)) {
            couponName.setText(name);
        }
        // Concatenating with "" hands setText a String, so the fee is shown as text.
        couponPrice.setText("" + myNewCoupon.getCouponFee());
        couponCategory.setText(myNewCoupon.getDesc());
        // Minimum-spend rule; a useRule of 100 reads "满100元可使用" (usable on orders of 100 yuan or
        // more).
        couponRules.setText("满" + myNewCoupon.getUseRule() + "元可使用");
        // A start time of 0 means no start is given, so only the deadline appears. Otherwise the
        // period is shown as "start ~ deadline".
        if (myNewCoupon.getStartTime() == 0) {
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        } else {
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getStartTime()) + " ~ " + DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        }

        int status = myNewCoupon.getCategory();
        // Category picks one of four colour schemes. Categories 0 and 1 share the platform
        // fishing-site look, 2 is fishing site, 3 is tackle shop, and 4 and 5 share the platform
        // tackle-shop look. Any other category applies no styling.
        switch (status) {
            // 平台渔场优惠券
            case 0:
                // Each case sets the same four views, so rows stay consistent when a recycled row
                // switches category.
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            // 平台渔场优惠券
            case 1:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            // 渔场优惠券
            case 2:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon01));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                break;
            // 渔具店优惠券
            case 3:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon02));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                break;
            // 平台渔具店优惠券
            case 4:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
            // 平台渔具店优惠券
            case 5:
                couponBg.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
            default:
                break;
        }
        return convertView;
    }
}
