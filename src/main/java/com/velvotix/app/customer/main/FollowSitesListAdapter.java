/*
 * Shows the user's followed sites as list rows, where each row can toggle follow state or open
 * ticket buying. getView recycles row views through a ViewHolder kept as the view's tag, and
 * initVal fills each row from datalist; setLableInfo derives the price texts from the site's label
 * and chargeDesc. Follow and unfollow taps first read the cached login and send a user with no
 * login to the login screen. Otherwise they call the presenter, and only its success callback
 * changes the SiteList object, posts an unfollow event or removes the row before the list is
 * refreshed.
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
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//所关注的场地列表
public class FollowSitesListAdapter extends AbstractAdapter<SiteList> {

    private static final String TAG = "SitesListAdapter";
    public final static int FOLLOW_KEY = 300;
    public final static int UNFOLLOW_KEY = 301;
    /**
     * Receives follow and unfollow requests. It is set once in the constructor and used only from
     * click callbacks, so it has to be non-null before any row is tapped.
     */
    private FollowSitePretener followSitePretener;
    private boolean showFollowSite=true;

    public FollowSitesListAdapter(Context mContext,FollowSitePretener followSitePretener) {
        super(mContext);
        this.followSitePretener=followSitePretener;
    }


    @Override
    public void addOrReplaceData(List<SiteList> data, SearchTypeEnum searchType) {
        // Passes 0 for both extra arguments of the four-argument overload.
        addOrReplaceData(data, searchType,0,0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the list attaches it itself, and its holder is stored as the tag
        // so later recycles skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sites_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set above, so this cast holds as long as
            // only this adapter creates these rows.
            holder = (ViewHolder) convertView.getTag();
        }
        // initVal runs on both paths because a recycled row still shows the previous site's
        // values.
        initVal(holder, position);
        return convertView;
    }


    /**
     * 初始化界面的数据
     *
     * @param holder
     */
    private void initVal(final ViewHolder holder, int position) {
        // position indexes datalist directly. Every visibility below is set on each branch, so no
        // state carries over from a recycled row.
        final SiteList site = datalist.get(position);
        // A focus of 0 means not followed: the follow badge is hidden and the like icon uses the
        // plain drawable. Any other value shows the badge and the pressed icon.
        if(site.getFocus()==0){
            holder.imgFollow.setVisibility(View.GONE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like);
        }else{
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
        }


        // Any nonzero isBuyTicket shows both the coupon icon and the buy-ticket text together.
        if(site.getIsBuyTicket()==0){
            holder.imgCoupon.setVisibility(View.GONE);
            holder.tvBuyTicket.setVisibility(View.GONE);
        }else{
            holder.imgCoupon.setVisibility(View.VISIBLE);
            holder.tvBuyTicket.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on every bind so the click captures the site now in this row,
        // not the one it showed before recycling.
        holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入购票
                Bundle bundle=new Bundle();
                bundle.putSerializable("site",site);
                // The cast requires the adapter's context to be an Activity. The site travels as a
                // Serializable under the key site.
                UIHelper.startActivity((Activity)mContext, BuyTicketActivity.class,bundle);
            }
        });

        // A label of 0 shows only the time icon and 1 shows only the weight icon. Any other value,
        // null included, shows both.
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


        //处理计费标签
        setLableInfo(site.getLabel(),site.getChargeDesc(),holder);

        //处理场地信息
        holder.tvSitesName.setText(site.getFishSiteName());
        holder.tvSitesLocation.setText(site.getAddr());

        //计算位置信息
        if (HpApplication.getInstance().cityLoc != null) {
            holder.tvToSitesDis.setVisibility(View.VISIBLE);
          holder.tvToSitesDis.setText(CommonUtil.format2Digits(site.getDuration()/1000) + " 公里");
        } else {
            holder.tvToSitesDis.setVisibility(View.INVISIBLE);
        }
        // This runs after the branch in both cases, so its text is the one left on the view.
        // Dividing by 1000.0 keeps the fraction, so a duration of 2500 reaches format2Digits as
        // 2.5.
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(site.getDuration()/1000.0) + " 公里");

        //喜欢
        holder.tvLikeTotal.setText(site.getFocusCount() + "");
        //关注
        holder.rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // focus is read at tap time, not bind time, so after a successful follow the next
                // tap on the same row unfollows.
                if (site.getFocus() == 1) {//取消关注
                    unfollowSite(site,holder);
                } else {//关注
                  followSite(site,holder);
                }
            }
        });

        // The image is chosen in order: mainImg when StringUtil.isNull accepts it, else the first
        // comma-separated entry of resources, else the default drawable. That default is also the
        // placeholder passed to display.
        if (!StringUtil.isNull(site.getMainImg())) {
            String path = "http://img.fishing.example/"+site.getMainImg();
            PhotoLoaderUtil.display(mContext, holder.imgSitesPic, path, mContext.getResources().getDrawable(R.drawable.img_df));
        } else {
            if (!StringUtil.isNull(site.getResources())) {
                // With no comma the whole resources string is used; for example a.jpg,b.jpg loads
                // a.jpg.
                String[] values = site.getResources().split(",");
                String path = "http://img.fishing.example/"+values[0];
                PhotoLoaderUtil.display(mContext, holder.imgSitesPic, path, mContext.getResources().getDrawable(R.drawable.img_df));
            } else {
                holder.imgSitesPic.setImageResource(R.drawable.img_df);
            }
        }

    }


    /**
     * 处理label信息
     */
    private void setLableInfo(String label,String chargeDesc,ViewHolder holder){
        //处理计费标签
        holder.tvSitesInfoMoney.setVisibility(View.INVISIBLE);
        // All four price views start INVISIBLE, so a recycled row keeps them hidden unless
        // chargeDesc passes the checks below.
        holder.tvDesMoney.setVisibility(View.INVISIBLE);
        holder.tvSitesInfoWeight.setVisibility(View.INVISIBLE);
        holder.tvDesWeight.setVisibility(View.INVISIBLE);
        if (chargeDesc != null) {
            // chargeDesc must split into exactly two parts, neither equal to 0, before anything
            // shows. For example 30,4 passes, while 30,0 or a bare 30 stays hidden.
            String[] vals = chargeDesc.split(",");
            if (vals.length == 2 && (!"0".equals(vals[0]) && !"0".equals(vals[1]))) {
                holder.tvSitesInfoMoney.setVisibility(View.VISIBLE);
                holder.tvDesMoney.setVisibility(View.VISIBLE);
                holder.tvSitesInfoWeight.setVisibility(View.VISIBLE);
                holder.tvDesWeight.setVisibility(View.VISIBLE);
                // The label picks the units. 0 renders 30元/4小时 and 1 renders 30元/4斤, while any
                // other label shows the two values as a range, 30 — 4元.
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
                }  else {
                    holder.tvSitesInfoMoney.setText(vals[0]);
                    holder.tvDesMoney.setText(" — ");
                    holder.tvSitesInfoWeight.setText(vals[1]);
                    holder.tvDesWeight.setText("元");
                }
            }
        }
    }


    /**
     * 关注场地
     * @param site
     * @param holder
     */
    private void followSite(final SiteList site,final ViewHolder holder){
        // The login is read from the cache on each tap. Without one the user is sent to log in and
        // no request goes out, so the follow tap has to be repeated afterwards.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(login==null){
            UIHelper.startActivity((Activity)mContext, LoginForResultActivity.class);
        }else{
            //关注之后的操作
            // The toast, icon, flag and count change only after the server accepts the follow.
            followSitePretener.followSite(login.getId(),site.getFishSiteId(), new CallBackListener(){
                @Override
                public void onSuccess(int requestCode, int reponseCode, Object result) {
                    UIHelper.ToastMessage(mContext,"关注成功");
                    holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
                    // The shared SiteList is updated in place, for example focusCount 7 becomes 8.
                    // notifyDataSetChanged then rebinds the rows, which redraws the badge, icon
                    // and count from it.
                    site.setFocus(1);
                    site.setFocusCount(site.getFocusCount()+1);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(int requestCode, int reponseCode, Object result) {
                    // On failure the site is left unchanged, so the row still shows it as not
                    // followed.
                    UIHelper.ToastMessage(mContext,"关注失败");
                }
            });
        }
    }

    /**
     * 取消关注
     * @param site
     * @param holder
     */
    private void unfollowSite(final SiteList site,final ViewHolder holder){
        //获取当前登陆者
        Login login = CacheManger.getInstance().getLoginInfo(mContext);

        // With no cached login the user goes to the login screen and the unfollow is not sent.
        if(login==null){
            //先跳到登录界面
            UIHelper.startActivity((Activity)mContext, LoginForResultActivity.class);
        }else{
            //取消关注之后的一系列操作
            followSitePretener.unfollowSite(login.getId(),site.getFishSiteId(), new CallBackListener(){
                @Override
                public void onSuccess(int requestCode, int reponseCode, Object result) {
                    UIHelper.ToastMessage(mContext,"取消关注成功");
                    // focus is reset before the event is posted, so subscribers receive the site
                    // already marked as not followed. This object then leaves datalist, and
                    // notifyDataSetChanged drops its row.
                    site.setFocus(0);

                    UnFollowEvent ev=new UnFollowEvent(site);
                    EventBus.getDefault().post(ev);
                    datalist.remove(site);
                    notifyDataSetChanged();
                }
                @Override
                public void onFailure(int requestCode, int reponseCode, Object result) {
                    // On failure the site keeps focus 1 and stays in the list.
                    UIHelper.ToastMessage(mContext,"取消关注失败");
                }
            });
        }
    }


    /**
     * The fields are package-private so the binder in this package can assign them. The
     * constructor fills them all through ButterKnife.bind, which fails if the row layout lacks any
     * of these ids.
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

    public void setShowFollowSite(boolean isFollow){
           showFollowSite=isFollow;
    }
}
