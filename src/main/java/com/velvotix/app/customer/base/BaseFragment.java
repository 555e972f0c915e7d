/*
 * Fragment counterpart of the base activity, giving subclasses a host Context, a progress dialog
 * and toast helpers. onCreate captures the host activity as mContext before calling super and
 * builds the dialog against it. The loading and toast methods therefore depend on onCreate having
 * run first. onCreateView only delegates to SupportFragment.
 */
package com.velvotix.app.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velvotix.app.customer.view.ProgessDialog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    private static final String TAG = "BaseFragment";
    protected View rootView;
    protected ProgessDialog mProgessDialog = null;
    protected Context mContext;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity() is read before super.onCreate. The fragment is already attached at this
        // point, so the dialog gets the host activity as its context.
        mContext = getActivity();
        mProgessDialog = new ProgessDialog(mContext);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        return super.onCreateView(inflater, container, savedInstanceState);

    }




    /**
     * 默认显示的样式
     */
    public void showLoading() {
        // Assumes onCreate already created the dialog. The overloads below create one on demand
        // instead.
        if (!mProgessDialog.isShowing()) {
            mProgessDialog.showLoading();
        }
    }

    /**
     * 带参数的显示
     */
    public void showLoading(String message) {
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(mContext);
        mProgessDialog.showLoading(message);
    }

    /**
     * 带参数的显示
     */
    public void showLoading(String message, Boolean canCanel) {
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(mContext);
        mProgessDialog.showLoading(message, canCanel);
    }

    /**
     * 隐藏dialog
     */
    public void hiddenLoading() {
        // Builds a dialog just to hide it if none exists, which keeps calls made before onCreate
        // from throwing.
        if (mProgessDialog == null)
            mProgessDialog = new ProgessDialog(mContext);
        mProgessDialog.hiddenLoading();
    }


    /**
     * 弹出提示
     *
     * @param text
     */
    public void showToast(String text) {
        showToast(text, 1000);
    }

    /**
     * 弹出提示
     *
     * @param text
     * @param showTime
     */
    public void showToast(String text, int showTime) {
        // Skips the toast when no host context was captured, for example if onCreate has not run
        // yet.
        if (mContext != null)
            Toast.makeText(mContext, text, showTime).show();
    }
}
