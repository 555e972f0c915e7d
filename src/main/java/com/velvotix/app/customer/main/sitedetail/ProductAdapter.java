/*
 * Lists the entries of a SparseArray cart shared with the owning fragment, showing name, count and
 * the count times the discount price. The adapter never changes the cart itself: each - or + press
 * goes to changeNum, which hands the goods to TicketFragment.handlerCarNum. Subclasses override
 * changeNum to reach another fragment. Row positions follow the array's index order, and getItemId
 * is the goods id the entry is stored under.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.main.TicketAdapter;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;

import java.text.DecimalFormat;

/**
 * Rows of the cart sheet over a ticket list: each selected goods with its subtotal and -/+ buttons.
 * The buttons change the count through the fragment that owns the cart, which checks the stock
 * ("库存不足") and redraws the goods list, this sheet and the totals.
 */
public class ProductAdapter extends BaseAdapter {

    private final Context mContext;
    private final SparseArray<Goods> selectedList;
    private final DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set only by the public constructor; the package-private one leaves it null, so a subclass
     * using that constructor must override changeNum.
     */
    private TicketFragment fragment;

    /**
     * @param ticketAdapter the goods list of the fragment; the fragment redraws it on each change
     * @param selectedList  the fragment's cart, keyed by goods id
     */
    public ProductAdapter(Activity activity, TicketFragment fragment, TicketAdapter ticketAdapter, SparseArray<Goods> selectedList) {
        this(activity, selectedList);
        this.fragment = fragment;
    }

    ProductAdapter(Context context, SparseArray<Goods> selectedList) {
        this.mContext = context;
        this.selectedList = selectedList;
    }

    /**
     * type 0 removes one, 1 adds one.
     */
    protected void changeNum(int type, Goods goods) {
        fragment.handlerCarNum(type, goods, true);
    }

    @Override
    public int getCount() {
        return selectedList.size();
    }

    @Override
    public Goods getItem(int position) {
        // valueAt and keyAt walk the SparseArray in ascending key order, so rows follow goods id,
        // not the order in which goods were added.
        return selectedList.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        return selectedList.keyAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.screen_item_product, parent, false);
        }
        final Goods goods = getItem(position);
        TextView tvName = BaseViewHolder.get(convertView, R.id.tv_product_name);
        TextView tvPrice = BaseViewHolder.get(convertView, R.id.tv_product_price);
        TextView tvNum = BaseViewHolder.get(convertView, R.id.tv_product_num);
        tvName.setText(goods.getName());
        // For example, a count of 3 at a discount price of 12.5 shows "¥37.50"; the "0.00" pattern
        // always prints two decimals.
        tvPrice.setText("¥" + df.format(goods.getNum() * goods.getDiscountPrice()));
        tvNum.setText(String.valueOf(goods.getNum()));
        // Listeners are set again on every bind, so a reused row acts on the goods it now shows,
        // not the one it showed before.
        BaseViewHolder.get(convertView, R.id.tv_product_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(0, goods);
            }
        });
        BaseViewHolder.get(convertView, R.id.tv_product_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(1, goods);
            }
        });
        return convertView;
    }
}
