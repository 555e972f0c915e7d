/*
 * Draws a 24 dp icon above an 11 sp title, centred in the tab. Its setSelected override recolours
 * both, and BottomBar calls it as the selection moves.
 */
package com.velvotix.app.customer.main.sitedetail.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * One tab of a BottomBar: an icon over a title, tinted while selected.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * ARGB colours with a full alpha byte, so both tints are opaque.
     */
    private static final int COLOR_NORMAL = 0xFF888888;
    private static final int COLOR_SELECTED = 0xFF60CAD4;

    private ImageView mIcon;
    private TextView mTitle;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        int size = DensityUtil.dip2px(context, 24);
        content.addView(mIcon, new LinearLayout.LayoutParams(size, size));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(mTitle);

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Applies the normal colour at construction. Without this, the icon and title keep their
        // default look until the first setSelected call.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        // SRC_IN paints the colour only where the icon has pixels, keeping its shape and
        // transparency.
        mIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTitle.setTextColor(color);
    }
}
