/*
 * Lays out a vertical stack: a header row of tabs, a one-pixel line and a container that fills the
 * remaining height. setDropDownMenu must run once after construction; it adds the tabs and stacks
 * three layers in the container, with the content at the bottom, the mask above it and the panel
 * frame on top. A tap on a tab goes to switchMenu, which shows one panel and the mask; closeMenu
 * hides both, and currentTabPosition records which tab is open.
 */
package com.velvotix.app.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

import java.util.List;

/**
 * A row of tab headers over a content view. Tapping a header opens its panel over the content
 * (with a dimming mask); tapping it again, or the mask, closes it. The header row holds a divider
 * between tabs, so the tabs are its children 0, 2, 4...; setTabText(text, index) takes that child
 * index.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFF60CAD4;
    private static final int LINE_COLOR = 0xFFEFF0F4;
    /**
     * Grey with alpha 0x88, so the content stays visible through the mask.
     */
    private static final int MASK_COLOR = 0x88888888;

    /**
     * Header row; every cast of one of its children to TextView relies on the even indexes holding
     * tabs.
     */
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    /**
     * Holds the panels in tab order, so panel k belongs to the tab at child index 2k.
     */
    private FrameLayout popupMenuViews;
    private View maskView;

    /** Child index in tabMenuView of the open tab, -1 when closed. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(LINE_COLOR);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container whatever height the header and the line
        // leave.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds one tab per text, with popupViews.get(i) as the panel of tab i, around contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            // The last tab gets no divider after it: three texts give the children tab, divider,
            // tab, divider, tab at indexes 0 to 4.
            addTab(tabTexts.get(i), i == tabTexts.size() - 1);
        }
        // Index 0 keeps the content at the bottom of the container's drawing order.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        // The mask's click listener closes the menu and also takes taps that would otherwise reach
        // the content beneath it.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Panels start hidden, and switchMenu shows one at a time. Having fewer panels than tabs
        // is allowed; the extra tabs then do nothing when tapped.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, boolean last) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setText(text);
        tab.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 4));
        setTabStyle(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(LINE_COLOR);
            int margin = DensityUtil.dip2px(getContext(), 10);
            LayoutParams lp = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            tabMenuView.addView(divider, lp);
        }
    }

    /**
     * Opens the panel of the tapped tab and closes any other; a tap on the open tab closes it. A
     * tab without a panel does nothing.
     */
    private void switchMenu(View target) {
        // Halving the child index gives the panel index: the tab at child 4 maps to panel 2, and
        // getChildAt returns null past the last panel.
        if (popupMenuViews.getChildAt(tabMenuView.indexOfChild(target) / 2) == null) {
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popup = popupMenuViews.getChildAt(i / 2);
            if (tab == target) {
                // A second tap on the open tab closes the menu instead of opening it again.
                if (currentTabPosition == i) {
                    closeMenu();
                    return;
                }
                // The child index is stored, not the panel index, so closeMenu halves it again.
                currentTabPosition = i;
                setTabStyle(tab, true);
                popup.setVisibility(VISIBLE);
            } else {
                setTabStyle(tab, false);
                if (popup != null) {
                    popup.setVisibility(GONE);
                }
            }
        }
        // The frame and the mask are shown after the loop, so switching tabs while the menu is
        // open keeps them visible and only swaps the panel.
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    /**
     * Closes the open panel, if any.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            setTabStyle((TextView) tabMenuView.getChildAt(currentTabPosition), false);
            popupMenuViews.getChildAt(currentTabPosition / 2).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            // Resetting to -1 makes a second closeMenu, or a tap on the mask after closing, do
            // nothing.
            currentTabPosition = -1;
        }
    }

    /**
     * Sets the text of the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        // A caller that wants to label the chosen tab must call this before closeMenu, because
        // closeMenu resets currentTabPosition.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Sets the text of the tab at child index position (0, 2, 4... for the first, second, third
     * tab).
     */
    public void setTabText(String text, int position) {
        ((TextView) tabMenuView.getChildAt(position)).setText(text);
    }

    private void setTabStyle(TextView tab, boolean open) {
        tab.setTextColor(open ? SELECTED_COLOR : TEXT_COLOR);
        // setCompoundDrawables uses the drawable's own bounds, which arrow sets; the arrow sits to
        // the right of the text.
        tab.setCompoundDrawables(null, null, arrow(open ? SELECTED_COLOR : TEXT_COLOR, open), null);
    }

    /** A small triangle pointing down (up when the tab is open). */
    private ShapeDrawable arrow(int color, boolean up) {
        int w = DensityUtil.dip2px(getContext(), 8);
        int h = DensityUtil.dip2px(getContext(), 5);
        Path path = new Path();
        if (up) {
            path.moveTo(0, h);
            path.lineTo(w, h);
            path.lineTo(w / 2f, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2f, h);
        }
        path.close();
        // The path is drawn in a w by h space that PathShape scales to the bounds; since the
        // bounds are also w by h, the arrow draws at its own size.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, w, h));
        drawable.getPaint().setColor(color);
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }
}
