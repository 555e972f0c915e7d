/*
 * Feeds the hot-city header grid from the hot_city string array, read once in the constructor, so
 * the cells stay fixed while the adapter lives. Each cell comes from
 * RecentCityHeadViewAdapter.newCityCell, which gives both header grids the same look, and a
 * recycled cell is only re-labelled.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvotix.app.customer.R;

/**
 * Grid cells of the hot-city header: the names of the hot_city array, in its order.
 */
public class HotCityHeadViewAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mHotCityNames;

    public HotCityHeadViewAdapter(Context context) {
        mContext = context;
        mHotCityNames = context.getResources().getStringArray(R.array.hot_city);
    }

    @Override
    public int getCount() {
        return mHotCityNames.length;
    }

    @Override
    public Object getItem(int position) {
        return mHotCityNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter hands out is a TextView made by
        // newCityCell.
        TextView cell = convertView == null ? RecentCityHeadViewAdapter.newCityCell(mContext) : (TextView) convertView;
        cell.setText(mHotCityNames[position]);
        return cell;
    }
}
