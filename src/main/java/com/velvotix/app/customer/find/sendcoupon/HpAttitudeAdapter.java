/*
 * Shows MyFind items as rows with an image and title from item_hp_attitude. getView inflates a row
 * only when no recycled view is given, keeping a ViewHolder in the view's tag so recycled rows
 * skip the lookups, and initVal fills the row from datalist at that position.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class HpAttitudeAdapter extends AbstractAdapter<MyFind> {

    private static final String TAG = "PutFishAdapter";

    public HpAttitudeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MyFind> data, SearchTypeEnum searchType) {
        // Passes both extra arguments as 0 to the base class's four-argument form.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hp_attitude, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        MyFind myFind = datalist.get(position);

        // The else branch sets the default image explicitly because a recycled row may still hold
        // the previous item's picture; a non-empty URL is loaded with the same default passed to
        // the loader.
        if (!StringUtil.isNull(myFind.getImg())) {
            PhotoLoaderUtil.display(mContext, holder.imgMain, myFind.getImg(), mContext.getResources().getDrawable(R.drawable.img_hp_attitude_df));
        } else {
            holder.imgMain.setImageResource(R.drawable.img_hp_attitude_df);
        }

        holder.tvTitle.setText(myFind.getTitle());
    }

    static class ViewHolder {
        @Bind(R.id.img_main)
        ImageView imgMain;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
