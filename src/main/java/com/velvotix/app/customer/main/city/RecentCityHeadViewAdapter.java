/*
 * Feeds the recent-city header grid from a caller's list of City and owns the cell factory that
 * both header adapters share. newCityCell builds a fixed-height, single-line TextView on a white,
 * outlined, rounded background. getView either makes such a cell or re-labels a recycled one with
 * the city's cityName.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

import java.util.List;

/**
 * Grid cells of the recent-city header: the names of the given cities, in order.
 */
public class RecentCityHeadViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mCities;

    public RecentCityHeadViewAdapter(Context context, List<City> cities) {
        mContext = context;
        // The list is kept by reference, so a caller that changes it must then notify the adapter
        // before the grid redraws.
        mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? newCityCell(mContext) : (TextView) convertView;
        cell.setText(mCities.get(position).cityName);
        return cell;
    }

    /**
     * A centred city name in a light outlined box, shared with HotCityHeadViewAdapter.
     */
    static TextView newCityCell(Context context) {
        TextView cell = new TextView(context);
        // A GridView child needs AbsListView.LayoutParams, and the 36dp height is converted to
        // pixels so cells are the same size on any screen density.
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 36)));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine();
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTextColor(0xFF333333);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The stroke width is 1 pixel, not dp, so the outline stays thin on dense screens while
        // the corner radius scales with density.
        bg.setStroke(1, 0xFFD1D1D1);
        bg.setCornerRadius(DensityUtil.dip2px(context, 3));
        cell.setBackground(bg);
        return cell;
    }
}
