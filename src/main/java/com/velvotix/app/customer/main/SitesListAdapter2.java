/*
 * Fills the rows of a list of fishing sites (SiteList items) and handles the follow and buy-ticket
 * taps on each row. getView inflates or recycles a row and keeps its views in a ViewHolder bound
 * by ButterKnife. initVal then rewrites every view and click listener from the site at that
 * position, and setLableInfo lays out the price text. Tapping the follow area calls followSite or
 * unfollowSite. These either send the user to log in through the fragment obtained from the
 * presenter, or change the site's follow state locally, redraw the list and ask the presenter to
 * record the change.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

/**
 * 钓点列表适配器
 */
public class SitesListAdapter2 extends AbstractAdapter<SiteList> {
    private static final String TAG = "SitesListAdapter";

    //关注时
    public final static int FOLLOW_KEY = 300;

    //取消关注时
    public final static int UNFOLLOW_KEY = 301;

    /**
     * Taken from the presenter in the constructor. Login screens are started through it so that
     * their result returns to the fragment rather than to the adapter's context.
     */
    private FishPointFragment2 fragment;//fragment视图

    private FishPointPresenter2 fishPointPresenter;

    private boolean showFollowSite = true;//是否只显示关注的钓点

    /**
     * The presenter must already hold its fragment when the adapter is built, because the fragment
     * is read once here and never refreshed.
     */
    public SitesListAdapter2(Context context, FishPointPresenter2 fishPointPresenter) {
        super(context);
        this.fishPointPresenter = fishPointPresenter;
        this.fragment = fishPointPresenter.getFragment();
    }

    /**
     * Forwards to the base class overload, passing 0 for both extra arguments.
     */
    @Override
    public void addOrReplaceData(List<SiteList> list, SearchTypeEnum requestCode) {
        addOrReplaceData(list, requestCode, 0, 0);
    }

    /**
     * A new row is inflated and tagged with its ViewHolder only when no recycled view is offered;
     * otherwise the holder is read back from the tag. A recycled row still shows the last site
     * drawn in it, so initVal must set every view state and listener on each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sites_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;

    }

    /**
     * 初始化值
     *
     * @param holder
     * @param position
     */
    private void initVal(final ViewHolder holder, int position) {
        // The item is cast from the base class list. The position comes from the list view and
        // must lie within datalist.
        final SiteList site = (SiteList) datalist.get(position);
        // A focus of 0 means not followed, so the follow badge is hidden and the plain like icon
        // is shown. Any other value counts as followed.
        if (site.getFocus() == 0) {
            holder.imgFollow.setVisibility(View.GONE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
        } else {
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        }
        // The coupon icon and the buy-ticket text show together, and only when the flag is
        // anything other than 0.
        if(site.getIsBuyTicket() == 0){
            holder.imgCoupon.setVisibility(View.GONE);
            holder.tvBuyTicket.setVisibility(View.GONE);
        }else{
            holder.imgCoupon.setVisibility(View.VISIBLE);
            holder.tvBuyTicket.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind so it captures the site now shown in this row.
        // mContext must be an Activity for the cast below.
        holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到购买页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("site",site);
                UIHelper.startActivity((Activity) mContext, BuyTicketActivity.class,bundle);
            }
        });
        /**
         *0 按时间收费，1按斤收费
         */
        if ("0".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.GONE);
        } else if ("1".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.GONE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        } else {
            // Any label other than "0" or "1", including null, shows both the time and the weight
            // icons.
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        }
        setLableInfo(site.getLabel(), site.getChargeDesc(), holder);
        holder.tvSitesName.setText(site.getFishSiteName());
        holder.tvSitesLocation.setText(site.getAddr());
        // INVISIBLE rather than GONE keeps the distance's space in the layout when no city
        // location is known. The text is still set below.
        if (HpApplication.getInstance().cityLoc != null) {
            holder.tvToSitesDis.setVisibility(View.VISIBLE);
        } else {
            holder.tvToSitesDis.setVisibility(View.INVISIBLE);
        }
        // Divides by 1000 in floating point before formatting. For example, a duration of 2500
        // gives 2.5, which is shown with the kilometre suffix.
        double mDuration = site.getDuration() * 1.0 / 1000;
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(mDuration) + " 公里");
        holder.tvLikeTotal.setText(site.getFocusCount() + "");
        // The follow state is read when the tap happens, not when the row was bound, so repeated
        // taps alternate between follow and unfollow.
        holder.rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (site.getFocus() == 1) {
                    unfollowSite(site, holder);
                } else {
                    followSite(site, holder);
                }
            }
        });

        // The image source is chosen in order: the main image if present, otherwise the first
        // entry of the comma-separated resources, so "a.jpg,b.jpg" loads a.jpg. With neither, the
        // default picture is set directly so a recycled row does not keep the previous site's
        // photo.
        String url = "";
        //图片信息
        if (!StringUtil.isNull(site.getMainImg())) {
            url = "http://photos.example/" + site.getMainImg();
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url,
                    mContext.getResources().getDrawable(R.drawable.img_df));
        } else if (!StringUtil.isNull(site.getResources())) {
            String mStrs[] = site.getResources().split(",");
            url = "http://photos.example/" + mStrs[0];
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url,
                    mContext.getResources().getDrawable(R.drawable.img_df));
        } else {
            holder.imgSitesPic.setImageResource(R.drawable.img_df);
        }
    }

    /**
     * 设置标签信息
     *
     * @param label
     * @param chargeDesc
     * @param holder
     */
    private void setLableInfo(String label, String chargeDesc, ViewHolder holder) {
        // All four price views are hidden first so a recycled row never keeps old prices. They are
        // shown only when chargeDesc splits into exactly two parts and neither part is "0". With
        // "30,4", label "0" reads 30 元/ 4 小时, label "1" reads 30 元/ 4 斤, and any other label reads
        // 30 — 4 元 as a range. Null, "30", "0,4" or "30," leave them hidden, because split drops
        // the trailing empty part.
        holder.tvSitesInfoMoney.setVisibility(View.INVISIBLE);
        holder.tvDesMoney.setVisibility(View.INVISIBLE);
        holder.tvSitesInfoWeight.setVisibility(View.INVISIBLE);
        holder.tvDesWeight.setVisibility(View.INVISIBLE);

        if (chargeDesc != null) {
            String vals[] = chargeDesc.split(",");
            if (vals.length == 2 && !"0".equals(vals[0]) && !"0".equals(vals[1])) {
                holder.tvSitesInfoMoney.setVisibility(View.VISIBLE);
                holder.tvDesMoney.setVisibility(View.VISIBLE);
                holder.tvSitesInfoWeight.setVisibility(View.VISIBLE);
                holder.tvDesWeight.setVisibility(View.VISIBLE);
                if ("0".equals(label)) {
                    holder.tvSitesInfoMoney.setText(vals[0]);
                    holder.tvDesMoney.setText("元/");
                    holder.tvSitesInfoWeight.setText(vals[1]);
                    holder.tvDesWeight.setText("小时");
                } else if ("1".equals(label)) {
                    holder.tvSitesInfoMoney.setText(vals[0]);
                    holder.tvDesMoney.setText("元/");
                    holder.tvSitesInfoWeight.setText(vals[1]);
                    holder.tvDesWeight.setText("斤");
                } else {
                    holder.tvSitesInfoMoney.setText(vals[0]);
                    holder.tvDesMoney.setText(" — ");
                    holder.tvSitesInfoWeight.setText(vals[1]);
                    holder.tvDesWeight.setText("元");
                }
            }
        }
    }

    /**
     * 关注某个钓点
     *
     * @param f
     * @param holder
     */
    private void followSite(final SiteList f, final ViewHolder holder) {
        // Without cached login info, the login screen is started through the fragment with
        // FOLLOW_KEY and nothing else changes. With a login, the follow is shown at once: the
        // toast, icon, focus flag and count (12 becomes 13) are updated and the list is redrawn
        // before the presenter sends the request. Both callbacks are empty, so the reply does not
        // alter what is shown.
        Login mLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mLogin == null) {
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            fragment.startActivityForResult(intent, FOLLOW_KEY);
        } else {
            UIHelper.ToastMessage(mContext, "关注成功");
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
            f.setFocus(1);
            f.setFocusCount(f.getFocusCount() + 1);
            notifyDataSetChanged();
            fishPointPresenter.followSite(mLogin.getId(), f.getFishSiteId(), new CallBackListener() {
                @Override
                public void onSuccess(int requestCode, int reponseCode, Object result) {
                }

                @Override
                public void onFailure(int requestCode, int reponseCode, Object result) {
                }
            });
        }
    }

    /**
     * 取消关注某个钓点
     *
     * @param f
     * @param holder
     */
    private void unfollowSite(final SiteList f, final ViewHolder holder) {
        // Works the same way as followSite, but the login screen uses UNFOLLOW_KEY, and a
        // logged-in tap clears the focus flag and lowers the count by one before the presenter
        // request is sent.
        Login mLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mLogin == null) {
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            fragment.startActivityForResult(intent, UNFOLLOW_KEY);
        } else {
            UIHelper.ToastMessage(mContext, "取消关注成功");
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
            f.setFocus(0);
            f.setFocusCount(f.getFocusCount() - 1);
            notifyDataSetChanged();
            fishPointPresenter.unfollowSite(mLogin.getId(), f.getFishSiteId(), new CallBackListener() {
                @Override
                public void onSuccess(int requestCode, int reponseCode, Object result) {
                }

                @Override
                public void onFailure(int requestCode, int reponseCode, Object result) {

                }
            });
        }
    }

    /**
     * 是否显示关注钓点
     *
     * @param b true 显示已关注过的钓点，false显示所有钓点
     */
    public void setShowFollowSite(boolean b) {
        this.showFollowSite = b;
    }

    /**
     * Holds one row's views. Each annotated field is filled by the binder in the constructor, so
     * every id here must exist in item_sites_list.
     */
    static class ViewHolder {
        @Bind(R.id.img_sites_pic)
        ImageView imgSitesPic;
        @Bind(R.id.img_follow)
        ImageView imgFollow;
        @Bind(R.id.rl_left_img)
        RelativeLayout rlLeftImg;
        @Bind(R.id.tv_sites_name)
        TextView tvSitesName;
        @Bind(R.id.tv_sites_location)
        TextView tvSitesLocation;
        @Bind(R.id.tv_sites_info_money)
        TextView tvSitesInfoMoney;
        @Bind(R.id.tv_sites_info_weight)
        TextView tvSitesInfoWeight;
        @Bind(R.id.tv_to_sites_dis)
        TextView tvToSitesDis;
        @Bind(R.id.img_user)
        ImageView imgUser;
        @Bind(R.id.img_time)
        ImageView imgTime;
        @Bind(R.id.img_weight)
        ImageView imgWeight;
        @Bind(R.id.img_like)
        ImageView imgLike;
        @Bind(R.id.tv_like_total)
        TextView tvLikeTotal;
        @Bind(R.id.rl_follow)
        RelativeLayout rlFollow;
        @Bind(R.id.img_coupon)
        ImageView imgCoupon;
        @Bind(R.id.tv_buy_ticket)
        TextView tvBuyTicket;
        @Bind(R.id.tv_des_money)
        TextView tvDesMoney;
        @Bind(R.id.tv_des_weight)
        TextView tvDesWeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
