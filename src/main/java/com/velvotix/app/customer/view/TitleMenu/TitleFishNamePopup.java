package com.velvotix.app.customer.view.TitleMenu;

import android.widget.PopupWindow;

/**
 * Title-bar popup for the fish-name filter of the bill screen. BillFragment only declares a field
 * of this type; nothing builds or shows it.
 */
public class TitleFishNamePopup extends PopupWindow {
}
