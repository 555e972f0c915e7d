/*
 * Abstract fragment base that joins Fragment with HeaderScrollHelper.ScrollableContainer, adding
 * nothing of its own.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.support.v4.app.Fragment;

import com.velvotix.app.customer.main.sitedetail.widget.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {
}
