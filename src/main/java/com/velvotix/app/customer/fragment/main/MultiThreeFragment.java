/*
 * Replaces the placeholder with a FrameLayout container and adds ListViewFragment into it through
 * the child fragment manager. The child therefore lives inside this page's own fragment stack.
 */
package com.velvotix.app.customer.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.fragment.BaseLazyMainFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ListViewFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Demo tab page of SiteDetailActivity2: hosts ListViewFragment as the root of its child stack,
 * which reselecting the tab pops back to.
 */
public class MultiThreeFragment extends BaseLazyMainFragment {

    public static SupportFragment newInstance() {
        return new MultiThreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        // The child transaction looks up its container by this id.
        view.setId(R.id.fragment_container);
        // This runs only on first creation. After recreation the child manager restores
        // ListViewFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ListViewFragment())
                    .commit();
        }
        return view;
    }
}
