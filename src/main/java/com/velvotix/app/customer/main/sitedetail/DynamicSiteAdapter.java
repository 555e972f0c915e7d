/*
 * Adapter that shows one site post per row: its text, its creation time, a cover image and a play
 * marker. initVal copies everything from the post at that position into a holder, which is reused
 * through the row view's tag.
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

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;

import java.util.List;

public class DynamicSiteAdapter extends AbstractAdapter<DynamicSite> {

    public DynamicSiteAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<DynamicSite> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_site_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder, position);

        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        DynamicSite site = datalist.get(position);

        // Content is split on commas only to examine its last piece; with no comma there is a
        // single piece and the text is shown unchanged.
        String[] vals = site.getContent().split(",");

        //表情内容显示处理
        if (vals.length <= 1) {
            holder.tvSiteDes.setText(site.getContent());
        } else {
            // The last piece is dropped only when it holds the character with code 25 after its
            // first position. The other pieces are joined with no separator, so their commas are
            // lost. For a,b,c where c holds that character at index 2, the row shows ab; at index
            // 0 the full text is shown.
            if (vals[vals.length - 1].indexOf((char) 25) > 0) {
                StringBuilder ts = new StringBuilder();
                for (int i = 0; i < vals.length - 1; i++) {
                    ts.append(vals[i]);
                }
                holder.tvSiteDes.setText(ts.toString());
            } else {
                holder.tvSiteDes.setText(site.getContent());
            }
        }
        holder.tvPublishTime.setText(DateUtil.convertLongToStr(Long.valueOf(site.getCreateTime()), "yyyy-MM-dd HH:mm"));
        // A main picture takes priority; otherwise the first comma-separated entry of the picture
        // list is used. Both go behind the same fixed host prefix, and with neither value the
        // default image is set.
        if (site.getMainPicture() != null) {
            String url = "http://dyna.res.angler.example/" + site.getMainPicture();
            PhotoLoaderUtil.display(mContext, holder.imgSitePic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        } else if(site.getPicture() != null ) {
            String[] values = site.getPicture().split(",");
            String url = "http://dyna.res.angler.example/" + values[0];
            PhotoLoaderUtil.display(mContext, holder.imgSitePic, url, mContext.getResources().getDrawable(R.drawable.img_df));
        } else{
            holder.imgSitePic.setImageResource(R.drawable.img_df);
        }
        // The play marker shows only when the whole picture string ends with .mp4, so with several
        // entries only the last one decides. Every other branch hides it, which also resets a
        // recycled row.
        if(site.getPicture() != null){
            if(site.getPicture().endsWith(".mp4")){
                holder.imgPlayIcon.setVisibility(View.VISIBLE);
            }else{
                holder.imgPlayIcon.setVisibility(View.GONE);
            }
        }else{
            holder.imgPlayIcon.setVisibility(View.GONE);
        }
    }


    static class ViewHolder {
        @Bind(R.id.img_play_icon)
        ImageView imgPlayIcon;

        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;

        @Bind(R.id.rl_real_item_layout)
        RelativeLayout rlItemLayout;

        @Bind(R.id.img_site_pic)
        ImageView imgSitePic;           //封面

        @Bind(R.id.tv_site_des)
        TextView tvSiteDes;             //描述

        @Bind(R.id.tv_publish_time)
        TextView tvPublishTime;         //创建时间



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
