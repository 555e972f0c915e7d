/*
 * Renders each MyNewCoupon in the base adapter's datalist as one ListView row. getView either
 * reuses the row it is handed or inflates item_no_use_coupon, then fetches the child views by id
 * through BaseViewHolder. It fills the name, amount, description, spending rule and validity text
 * from the coupon and applies a default background and flag image. A switch on the coupon's
 * category then replaces the background and the text and badge colours. addOrReplaceData only
 * forwards to the base class's four-argument overload.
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
 * 我的的优惠券ListView的适配器
 */
public class LastCouponAdapter extends AbstractAdapter<MyNewCoupon> {

    /**
     * Hands the context to the base class, which keeps it as mContext; getView uses it for
     * inflation and for every resource lookup.
     */
    public LastCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MyNewCoupon> datas, SearchTypeEnum searchType) {
        // Forwards to the base four-argument overload and always passes 0 for both extra
        // arguments; AbstractAdapter decides what they mean.
        addOrReplaceData(datas, searchType, 0, 0);
    }

    /**
     * View.setBackground was added in API 16 (Jelly Bean), so the annotation marks that this
     * method needs at least that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a row it got earlier whenever it can, so a row is inflated only when
        // there is none to reuse; inflating with a null parent means the root's XML layout params
        // are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_no_use_coupon/*该布局文件是listview的每个item的布局文件*/, null);
        }
        //优惠券背景
        RelativeLayout rl = (RelativeLayout) BaseViewHolder.get(convertView, R.id.coupon_bg);
        // Every child is looked up on each call, so a reused row gets the current coupon's values
        // written over the ones it showed before.
        TextView couponName= (TextView) BaseViewHolder.get(convertView, R.id.coupon_describle);
        TextView couponPrice= (TextView) BaseViewHolder.get(convertView, R.id.coupon_money);
        TextView couponCategory= (TextView) BaseViewHolder.get(convertView, R.id.coupon_category);
        TextView couponRules= (TextView) BaseViewHolder.get(convertView, R.id.coupon_rules);
        TextView couponTime= (TextView) BaseViewHolder.get(convertView, R.id.coupon_time);
        ImageView couponStaus=(ImageView) BaseViewHolder.get(convertView, R.id.last_or_used_flag);
        //获取到数据对象
        MyNewCoupon myNewCoupon = datalist.get(position);
        String name = myNewCoupon.getCouponName();
        // The name is written only when StringUtil.isNull rejects it; otherwise the view keeps
        // whatever text it already had.
        if (!StringUtil.isNull(name)) {
            couponName.setText(name);
        }
        // Default background, which any category from 0 to 5 replaces in the switch below.
        rl.setBackground(mContext.getResources().getDrawable(R.drawable.last_coupon));
        // Appending "" turns the fee into its text form before it is passed to setText.
        couponPrice.setText(myNewCoupon.getCouponFee()+"");
        couponCategory.setText(myNewCoupon.getDesc());
        // Builds the rule text around the threshold, e.g. a use rule of 50 gives "满50元可使用".
        couponRules.setText("满"+myNewCoupon.getUseRule()+"元可使用");
        // A start time of 0 means no start time is shown: only the deadline is printed. Otherwise
        // the text is "start ~ deadline", with both values formatted by DateUtil.getStringDayTime.
        if(myNewCoupon.getStartTime()==0){
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        }else{
            couponTime.setText("有效期：" + DateUtil.getStringDayTime(myNewCoupon.getStartTime())+" ~ "+DateUtil.getStringDayTime(myNewCoupon.getDeadline()));
        }
        // Both visibility and image are set on every call, so every row shows the last_flag image
        // whatever its earlier state.
        couponStaus.setVisibility(View.VISIBLE);couponStaus.setImageResource(R.drawable.last_flag);

        //按优惠券类型设置样式
        int status = myNewCoupon.getCategory();
        // Each category sets the background, the category and time text colours, and the rule
        // badge shape. Categories 0 and 1 share one style, and 4 and 5 share another. Any other
        // value keeps the default background, and the text colours and badge stay as the reused
        // row last had them.
        switch (status) {
            case 0:
                //鱼店平台
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 1:
                //鱼店平台
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 2:
                //鱼店订单
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.fishsite_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon01));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_61c9d4));
                break;
            case 3:
                //渔具店
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon02));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_2c949f));
                break;
            case 4 :
                //平台渔具
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
            case 5 :
                //平台渔具
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.platform_fishtool_coupon));
                couponCategory.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                couponRules.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon03));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_e66461));
                break;
        }

        return convertView;
    }

}
