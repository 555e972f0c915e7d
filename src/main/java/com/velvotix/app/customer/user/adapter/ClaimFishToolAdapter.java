/*
 * Shows claimable fishing-tackle shops, ClaimFishTool.ItemsBean items, as rows with an image,
 * name, address, distance and a status button driven by each shop's sign status. changeSelected
 * records a selected position and a flag, then redraws. When getView binds that row, showPosition
 * marks it claimed in both the view and the data and clears the flag. Because the status is
 * written back into the item, later redraws show the claimed state through the normal status
 * switch.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.bean.ClaimFishTool;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 类名称:ClaimFishToolAdapter
 * <p>
 * 类描述:认领渔具店展示页适配器
 */
public class ClaimFishToolAdapter extends AbstractAdapter<ClaimFishTool.ItemsBean> {
    private static final String TAG = ClaimFishToolAdapter.class.getSimpleName();

    /**
     * Holds the status view of the row bound most recently; showPosition relies on getView having
     * just filled it for the same position.
     */
    private TextView claimStatus;

    public ClaimFishToolAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<ClaimFishTool.ItemsBean> data, SearchTypeEnum searchType) {

        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_claim_fishtool, null);
        }
        ImageView claimHeda;
        TextView fishName;
        TextView fishAddress;
        TextView fishDistance;
        claimStatus = (TextView) BaseViewHolder.get(convertView, R.id.claim_status);
        claimHeda = (ImageView) BaseViewHolder.get(convertView, R.id.fishsite_head);
        fishName = (TextView) BaseViewHolder.get(convertView, R.id.fishsite_name);
        fishAddress = (TextView) BaseViewHolder.get(convertView, R.id.fishsite_address);
        fishDistance = (TextView) BaseViewHolder.get(convertView, R.id.claim_distance);
        //图片
        if (!StringUtil.isNull(datalist.get(position).getMainImg())) {
            // The image name is appended to the fixed base address. A null or empty name per
            // StringUtil.isNull shows the default site drawable instead.
            String url = "http://images.example/" + datalist.get(position).getMainImg();
            LogUtil.e(TAG, "认领钓场图片地址-------" + " = " + url);
            PhotoLoaderUtil.display(mContext, claimHeda, url, mContext.getResources().getDrawable(R.drawable.img_site_df));
        } else {
            claimHeda.setImageResource(R.drawable.img_site_df);
        }
        fishName.setText(datalist.get(position).getName());
        fishAddress.setText(datalist.get(position).getAddr());
        // The duration is divided by 1000 before formatting, so 1800 becomes 1.8 and is shown with
        // the 公里 suffix.
        fishDistance.setText(CommonUtils.convertDoule(datalist.get(position).getDuration() / 1000d) + "公里");
        int status = datalist.get(position).getSignStatus();
        // Status 0 shows the white unclaimed button, while 1 and 2 show the muted claimed style
        // with different text. Other values leave the reused view's previous text and look.
        switch (status) {
            case 0:
                claimStatus.setText("认领");
                claimStatus.setTextColor(Color.WHITE);
                claimStatus.setBackgroundResource(R.drawable.claim_fish_site_no);
                break;
            case 1:
                claimStatus.setText("已认领");
                claimStatus.setTextColor(mContext.getResources().getColor(R.color.line_eff0f4));
                claimStatus.setBackgroundResource(R.drawable.claim_fish_site_yes);
                break;
            case 2:
                claimStatus.setText("已签约");
                claimStatus.setTextColor(mContext.getResources().getColor(R.color.line_eff0f4));
                claimStatus.setBackgroundResource(R.drawable.claim_fish_site_yes);
                break;
        }
        // Called after the switch so that, for the selected row, the claimed look replaces what
        // the switch set.
        showPosition(position);
        return convertView;
    }

    public void showPosition(int position) {
        // Clearing claimflag afterwards means only the first redraw after changeSelected applies
        // this. The saved signStatus of 1 then keeps the row claimed.
        if (claimflag && position == mSelect) {
            claimStatus.setText("已认领");
            claimStatus.setTextColor(mContext.getResources().getColor(R.color.line_eff0f4));
            claimStatus.setBackgroundResource(R.drawable.claim_fish_site_yes);
            datalist.get(position).setSignStatus(1);
            claimflag = false;
        }
    }

    private int mSelect = -1;
    /**
     * In this class only changeSelected sets the flag, and showPosition clears it.
     */
    private boolean claimflag = false;

    /**
     * Ignored when the position equals mSelect, which starts at -1 (no row). Otherwise it stores the flag
     * and redraws the list.
     */
    public void changeSelected(int positon, boolean deflag) {
        if (positon != mSelect) {
            claimflag = deflag;
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
}
