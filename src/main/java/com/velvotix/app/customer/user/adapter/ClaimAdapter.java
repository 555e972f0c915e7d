/*
 * Shows claimable fishing sites as rows with an image, name, address, distance and a status button
 * whose look follows each site's sign status. After getView binds a row, it calls showPosition.
 * That call can override the row as claimed when changeSelected has chosen it and set claimflag.
 * The override also writes status 1 into the data item and clears the flag, so it fires once and
 * later redraws show the claimed state from the data itself. setClaimPosition and getClaimPosition
 * keep a separate position, but setClaimPosition also sets claimflag.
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
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.Claim;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 类名称:ClaimAdapter
 */
public class ClaimAdapter extends AbstractAdapter<Claim> {
    private static final String TAG = ClaimAdapter.class.getSimpleName();

    /**
     * Holds the status view of the row bound most recently. showPosition acts on it, so it must
     * run right after getView fills it for the same position.
     */
    private TextView claimStatus;

    public int getClaimPosition() {
        return claimPosition;
    }

    private int claimPosition = -1;
    private boolean claimflag = false;

    /**
     * Also overwrites claimflag, so the next redraw of row mSelect applies the claimed override
     * whenever the flag is true.
     */
    public void setClaimPosition(int claimPosition, boolean deflag) {
        this.claimPosition = claimPosition;
        this.claimflag = deflag;
    }

    public ClaimAdapter(Context context) {
        super(context);

    }


    @Override
    public void addOrReplaceData(List<Claim> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_claim_fishsite, null);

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

            // The image name is appended to the fixed base address. A name that StringUtil.isNull
            // rejects falls back to the default site drawable.
            String url = "http://images.example/" + datalist.get(position).getMainImg();
            LogUtil.e(TAG, "认领钓场图片地址-------" + " = " + url);
            PhotoLoaderUtil.display(mContext, claimHeda, url, mContext.getResources().getDrawable(R.drawable.img_site_df));
        } else {
            claimHeda.setImageResource(R.drawable.img_site_df);
        }

        fishName.setText(datalist.get(position).getFishSiteName());
        fishAddress.setText(datalist.get(position).getAddr());
        // The duration is divided by 1000 before CommonUtils.convertDoule formats it, so 2500
        // becomes 2.5, shown with the 公里 suffix.
        fishDistance.setText(CommonUtils.convertDoule(datalist.get(position).getDuration() / 1000d) + "公里");

        int status = datalist.get(position).getSignStatus();
        LogUtil.e(TAG, "-------->钓场状态" + " = " + status);
        // Status 0 shows the white unclaimed button; 1 (claimed) and 2 (signed) share the muted
        // color and claimed background. Any other value sets nothing, leaving whatever the reused
        // view last showed.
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

        showPosition(position);

        return convertView;
    }

    /**
     * Runs after the status switch so its claimed look replaces the one the switch just set for
     * the selected row.
     */
    public void showPosition(int position) {
        if (claimflag && position == mSelect) {
            claimStatus.setText("已认领");
            claimStatus.setTextColor(mContext.getResources().getColor(R.color.line_eff0f4));
            claimStatus.setBackgroundResource(R.drawable.claim_fish_site_yes);
            datalist.get(position).setSignStatus(1);
            claimflag = false;
        }

    }

    /**
     * Starts at -1, so the first changeSelected call for any row sets claimflag and refreshes.
     */
    private int mSelect = -1;

    /**
     * For example, changeSelected(3, true) sets mSelect to 3 and refreshes. When row 3 is redrawn,
     * showPosition marks it claimed and sets its signStatus to 1. A second call with 3 does
     * nothing.
     */
    public void changeSelected(int positon, boolean deflag) {
        if (positon != mSelect) {
            mSelect = positon;
            claimflag = deflag;
            notifyDataSetChanged();
        }
    }


}
