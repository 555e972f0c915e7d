/*
 * The base of tab pages. It returns a centred "暂无内容" TextView built in code, with no layout, and
 * subclasses replace onCreateView to show real content.
 */
package com.velvotix.app.customer.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the demo tab pages of SiteDetailActivity2. A page without content of its own shows a
 * placeholder text.
 */
public abstract class BaseLazyMainFragment extends SupportFragment {

    /**
     * Implemented by the host activity to switch back to its first tab.
     */
    public interface OnBackToFirstListener {
        /**
         * Only declared here. The host activity implements it to switch back to its first tab.
         */
        void onBackToFirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the context. It is attached by the time onCreateView runs.
        TextView text = new TextView(getActivity());
        text.setGravity(Gravity.CENTER);
        text.setText("暂无内容");
        return text;
    }
}
