/*
 * Fills a list with one row per FTShopList.ItemsBean held in the inherited datalist. getView
 * inflates item_ft_list once per new row and stores a ViewHolder as its tag, so recycled rows skip
 * the lookups; initVal then writes every view from the item at that position. initVal chooses
 * badges and picture from the item's auth status and shows the distance only when the application
 * has a cityLoc. It also attaches click listeners that open PayPiaoActivity or FTMainActivity with
 * the item put in a Bundle under "shop".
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
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

public class FTListAdapter extends AbstractAdapter<FTShopList.ItemsBean> {

    public FTListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Passes 0 and 0 for the two extra arguments of the inherited four-argument overload; whether
     * the list is added to or replaced is decided there.
     */
    @Override
    public void addOrReplaceData(List<FTShopList.ItemsBean> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_ft_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on new and recycled rows alike; because every branch in initVal sets visibility
        // explicitly, a reused row never keeps the badges or buttons of the item it showed before.
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        // position must be a valid index into datalist, or get throws.
        final FTShopList.ItemsBean shop = datalist.get(position);
        holder.tvFtName.setText(shop.getName());
        holder.tvSitesLocation.setText(shop.getAddr());// 地址
        // Status 0 hides both badges, 1 shows only the name badge, and 2 or any other value shows
        // both.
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
        // Both branches hide the follow icon, so it stays hidden whatever getFlag returns.
        if (shop.getFlag() == 0) {// 0,未关注
            holder.imgFollow.setVisibility(View.GONE);
        } else {
            holder.imgFollow.setVisibility(View.GONE);
        }
        holder.tvFtNickname.setText(shop.getUNickname());// 用户昵称
        // Multiplying by 1.0 keeps the division in floating point: a value of 2500 becomes 2.5
        // rather than 2 before it is formatted and " km" is appended.
        double mDuration = shop.getDuration() * 1.0 / 1000;
        holder.tvDuration.setText(CommonUtil.format2Digits(mDuration) + " km");// 距离
        if (HpApplication.getInstance().cityLoc != null) {
            holder.tvDuration.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the distance's space in the row when no city
            // location is known.
            holder.tvDuration.setVisibility(View.INVISIBLE);
        }
        // The listener captures the item of this call, and each bind replaces it, so a recycled
        // row opens the item it now shows. Casting mContext requires the adapter to be built with
        // an Activity.
        holder.rlOnlinePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("shop", shop);
                UIHelper.startActivity((Activity) mContext, PayPiaoActivity.class, bundle);
            }
        });
        // Only status 2 gets the pay area and nickname background. Its picture prefers the
        // uPortriat path on one host, then mainImg on another, then the img_df default; every
        // other status uses mainImg or the default.
        if (shop.getAuthStatut() == 2) {// 平台认证
            holder.rlOnlinePay.setVisibility(View.VISIBLE);
            holder.rlUNickBG.setVisibility(View.VISIBLE);
            if (StringUtil.isNull(shop.getuPortriat())) {
                if (StringUtil.isNull(shop.getMainImg())) {
                    holder.imgFtPic.setImageResource(R.drawable.img_df);
                } else {
                    String url = "http://prof.res.fishing-app.example/" + shop.getMainImg();
                    // If the download fails, Glide shows img_df instead.
                    Glide.with(mContext).load(url).crossFade()
                            .error(R.drawable.img_df).into(holder.imgFtPic);
                }

            } else {
                String url = "http://port.res.fishing-app.example/" + shop.getuPortriat();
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
        // FTMainActivity receives type 1 for status 2 and 0 otherwise, along with the item.
        holder.rlLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
