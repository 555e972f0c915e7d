/*
 * Fills each row of a list of FishGet entries from the item_site_fish_get layout. getView reuses a
 * recycled row together with the ViewHolder stored as its tag, then initVal copies the text,
 * counts and name of the entry at that position and sets the main picture, the avatar and the play
 * icon. The entries come from datalist, which the base AbstractAdapter keeps and addOrReplaceData
 * fills.
 */
package com.velvotix.app.customer.main.sitedetail;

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
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;

import java.util.List;

public class FishGetAdapter extends AbstractAdapter<FishGet> {


    public FishGetAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the base class's four-argument overload with both extra arguments set to 0.
     */
    @Override
    public void addOrReplaceData(List<FishGet> data, SearchTypeEnum searchType) {
        super.addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder attached as the tag only when nothing is recycled; a
        // recycled row already carries its holder, so the cast back depends on this setTag.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_site_fish_get,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        FishGet fishGet = datalist.get(position);
        holder.tvFishGetContent.setText(fishGet.getContent());
        // Concatenating with an empty string turns the count into text, e.g. 12 becomes "12";
        // passing the int straight to setText would be read as a string resource id.
        holder.tvCommentNum.setText(""+fishGet.getCommentNum());
        holder.tvLikeNum.setText(""+fishGet.getLikesNum());
        holder.tvFishGetName.setText(fishGet.getNickName());

        if (fishGet.getMainImg() != null){
            String url = "http://media.cdn.example/" + fishGet.getMainImg();
            // When a main image exists but this check fails, the ImageView is not touched, so a
            // recycled row can keep the previous entry's picture.
            if (CommonUtil.isOnMainThread() && mContext != null) {
                Glide.with(mContext.getApplicationContext())
                        .load(url)
                        .placeholder(R.drawable.img_df)
                        .crossFade()
                        .centerCrop()
                        .into(holder.imgFishGetPic);
            }
        }else {
            holder.imgFishGetPic.setImageResource(R.drawable.img_df);
        }

        if(fishGet.getImg() != null) {
            // 有视频
            if (fishGet.getImg().endsWith(".mp4")){
                holder.imgPlayIcon.setVisibility(View.VISIBLE);
            }else { // 非视频
                holder.imgPlayIcon.setVisibility(View.GONE);
            }
        }else {// 非视频
            holder.imgPlayIcon.setVisibility(View.GONE);
        }

        // With no portrait the default user drawable is set directly; with one, the same drawable
        // is handed to the loader as the fallback image.
        if (fishGet.getPortriat()!=null){
            String mUrl = "http://avatar.cdn.example/"+fishGet.getPortriat();

            PhotoLoaderUtil.displayRoundImage(mContext, holder.imgFishGetUser, mUrl,mContext.getResources().getDrawable(R.drawable.img_fish_get_user));
        }else {
            holder.imgFishGetUser.setImageResource(R.drawable.img_fish_get_user);
        }
    }

    static class ViewHolder {
        @Bind(R.id.img_fish_get_pic)
        ImageView imgFishGetPic;
        @Bind(R.id.tv_fish_get_content)
        TextView tvFishGetContent;
        @Bind(R.id.img_fish_get_the_frist)
        ImageView imgFishGetTheFrist;
        @Bind(R.id.rl_fish_get_the_frist)
        RelativeLayout rlFishGetTheFrist;
        @Bind(R.id.tv_fish_get_name)
        TextView tvFishGetName;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.tv_like_num)
        TextView tvLikeNum;
        @Bind(R.id.img_fish_get_user)
        ImageView imgFishGetUser;
        @Bind(R.id.img_play_icon)
        ImageView imgPlayIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
