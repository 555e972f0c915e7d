/*
 * Shows each Impression as a label on a background that reflects its status, using the
 * item_impress row layout. getView inflates a row or reuses the convert view, with the ViewHolder
 * kept in the view's tag. initVal then fills it from the item at that position in datalist.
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

import java.util.List;

public class FieldAdapter extends AbstractAdapter<Impression> {

    public FieldAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the inherited overload with both trailing ints 0.
     */
    @Override
    public void addOrReplaceData(List<Impression> data, SearchTypeEnum type) {
        addOrReplaceData(data, type, 0, 0);
    }

    private void initVal(ViewHolder hd, int i) {
        Impression map = datalist.get(i);

        // Status 0 gets the normal background and any other status the field's pressed background.
        // Only the label is shown, without a count.
        if (map.getStatus() == 0) {
            hd.rlBg.setBackgroundResource(R.drawable.shape_impress_normal_bg);
        } else {
            hd.rlBg.setBackgroundResource(R.drawable.shape_filed_press_bg);
        }

        hd.tvValue.setText(map.getLabel());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder hd;
        // Inflation and binding happen only for a new row, and reused rows take their holder from
        // the tag.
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
