/*
 * Lists fish deposit and usage records, one DetailFish per row, inflated from detail_account_item.
 * Each row shows a direction label, a signed trade amount and the creation time.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.DetailFish;
import com.velvotix.app.customer.utils.DateUtil;

import java.util.List;

/**
 * 类名称:DetailSaveFishAdapter
 * <p/>
 * 类描述:存鱼与使用记录
 */
public class DetailSaveFishAdapter extends AbstractAdapter<DetailFish> {

    /**
     * A separate context field set to the same context the base class receives; getView inflates
     * with this one.
     */
    private Context mContext;

    public DetailSaveFishAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void addOrReplaceData(List data, SearchTypeEnum searchType) {
        // Delegates to the base overload with zero for both extra arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_account_item, null);
        }
        TextView tradeMoney = BaseViewHolder.get(convertView, R.id.tradeMoney);
        TextView direction = BaseViewHolder.get(convertView, R.id.direction);
        // Direction 0 is usage, shown with a full-width minus; 1 is a deposit, shown with a plus.
        // Other values leave both texts as the reused row last had them.
        if (datalist.get(position).getDirection() == 0) {
            direction.setText("使用");
            tradeMoney.setText("－" + datalist.get(position).getTradeMoney());
        } else if (1 == datalist.get(position).getDirection()) {
            direction.setText("存鱼");
            tradeMoney.setText("＋" + datalist.get(position).getTradeMoney());
        }

        TextView creatTime = BaseViewHolder.get(convertView, R.id.creatTime);
        creatTime.setText(DateUtil.getStringTime(datalist.get(position).getCreateTime()));

        return convertView;
    }
}
