/*
 * Base fragment that keeps its host activity as mContext and offers the same progress-dialog and
 * toast helpers as the base activity. Both the context and the dialog are set in onCreate, so the
 * helpers are meant for use after that call.
 */
package com.velvotix.app.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velvotix.app.customer.view.ProgessDialog;

public abstract class BaseMainFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    protected ProgessDialog mProgessDialog = null;

    protected Context mContext;

    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Taken from the host activity, which is attached by the time onCreate runs.
        mContext = getActivity();
        mProgessDialog=new ProgessDialog(mContext);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the default Fragment view, so subclasses supply their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showLoading(){

        if(!(mProgessDialog.isShowing())){
            mProgessDialog.showLoading();
        }
    }

    public void showLoading(String msg){

        if(mProgessDialog==null){
            mProgessDialog=new ProgessDialog(mContext);
        }

        mProgessDialog.showLoading(msg);
    }

    public void showLoading(String msg,Boolean canCancel){

        if(mProgessDialog==null){
            mProgessDialog=new ProgessDialog(mContext);
        }

        mProgessDialog.showLoading(msg,canCancel);
    }

    public void hiddenLoading(){

        if(mProgessDialog==null){
            mProgessDialog=new ProgessDialog(mContext);
        }

        mProgessDialog.hiddenLoading();
    }

    public void showToast(final String text) {
        showToast(text, 1000);
    }

    public void showToast(final String text,final int showTime) {
        // The toast is dropped rather than shown when onCreate has not yet set the context.
        if(mContext!=null) {
            Toast.makeText(mContext, text, showTime).show();
        }
    }
}
