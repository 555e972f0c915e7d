/*
 * Fills each row of the fishing-site list from a SiteList item and handles the row's follow and
 * buy-ticket taps. getView reuses row views through a ViewHolder kept in the view's tag, then
 * initVal sets visibility, text and image and attaches fresh click listeners for that position. A
 * follow tap goes to followSite or unfollowSite. These first read the cached login; with no login
 * they open the login screen through the fragment, passing a request code. With a login they call
 * the presenter, and on success they change the shared SiteList item and call
 * notifyDataSetChanged, so every row is redrawn from the updated data.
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
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

public class SitesListAdapter extends AbstractAdapter<SiteList> {
    private static final String TAG = "SitesListAdapter";
    /**
     * Request codes given to startActivityForResult when the user must log in before following
     * (300) or unfollowing (301), so the two login results can be told apart.
     */
    public static final int FOLLOW_KEY = 300;
    public static final int UNFOLLOW_KEY = 301;
    private FishPointPresenter fishPointPresenter;
    /**
     * Taken from the presenter at construction; login is started from this fragment, so the login
     * result is delivered to it rather than to the adapter.
     */
    private FishPointFragment fragment;
    private boolean showFollowSite = true;

    /**
     * fishPointPresenter must not be null, since getFragment is called on it right away.
     */
    public SitesListAdapter(Context mContext, FishPointPresenter fishPointPresenter) {
        super(mContext);
        this.fishPointPresenter = fishPointPresenter;
        this.fragment = fishPointPresenter.getFragment();
    }


    /**
     * Delegates to the four-argument overload with 0 for both extra arguments.
     */
    public void addOrReplaceData(List<SiteList> newData, SearchTypeEnum searchType) {
        this.addOrReplaceData(newData, searchType, 0, 0);
    }


    /**
     * Inflating with attachToRoot false lets the parent supply layout params without adding the
     * row itself. The holder is stored in the tag so a recycled view skips the view lookups.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sites_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(final ViewHolder holder, int position) {
        // datalist comes from AbstractAdapter; position must be a valid index into it.
        final SiteList site = datalist.get(position);
        if (site.getFocus() == 0) {//0 --- 未关注  1 -- 已关注
            holder.imgFollow.setVisibility(View.GONE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
        } else {
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        }
        //0 --不带票，1---带票
        if (site.getIsBuyTicket() == 0) {
            holder.imgCoupon.setVisibility(View.GONE);
            holder.tvBuyTicket.setVisibility(View.GONE);
        } else {
            holder.imgCoupon.setVisibility(View.VISIBLE);
            holder.tvBuyTicket.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, because a recycled row must open the ticket
        // screen for its current site, not the one it showed before. mContext has to be an
        // Activity here, or the cast throws.
        holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("site", site);
                UIHelper.startActivity((Activity) mContext, BuyTicketActivity.class, bundle);
            }
        });
        // label "0" shows the time tag, "1" the weight tag, anything else both
        if ("0".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.GONE);
        } else if ("1".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.GONE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        } else {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        }
        holder.tvSitesName.setText(site.getFishSiteName());
        holder.tvSitesLocation.setText(site.getAddr());
        // The distance label depends only on whether a city location exists in the application;
        // otherwise it stays INVISIBLE, so the row keeps its layout space.
        if (HpApplication.getInstance().cityLoc != null)
        {
            holder.tvToSitesDis.setVisibility(View.VISIBLE);
            holder.tvToSitesDis.setText(CommonUtil.format2Digits(site.getDuration() / 1000) + " 公里");
        } else {
            //定位失败，不显示距离
            holder.tvToSitesDis.setVisibility(View.INVISIBLE);
        }
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(site.getDuration() / 1000.0) + " 公里");
        // Concatenating with an empty string turns the count into a String, so setText never takes
        // the number as a string-resource id.
        holder.tvLikeTotal.setText("" + site.getFocusCount());

        // The branch is chosen from the site's focus at click time, not at bind time, because the
        // callbacks below change that value on the same shared object.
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
        //首张主图
        if (site.getMainImg() != null) {
            // The relative mainImg path is appended to a fixed image host; the img_df drawable
            // shows while the image loads or if it fails.
            String imgUrl = "http://images.example/" + site.getMainImg();
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, imgUrl,
                    mContext.getResources().getDrawable(R.drawable.img_df));
        } else if (site.getResources() != null) {
            String[] arr = site.getResources().split(",");
            String imgUrl = "http://images.example/" + arr[0];
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, imgUrl,
                    mContext.getResources().getDrawable(R.drawable.img_df));
        } else {
            // Setting the default image explicitly keeps a recycled row from showing a previous
            // site's picture.
            holder.imgSitesPic.setImageResource(R.drawable.img_df);
        }
    }

    /**
     * Called when focus is not 1. Without cached login info, it only starts the login screen with
     * FOLLOW_KEY and returns, and the follow request is not sent here.
     */
    private void followSite(final SiteList site, final ViewHolder holder) { //未关注
        Login loginInfo = CacheManger.getInstance().getLoginInfo(mContext);
        if (loginInfo == null) {
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            fragment.startActivityForResult(intent, FOLLOW_KEY);
            return;
        }
        fishPointPresenter.followSite(loginInfo.getId(), site.getFishSiteId(),
                new CallBackListener() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, Object result) {
                        UIHelper.ToastMessage(mContext, "关注成功");
                        // The icon changes at once. notifyDataSetChanged then redraws every row
                        // through initVal, which reads the updated focus and count: a count of 5
                        // becomes 6.
                        holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
                        site.setFocus(1);//已关注
                        site.setFocusCount(site.getFocusCount() + 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, Object result) {
                        UIHelper.ToastMessage(mContext, "关注失败");
                    }
                });
    }

    /**
     * Mirrors followSite, using UNFOLLOW_KEY and the presenter's unfollowSite call.
     */
    private void unfollowSite(final SiteList site, final ViewHolder holder) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(mContext);
        if (loginInfo == null) {
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            fragment.startActivityForResult(intent, UNFOLLOW_KEY);
            return;
        }
        fishPointPresenter.unfollowSite(loginInfo.getId(), site.getFishSiteId(),
                new CallBackListener() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, Object result) {
                        UIHelper.ToastMessage(mContext, "取消关注成功");
                        holder.imgLike.setBackgroundResource(R.drawable.img_like);
                        site.setFocus(0);//未关注
                        // The count goes down by one, for example 6 to 5, and the redraw picks it
                        // up.
                        site.setFocusCount(site.getFocusCount() - 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, Object result) {
                        UIHelper.ToastMessage(mContext, "取消关注失败");
                        // The item is unchanged on failure, so the redraw shows the stored follow
                        // state again.
                        notifyDataSetChanged();
                    }
                });
    }

    public void setShowFollowSite(boolean showFollowSite) {
        this.showFollowSite = showFollowSite;
    }


    /**
     * Row view cache. ButterKnife.bind fills each annotated field from the row layout by its id,
     * through the ViewBinder for this class.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
