/*
 * Generic BaseAdapter whose rows live in datalist. addOrReplaceData fills the list page by page
 * according to SearchTypeEnum, getCount and getItem read it, and getItemId is simply the position.
 */
package com.velvotix.app.customer.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in datalist and answers getCount/getItem/getItemId
 * from it; subclasses only build the row views. Pages are added with addOrReplaceData.
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Starts empty and is only cleared or appended to here; subclasses can still reassign it,
     * which is what the null check in getCount allows for.
     */
    protected List<T> datalist = new ArrayList<T>();

    public AbstractAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Adds a page of rows; subclasses forward to the four-argument form.
     */
    public void addOrReplaceData(List<T> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * NEW (first page or refresh) replaces the rows with data, OLD (next page) appends data after
     * them; then the list is redrawn. Null data leaves the rows as they are. The two cache sizes
     * are not used by the list itself.
     */
    public void addOrReplaceData(List<T> data, SearchTypeEnum searchType, int topCacheSize,
                                 int lastCacheSize) {
        if (data != null) {
            if (searchType == SearchTypeEnum.NEW) {
                datalist.clear();
            }
            // Example: with 3 rows, a page of 10 under OLD gives 13 rows, and under NEW it gives
            // 10.
            datalist.addAll(data);
        }
        // Called even for null data, so the list redraws with its rows unchanged.
        notifyDataSetChanged();
    }

    /**
     * The live row list: changes made through it alter what the adapter shows.
     */
    public List<T> getDataList() {
        return datalist;
    }

    @Override
    public int getCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are inserted or removed.
        return position;
    }
}
