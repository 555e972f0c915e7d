/*
 * List adapter that shows each history keyword as a plain TextView row. The rows are styled in
 * code, and recycled views are reused.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.utils.DensityUtil;

/**
 * Rows of the search history: one keyword each.
 */
public class SearchHistoryAdapter extends AbstractAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Padding, size and colour are set only on new views. A recycled row keeps them and only
        // gets new text.
        if (textView == null) {
            textView = new TextView(mContext);
            // 12 dp is turned into pixels by DensityUtil, so the padding scales with screen
            // density.
            int padding = DensityUtil.dip2px(mContext, 12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF333333);
        }
        textView.setText(datalist.get(position));
        return textView;
    }
}
