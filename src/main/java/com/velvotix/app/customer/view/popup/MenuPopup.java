package com.velvotix.app.customer.view.popup;

import android.widget.PopupWindow;

/**
 * Menu popup of the city-partner screen. CityFriendActivity only declares a field of this type;
 * nothing builds or shows it.
 */
public class MenuPopup extends PopupWindow {
}
