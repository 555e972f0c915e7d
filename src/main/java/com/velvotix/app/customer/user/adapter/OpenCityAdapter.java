/*
 * Shows each open city's region name in a single TextView per row.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.OpenCity;

import java.util.List;

/**
 * 开放城市
 */

public class OpenCityAdapter extends AbstractAdapter<OpenCity>{

    public OpenCityAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the base four-argument overload with zeros for the two extra arguments.
     */
    @Override
    public void addOrReplaceData(List<OpenCity> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflating with a null parent means the root's layout parameters from item_opencity
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_opencity,null);
        }
        TextView cityName = (TextView) BaseViewHolder.get(convertView,R.id.cityName);
        cityName.setText(datalist.get(position).getRegionName());
        return convertView;
    }
}
