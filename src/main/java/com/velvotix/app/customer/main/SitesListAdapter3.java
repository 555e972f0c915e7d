/*
 * Fills the rows of a list of sites from SiteList items. getView reuses rows through a tagged
 * ViewHolder, and initVal resets every conditional view on each pass, because a recycled row still
 * carries the previous item's visibility and text. Clicking the like area toggles the item's focus
 * state. If no login is cached, a login screen is started through the presenter's fragment, with
 * FOLLOW_KEY or UNFOLLOW_KEY as the request code. Otherwise the item and its count change locally
 * first, and then the presenter is asked to record the change. The buy-ticket and coupon controls
 * hand off to BuyTicketActivity and to the presenter.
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
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.List;

/**
 * 钓点列表Adapter
 */
public class SitesListAdapter3 extends AbstractAdapter<SiteList>{
	/**
	 * Request code passed to startActivityForResult when a signed-out user taps follow, so that
	 * the fragment's result handler can tell the two like actions apart.
	 */
	public static final int FOLLOW_KEY = 300;
	public static final int UNFOLLOW_KEY = 301;
	private static final String TAG = "SitesListAdapter";
	/**
	 * Taken from the presenter in the constructor rather than passed in, so the presenter must
	 * already know its fragment when the adapter is built.
	 */
	private SiteListFragment fragment;
	private FishPointPresenter3 fishPointPresenter;
	public SitesListAdapter3(Context mContext,FishPointPresenter3 fishPointPresenter) {
		super(mContext);
		this.fishPointPresenter = fishPointPresenter;
		fragment = fishPointPresenter.getFragment();
	}
	
	/**
	 * Forwards to the base four-argument version, with both extra arguments fixed at 0.
	 */
	@Override
	public void addOrReplaceData(List<SiteList> datalist,
			SearchTypeEnum searchType) {
		super.addOrReplaceData(datalist, searchType,0,0);
	}



	/**
	 * Inflates item_sites_list2 only when there is no view to recycle, and stores the holder as
	 * the view's tag. A reused row is therefore always a view this method created earlier.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sites_list2, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initVal(holder,position);
		return convertView;
	}
	
	/**
	 * Every visibility below is set in both branches. Setting only one branch would leave a
	 * recycled row showing the previous site's icons. Listeners are replaced on each call and
	 * capture the current site, so a click acts on the item now shown.
	 */
	private void initVal(final ViewHolder holder,final int position) {
		final SiteList site = datalist.get(position);
		//收藏图片
		if(site.getFocus()==0){
			holder.imgFollow.setVisibility(View.GONE);
			holder.imgLike.setBackgroundResource(R.drawable.img_like);
		}else{
			holder.imgFollow.setVisibility(View.VISIBLE);
			holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
		}
		//抢购
		if(site.getIsBuyTicket()==0){
			holder.imgCoupon.setVisibility(View.GONE);
			holder.tvBuyTicket.setVisibility(View.GONE);
		}else{
			holder.imgCoupon.setVisibility(View.VISIBLE);
			holder.tvBuyTicket.setVisibility(View.VISIBLE);
		}
		holder.tvBuyTicket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("site", site);
				UIHelper.startActivity((Activity) mContext, BuyTicketActivity.class,bundle);
			}
		});
		//label 0：按小时  1：按斤  2：两者均有
		if("0".equals(site.getLabel())){
			holder.imgTime.setVisibility(View.VISIBLE);
			holder.imgWeight.setVisibility(View.GONE);
		}else if("1".equals(site.getLabel())){
			holder.imgTime.setVisibility(View.GONE);;
			holder.imgWeight.setVisibility(View.VISIBLE);
		}else{
			holder.imgTime.setVisibility(View.VISIBLE);
			holder.imgWeight.setVisibility(View.VISIBLE);
		}
		setLableInfo(site.getLabel(),site.getChargeDesc(),holder);
		
		holder.tvSitesName.setText(site.getFishSiteName());
		holder.tvSitesLocation.setText(site.getAddr());
		// Distance is shown only when the application has a city location. The text is still
		// written either way, so the row keeps its size when it is hidden.
		if(HpApplication.getInstance().cityLoc!=null){
			holder.tvToSitesDis.setVisibility(View.VISIBLE);
		}else{
			holder.tvToSitesDis.setVisibility(View.INVISIBLE);
		}
		// Divides by 1000 for the "公里" suffix. For example, a duration of 2500 becomes 2.5 before
		// format2Digits formats it.
		double mDuration = site.getDuration() * 1.0 / 1000;
		holder.tvToSitesDis.setText(CommonUtil.format2Digits(mDuration)+ " 公里");
		holder.tvLikeTotal.setText(site.getFocusCount()+"");
		
		//点击喜欢
		holder.rlFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//已关注，点击即取消关注
				if(site.getFocus()==1){
					unfollowSite(site,holder);
					return;
				}
				//未关注，点击即关注
				followSite(site,holder);
			}

		});
		// Image source in order of preference: mainImg; then the first comma-separated entry of
		// resources; then the default drawable. The default is also passed as the placeholder
		// while a remote image loads.
		if(!StringUtil.isNull(site.getMainImg())){
			String url = "http://prof.res.heipiaola.com/"+site.getMainImg();
			PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url,mContext.getResources().getDrawable(R.drawable.img_df));
		}else if(!StringUtil.isNull(site.getResources())){
			String [] values = site.getResources().split(",");
			String url = "http://prof.res.heipiaola.com/"+values[0];
			PhotoLoaderUtil.display(mContext, holder.imgSitesPic, url,mContext.getResources().getDrawable(R.drawable.img_df));
		}else{
			holder.imgSitesPic.setImageResource(R.drawable.img_df);
		}
		// INVISIBLE rather than GONE keeps the coupon block's space, so rows with and without
		// coupons keep the same layout.
		if(site.isCoupon()){
			holder.rlRob.setVisibility(View.VISIBLE);
		}else{
			holder.rlRob.setVisibility(View.INVISIBLE);
		}
		holder.tvCouponCount.setText("剩余"+site.getCouponCount()+"张");
		holder.imgQianQuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fishPointPresenter.showNotifyTips(site.getFishSiteId());
			}
		});
	}
	
	/**
	 * The four price views are hidden first. They appear only when desc splits into exactly two
	 * values and neither is "0", so a null desc, "30", or "30,0" leaves them all hidden. For
	 * example, with desc "30,4": label "0" shows 30 元/ 4 小时; label "1" shows 30 元/斤 and blanks the
	 * weight pair; any other label shows 30 — 4 元.
	 */
	private void setLableInfo(String label,String desc,ViewHolder holder) {
		//先隐藏所有的按钮，再根据标识label来显示
		holder.tvSitesInfoMoney.setVisibility(View.INVISIBLE);
		holder.tvDesMoney.setVisibility(View.INVISIBLE);
		holder.tvSitesInfoWeight.setVisibility(View.INVISIBLE);
		holder.tvDesWeight.setVisibility(View.INVISIBLE);
		if(desc!=null){
			String[] vals = desc.split(",");
			if(vals.length==2&&!"0".equals(vals[0])&&!"0".equals(vals[1])){
				holder.tvSitesInfoMoney.setVisibility(View.VISIBLE);
				holder.tvDesMoney.setVisibility(View.VISIBLE);
				holder.tvSitesInfoWeight.setVisibility(View.VISIBLE);
				holder.tvDesWeight.setVisibility(View.VISIBLE);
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
				}else{
					holder.tvSitesInfoMoney.setText(vals[0]);
					holder.tvDesMoney.setText(" — ");
					holder.tvSitesInfoWeight.setText(vals[1]);
					holder.tvDesWeight.setText("元");
				}
			}
		}	
	}

	/**
	 * When the user is signed in, the icon, focus flag and count are changed locally, and the row
	 * is redrawn before the request is sent. Both callbacks take no action, so nothing here
	 * changes the item after the request.
	 */
	private void followSite(SiteList site,ViewHolder holder) {
		Login login = CacheManger.getInstance().getLoginInfo(mContext); 
		if (login == null) {
			fragment.startActivityForResult(new Intent(mContext,LoginForResultActivity.class), FOLLOW_KEY);
		}else{
			UIHelper.ToastMessage(mContext, "关注成功");
			holder.imgLike.setBackgroundResource(R.drawable.img_like_press);
			site.setFocus(1);
			site.setFocusCount(site.getFocusCount()+1);
			// Redraws all rows, so the tvLikeTotal text and the follow badge update from the
			// changed site values, not only the icon set just above.
			this.notifyDataSetChanged();
			fishPointPresenter.followSite(login.getId(),site.getFishSiteId(), new CallBackListener() {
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
	 * Mirror of followSite. It uses UNFOLLOW_KEY for the login request, sets focus to 0 and lowers
	 * the count by one before the request.
	 */
	private void unfollowSite(SiteList site,ViewHolder holder) {
		Login login = CacheManger.getInstance().getLoginInfo(mContext); 
		if (login == null) {
			fragment.startActivityForResult(new Intent(mContext,LoginForResultActivity.class), UNFOLLOW_KEY);
		}else{
			UIHelper.ToastMessage(mContext, "取消关注成功");
			holder.imgLike.setBackgroundResource(R.drawable.img_like);
			site.setFocus(0);
			site.setFocusCount(site.getFocusCount()-1);
			this.notifyDataSetChanged();
			fishPointPresenter.unfollowSite(login.getId(),site.getFishSiteId(), new CallBackListener() {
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
	 * One instance per inflated row, kept as the row view's tag. Its fields are filled by the
	 * matching ViewBinder when the constructor calls ButterKnife.bind.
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
		@Bind(R.id.img_qianquan)
		ImageView imgQianQuan;
		@Bind(R.id.tv_coupon_count)
		TextView tvCouponCount;
		@Bind(R.id.rl_rob) 
		RelativeLayout rlRob;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public void setShowFollowSite(boolean show) {
		this.showFollowSite = show;
	}
	
	private boolean showFollowSite = true; // 是否要显示关注的钓点
}
