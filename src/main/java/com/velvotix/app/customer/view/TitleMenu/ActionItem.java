/*
 * Holds one menu entry's text and icon, resolving resource ids at construction. The int-title
 * constructor loads the text and then delegates, and a drawable id of 0 leaves the icon null.
 */
package com.velvotix.app.customer.view.TitleMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of a TitlePopup: a title and an optional icon (0 for none).
 */
public class ActionItem {

    CharSequence mTitle;
    Drawable mDrawable;

    public ActionItem(Context context, int titleId, int drawableId) {
        this(context, context.getResources().getText(titleId), drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = drawableId == 0 ? null : context.getResources().getDrawable(drawableId);
    }
}
