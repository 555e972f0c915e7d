/*
 * A list adapter for Region rows that shows each region's name. The row at selectIndex gets a
 * visible icon and a green name, and every other row gets a hidden icon and a gray name.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.List;

/**
 * Describle:区域适配器
 */
public class RegionAdapter extends AbstractAdapter<Region> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public RegionAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public void addOrReplaceData(List<Region> datas, SearchTypeEnum typeEnum) {
        // Passes both extra arguments of the base class's four-argument overload as 0.
        addOrReplaceData(datas, typeEnum, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_region, null);
            hold = new ViewHolder(convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        initVal(hold,position);
        return convertView;
    }

    private void initVal(ViewHolder hold, int position) {
        Region region = datalist.get(position);
        hold.tvRegionName.setText(region.getRegionName());
        // Both branches set the icon and the colour, because recycled views keep the state of the
        // row they last showed.
        if(position==selectIndex){
            hold.imgSelectIcon.setVisibility(View.VISIBLE);
            hold.tvRegionName.setTextColor(mContext.getResources().getColor(R.color.green_5fc9d6));
        }else{
            hold.imgSelectIcon.setVisibility(View.GONE);
            hold.tvRegionName.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_555555));
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list for the highlight to
     * move.
     */
    public void setSelectIndex(int pos){
        selectIndex = pos;
    }


    static class ViewHolder {
        @Bind(R.id.tv_region_name)
        TextView tvRegionName;
        @Bind(R.id.img_select_icon)
        ImageView imgSelectIcon;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
