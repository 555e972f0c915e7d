/*
 * Builds a dark, rounded vertical list as the popup's content, and each addAction call appends one
 * text row with an optional left icon. A row's click handler captures the item and the index it
 * got when added, closes the popup, then calls whichever listener is set at click time. The
 * listener may therefore be set before or after items are added.
 */
package com.velvotix.app.customer.view.TitleMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu under a title bar. Items are listed in the order of addAction; a tap reports the
 * item and its position to the listener and closes the popup.
 */
public class TitlePopup extends PopupWindow {

    private Context mContext;
    private LinearLayout mItemsView;
    /**
     * Grows in step with the row views; an item's position is its index here.
     */
    private List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(width, height);
        mContext = context;
        mItemsView = new LinearLayout(context);
        mItemsView.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dip2px(context, 4);
        mItemsView.setPadding(0, pad, 0, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xEE333333);
        bg.setCornerRadius(DensityUtil.dip2px(context, 4));
        mItemsView.setBackground(bg);
        setContentView(mItemsView);
        // Being focusable and outside-touchable, with a non-null background, together let taps
        // outside and the back key dismiss the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        // Read before the add, so the first item gets 0 and the second gets 1.
        final int position = mActionItems.size();
        final ActionItem item = action;
        mActionItems.add(action);

        TextView row = new TextView(mContext);
        int padH = DensityUtil.dip2px(mContext, 16);
        int padV = DensityUtil.dip2px(mContext, 10);
        row.setPadding(padH, padV, padH, padV);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(Color.WHITE);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setText(action.mTitle);
        row.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 8));
        row.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the listener runs with the menu already gone; with no listener
                // set, a tap only closes it.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(item, position);
                }
            }
        });
        mItemsView.addView(row, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the menu below anchor, aligned with its right edge.
     */
    public void show(View anchor) {
        // Gravity.END lines up the right edges, and the negative x offset of 8dp moves the menu
        // that far to the left.
        showAsDropDown(anchor, -DensityUtil.dip2px(mContext, 8), 0, Gravity.END);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
