package com.velvotix.app.customer.main.sitedetail.fragment;

import com.velvotix.app.customer.fragment.BaseLazyMainFragment;

/**
 * Page that SiteDetailActivity2 pops MultiSecondFragment's child stack back to (demo tabs).
 */
public class RecyclerViewFragment extends BaseLazyMainFragment {
}
