/*
 * Turns each string item into an ImageView cell by looking up a drawable of that name in the app
 * package at bind time. One reserved name is swapped for the platform delete icon. Cells are built
 * once with a 40dp height and 6dp padding, then reused for other items.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.velvotix.app.customer.utils.DensityUtil;

import java.util.List;

/**
 * Grid cells of the expression picker: each item is a drawable name (ee_1...) shown as its image;
 * "delete_expression" shows a delete key.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    private static final String DELETE = "delete_expression";

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            int size = DensityUtil.dip2px(getContext(), 40);
            int pad = DensityUtil.dip2px(getContext(), 6);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setPadding(pad, pad, pad, pad);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        String filename = getItem(position);
        // Checked before the lookup, so the delete key needs no drawable of its own name in the
        // app.
        if (DELETE.equals(filename)) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            // getIdentifier searches by name on every bind and returns 0 when no drawable has that
            // name.
            int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
        }
        return imageView;
    }
}
