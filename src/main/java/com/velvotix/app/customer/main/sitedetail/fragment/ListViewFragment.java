package com.velvotix.app.customer.main.sitedetail.fragment;

import com.velvotix.app.customer.fragment.BaseLazyMainFragment;

/**
 * Root page of MultiThreeFragment's child stack in SiteDetailActivity2's demo tabs.
 */
public class ListViewFragment extends BaseLazyMainFragment {
}
