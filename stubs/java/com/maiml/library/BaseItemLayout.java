// Stand-in for the BaseItemLayout library (com.maiml.library), which no registry serves.
package com.maiml.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of setting-style rows (icon, label, optional arrow), built by create() from the
 * values set before. A row click reports its position.
 */
public class BaseItemLayout extends LinearLayout {

    /** Row click callback. */
    public interface OnBaseItemClick {
        void onItemClick(int position);
    }

    private List<String> valueList = new ArrayList<>();
    private List<Integer> resIdList = new ArrayList<>();
    private int arrowResId;
    private boolean arrowIsShow;
    private int itemMarginTop;
    private int iconHeight = 24;
    private int iconWidth = 24;
    private OnBaseItemClick onBaseItemClick;

    public BaseItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseItemLayout setValueList(List<String> valueList) {
        this.valueList = valueList;
        return this;
    }

    public BaseItemLayout setResIdList(List<Integer> resIdList) {
        this.resIdList = resIdList;
        return this;
    }

    public BaseItemLayout setArrowResId(int arrowResId) {
        this.arrowResId = arrowResId;
        return this;
    }

    public BaseItemLayout setArrowIsShow(boolean arrowIsShow) {
        this.arrowIsShow = arrowIsShow;
        return this;
    }

    /** Space above each row, in dp. */
    public BaseItemLayout setItemMarginTop(int itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
        return this;
    }

    /** Icon height in dp. */
    public BaseItemLayout setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    /** Icon width in dp. */
    public BaseItemLayout setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public void setOnBaseItemClick(OnBaseItemClick onBaseItemClick) {
        this.onBaseItemClick = onBaseItemClick;
    }

    /**
     * Builds one row per value, replacing any rows built before.
     */
    public void create() {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < valueList.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(0xffffffff);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBaseItemClick != null) {
                        onBaseItemClick.onItemClick(position);
                    }
                }
            });
            if (i < resIdList.size()) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(resIdList.get(i));
                row.addView(icon, new LayoutParams(dp(iconWidth), dp(iconHeight)));
            }
            TextView label = new TextView(context);
            label.setText(valueList.get(i));
            label.setTextColor(0xff333333);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LayoutParams labelParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            labelParams.leftMargin = dp(12);
            row.addView(label, labelParams);
            if (arrowIsShow && arrowResId != 0) {
                ImageView arrow = new ImageView(context);
                arrow.setImageResource(arrowResId);
                row.addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = dp(itemMarginTop);
            addView(row, rowParams);
            View divider = new View(context);
            divider.setBackgroundColor(0xffe5e5e5);
            addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
