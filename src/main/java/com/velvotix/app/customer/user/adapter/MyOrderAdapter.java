/*
 * Supplies an ExpandableListView with orders as groups and each order's detail items as the
 * children under it. Callers load orders through addOrReplaceData or the add/replace helpers, then
 * call notifyDataSetChanged. That override also expands every group, so details show without a
 * tap. getGroupView and getChildView inflate a row once, keep its ButterKnife holder in the view
 * tag, and refill it through initGroupVal or initChildVal on every call. The last child of each
 * order also shows that order's footer with item count and total.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.MyOrder;
import com.velvotix.app.customer.user.presenter.MyOrderPresenter;
import com.velvotix.app.customer.utils.CommonUtil;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 二级列表嵌套配器
 */
public class MyOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Tag for the LogUtil calls made by this adapter.
     */
    private static final String TAG = "OrderAdapter2";

    private MyOrderPresenter orderPresenter2;
    private ExpandableListView listView;
    private Context context;
    /**
     * One element per group; each order's getOrdersDetails list supplies that group's children.
     * Created in the constructor and only cleared or appended to afterwards, so the reference is
     * never null.
     */
    private List<MyOrder> datalist; // 用于存储 组Group 数据

    public MyOrderAdapter(Context context, ExpandableListView listView, MyOrderPresenter orderPresenter2) {
        this.context = context;
        this.orderPresenter2 = orderPresenter2;
        this.listView = listView;
        this.datalist = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return !ValidateUtil.isNull(datalist) ? datalist.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int result = 0;
        // A null order entry yields zero children instead of failing.
        MyOrder myOrder = datalist.get(groupPosition);
        if (myOrder != null) {
            List<MyOrder.OrdersDetailsBean> childArray = myOrder.getOrdersDetails();
            result = childArray != null ? childArray.size() : 0;
        }
        return result;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Callers must only ask for positions within the counts reported by getGroupCount and
        // getChildrenCount.
        return datalist.get(groupPosition).getOrdersDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups (every group's first child is 0). hasStableIds returns false,
     * so the list does not rely on ids to track rows.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A recycled convertView already carries its holder in the tag. Inflation and view binding
        // therefore happen once per row view, not once per call.
        View view = convertView;
        GroupViewHolder groupHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.expendlist_group_order, null);
            groupHolder = new GroupViewHolder(view);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        initGroupVal(groupPosition, groupHolder);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = convertView;
        ChildViewHolder childViewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.expendlist_item_order, null);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        initChildVal(groupPosition, childPosition, childViewHolder);
        return view;
    }

    /**
     * Maps the order status to label and styling. Status 0 (awaiting payment) uses the pay
     * background with white text. Statuses 1–4 use a white background with the same pink text;
     * statuses 3 and 4 share one label.
     */
    private void initGroupVal(int groupPosition, GroupViewHolder groupHolder) {
        MyOrder myOrder = datalist.get(groupPosition);
        groupHolder.buyersTime.setText(DateUtil.getStringTime(myOrder.getPayTime()));
        groupHolder.orderNumber.setText("订单号：" + myOrder.getOrderId());
        if (myOrder.getStatus() == 0) {
            groupHolder.buyersStatus.setText("待支付");
            groupHolder.buyersStatus.setBackgroundResource(R.drawable.pay_background);
            groupHolder.buyersStatus.setTextColor(Color.WHITE);
        } else if (1 == myOrder.getStatus()) {
            groupHolder.buyersStatus.setText("已支付");
            groupHolder.buyersStatus.setTextColor(Color.parseColor("#f68583"));
            groupHolder.buyersStatus.setBackgroundResource(R.color.white);
        } else if (2 == myOrder.getStatus()) {
            groupHolder.buyersStatus.setText("订单支付超时");
            groupHolder.buyersStatus.setBackgroundResource(R.color.white);
            groupHolder.buyersStatus.setTextColor(Color.parseColor("#f68583"));
        } else if (3 == myOrder.getStatus()) {
            groupHolder.buyersStatus.setText("交易关闭");
            groupHolder.buyersStatus.setBackgroundResource(R.color.white);
            groupHolder.buyersStatus.setTextColor(Color.parseColor("#f68583"));
        } else if (4 == myOrder.getStatus()) {
            groupHolder.buyersStatus.setText("交易关闭");
            groupHolder.buyersStatus.setBackgroundResource(R.color.white);
            groupHolder.buyersStatus.setTextColor(Color.parseColor("#f68583"));
        }
    }

    private void initChildVal(int groupPosition, int childPosition, ChildViewHolder childViewHolder) {
        // Every child row of the group reads the same detail list. The footer totals below are
        // therefore identical for all children of an order.
        List<MyOrder.OrdersDetailsBean> childList = datalist.get(groupPosition).getOrdersDetails();
        LogUtil.e(TAG, "-------> ordersDetails size = " + childList.size());
        if (!ValidateUtil.isNull(childList)) {
            MyOrder.OrdersDetailsBean childBean = childList.get(childPosition);

            // Only the last detail row shows the footer and divider. With 3 details, position 2
            // shows them and positions 0 and 1 hide them. Both branches set visibility explicitly
            // because a recycled row may carry the other state.
            if (childPosition == (childList.size() - 1)) {
                childViewHolder.llBottom.setVisibility(View.VISIBLE);
                childViewHolder.line.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.llBottom.setVisibility(View.GONE);
                childViewHolder.line.setVisibility(View.GONE);
            }

            if (childBean.getImg() != null) {
                // getImg holds a path relative to the goods image host. Glide shows img_df while
                // loading and again if the load fails.
                String mUrl = "http://goods.res.angler-shop.example/" + childBean.getImg();
                Glide.with(context)
                        .load(mUrl)
                        .placeholder(R.drawable.img_df)
                        .centerCrop()
                        .error(R.drawable.img_df)
                        .into(childViewHolder.ticketsImg);
            } else {
                childViewHolder.ticketsImg.setImageResource(R.drawable.img_df);
            }
            childViewHolder.ticketsMsg.setText(childBean.getGoodsName());
            childViewHolder.ticketsNow.setText(CommonUtil.format2Digits(childBean.getDiscountPrice()));
            childViewHolder.ticketsOriginal.setText("原价 " + childBean.getPrice());
            // The strike-through marks the list price as replaced by the discounted price shown in
            // ticketsNow.
            childViewHolder.ticketsOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            childViewHolder.ticketsCounts.setText("x " + childBean.getAmount());

            // Locale.US fixes '.' as the decimal separator. The span positions below search for
            // '.', so a comma-separator locale would break them.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            // Example: 2 details and a total of 35.5 give "共2件商品合计35.50元". The amount starts just
            // after "计" at index 7, and the '.' is at index 9.
            String mBuyersTotal = "共" + datalist.get(groupPosition).getOrdersDetails().size() + "件商品合计" + df.format(datalist.get(groupPosition).getOrdersMoney()) + "元";
            if (!StringUtil.isNull(mBuyersTotal)) {
                //使用SpannableString对价格文字进行修饰
                SpannableStringBuilder style = new SpannableStringBuilder(mBuyersTotal);
                // In the example, "35" (indexes 7–8) becomes 50 px, ".50" (indexes 9–11) becomes
                // 36 px, and "35.50" turns black. The end index length−1 leaves the trailing "元"
                // uncoloured. AbsoluteSizeSpan sizes here are pixels.
                style.setSpan(new AbsoluteSizeSpan(50), mBuyersTotal.indexOf("计") + 1, mBuyersTotal.lastIndexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(36), mBuyersTotal.indexOf("."), mBuyersTotal.indexOf(".") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.BLACK), mBuyersTotal.indexOf("计") + 1, mBuyersTotal.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                childViewHolder.buyersTotal.setText(style);
            } else {
                childViewHolder.buyersTotal.setText(mBuyersTotal);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable.
        return false;
    }


    /**
     * NEW clears the list and then appends, so it acts as a refresh. OLD appends after the
     * existing orders, as in paging. Any other type replaces everything. Null data leaves the list
     * untouched. searchType must be non-null whenever data is non-null, because its message is
     * logged. None of these methods refresh the view; the caller must call notifyDataSetChanged.
     */
    public void addOrReplaceData(List<MyOrder> data, SearchTypeEnum searchType) {
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addOrReplaceData " + (data == null ? 0 : data.size()));
        if (data != null) {
            LogUtil.e(TAG, "######<<<<<<<<<<<<<<<<<< searchType == " + searchType.getMessage());
            if (searchType == SearchTypeEnum.NEW) {

                clearDataList();

                addItemTop(data, 0);
            } else if (searchType == SearchTypeEnum.OLD) {
                addItemLast(data, 0);

            } else {
                replaceAllItem(data);
            }
        }
    }

    public void replaceAllItem(List<MyOrder> mData) {
        datalist.clear();
        if (mData != null) {
            datalist.addAll(mData);
        }
    }

    /**
     * Appends at the end, the same as addItemLast; cacheSize only appears in the log.
     */
    public void addItemTop(List<MyOrder> mData, int cacheSize) {
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addItemTop " + (mData == null ? 0 : mData.size()) + "   cacheSize = " + cacheSize);
        if (mData != null) {
            datalist.addAll(mData);
        }
    }

    public void addItemLast(List<MyOrder> mData, int cacheSize) {
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addItemLast " + (mData == null ? 0 : mData.size()) + "   cacheSize = " + cacheSize);
        if (mData != null) {
            datalist.addAll(mData);
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it alter what the adapter shows.
     */
    public List getDataList() {
        return datalist;
    }

    public void clearDataList() {
        datalist.clear();
    }

    /**
     * Builds styled text: the first three characters at 36 px, the last three at 30 px, and the
     * whole string red. The input needs at least three characters for these spans. Example:
     * "¥12.00" styles "¥12" and ".00".
     */
    public SpannableStringBuilder changeTextColor(String mRollNumber) {
        SpannableStringBuilder style = new SpannableStringBuilder(mRollNumber);
        if (!StringUtil.isNull(mRollNumber)) {
            LogUtil.i(TAG, "order------07" + mRollNumber.length());
            style.setSpan(new AbsoluteSizeSpan(36), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(30), mRollNumber.length() - 3, mRollNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, mRollNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Expanding after every refresh keeps each order's details visible, including for groups
        // added by paging. Nothing is expanded when no list view was passed in.
        int groupCount = getGroupCount();
        if (listView != null) {
            for (int i = 0; i < groupCount; i++) {
                listView.expandGroup(i);
            }
        }
    }

    /**
     * 一级列表group的ViewHolder
     * 主要用来存放一级列表的View的资源
     */
    static class GroupViewHolder {
        @Bind(R.id.order_number)
        TextView orderNumber;
        @Bind(R.id.buyers_time)
        TextView buyersTime;
        @Bind(R.id.buyers_status)
        TextView buyersStatus;

        /**
         * Fills the annotated fields from the inflated group row. The holder is then stored in the
         * row's tag for reuse.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 二级列表child的ViewHolder
     * 主要用来存放二级列表的View的资源
     */
    static class ChildViewHolder {
        @Bind(R.id.tickets_img)
        ImageView ticketsImg;
        @Bind(R.id.tickets_msg)
        TextView ticketsMsg;
        @Bind(R.id.tickets_now)
        TextView ticketsNow;
        @Bind(R.id.tickets_original)
        TextView ticketsOriginal;
        @Bind(R.id.tickets_counts)
        TextView ticketsCounts;
        @Bind(R.id.rl_order_detail)
        RelativeLayout rlOrderDetail;
        @Bind(R.id.buyers_total)
        TextView buyersTotal;
        @Bind(R.id.buyers_remark)
        TextView buyersRemark;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;
        @Bind(R.id.line2)
        View line;

        /**
         * Fills the ten annotated fields, including the footer views that initChildVal shows only
         * on an order's last detail.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
