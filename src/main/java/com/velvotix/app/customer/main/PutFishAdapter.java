/*
 * Renders DynamicSite entries as list rows for the put-fish screen. getView inflates a row only
 * when no recycled view is passed in and keeps its ViewHolder in the view's tag. initVal then
 * fills that holder from the entry at the same position in the adapter's datalist. The follow
 * badge, distance, name, content, publish time and picture all come from that one entry.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;

import java.util.List;

public class PutFishAdapter extends AbstractAdapter<DynamicSite> {
    private static final String TAG = "PutFishAdapter";

    public PutFishAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public void addOrReplaceData(List<DynamicSite> data, SearchTypeEnum searchType) {
        // Delegates to the four-argument overload with 0 for both extra arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; the parent only supplies
            // layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_put_fish, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so view binding runs once per inflated
            // row.
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }


    private void initVal(ViewHolder holder, int position) {
        DynamicSite dynaSite = datalist.get(position);

        // A focus of 0 hides the badge and any other value shows it. Both branches set visibility
        // because a recycled row keeps its previous state.
        if(dynaSite.getFocus() == 0) {
            holder.imgFollow.setVisibility(View.GONE);
        }else{
            holder.imgFollow.setVisibility(View.VISIBLE);
        }
        // The duration is divided by 1000.0 before formatting, e.g. 12345 becomes 12.345.
        holder.tvToSitesDis.setText(CommonUtil.format2Digits(dynaSite.getDuration() / 1000.0) + " 公里");
        holder.tvSitesName.setText(dynaSite.getFishSiteName());
        holder.tvSiteContent.setText(dynaSite.getContent());
        holder.tvPublishTime.setText(DateUtil.convertLongToStr(dynaSite.getCreateTime(),"yyyy-MM-dd HH:mm"));

        String imgPath;
        // The main picture is used first. Failing that, the first item of the comma-separated
        // picture list is used (e.g. "a.jpg,b.jpg" gives "a.jpg"), and otherwise the default
        // drawable, which also serves as the loading placeholder.
        if(dynaSite.getMainPicture() != null) {
            imgPath = "http://dyna.res.fishing-app.example/" + dynaSite.getMainPicture();
            PhotoLoaderUtil.display(mContext,holder.imgSitesPic, imgPath, mContext.getResources().getDrawable(R.drawable.img_df));
        }else if(dynaSite.getPicture() != null){
            String[] imgArr = dynaSite.getPicture().split(",");
            imgPath = "http://dyna.res.fishing-app.example/" + imgArr[0];
            LogUtil.e(TAG,"----- site getResources img url = " + imgPath);
            PhotoLoaderUtil.display(mContext,holder.imgSitesPic, imgPath, mContext.getResources().getDrawable(R.drawable.img_df));
        }else{
            // Set explicitly so a recycled row does not keep the previous entry's image.
            holder.imgSitesPic.setImageResource(R.drawable.img_df);
        }
    }


    /**
     * Its fields are filled by ButterKnife in the constructor from the row passed to getView.
     */
    static class ViewHolder {
        @Bind(R.id.img_sites_pic)
        ImageView imgSitesPic;
        @Bind(R.id.img_follow)
        ImageView imgFollow;
        @Bind(R.id.rl_left_img)
        RelativeLayout rlLeftImg;
        @Bind(R.id.tv_site_content)
        TextView tvSiteContent;
        @Bind(R.id.tv_sites_name)
        TextView tvSitesName;
        @Bind(R.id.tv_publish_time)
        TextView tvPublishTime;
        @Bind(R.id.tv_to_sites_dis)
        TextView tvToSitesDis;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
