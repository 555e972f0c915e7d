/*
 * Lists fishing site names and highlights the one at selectPosition. getView stores the row's
 * views in fields, and changeStatus then colors the name blue and shows the marker for the
 * selected row, or white with no marker for the others.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.BillFishName;

import java.util.List;

/**
 * 钓场标题
 */

public class TitleFishNameAdapter extends AbstractAdapter<BillFishName> {
    private static final String TAG = TitleFishNameAdapter.class.getSimpleName();
    /**
     * -1 matches no row position, so nothing is highlighted until setPosition is called.
     */
    private int selectPosition = -1;
    /**
     * Set by getView just before changeStatus reads them, so changeStatus must only run right
     * after these two assignments.
     */
    private TextView fishName;
    private ImageView selectFishSite;

    public TitleFishNameAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<BillFishName> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fishname, null);
        }
        fishName = (TextView) BaseViewHolder.get(convertView, R.id.fishname);
        selectFishSite = (ImageView) BaseViewHolder.get(convertView, R.id.select_fish_site);
        fishName.setText(datalist.get(position).getFishSiteName());
        changeStatus(position);
        return convertView;
    }

    /**
     * Stores the selected row. The highlight shows on rows as they are next bound by getView.
     */
    public void setPosition(int position) {
        this.selectPosition = position;
    }

    /**
     * Compares the row against selectPosition and styles the views that getView just stored in the
     * fields.
     */
    private void changeStatus(int position) {
        if (selectPosition == position) {
            fishName.setTextColor(mContext.getResources().getColor(R.color.blue_60cad4));
            selectFishSite.setVisibility(View.VISIBLE);
        } else {
            fishName.setTextColor(mContext.getResources().getColor(R.color.white));
            selectFishSite.setVisibility(View.GONE);
        }
    }

}
