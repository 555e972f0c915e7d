/*
 * Caches child-view lookups for adapter getView code, so findViewById runs once per id on each
 * recycled row view.
 */
package com.velvotix.app.customer.base;

import android.util.SparseArray;
import android.view.View;

/**
 * View-holder for adapter rows: child views found once are kept in a SparseArray stored as the
 * row view's tag, so rows must not use their tag for anything else.
 */
public class BaseViewHolder {

    /**
     * The child of convertView with the given id, looked up once per row view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        // The first call on a new row view creates the cache; a tag of any other type makes the
        // cast above throw ClassCastException.
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            // An id that is not found stores null, so its lookup is repeated on later calls.
            viewHolder.put(id, childView);
        }
        // Unchecked: if the caller's T does not match the real view type, the cast fails where the
        // result is used.
        return (T) childView;
    }
}
