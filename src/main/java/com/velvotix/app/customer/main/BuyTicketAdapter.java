/*
 * Shows Goods ticket rows and forwards plus and minus taps to the owning BuyTicketFragment.
 * getView reuses row views through a ViewHolder stored in the row's tag. initVal then rebinds
 * every widget and listener from datalist at the given position, so a row keeps nothing from the
 * goods it showed before.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

public class BuyTicketAdapter extends AbstractAdapter<Goods> {


    private static final String TAG = "TicketAdapter";
    /**
     * Receives the plus and minus taps from every row.
     */
    private BuyTicketFragment fragment;

    public BuyTicketAdapter(Context context, BuyTicketFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void addOrReplaceData(List<Goods> datalist, SearchTypeEnum searchType) {

        // Forwards to the four-argument overload, passing 0 for both extra arguments.
        addOrReplaceData(datalist, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //////////加载视图
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A recycled row takes its holder
        // from the tag, so the cast relies on the tag always being a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ticket, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        /*更新视图方法**/
        initVal(holder, position);
        return convertView;
    }

    private void initVal(final ViewHolder holder, int position) {

        final Goods goods = datalist.get(position);

        holder.tvPoundName.setText(goods.getName());

        // Joins the discount price and the hour length, each passed through
        // ValidateUtil.subZeroAndDot, around the "元/" and "小时" text.
        holder.tvTicketUnitPrice.setText(ValidateUtil.subZeroAndDot(String.valueOf(goods.getDiscountPrice())) + "元/" + ValidateUtil.subZeroAndDot(String.valueOf(goods.getHourLong())) + "小时");
        holder.tvDisacountPrice.setText("" + ValidateUtil.subZeroAndDot(String.valueOf(goods.getDiscountPrice())));
        holder.tvPrice.setText("门市价：" + ValidateUtil.subZeroAndDot(String.valueOf(goods.getPrice())));
        // The store price is drawn struck through so that it reads as the crossed-out price next
        // to the discount.
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvAmount.setText("" + goods.getAmount());
        holder.etTicketNum.setText("" + goods.getNum());

        // Listeners are created again on every bind, so a recycled row acts on the goods now at
        // its position rather than the one it first showed.
        holder.imgAddBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = fragment.getSelectedItemCountById(goods.getGoodId());
                LogUtil.e(TAG, "------img add  count = " + count);
/////////////////////添加按钮
                fragment.handlerCarNumAniamtion(1,goods,true,holder.imgAddBlack);
            }
        });

        holder.imtSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = fragment.getSelectedItemCountById(goods.getGoodId());
                LogUtil.e(TAG, "------img sub  count = " + count);
////////////////////////减少按钮
                fragment.handlerCarNum(0,goods,true);
            }
        });

    }

    static class ViewHolder {
        @Bind(R.id.tv_pound_name)
        TextView tvPoundName;
        @Bind(R.id.tv_ticket_unit_price)
        TextView tvTicketUnitPrice;
        @Bind(R.id.tv_disacount_price)
        TextView tvDisacountPrice;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.img_add_black)
        ImageView imgAddBlack;
        @Bind(R.id.et_ticket_num)
        EditText etTicketNum;
        @Bind(R.id.imt_sub)
        ImageView imtSub;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
