/*
 * Backs a list of nearby fishing sites, turning each SiteList entry into a row with photo, name,
 * address, distance, price labels, follow count and a buy-ticket button. getView reuses rows
 * through a ViewHolder kept as the view's tag, and initVal resets every changing view from the
 * current site, since a recycled row still shows the last site drawn in it. Tapping the follow
 * area calls followSite or unfollowSite. When no login is cached, these start the login screen
 * through the presenter's fragment with FOLLOW_KEY or UNFOLLOW_KEY. Otherwise they change the
 * site's focus state and count at once, redraw the list and then send the request through the
 * presenter.
 */
package com.velvotix.app.customer.fishtool.adapter;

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
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.fishtool.presenter.ShopHomePresenter;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

public class NearFishSiteAdapter extends AbstractAdapter<SiteList>{

    /**
     * The presenter sends follow and unfollow requests and supplies the fragment that the login
     * screen is started from.
     */
    private ShopHomePresenter fishPointPresenter;
    private ShopHomeFragment fragment;
    /**
     * These request codes come back to the fragment's onActivityResult so it can tell which action
     * was waiting for a login.
     */
    public static final int FOLLOW_KEY = 300;
    public static final int UNFOLLOW_KEY = 301;


    /**
     * The fragment is read once here, so the presenter must already return it when the adapter is
     * built.
     */
    public NearFishSiteAdapter(Context mContext, ShopHomePresenter fishPointPresenter) {
        super(mContext);
        this.fishPointPresenter = fishPointPresenter;
        this.fragment = fishPointPresenter.getFragment();
    }

    private static final String TAG = NearFishSiteAdapter.class.getSimpleName();


    private boolean showFollowSite = true;

    @Override
    public void addOrReplaceData(List<SiteList> data, SearchTypeEnum searchType) {
        // Passes zeros for the two extra arguments of the base class's four-argument form.
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given. Passing the parent with false
        // keeps the parent's layout params without attaching the row.
        if (convertView == null) {
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_sites_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder,position);

        return convertView;
    }

    private void initVal(final ViewHolder holder, int position) {

        // The cast is needed because datalist comes from the base class as a list of elements
        // typed there.
        final SiteList site = (SiteList) datalist.get(position);

        // A focus value of 0 means not followed. Any other value shows the follow badge and the
        // pressed like icon.
        if(site.getFocus() == 0){
            holder.imgFollow.setVisibility(View.GONE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
        }else {
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        }

        // The ticket icon and button show only when isBuyTicket is non-zero.
        if(site.getIsBuyTicket() == 0){
            holder.imgCoupon.setVisibility(View.GONE);
            holder.tvBuyTicket.setVisibility(View.GONE);
        }else {
            holder.imgCoupon.setVisibility(View.VISIBLE);
            holder.tvBuyTicket.setVisibility(View.VISIBLE);

        }

        // The listener is replaced on every bind, so a recycled row opens the purchase screen for
        // its current site only. The cast assumes that mContext is an Activity.
        holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("site",site);
                UIHelper.startActivity((Activity) mContext, BuyTicketActivity.class,bundle);
            }
        });

        // Label "0" shows only the time icon and "1" only the weight icon. A null or any other
        // label shows both icons.
        if("0".equals(site.getLabel())){
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.GONE);
        }else if("1".equals(site.getLabel())){
            holder.imgTime.setVisibility(View.GONE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        }else {
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.imgWeight.setVisibility(View.VISIBLE);
        }

        setLableInfo(site.getLabel(),site.getChargeDesc(),holder);

        holder.tvSitesName.setText(site.getFishSiteName());
        holder.tvSitesLocation.setText(site.getAddr());
        // Only visibility depends on a known city location. The distance text below is still set
        // when it is hidden.
        if(HpApplication.getInstance().cityLoc != null){
            holder.tvToSitesDis.setVisibility(View.VISIBLE);
        }else {
            holder.tvToSitesDis.setVisibility(View.INVISIBLE);
        }
        // Duration is divided by 1000 before formatting, so 2500 becomes 2.5.
        double mDuration = site.getDuration() * 1.0 / 1000 ;
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(mDuration)+" 公里");
        holder.tvLikeTotal.setText(site.getFocusCount()+"");

        holder.rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the site's focus as it is at tap time, so a tap after following
                // unfollows.
                if(site.getFocus() == 1){
                    unfollowSite(site,holder);
                }else {
                    followSite(site,holder);
                }

            }
        });

        // The image source is chosen in order: main image, then the first entry of the
        // comma-separated resources (for example "a.jpg,b.jpg" gives "a.jpg"), then the default
        // drawable.
        if (!StringUtil.isNull(site.getMainImg())) {
            String url = "http://images.example/" + site.getMainImg();
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        } else if (!StringUtil.isNull(site.getResources())) {
            String[] values = site.getResources().split(",");
            String url = "http://images.example/" + values[0];
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        }else {
            holder.imgSitesPic.setImageResource(R.drawable.img_df);
        }
    }


    /**
     * Shows the charge info for a site.
     *
     * @param label "0" price per hours, "1" price per jin, otherwise a price range
     * @param chargeDesc two comma-separated values; nothing is shown if either is "0"
     * @param holder
     */
    private void setLableInfo(String label, String chargeDesc, ViewHolder holder) {

        // Every price view is hidden first, because a recycled row may still show another site's
        // prices and the checks below can leave them hidden.
        holder.tvSitesInfoMoney.setVisibility(View.INVISIBLE);
        holder.tvDesMoney.setVisibility(View.INVISIBLE);

        holder.tvSitesInfoWeight.setVisibility(View.INVISIBLE);
        holder.tvDesWeight.setVisibility(View.INVISIBLE);
        if(chargeDesc != null){
            String[] vals = chargeDesc.split(",");
            // Only exactly two values count. For example "30,4,5" gives three and "30," gives one,
            // because split drops trailing empty strings, and both leave the prices hidden.
            if(vals.length == 2){
                // The empty branch leaves the views hidden. For example "15,0" hides the prices
                // even when the label is "1" and the second value is unused.
                if("0".equals(vals[0]) || "0".equals(vals[1])){
                }else {
                    holder.tvSitesInfoMoney.setVisibility(View.VISIBLE);
                    holder.tvDesMoney.setVisibility(View.VISIBLE);

                    holder.tvSitesInfoWeight.setVisibility(View.VISIBLE);
                    holder.tvDesWeight.setVisibility(View.VISIBLE);
                    // With label "0" and "30,4", this shows "30" with the per-yuan suffix, then
                    // "4" with the hours unit.
                    if("0".equals(label)){
                        holder.tvSitesInfoMoney.setText(vals[0]);
                        holder.tvDesMoney.setText("元/");

                        holder.tvSitesInfoWeight.setText(vals[1]);
                        holder.tvDesWeight.setText("小时");
                    }else if("1".equals(label)){
                        holder.tvSitesInfoMoney.setText(vals[0]);
                        holder.tvDesMoney.setText("元/斤");
                        holder.tvSitesInfoWeight.setText("");
                        holder.tvDesWeight.setText("");
                    }else {
                        holder.tvSitesInfoMoney.setText(vals[0]);
                        holder.tvDesMoney.setText(" — ");

                        holder.tvSitesInfoWeight.setText(vals[1]);
                        holder.tvDesWeight.setText("元");
                    }
                }
            }
        }
    }

    /**
     * Holds one row's views so getView avoids repeated lookups, and it is kept as the row view's
     * tag.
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

    private void followSite(final SiteList site, final ViewHolder holder){
        // The cached login decides between asking the user to log in and following right away.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(login == null){
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            // The result goes to the fragment, not to an activity, so the fragment's
            // onActivityResult receives FOLLOW_KEY.
            fragment.startActivityForResult(intent, FOLLOW_KEY);
        }else {
            // The success message, icon and count change before the request is sent. The callbacks
            // below leave that local state as it is, whatever the server answers.
            UIHelper.ToastMessage(mContext,"关注成功");
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
            site.setFocus(1);
            site.setFocusCount(site.getFocusCount() + 1);
            // The redraw rebinds every visible row from the changed site, so the like icon set
            // just above is also set again by initVal.
            notifyDataSetChanged();
            // The user's id and the site's id are the only values sent with the request.
            fishPointPresenter.followSite(login.getId(), site.getFishSiteId(), new CallBackListener() {
                @Override
                public void onSuccess(int requestCode, int reponseCode, Object result) {

                }

                @Override
                public void onFailure(int requestCode, int reponseCode, Object result) {

                }
            });
        }
    }

    private void unfollowSite(final SiteList site, final ViewHolder holder){

        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        // With no login, nothing is changed locally and the fragment later receives UNFOLLOW_KEY.
        if(login == null){
            Intent intent = new Intent(mContext, LoginForResultActivity.class);
            fragment.startActivityForResult(intent, UNFOLLOW_KEY);
        }else {

            UIHelper.ToastMessage(mContext,"取消关注成功");
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
            site.setFocus(0);
            // The count is lowered by one with no lower bound, so a count already at 0 becomes -1.
            site.setFocusCount(site.getFocusCount() - 1);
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
    }

    /**
     * Stores the flag in showFollowSite. None of the row drawing in this adapter reads it.
     */
    public void setShowFollowSite(boolean isShow){
        showFollowSite = isShow;
    }

}
