/*
 * Turns a list of SiteList items into list-view rows and lets the user follow or unfollow a site,
 * or open BuyTicketActivity for it. getView reuses a row and its ViewHolder when it can, and
 * initVal then sets every part of the row from the site at that position, with setLableInfo
 * filling the price and unit texts. A tap on the follow area goes to followSite or unfollowSite,
 * chosen by the site's focus flag. Each of these changes the SiteList object in place, posts an
 * UnFollowEvent, redraws the list and then sends the change through the presenter given to the
 * constructor.
 */
package com.velvotix.app.customer.main;

import android.app.Activity;
import android.content.Context;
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
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.main.sitedetail.SearchSitePretener;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchSiteAdapter extends AbstractAdapter<SiteList> {

    private static final String TAG =  "SearchSiteAdapter";

    /**
     * Receives the follow and unfollow requests. followSite and unfollowSite call it only after
     * the local state has already changed.
     */
    private SearchSitePretener fishPointPresenter;

    private boolean showFollowSite = true;

    public SearchSiteAdapter(Context mContext, SearchSitePretener fishPointPresenter) {
        super(mContext);
        this.fishPointPresenter = fishPointPresenter;
    }

    @Override
    public void addOrReplaceData(List<SiteList> data, SearchTypeEnum searchType) {
        // Delegates to the four-argument overload of AbstractAdapter with zero for both extra
        // arguments, so callers with only data and a search type get that default.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so one is inflated without attaching it
        // to parent and its holder is kept as the tag. Otherwise the tag returns the holder with
        // no new view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sites_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows alike, because a reused row still shows the previous site's
        // values, visibility and click listeners until initVal replaces them.
        initVal(holder, position);
        return convertView;
    }

    /**
     * Holds the row's views. The constructor binds every annotated field through ButterKnife, so
     * the holder is ready as soon as it is created.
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

    private void initVal(final ViewHolder holder, int position) {
        final SiteList site =  datalist.get(position);
        // focus is treated as a flag: 0 hides the follow marker and shows the plain like icon, and
        // any other value draws as followed.
        int focus = site.getFocus();
        if(focus == 0) {
            //没有关注
            holder.imgFollow.setVisibility(View.GONE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
        } else {
            //有关注
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        }

        // label chooses the icons: "0" shows only the time icon, "1" only the weight icon, and
        // anything else, including null, shows both.
        if("0".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.GONE);
        } else if("1".equals(site.getLabel())) {
            holder.imgTime.setVisibility(View.GONE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        } else {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        }

        if(site.getIsBuyTicket() == 0) {
            holder.imgCoupon.setVisibility(View.GONE);
            holder.tvBuyTicket.setVisibility(View.GONE);
        } else {
            holder.imgCoupon.setVisibility(View.VISIBLE);
            holder.tvBuyTicket.setVisibility(View.VISIBLE);

        }

        // The listener is set even when the buy text is hidden. The site goes to BuyTicketActivity
        // in a Bundle under the key "site", and mContext has to be an Activity or the cast throws.
        holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("site", site);
                UIHelper.startActivity((Activity) mContext, BuyTicketActivity.class, bundle);
            }
        });

        setLableInfo(site.getLabel(), site.getChargeDesc(), holder);

        holder.tvSitesName.setText(site.getFishSiteName());
        holder.tvSitesLocation.setText(site.getAddr());

        // The distance text is visible only when the application's cityLoc is set. Without it the
        // text stays INVISIBLE and keeps its space in the row.
        if(null != HpApplication.getInstance().cityLoc) {
            holder.tvToSitesDis.setVisibility(View.VISIBLE);
            holder.tvToSitesDis.setText(CommonUtil.format2Digits(site.getDuration() / 1000) + " 公里");
        } else {
            holder.tvToSitesDis.setVisibility(View.INVISIBLE);
        }

        // Floating division keeps the fraction, so a duration of 12345 gives 12.345 before
        // CommonUtil.format2Digits and the " 公里" suffix. This text is written whether the view is
        // visible or not.
        double mDuration = site.getDuration() * 1.0 / 1000.0;
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(mDuration) + " 公里");
        // Concatenating with an empty string makes the int count a String, so setText does not
        // take it as a resource id.
        holder.tvLikeTotal.setText(""+site.getFocusCount());

        // The handler reads focus at tap time, not at bind time, so after followSite or
        // unfollowSite changes the site, the next tap takes the other branch.
        holder.rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int focus = site.getFocus();
                if(focus == 1) {
                    //有关注 取消关注
                    unfollowSite(site, holder);
                } else {
                    followSite(site, holder);
                }
            }
        });

        // The image comes from mainImg when it is set, else from the first comma-separated entry
        // of resources, else img_df is set directly so that a reused row drops the previous
        // picture.
        if(!StringUtil.isNull(site.getMainImg())) {
            String url = "http://res.example/" + site.getMainImg();
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        } else if(!StringUtil.isNull(site.getResources())) {
            String[] values = site.getResources().split(",");
            String url = "http://res.example/" + values[0];
            LogUtil.e(TAG,"----- site getResources img url = " + url);
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        } else {
            holder.imgSitesPic.setImageResource(R.drawable.img_df);
        }

    }

    private void setLableInfo(String label, String chargeDesc, ViewHolder holder) {
        // All four texts start INVISIBLE so that a reused row never keeps an earlier site's price
        // when this site's chargeDesc is missing or rejected below.
        holder.tvSitesInfoMoney.setVisibility(View.INVISIBLE);
        holder.tvDesMoney.setVisibility(View.INVISIBLE);
        holder.tvSitesInfoWeight.setVisibility(View.INVISIBLE);
        holder.tvDesWeight.setVisibility(View.INVISIBLE);

        if(null == chargeDesc) {
            return;
        }

        // chargeDesc must split into exactly two values. "30" and "30,4,5" are dropped, and so is
        // "30,", because split removes trailing empty strings.
        String[] vals = chargeDesc.split(",");
        if(vals.length != 2) {
            return;
        }

        //价格、重量数值有一个为0，直接隐藏
        if("0".equals(vals[0]) || "0".equals(vals[1])) {
            return;
        }

        holder.tvSitesInfoMoney.setVisibility(View.VISIBLE);
        holder.tvDesMoney.setVisibility(View.VISIBLE);
        holder.tvSitesInfoWeight.setVisibility(View.VISIBLE);
        holder.tvDesWeight.setVisibility(View.VISIBLE);

        // With chargeDesc "30,4", label "0" shows 30 元/ 4 小时, label "1" shows 30 元/ 4 斤, and any
        // other label shows 30 — 4 元.
        if("0".equals(label)) {
            holder.tvSitesInfoMoney.setText(vals[0]);
            holder.tvDesMoney.setText("元/");
            holder.tvSitesInfoWeight.setText(vals[1]);
            holder.tvDesWeight.setText("小时");
        } else if("1".equals(label)) {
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

    //关注
    private void followSite(final SiteList site, final ViewHolder holder) {
        // Without cached login info the method stops after a toast, so nothing changes locally or
        // on the server.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(null == login) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        // The toast, icon, focus flag and count all change before the request is sent, and both
        // callbacks are empty, so the row keeps the new state whatever the server answers.
        UIHelper.ToastMessage(mContext, "关注成功");
        holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        site.setFocus(1);
        site.setFocusCount(site.getFocusCount()+1);

        UnFollowEvent pondFish = new UnFollowEvent(site);
        EventBus.getDefault().post(pondFish);

        // Redrawing reruns initVal for the visible rows, which shows the follow marker and the new
        // count. The direct icon change above only covers the tapped row.
        notifyDataSetChanged();

        fishPointPresenter.followSite(login.getId(), site.getFishSiteId(), new CallBackListener() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, Object result) {

            }

            @Override
            public void onFailure(int requestCode, int reponseCode, Object result) {

            }
        });
    }

    //取消关注
    private void unfollowSite(final SiteList site, final ViewHolder holder) {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(null == login) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        UIHelper.ToastMessage(mContext, "取消关注成功");
        holder.imgLike.setBackgroundResource(R.drawable.img_like);
        site.setFocus(0);
        // Lowers the count by one, the mirror of the increase in followSite, so a follow followed
        // by an unfollow leaves the original count.
        site.setFocusCount(site.getFocusCount()-1);

        UnFollowEvent pondFish = new UnFollowEvent(site);
        EventBus.getDefault().post(pondFish);

        notifyDataSetChanged();

        fishPointPresenter.unfollowSite(login.getId(), site.getFishSiteId(), new CallBackListener() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, Object result) {

            }

            @Override
            public void onFailure(int requestCode, int reponseCode, Object result) {

            }
        });
    }

    public void setShowFollowSite(boolean showFollowSite) {
        this.showFollowSite = showFollowSite;
    }
}
