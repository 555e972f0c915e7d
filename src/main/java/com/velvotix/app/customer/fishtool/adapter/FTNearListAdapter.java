/*
 * Shows a list of FTShopList.ItemsBean shops, one item_ft_list row per shop, with picture, name,
 * address, auth badges, follow icon, owner nickname and a distance in km. getView inflates a row
 * only when no convert view is given, keeps its ViewHolder in the view's tag, and then initVal
 * copies the item at that position from datalist into the holder's views.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class FTNearListAdapter extends AbstractAdapter<FTShopList.ItemsBean> {

    public FTNearListAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the inherited four-argument overload with both trailing ints set to 0.
     */
    @Override
    public void addOrReplaceData(List<FTShopList.ItemsBean> data, SearchTypeEnum type) {
        addOrReplaceData(data, type, 0, 0);
    }

    /**
     * Rows are recycled, so every branch here sets each touched view explicitly, or a previous
     * shop's state would show. tvOnlinePay, rlOnlinePay and rlLeftImg are bound but not set here.
     */
    private void initVal(ViewHolder hd, int i) {
        FTShopList.ItemsBean map = datalist.get(i);

        // A null or empty image uses the img_df placeholder, and anything else is loaded by Glide
        // with a cross-fade.
        if (StringUtil.isNull(map.getMainImg())) {
            hd.imgFtPic.setImageResource(R.drawable.img_df);
        } else {
            Glide.with(mContext).load(map.getMainImg()).crossFade().into(hd.imgFtPic);
        }

        hd.tvFtName.setText(map.getName());
        hd.tvSitesLocation.setText(map.getAddr());

        // Status 0 shows neither badge, 1 only the name badge, 2 only the platform badge, and any
        // other value (for example 3 or -1) both. INVISIBLE keeps each badge's space in the
        // layout.
        if (map.getAuthStatut() == 0) {
            hd.tvNameAuthFlag.setVisibility(View.INVISIBLE);
            hd.tvAuthPlatfromFlag.setVisibility(View.INVISIBLE);
        } else if (map.getAuthStatut() == 1) {
            hd.tvNameAuthFlag.setVisibility(View.VISIBLE);
            hd.tvAuthPlatfromFlag.setVisibility(View.INVISIBLE);
        } else if (map.getAuthStatut() == 2) {
            hd.tvNameAuthFlag.setVisibility(View.INVISIBLE);
            hd.tvAuthPlatfromFlag.setVisibility(View.VISIBLE);
        } else {
            hd.tvNameAuthFlag.setVisibility(View.VISIBLE);
            hd.tvAuthPlatfromFlag.setVisibility(View.VISIBLE);
        }

        //用户是否关注店主
        if (map.getFlag() == 0) {
            // A flag of 0 hides the icon with GONE, which frees its space, and any nonzero flag
            // shows it.
            hd.imgFollow.setVisibility(View.GONE);
        } else {
            hd.imgFollow.setVisibility(View.VISIBLE);
        }

        hd.tvFtNickname.setText(map.getUNickname());

        // Multiplying by 1.0 makes the division floating-point, so a duration of 2350 becomes 2.35
        // instead of 2 before format2Digits formats it and " km" is appended.
        double mDuration = map.getDuration() * 1.0 / 1000;
        hd.tvDuration.setText(CommonUtil.format2Digits(mDuration) + " km");
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder hd;
        // A convert view passed back here must have come from this adapter, because its tag is
        // cast to ViewHolder.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_ft_list, null);
            hd = new ViewHolder(view);
            view.setTag(hd);
        } else {
            hd = (ViewHolder) view.getTag();
        }
        initVal(hd, i);
        return view;
    }

    /**
     * The fields are package-private so the binder class in this package can assign them.
     */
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
        TextView tvNameAuthFlag;
        @Bind(R.id.tv_auth_platfrom_flag)
        TextView tvAuthPlatfromFlag;
        @Bind(R.id.img_follow)
        ImageView imgFollow;
        @Bind(R.id.tv_duration)
        TextView tvDuration;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
