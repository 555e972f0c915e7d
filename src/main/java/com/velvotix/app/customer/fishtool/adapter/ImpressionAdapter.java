/*
 * Shows each Impression as a label followed by its count in parentheses, on a background chosen by
 * the impression's status. getView inflates item_impress only when no convert view is given and
 * keeps the ViewHolder in the tag, and initVal fills the row from datalist at that position.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.Impression;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 印象
 */
public class ImpressionAdapter extends AbstractAdapter<Impression> {

    private int type = 0;

    public ImpressionAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<Impression> data, SearchTypeEnum type) {
        // Forwards to the inherited overload with both trailing ints 0.
        addOrReplaceData(data, type, 0, 0);
    }

    private void initVal(ViewHolder hd, int i) {
        Impression map = datalist.get(i);

        // Status 0 uses the normal background and any other value the impress pressed background.
        // Both cases are set every time because rows are reused.
        if (map.getStatus() == 0) {
            hd.rlBg.setBackgroundResource(R.drawable.shape_impress_normal_bg);
        } else {
            hd.rlBg.setBackgroundResource(R.drawable.shape_impress_press_bg);
        }

        // The count passes through StringUtil.friendShowNum before it is wrapped in parentheses
        // after the label.
        hd.tvValue.setText(map.getLabel() + "(" + StringUtil.friendShowNum(map.getNum()) + ")");
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder hd;
        // A reused convert view must carry a ViewHolder tag from this adapter, or the cast fails.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_impress, null);
            hd = new ViewHolder(view);
            view.setTag(hd);
        } else {
            hd = (ViewHolder) view.getTag();
        }
        initVal(hd, i);
        return view;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The fields are package-private so the binder in this package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.rl_bg)
        RelativeLayout rlBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
