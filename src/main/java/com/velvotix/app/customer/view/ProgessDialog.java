/*
 * Builds a modal loading panel entirely in code in the constructor, then reuses that one instance.
 * Every show path ends in the three-argument showLoading, which sets the text and the back-key
 * rule on each call and shows the dialog only if it is not already up. A second call while the
 * dialog is visible therefore just swaps the message, and hiddenLoading dismisses only a dialog
 * that is showing.
 */
package com.velvotix.app.customer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * Loading dialog: a spinner with a message on a dark rounded panel. Built in code, no layout.
 */
public class ProgessDialog extends Dialog {

    /**
     * Used by the no-argument overload, and whenever the message passed in is null or empty.
     */
    private static final String DEFAULT_MESSAGE = "加载中...";

    private Context mContext;
    private TextView mMessageView;

    public ProgessDialog(Context context) {
        super(context);
        mContext = context;
        // Must run before setContentView, or the window refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // The sides get twice the vertical padding: 16dp gives 32dp left and right, and 16dp top
        // and bottom.
        panel.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtil.dip2px(context, 8));
        panel.setBackground(bg);

        panel.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(14);
        mMessageView.setPadding(0, pad / 2, 0, 0);
        panel.addView(mMessageView);

        setContentView(panel);
        if (getWindow() != null) {
            // Clears the default dialog frame so only the rounded panel is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps never close it; whether the back key does is set on each call in
        // showLoading.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the default message; back cancels it.
     */
    public void showLoading() {
        showLoading(DEFAULT_MESSAGE, true);
    }

    public void showLoading(String msg) {
        showLoading(msg, true);
    }

    /**
     * Shows msg (the default one when empty); canCancel decides whether back cancels the dialog.
     * Nothing is shown over a finishing activity.
     */
    public void showLoading(String msg, Boolean canCancel) {
        // A message of only spaces is kept as it is, since only null and length zero fall back to
        // the default.
        mMessageView.setText(msg == null || msg.length() == 0 ? DEFAULT_MESSAGE : msg);
        // A null Boolean counts as true, so only an explicit false blocks the back key.
        setCancelable(canCancel == null || canCancel);
        // The text and the cancel rule are already updated when this returns early.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void hiddenLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
