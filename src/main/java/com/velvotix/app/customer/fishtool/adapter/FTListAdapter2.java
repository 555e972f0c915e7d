/*
 * Shows one row per FTShopList.ItemsBean in the inherited datalist, like FTListAdapter but with
 * the item_ft_list2 layout and coupon views. getView reuses the ViewHolder tagged on a recycled
 * row, or inflates and tags a new one, and then initVal sets every view from the item at that
 * position. The DaShiPresenter given to the constructor handles taps on the coupon image. Other
 * taps open PayPiaoActivity or FTMainActivity with the item in a Bundle.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.presenter.DaShiPresenter;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.RotateTextView;

import java.util.List;

public class FTListAdapter2 extends AbstractAdapter<FTShopList.ItemsBean> {
    /**
     * Receives the item id when the coupon image of a row is tapped; it must be non-null by then
     * or the click throws NullPointerException.
     */
    private DaShiPresenter daShiPresenter;

    public FTListAdapter2(Context mContext, DaShiPresenter daShiPresenter) {
        super(mContext);
        this.daShiPresenter = daShiPresenter;
    }

    @Override
    public void addOrReplaceData(List<FTShopList.ItemsBean> data, SearchTypeEnum searchType) {
        // Delegates to the inherited overload with 0 and 0 as its extra arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_ft_list2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for every row, new or recycled, and sets each view's visibility in every branch, so
        // nothing from a previous item survives reuse.
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        final FTShopList.ItemsBean shop = datalist.get(position);
        holder.tvFtName.setText(shop.getName());
        holder.tvSitesLocation.setText(shop.getAddr());// 地址
        // Badges by status: 0 shows none, 1 only the name badge, 2 and unknown values both.
        if (shop.getAuthStatut() == 0) {// 0：未认证
            holder.tvNameAuthFlag.setVisibility(View.GONE);
            holder.tvAuthPlatfromFlag.setVisibility(View.GONE);
        } else if (shop.getAuthStatut() == 1) {// 1：实名认证
            holder.tvNameAuthFlag.setVisibility(View.VISIBLE);
            holder.tvAuthPlatfromFlag.setVisibility(View.GONE);
        } else if (shop.getAuthStatut() == 2) {// 2：平台认证
            holder.tvNameAuthFlag.setVisibility(View.VISIBLE);
            holder.tvAuthPlatfromFlag.setVisibility(View.VISIBLE);
        } else {
            // 其他
            holder.tvNameAuthFlag.setVisibility(View.VISIBLE);
            holder.tvAuthPlatfromFlag.setVisibility(View.VISIBLE);
        }
        // Whatever the flag, the follow icon ends up GONE.
        if (shop.getFlag() == 0) {// 0,未关注
            holder.imgFollow.setVisibility(View.GONE);
        } else {
            holder.imgFollow.setVisibility(View.GONE);
        }
        holder.tvFtNickname.setText(shop.getUNickname());// 用户昵称
        // The 1.0 factor forces floating-point division, so a getDuration of 1500 yields 1.5
        // instead of 1 before formatting and the " km" suffix.
        double mDuration = shop.getDuration() * 1.0 / 1000;
        holder.tvDuration.setText(CommonUtil.format2Digits(mDuration) + " km");// 距离
        // Distance is shown only when the application holds a cityLoc; INVISIBLE keeps its space
        // otherwise.
        if (HpApplication.getInstance().cityLoc != null) {
            holder.tvDuration.setVisibility(View.VISIBLE);
        } else {
            holder.tvDuration.setVisibility(View.INVISIBLE);
        }
        holder.rlOnlinePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("shop", shop);
                // The cast requires mContext to be an Activity; the listener is reset on each
                // bind, so it opens the item the row currently shows.
                UIHelper.startActivity((Activity) mContext, PayPiaoActivity.class, bundle);
            }
        });
        // Status 2 shows the pay area and nickname background and picks the picture from
        // uPortriat, then mainImg, then img_df. Other statuses hide the pay area, drop the
        // background, and use mainImg or img_df.
        if (shop.getAuthStatut() == 2) {// 平台认证
            holder.rlOnlinePay.setVisibility(View.VISIBLE);
            holder.rlUNickBG.setVisibility(View.VISIBLE);

            if (StringUtil.isNull(shop.getuPortriat())) {
                if (StringUtil.isNull(shop.getMainImg())) {
                    holder.imgFtPic.setImageResource(R.drawable.img_df);
                } else {
                    String url = "http://prof.res.fishing-app.example/" + shop.getMainImg();
                    // Logs the item name with the built address, only in this branch.
                    LogUtil.d(shop.getName() + "--->" + url);
                    Glide.with(mContext).load(url).crossFade()
                            .error(R.drawable.img_df).into(holder.imgFtPic);
                }

            } else {
                String url = "http://port.res.fishing-app.example/" + shop.getuPortriat();
                // Glide falls back to img_df when the load fails.
                Glide.with(mContext).load(url).crossFade()
                        .error(R.drawable.img_df).into(holder.imgFtPic);
            }

        } else {
            holder.rlOnlinePay.setVisibility(View.INVISIBLE);
            holder.rlUNickBG.setVisibility(View.GONE);
            if (StringUtil.isNull(shop.getMainImg())) {
                holder.imgFtPic.setImageResource(R.drawable.img_df);
            } else {
                String url = "http://prof.res.fishing-app.example/" + shop.getMainImg();
                Glide.with(mContext).load(url).crossFade()
                        .error(R.drawable.img_df).into(holder.imgFtPic);
            }
        }
        holder.rlLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen gets type 1 for status 2, otherwise 0.
                if (shop.getAuthStatut() == 2) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 0);
                }
                bundle.putSerializable("shop", shop);
                UIHelper.startActivity((Activity) mContext, FTMainActivity.class,
                        bundle);
            }
        });
        holder.imgQianQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item id goes to the presenter; what is shown is decided there.
                daShiPresenter.showNotifyTips(shop.getId());
            }
        });
        // INVISIBLE keeps the coupon area's space when the item has no coupon.
        if (shop.isCoupon()) {
            holder.rlRob.setVisibility(View.VISIBLE);
        } else {
            holder.rlRob.setVisibility(View.INVISIBLE);
        }
        // Builds the remaining-count label from getCouponCount, e.g. a count of 3 gives "剩余3张"; it
        // is set even when rlRob is hidden.
        holder.tvCouponCount.setText("剩余" + shop.getCouponCount() + "张");

    }

    static class ViewHolder {
        @Bind(R.id.img_ft_pic)
        ImageView imgFtPic;
        @Bind(R.id.tv_ft_nickname)
        TextView tvFtNickname;
        @Bind(R.id.rl_left_img)
        RelativeLayout rlLeftImg;
        @Bind(R.id.tv_ft_name)
        TextView tvFtName;
        @Bind(R.id.tv_online_pay)
        TextView tvOnlinePay;
        @Bind(R.id.rl_online_pay)
        RelativeLayout rlOnlinePay;
        @Bind(R.id.tv_sites_location)
        TextView tvSitesLocation;
        @Bind(R.id.tv_name_auth_flag)
        ImageView tvNameAuthFlag;
        @Bind(R.id.tv_auth_platfrom_flag)
        ImageView tvAuthPlatfromFlag;
        @Bind(R.id.img_follow)
        ImageView imgFollow;
        @Bind(R.id.tv_duration)
        TextView tvDuration;
        @Bind(R.id.rl_u_nick_bg)
        RelativeLayout rlUNickBG;
        @Bind(R.id.img_qianquan)
        ImageView imgQianQuan;
        @Bind(R.id.tv_coupon_count)
        RotateTextView tvCouponCount;
        @Bind(R.id.rl_rob)
        RelativeLayout rlRob;

        /**
         * Filled through FTListAdapter2$ViewHolder$$ViewBinder; item_ft_list2 must contain all
         * fifteen ids with matching view types, or binding throws.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
