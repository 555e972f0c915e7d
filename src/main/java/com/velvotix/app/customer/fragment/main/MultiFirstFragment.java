/*
 * Uses the base placeholder view unchanged. newInstance returns a fresh page without arguments.
 */
package com.velvotix.app.customer.fragment.main;

import com.velvotix.app.customer.fragment.BaseLazyMainFragment;

/**
 * Demo tab page of SiteDetailActivity2.
 */
public class MultiFirstFragment extends BaseLazyMainFragment {

    public static MultiFirstFragment newInstance() {
        return new MultiFirstFragment();
    }
}
